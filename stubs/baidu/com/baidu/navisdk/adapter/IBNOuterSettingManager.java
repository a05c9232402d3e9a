// Stand-in for the Baidu navigation SDK (not served by any registry): guidance settings.
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBNOuterSettingManager {
    interface IBNCommonSetting {
        void setCarNum(Context context, String carNum);

        void setMultiRouteEnable(boolean enable);
    }

    interface IBNProfessionalNaviSetting {
        void setGuideViewMode(int mode);

        void setDayNightMode(int mode);

        void setFullViewMode(int mode);

        void setAutoScale(boolean enable);

        void setShowCarLogoToEndRedLine(boolean show);

        void setShowRoadEnlargeView(boolean show);

        void setIsAutoQuitWhenArrived(boolean autoQuit);

        void setRealRoadCondition(boolean show);

        void setShowMainAuxiliaryOrBridge(boolean show);

        void enableRouteSort(boolean enable);

        void enableRouteSearch(boolean enable);

        void enableBottomBarOpen(boolean enable);

        void enableMoreSettings(boolean enable);

        void setStartByFullView(boolean fullView);

        void setYawSoundEnable(boolean enable);
    }
}
