package com.bralevex.library.appupdate.base;

import com.bralevex.library.appupdate.http.UpdateApi;
import com.bralevex.library.baselibrary.base.SkioActivity;

public interface ICheckTask {
    void checkUpdate(UpdateApi api, String type, SkioActivity mActivity);

    void setDialog(IDialogTask mDialogTask);
}
