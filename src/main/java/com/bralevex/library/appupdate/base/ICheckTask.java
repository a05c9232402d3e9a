/*
 * Contract for running an update check through UpdateApi for a given type, and for setting the
 * dialog task that handles its results.
 */
package com.bralevex.library.appupdate.base;

import com.bralevex.library.appupdate.http.UpdateApi;
import androidx.appcompat.app.AppCompatActivity;

public interface ICheckTask {
    void checkUpdate(UpdateApi api, String type, AppCompatActivity mActivity);

    void setDialog(IDialogTask mDialogTask);
}
