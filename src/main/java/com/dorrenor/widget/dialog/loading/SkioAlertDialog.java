/*
 * Shows an alert with an HTML message and positive and negative buttons, configured through
 * setters or through the nested Builder. Builder collects options, create copies them onto a new
 * dialog through those setters, and show also displays the result. BaseDialog reads the fields
 * only in initViews during creation, so setters must run before the dialog is first shown; later
 * calls do not change the views. Each button dismisses the dialog before passing callbackText and
 * the dialog to its listener.
 */
package com.dorrenor.widget.dialog.loading;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrenor.widget.R;
import com.dorrenor.widget.dialog.base.BaseDialog;
import app.core.module.common.util.click.SingleClickListener;

public class SkioAlertDialog extends BaseDialog {
    private String message;

    private String positiveText;
    private String negativeText;
    private int positiveColor;
    private int messageColor;
    private int negativeColor;
    /**
     * When true, initViews hides both the negative button and the lin_btn view.
     */
    private boolean hideNegative;
    /**
     * Handed back unchanged to whichever listener fires; it may be null.
     */
    private String callbackText;

    private PositiveClickListener positiveListener;
    private NegativeClickListener negativeListener;

    public SkioAlertDialog(Context context) {
        super(context);
    }

    public void setCallbackText(String callbackText) {
        this.callbackText = callbackText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    public void initViews() {
        TextView tvMessage = findViewById(R.id.tv_message);
        Button btnPositive = findViewById(R.id.btn_positive);
        Button btnNegative = findViewById(R.id.btn_negative);
        View linBtn = findViewById(R.id.lin_btn);

        // The message is parsed by Html.fromHtml, so markup such as bold tags is rendered; null or
        // empty keeps the layout's text.
        if (tvMessage != null && !TextUtils.isEmpty(message)) {
            tvMessage.setText(Html.fromHtml(message));
        }

        // Colors of 0 are treated as unset here and for both buttons, so the layout's colors stay
        // and transparent black cannot be chosen.
        if (tvMessage != null && messageColor != 0) {
            tvMessage.setTextColor(messageColor);
        }

        if (btnPositive != null && !TextUtils.isEmpty(positiveText)) {
            btnPositive.setText(positiveText);
        }

        if (btnPositive != null && positiveColor != 0) {
            btnPositive.setTextColor(positiveColor);
        }

        if (btnNegative != null && !TextUtils.isEmpty(negativeText)) {
            btnNegative.setText(negativeText);
        }

        if (btnNegative != null && negativeColor != 0) {
            btnNegative.setTextColor(negativeColor);
        }

        if (btnPositive != null) {
            btnPositive.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    // Dismiss first, then notify; without a listener, a click only closes the
                    // dialog.
                    dismiss();

                    if (positiveListener != null) {
                        positiveListener.onClick(callbackText, SkioAlertDialog.this);
                    }
                }
            });
        }

        if (btnNegative != null) {
            btnNegative.setVisibility(hideNegative ? View.GONE : View.VISIBLE);
            // Both views follow the same flag, so hiding the button also hides lin_btn.
            linBtn.setVisibility(hideNegative ? View.GONE : View.VISIBLE);
            btnNegative.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    dismiss();

                    if (negativeListener != null) {
                        negativeListener.onClick(callbackText, SkioAlertDialog.this);
                    }
                }
            });
        }
    }

    public void setPositiveColor(int positiveColor) {
        this.positiveColor = positiveColor;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setMessageColor(int messageColor) {
        this.messageColor = messageColor;
    }

    public void setHideNegative(boolean hideNegative) {
        this.hideNegative = hideNegative;
    }

    public void setPositiveListener(PositiveClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(NegativeClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setNegativeColor(int negativeColor) {
        this.negativeColor = negativeColor;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    /**
     * Holds options until create. cancelable defaults to true; every other option defaults to
     * null, 0 or false, which leaves the layout defaults in place and keeps the negative button
     * shown.
     */
    public static class Builder {

        private Context context;

        private String title;

        private String positiveText;
        private String negativeText;
        private int positiveColor;
        private int messageColor;
        private int negativeColor;
        private boolean hideNegative;
        private boolean cancelable = true;
        private String callbackText;

        private PositiveClickListener positiveListener;
        private NegativeClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The title is later handed to the dialog as its message text, since initViews looks up
         * only a message view.
         */
        public Builder setTitle(String title){
            this.title=title;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setMessageColor(int messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        public Builder setNegativeColor(int negativeColor) {
            this.negativeColor = negativeColor;
            return this;
        }

        /**
         * Takes no argument; once called, the negative button stays hidden in every dialog this
         * builder creates.
         */
        public Builder setHideNegative() {
            this.hideNegative = true;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Builds a new dialog and shows it at once, returning it so the caller can dismiss it
         * later.
         */
        public SkioAlertDialog show(){
            SkioAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        public Builder setPositiveListener(PositiveClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeListener(NegativeClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Each call makes a new dialog from the current options, so one builder can produce
         * several dialogs.
         */
        public SkioAlertDialog create(){
            SkioAlertDialog skioAlertDialog= new SkioAlertDialog(context);
            skioAlertDialog.setCallbackText(callbackText);
            skioAlertDialog.setMessage(title);
            skioAlertDialog.setMessageColor(messageColor);

            skioAlertDialog.setPositiveText(positiveText);
            skioAlertDialog.setPositiveColor(positiveColor);
            skioAlertDialog.setNegativeText(negativeText);
            skioAlertDialog.setNegativeColor(negativeColor);
            skioAlertDialog.setHideNegative(hideNegative);
            skioAlertDialog.setPositiveListener(positiveListener);
            skioAlertDialog.setNegativeListener(negativeListener);
            // One flag drives both back-key cancellation and dismissal by touching outside the
            // dialog.
            skioAlertDialog.setCancelable(cancelable);
            skioAlertDialog.setCanceledOnTouchOutside(cancelable);
            return skioAlertDialog;
        }
    }

    /**
     * Called with the dialog's callbackText and the dialog itself after it has been dismissed.
     */
    public interface PositiveClickListener {
        void onClick(String callbackText, SkioAlertDialog dialog);
    }

    public interface NegativeClickListener {
        void onClick(String callbackText, SkioAlertDialog dialog);
    }
}
