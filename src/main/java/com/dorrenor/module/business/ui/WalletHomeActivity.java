/*
 * Shows wallet balances and the bound bank card, and routes taps to withdrawal, card binding, bill
 * details and explanatory dialogs. initData has AccountInfoHelper load the account for this
 * activity, and any EventHolder posted while the screen is registered on the default EventBus
 * triggers the same load again. showAccount stores the result in the account field and fills the
 * views. The click handlers that need account data read that field, so until showAccount runs with
 * a non-null value the frozen-amount dialog, the withdrawal flow and the account row open nothing.
 * Registration happens in initViews and is undone in onDestroy.
 */
package com.dorrenor.module.business.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog;
import com.dorrenor.module.business.R;
import com.dorrenor.module.business.ui.base.BaseFullScreenActivity;
import com.dorrenor.module.basecommon.response.wallet.AccountReal;
import com.dorrenor.demo.personmodule.WithdrawActivity;

import app.core.module.business.presenter.AccountInfoHelper;
import shared.core.framework.common.utils.EventTracker;
import com.dorrenor.module.common.utils.MoneyFormatter;
import app.core.module.common.util.click.SingleClickListener;
import com.dorrenor.module.basecommon.event.EventHolder;
import com.dorrenor.widget.viewgroup.bank.BankResources;
import com.dorrenor.module.util.screen.ScreenUtils2;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletHomeActivity extends BaseFullScreenActivity {

    public ImageView backButton;
    public ImageView totalInfoIcon;
    public TextView totalValue;
    public TextView withdrawableValue;
    public TextView frozenValue;
    public TextView frozenLabel;
    public TextView withdrawButton;
    public View detailLayout;
    public View accountLayout;
    public TextView bindInfo;
    public ImageView bankLogo;

    /**
     * Null until showAccount runs; showAccount assigns whatever it receives, including null.
     */
    public AccountReal account;

    public static void start(Activity context){
        Intent intent = new Intent(context, WalletHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_home_activity;
    }

    @Override
    public void initViews() {
        View headTop = findViewById(R.id.layout_title);
        // Pads the title bar down by the status bar height for this full-screen layout.
        headTop.setPadding(0, ScreenUtils2.Companion.getStatusBarHeight((Context) this),0,0);

        detailLayout = findViewById(R.id.layout_detail);
        accountLayout = findViewById(R.id.layout_account);
        backButton = (ImageView) findViewById(R.id.iv_back);
        totalInfoIcon = (ImageView) findViewById(R.id.iv_total_info);
        totalValue = (TextView) findViewById(R.id.tv_total_value);
        withdrawableValue = (TextView) findViewById(R.id.withdraw_able_value);
        frozenValue = (TextView) findViewById(R.id.frozen_value);
        frozenLabel = (TextView) findViewById(R.id.tv_frozen) ;
        withdrawButton = (TextView) findViewById(R.id.tv_widthdrow);
        bindInfo = (TextView) findViewById(R.id.tv_bind_info);

        // Placeholder state until showAccount runs: the text reads as not bound and the logo is
        // GONE.
        bindInfo.setText("未绑定");
        bankLogo = (ImageView) findViewById(R.id.iv_bank_logo);
        bankLogo.setVisibility(View.GONE);


        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void bindListeners() {
        backButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // Shows a fixed dialog explaining the total amount; it does not depend on account, so it
        // works before loading.
        totalInfoIcon.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                EventTracker.UmengEvents.onEvent(R.string.umeng_click_money_all);
                SkioAlertDialog.Builder builder = new SkioAlertDialog.Builder(WalletHomeActivity.this);
                builder.message("<font color=\"#1885FF\">总金额</font>指<br/>可提现金额与冻结金额之和。");
                builder.buttonsHidden();
                builder.cancelable(true);
                builder.positiveText("知道了");
                builder.build().show();
            }
        });

        //冻结金额显示
        frozenLabel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(account != null) {
                    String s = "<font color=\"#1885FF\">冻结金额</font>指<br/>最近N天的所有的订单和活动及补贴收入之和，当日收入于N天后可提现。";
                    // replaceAll swaps every capital N in the template for the freeze value, so a
                    // freeze of 7 turns both occurrences into 7.
                    s = s.replaceAll("N", "" + account.getFreeze());

                    SkioAlertDialog.Builder builder = new SkioAlertDialog.Builder(WalletHomeActivity.this);
                    builder.message(s);
                    builder.buttonsHidden();
                    builder.cancelable(true);
                    builder.positiveText("知道了");
                    builder.build().show();
                    EventTracker.UmengEvents.onEvent(R.string.umeng_click_money_frozen);
                }
            }
        });

        withdrawButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Three outcomes: a bound account opens withdrawal, an unbound account gets a
                // dialog whose confirm button opens card binding, and a null account shows
                // nothing.
                if(account != null && account.isBindAccount()) {
                    WithdrawActivity.start(WalletHomeActivity.this, account);
                }else{
                    if(account != null) {
                        SkioAlertDialog.Builder builder = new SkioAlertDialog.Builder(WalletHomeActivity.this);
                        builder.message("尚未绑定银行卡");
                        builder.positiveText("绑定");
                        builder.negativeText("取消");
                        builder.positiveListener(new SkioAlertDialog.OnPositiveClickListener() {
                            @Override
                            public void onConfirm(String event, SkioAlertDialog confirmDialog) {
                                BindCardActivity.launch(WalletHomeActivity.this);
                            }
                        });
                        builder.build().show();
                    }
                }
                // Tracked after every branch, including when account is null and nothing opens.
                EventTracker.UmengEvents.onEvent(R.string.umeng_click_money_take);
            }
        });

        detailLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                WalletListActivity.start(WalletHomeActivity.this);
                EventTracker.UmengEvents.onEvent(R.string.umeng_click_bill_detail);
            }
        });

        accountLayout.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Returns before the tracking call, so unlike the withdrawal button, taps before
                // loading are not tracked.
                if(account == null)
                    return;
                if( account.isBindAccount()) {
                    // A bound account opens the card screen with its bank name, code and card
                    // number; an unbound one goes to card binding.
                    MyBankCardActivity.start(WalletHomeActivity.this, account.getBankName(), account.getBankCode(), account.getBankCardNo());
                }else{
                    BindCardActivity.launch(WalletHomeActivity.this);
                }
                EventTracker.UmengEvents.onEvent(R.string.umeng_click_money_account);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in initViews so a destroyed activity receives no more
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any EventHolder (card bound or unbound, withdrawal done) while this screen is registered reloads the account on the main thread.
     */
    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void onReceiveRouteLine(EventHolder event) {
        // A fresh helper is created for each event; the event contents are not read.
        AccountInfoHelper accountInfoHelper = new AccountInfoHelper(this.getApi());
        accountInfoHelper.loadAccount(this);
    }

    /**
     * Nothing is reloaded on resume; refreshes come only from initData and EventHolder events.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData(Bundle bundle) {
        // Starts the first account load, handing this activity to the helper.
        AccountInfoHelper accountInfoHelper = new AccountInfoHelper(this.getApi());
        accountInfoHelper.loadAccount(this);
    }

    /**
     * A null account is still stored, but the views keep their current values.
     */
    public void showAccount(AccountReal account) {
        this.account = account;
        if(account != null) {
            // An empty amount is shown as a formatted zero; non-empty strings go through
            // BigDecimal before formatting, and the frozen and withdrawable amounts below follow
            // the same pattern.
            if(TextUtils.isEmpty(account.getAmount())) {
                totalValue.setText(MoneyFormatter.format("0"));
            }else{
                String value = MoneyFormatter.toBigDecimal(this.account.getAmount()).toString();
                value = MoneyFormatter.format(value);
                totalValue.setText(value);
            }

            if(!TextUtils.isEmpty(account.getFrozenAmount())){
                BigDecimal bigDecimal = MoneyFormatter.toBigDecimal(this.account.getFrozenAmount());
                frozenValue.setText(MoneyFormatter.format(bigDecimal.toString()));
            }else{
                frozenValue.setText(MoneyFormatter.format("0"));
            }

            if (!TextUtils.isEmpty(account.getCanDraw())) {
                String canDraw = MoneyFormatter.toBigDecimal(account.getCanDraw()).toString();
                canDraw = MoneyFormatter.format(canDraw);
                withdrawableValue.setText(canDraw);
            }else{
                withdrawableValue.setText(MoneyFormatter.format("0"));
            }

            // An unbound account hides the logo with INVISIBLE, which keeps its layout space,
            // whereas initViews used GONE.
            if(account.isBindAccount()){
                bindInfo.setText(AccountInfoHelper.formatBindInfo(account));
                bankLogo.setImageResource(BankResources.getLogoRes(account.getBankCode(), account.getBankName()));
                bankLogo.setVisibility(View.VISIBLE);
            }else{
                bindInfo.setText("未绑定");
                bankLogo.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 是否是深色状态栏
     *
     * @return
     */
    @Override
    public boolean isStatusBarDark() {
        return true;
    }
}
