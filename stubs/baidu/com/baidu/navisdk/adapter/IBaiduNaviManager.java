// Stand-in for the Baidu navigation SDK (not served by any registry): engine start-up.
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBaiduNaviManager {
    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed(int errCode);
    }

    void init(Context context, String rootPath, String appFolderName, INaviInitListener listener);

    boolean isInited();

    void enableOutLog(boolean enable);

    void setVdrEnable(boolean enable);

    void stopLocationMonitor();
}
