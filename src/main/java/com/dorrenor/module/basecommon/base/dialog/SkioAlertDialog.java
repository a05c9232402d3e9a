/*
 * Confirmation dialog that keeps its texts, colors, button visibility and callbacks in fields,
 * usually filled by Builder.build. It applies them to the dialog_alert layout in initViews when
 * the dialog is first created. Each button dismisses the dialog and then hands its tag and the
 * dialog itself to that button's listener, so one listener can serve several dialogs told apart by
 * tag. The builder defaults to cancelable, which also allows closing by touching outside.
 */
package com.dorrenor.module.basecommon.base.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrenor.module.basecommon.R;

import app.core.module.common.util.click.SingleClickListener;

public class SkioAlertDialog extends BaseDialog {
    public SkioAlertDialog(Context context) {
        super(context);
    }

    /**
     * The tag is only passed back to the listeners, so the caller can tell which dialog was
     * answered.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    public void initViews() {

        TextView tvMessage = findViewById(R.id.tv_message);
        Button btnPositive = findViewById(R.id.btn_positive);
        Button btnNegative = findViewById(R.id.btn_negative);

        View linBottom = findViewById(R.id.lin_btn);

        // The message is parsed as HTML, so markup is rendered and a literal character such as <
        // must be escaped. A null or empty message keeps the layout's text.
        if (tvMessage != null && !TextUtils.isEmpty(message)) {
            tvMessage.setText(Html.fromHtml(message));
        }

        // A value of 0 means no color was chosen, because an unset int field is 0. Fully
        // transparent black, whose ARGB value is 0, therefore cannot be applied this way.
        if (tvMessage != null && messageColor != 0) {
            tvMessage.setTextColor(messageColor);
        }

        // Null or empty button texts keep the labels defined in the layout.
        if (btnPositive != null && !TextUtils.isEmpty(positiveText)) {
            btnPositive.setText(positiveText);
        }

        if (btnPositive != null && positiveTextColor != 0) {
            btnPositive.setTextColor(positiveTextColor);
        }

        if (btnNegative != null && !TextUtils.isEmpty(negativeText)) {
            btnNegative.setText(negativeText);
        }

        if (btnNegative != null && negativeTextColor != 0) {
            btnNegative.setTextColor(negativeTextColor);
        }

        if (btnPositive != null) {
            // dismiss runs before the callback, so the listener receives a dialog that is already
            // dismissed. A null listener makes the button just close the dialog.
            btnPositive.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dismiss();
                    if (positiveListener != null) {
                        positiveListener.onConfirm(tag, SkioAlertDialog.this);
                    }
                }
            });
        }

        if (btnNegative != null) {
            // buttonsHidden hides both the negative button and the lin_btn container, but only
            // when btn_negative is found in the layout. The positive button's own visibility is
            // not changed here.
            btnNegative.setVisibility(buttonsHidden ? View.GONE : View.VISIBLE);
            linBottom.setVisibility(buttonsHidden ? View.GONE : View.VISIBLE);
            btnNegative.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dismiss();

                    if (negativeListener != null) {
                        negativeListener.onNegativeClick(tag, SkioAlertDialog.this);
                    }
                }
            });
        }
    }

    /**
     * Display fields are read only in initViews, so changing them after the first show has no
     * visible effect. The tag and the listeners are read at click time, so changes to them still
     * take effect.
     */
    public String tag;
    public String message;
    public int messageColor;
    public String positiveText;
    public int positiveTextColor;
    public String negativeText;
    public int negativeTextColor;
    public boolean buttonsHidden;
    public OnPositiveClickListener positiveListener;
    public OnNegativeClickListener negativeListener;

    public void setPositiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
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

    public void setButtonsHidden(boolean buttonsHidden) {
        this.buttonsHidden = buttonsHidden;
    }

    public void setPositiveListener(OnPositiveClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(OnNegativeClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setNegativeTextColor(int negativeTextColor) {
        this.negativeTextColor = negativeTextColor;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public static class Builder {
        public Context context;
        /**
         * cancelable starts true, unlike in the loading dialog's builder, so an alert closes on
         * back or an outside touch unless cancelable(false) is called.
         */
        public boolean cancelable = true;
        public String tag;
        public String message;
        public int messageColor;
        public String positiveText;
        public int positiveTextColor;
        public String negativeText;
        public int negativeTextColor;
        public boolean buttonsHidden;
        public OnPositiveClickListener positiveListener;
        public OnNegativeClickListener negativeListener;


        public Builder(Context context) {
            this.context = context;
        }

        public SkioAlertDialog.Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder negativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder positiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder messageColor(int messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        /**
         * Once called, this cannot be undone on the same builder.
         */
        public Builder buttonsHidden() {
            this.buttonsHidden = true;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder positiveListener(OnPositiveClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder negativeListener(OnNegativeClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public SkioAlertDialog build() {
            SkioAlertDialog dialog = new SkioAlertDialog(this.context);

            dialog.setTag(tag);
            dialog.setMessage(this.message);
            dialog.setMessageColor(this.messageColor);
            dialog.setPositiveText(this.positiveText);
            dialog.setPositiveTextColor(this.positiveTextColor);
            dialog.setNegativeText(this.negativeText);
            dialog.setNegativeTextColor(this.negativeTextColor);
            dialog.setButtonsHidden(this.buttonsHidden);
            dialog.setPositiveListener(this.positiveListener);
            dialog.setNegativeListener(this.negativeListener);
            // Touching outside follows the same flag, so one cancelable value controls both back
            // and outside touches.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            return dialog;
        }
    }

    /**
     * checkDialog is the dialog that fired, and it is already dismissed when this runs.
     */
    public interface OnPositiveClickListener {
        public void onConfirm(String tag, SkioAlertDialog checkDialog);
    }

    public interface OnNegativeClickListener {
        public void onNegativeClick(String tag, SkioAlertDialog checkDialog);
    }

}
