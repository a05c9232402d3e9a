/*
 * Shows an app-update prompt that can later switch into a download progress display. Callers set
 * the message, force flag and click listener through the setters or the nested Builder. initViews
 * binds the views, applies the message and force flag, and wires the close and update-now buttons.
 * showProgress swaps both buttons for the progress row, and setProgress fills its bar and percent
 * label. Each patched method first hands the call to PatchProxy and skips its own body when the
 * returned result reports isSupported.
 */
package com.dorrenor.module.update.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dorrenor.module.appupdate.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dorrenor.module.basecommon.base.SkioActivity;
import com.dorrenor.module.basecommon.base.dialog.BaseDialog;

public class UpdateDialog extends BaseDialog {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView msgText;
    public TextView updateNowView;
    public LinearLayout progressRoot;
    public ImageView closeButton;
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Read only in initViews, so setMessage must come before it. Null or empty leaves the layout's
     * own text in msgText.
     */
    public String message;
    public View.OnClickListener updateListener;
    /**
     * Read only in initViews through applyForceUpdate. Changing it afterwards has no visible
     * effect unless applyForceUpdate is called again.
     */
    public boolean forceUpdate;

    public UpdateDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_dialog;
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back key and outside taps cannot close the dialog. Within this class, only the close
        // button's dismiss does, and a forced update hides that button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        msgText = (TextView) findViewById(R.id.msg_root);
        updateNowView = (TextView) findViewById(R.id.tv_update_now);
        progressRoot = (LinearLayout) findViewById(R.id.protress_root);


        progressText = (TextView) findViewById(R.id.tv_progress);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        // TextUtils.isEmpty treats null and "" alike, so neither overwrites the layout text.
        if (!TextUtils.isEmpty(message)) {
            msgText.setText(message);
        }
        // Puts the dialog in its prompt state: progress row hidden, update-now shown, close shown
        // unless forced.
        applyForceUpdate(forceUpdate);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2777, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                UpdateDialog.this.dismiss();
            }

        });
        updateNowView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2778, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // With no listener the tap does nothing, and the dialog stays open in both cases.
                if (UpdateDialog.this.updateListener != null) {
                    UpdateDialog.this.updateListener.onClick(view);
                }
            }

        });
    }

    /**
     * Switches to the download state by showing the progress row and hiding both buttons, so even
     * a non-forced dialog loses its close button. The view fields are null until initViews runs,
     * so calling this earlier throws NullPointerException.
     */
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2775, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (progressRoot.getVisibility() != 0) {
            progressRoot.setVisibility(View.VISIBLE);
        }

        if (closeButton.getVisibility() != View.GONE) {
            closeButton.setVisibility(View.GONE);
        }

        if (updateNowView.getVisibility() != View.GONE) {
            updateNowView.setVisibility(View.GONE);
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUpdateListener(View.OnClickListener listener) {
        this.updateListener = listener;
    }

    public void setForceUpdate(boolean isForce) {
        this.forceUpdate = isForce;
    }

    /**
     * Writes one value to both views. For example, 42 sets the label to "42%" and the bar to 42.
     * No clamping is done here, and initViews must already have bound the views.
     */
    public void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 2776, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        progressText.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    /**
     * Sets all three visibilities without checking the current state, so calling it after
     * showProgress hides the progress row and brings the buttons back.
     */
    public void applyForceUpdate(boolean isForceUpdate) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (isForceUpdate ? 1 : 0))}, this, changeQuickRedirect, false, 2774, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        progressRoot.setVisibility(View.GONE);
        closeButton.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        updateNowView.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps one dialog created in the constructor. Each setter forwards to it and returns this for
     * chaining, and create returns that same instance on every call.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public UpdateDialog dialog;

        /**
         * The dialog exists from this point, with the activity as its context.
         */
        public Builder(SkioActivity activity) {
            dialog = new UpdateDialog(activity);
        }

        public Builder setMessage(String message) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2779, new Class[]{String.class}, Builder.class);
            if (patchProxyResult.isSupported) {
                return (Builder) patchProxyResult.result;
            }
            dialog.setMessage(message);
            return this;
        }

        public Builder setForceUpdate(boolean isForce) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Byte((byte) (isForce ? 1 : 0))}, this, changeQuickRedirect, false, 2780, new Class[]{Boolean.TYPE}, Builder.class);
            if (patchProxyResult.isSupported) {
                return (Builder) patchProxyResult.result;
            }
            dialog.setForceUpdate(isForce);
            return this;
        }

        public Builder setUpdateListener(View.OnClickListener listener) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 2781, new Class[]{View.OnClickListener.class}, Builder.class);
            if (patchProxyResult.isSupported) {
                return (Builder) patchProxyResult.result;
            }
            dialog.setUpdateListener(listener);
            return this;
        }

        public UpdateDialog create() {
            return dialog;
        }
    }

}
