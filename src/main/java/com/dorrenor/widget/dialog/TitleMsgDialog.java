/*
 * Shows a dialog with a title, an HTML-formatted message and positive and negative buttons, built
 * on BaseDialog, which inflates the layout and then calls initViews. initViews applies each stored
 * text or color only when it is set, so unset values keep the layout's defaults. Each button
 * dismisses the dialog and then passes callbackText and the dialog to its listener, if one is
 * present.
 */
package com.dorrenor.widget.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrenor.widget.R;
import com.dorrenor.widget.dialog.base.BaseDialog;
import app.core.module.common.util.click.SingleClickListener;

public class TitleMsgDialog extends BaseDialog {
    private int titleColor;
    private int messageColor;
    private String title;
    private String message;

    private String positiveText;
    private String negativeText;
    private int positiveColor;
    private int negativeColor;
    private boolean hideNegative;
    private String callbackText;

    private PositiveClickListener positiveListener;
    private NegativeClickListener negativeListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_title_msg;
    }

    @Override
    public void initViews() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvMessage = findViewById(R.id.tv_message);
        Button btnPositive = findViewById(R.id.btn_positive);
        Button btnNegative = findViewById(R.id.btn_negative);
        View linBtn = findViewById(R.id.lin_btn);

        // Title and message both go through Html.fromHtml, so tags in them are rendered; a null or
        // empty string leaves the layout's text in place.
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(Html.fromHtml(title));
        }

        // A color of 0 counts as unset here and for the message and buttons, so fully transparent
        // black cannot be applied this way.
        if (tvTitle != null && titleColor != 0) {
            tvTitle.setTextColor(titleColor);
        }

        if (tvMessage != null && !TextUtils.isEmpty(message)) {
            tvMessage.setText(Html.fromHtml(message));
        }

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
                    // Dismissal happens before the listener runs, so the listener receives a
                    // dialog that is already dismissed.
                    dismiss();

                    if (positiveListener != null) {
                        positiveListener.onPositiveClick(callbackText, TitleMsgDialog.this);
                    }
                }
            });
        }

        if (btnNegative != null) {
            // hideNegative hides both the negative button and the lin_btn view; when it is false,
            // both are made visible.
            btnNegative.setVisibility(hideNegative ? View.GONE : View.VISIBLE);
            linBtn.setVisibility(hideNegative ? View.GONE : View.VISIBLE);
            btnNegative.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    dismiss();

                    if (negativeListener != null) {
                        negativeListener.onNegativeClick(callbackText, TitleMsgDialog.this);
                    }
                }
            });
        }
    }

    /**
     * Protected, so only subclasses or classes in this package can construct it.
     */
    protected TitleMsgDialog(Context context) {
        super(context);
    }

    public interface PositiveClickListener {
        void onPositiveClick(String callbackText, TitleMsgDialog dialog);
    }

    public interface NegativeClickListener {
        void onNegativeClick(String callbackText, TitleMsgDialog dialog);
    }
}
