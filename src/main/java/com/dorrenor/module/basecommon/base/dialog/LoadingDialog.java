/*
 * Loading dialog that copies its message field into tv_message when the dialog is created. The
 * nested Builder collects the message and the cancelable flag, builds the dialog, and can also
 * show it in one step.
 */
package com.dorrenor.module.basecommon.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorrenor.module.basecommon.R;

public class LoadingDialog extends BaseDialog {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_custom_loading;
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        TextView tvMessage = findViewById(R.id.tv_message);

        // A null or empty message leaves the text that the layout already holds.
        if (tvMessage != null && !TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
    }

    public String message;

    public static class Builder {
        public Context context;
        public boolean cancelable;
        public String message;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(this.context);
            dialog.setMessage(this.message);
            // Here cancelable defaults to false, so back does not cancel a loading dialog unless
            // the builder sets it.
            dialog.setCancelable(this.cancelable);
            return dialog;
        }

        public LoadingDialog show() {
            LoadingDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /**
     * The text is read only in initViews during the first creation, so setting it after the dialog
     * has been shown does not change the shown text.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
