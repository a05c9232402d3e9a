/*
 * Non-cancellable update prompt with a message, an update button, a close button and a progress
 * area. Settings are collected first, through Builder or the setters, and applied only in
 * initViews. initViews binds the views, shows the message if it is non-empty, sets button
 * visibility from forceUpdate and attaches the close and update listeners. Once an update starts,
 * showProgressView and setProgress switch the dialog to progress display.
 */
package com.dorrenor.module.business.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrenor.module.business.R;
import com.dorrenor.widget.dialog.base.BaseDialog;
import com.bralevex.library.baselibrary.base.SkioActivity;

public class UpdateDialog extends BaseDialog {

    private TextView messageView;
    private TextView updateButton;
    private LinearLayout progressLayout;

    private TextView progressText;
    private ProgressBar progressBar;
    private ImageView closeButton;

    String message;
    boolean forceUpdate;

    View.OnClickListener clickListener;

    public UpdateDialog(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.update_dialog;
    }

    @Override
    public void initViews() {
        // Back presses and outside taps are ignored. So when forceUpdate hides the close button,
        // the dialog offers the user no control that closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        messageView = findViewById(R.id.msg_root);
        updateButton = findViewById(R.id.tv_update_now);

        progressLayout = findViewById(R.id.protress_root);
        progressText = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progress_bar);
        closeButton = findViewById(R.id.iv_close);

        // A null or empty message leaves whatever text the layout already holds.
        if(!TextUtils.isEmpty(message)){
            messageView.setText(message);
        }
        applyForceUpdateState(forceUpdate);
        closeButton.setOnClickListener(new CloseClickListener(this));
        updateButton.setOnClickListener(
                new UpdateClickListener(this));
    }

    /**
     * Hides both buttons, so once progress is shown the user can neither close the dialog nor tap
     * update again. Each visibility is changed only when it differs.
     */
    public void showProgressView(){
        if(progressLayout.getVisibility() != View.VISIBLE){
            progressLayout.setVisibility(View.VISIBLE);
        }
        if(closeButton.getVisibility() != View.GONE){
            closeButton.setVisibility(View.GONE);
        }
        if(updateButton.getVisibility() != View.GONE){
            updateButton.setVisibility(View.GONE);
        }
    }

    public void setMessage(String message){
        this.message = message;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setForceUpdate(boolean forceUpdate){
        this.forceUpdate = forceUpdate;
    }

    /**
     * Needs initViews to have run, since progressText and progressBar are assigned there. For
     * example, 42 shows "42%" and sets the bar to 42.
     */
    public void setProgress(int progress){
        progressText.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    /**
     * Restores the initial layout: progress hidden, update button shown, and the close button
     * visible only when forceUpdate is false.
     */
    public void applyForceUpdateState(boolean forceUpdate){
        progressLayout.setVisibility(View.GONE);
        closeButton.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        updateButton.setVisibility(View.VISIBLE);
    }

    /**
     * Each setter forwards straight to the dialog created in the constructor, and build returns
     * that same instance. Values therefore count only if they are set before initViews reads them.
     */
    public static class Builder {

        UpdateDialog dialog;

        public Builder(SkioActivity activity){
            dialog = new UpdateDialog(activity);
        }

        public Builder setMessage(String message){
            dialog.setMessage(message);
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate){
            dialog.setForceUpdate(forceUpdate);
            return this;
        }

        public Builder setClickListener(View.OnClickListener clickListener){
            dialog.setClickListener(clickListener);
            return this;
        }

        public UpdateDialog build() {
            return dialog;
        }
    }

}
