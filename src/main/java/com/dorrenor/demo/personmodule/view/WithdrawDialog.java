/*
 * Shows a confirmation dialog with an amount and two buttons. The negative button closes it
 * through NegativeClickListener; the positive one reports the amount to a WithdrawConfirmListener
 * and then closes it. WithdrawDialogBuilder stores the amount and listener and copies them into
 * the dialog in build, so callers set both before showing.
 */
package com.dorrenor.demo.personmodule.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrenor.demo.personmodule.R;
import com.dorrenor.widget.dialog.base.BaseDialog;
import app.core.module.common.util.click.SingleClickListener;

public class WithdrawDialog extends BaseDialog {
    private TextView amountText;
    private Button negativeButton;
    private Button positiveButton;
    WithdrawConfirmListener listener;
    String amount;

    public WithdrawDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.withdraw_dialog;
    }


    @Override
    public void initViews() {
        TextView titleTv = (TextView)findViewById(R.id.title);
        amountText = findViewById(R.id.tv_amount);
        negativeButton = findViewById(R.id.btn_negative);
        positiveButton = findViewById(R.id.btn_positive);
        negativeButton.setOnClickListener(new NegativeClickListener(this));
        positiveButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The listener is optional; without one, confirm only closes the dialog.
                if (listener != null) {
                    listener.onConfirm(amount, WithdrawDialog.this);
                }
                WithdrawDialog.this.dismiss();
            }
        });
        // The amount is copied into the view only here, so setAmount must come before the views
        // are set up. A call made after initViews has run does not update the text.
        amountText.setText(amount);
    }

    public void setListener(WithdrawConfirmListener listener) {
        this.listener = listener;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public static class WithdrawDialogBuilder {
        WithdrawDialog dialog;
        Activity activity;
        WithdrawConfirmListener listener;
        String amount;

        public WithdrawDialogBuilder(Activity activity) {
            this.activity = activity;
            // The dialog is created once per builder, so calling build again returns the same
            // instance with the latest amount and listener.
            dialog = new WithdrawDialog(this.activity);
        }

        public WithdrawDialogBuilder withAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public WithdrawDialogBuilder withListener(WithdrawConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public WithdrawDialog build() {
            this.dialog.setListener(listener);
            this.dialog.setAmount(amount);
            return dialog;
        }
    }

    public interface WithdrawConfirmListener {
        void onConfirm(String amount, BaseDialog dialog);
    }
}
