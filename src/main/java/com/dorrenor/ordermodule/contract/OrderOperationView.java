/*
 * A BaseView whose loading calls do nothing by default, so implementers only supply showMessage
 * and the two-argument showReloadDialog. @Keep shields it from removal or renaming by shrinkers.
 */
package com.dorrenor.ordermodule.contract;

import androidx.annotation.Keep;

import com.bralevex.library.baselibrary.base.mvp.BaseView;

@Keep
public interface OrderOperationView extends BaseView {

    @Override
    default void hideLoading() {
    }

    @Override
    default void showLoading() {
    }

    void showMessage(String message, boolean flag);

    void showReloadDialog(String title, String message);

    // The message defaults to an empty string.
    default void showReloadDialog(String title) {
        showReloadDialog(title, "");
    }
}
