/*
 * Shows the wallet summary: total, withdrawable and frozen amounts plus the bound bank card.
 * initData, and every EventHolder received on the main thread, start a fresh
 * WalletHomePresenter.loadAccount(this). showAccount then stores the AccountReal in accountInfo
 * and fills the views. The click handlers read accountInfo, so until an account arrives, or after
 * null is passed in, the frozen tip, withdraw and account taps open nothing. EventBus registration
 * happens in initView and is undone in onDestroy.
 */
package com.dorrenor.demo.personmodule;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrenor.module.basecommon.base.BaseKoinActivity;
import com.dorrenor.module.basecommon.event.EventHolder;
import com.dorrenor.module.basecommon.response.wallet.AccountReal;
import com.dorrenor.widget.dialog.loading.SkioAlertDialog;
import com.dorrenor.widget.viewgroup.bank.BankResources;
import com.bralevex.library.log.withdraw.WalletHomePresenter;
import com.dorrenor.module.util.screen.ScreenUtils2;
import shared.core.framework.common.utils.EventTracker;
import com.bralevex.library.util.base.ConvertHelper;
import app.core.module.common.util.click.SingleClickListener;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/person/wallethome")
public class WalletHomeActivity extends BaseKoinActivity {

    private ImageView backButton;
    private ImageView totalInfoIcon;
    private TextView totalValue;
    private TextView withdrawableValue;
    private TextView frozenValue;
    private TextView frozenLabel;
    private TextView withdrawLabel;
    private View detailLayout;
    private View accountLayout;
    private TextView bindInfoText;
    private ImageView bankLogo;
    /**
     * Holds the last account passed to showAccount, including null; the click handlers read it.
     */
    AccountReal accountInfo;
    @Override
    public boolean isDarkStatusBar() {
        return true;
    }

    @Override
    public boolean openFullScreenView() {
        return true;
    }

    public void showAccount(AccountReal model){
        // accountInfo is stored before the null check, so a null model clears it and leaves the
        // views unchanged.
        accountInfo = model;
        if (model!=null){

            // Each amount string goes through fen2yuanDec and then formatMoneySplite; a null or
            // empty amount skips the conversion and shows formatMoneySplite("0").
            if (!TextUtils.isEmpty(model.getAmount())){
                String yuanDec = ConvertHelper.fen2yuanDec(accountInfo.getAmount()).toString();
                String money = ConvertHelper.formatMoneySplite(yuanDec);
                totalValue.setText(money);
            }else{
                String moneyStr = ConvertHelper.formatMoneySplite("0");
                totalValue.setText(moneyStr);
            }

            if (!TextUtils.isEmpty(model.getFrozenAmount())){
                BigDecimal bigValueStd = ConvertHelper.fen2yuanDec(accountInfo.getFrozenAmount());
                String moneyStr = ConvertHelper.formatMoneySplite(bigValueStd.toString());
                frozenValue.setText(moneyStr);
            }else{
                String moneyStr = ConvertHelper.formatMoneySplite("0");
                frozenValue.setText(moneyStr);
            }

            if (!TextUtils.isEmpty(model.getCanDraw())){
                String yuanDec = ConvertHelper.fen2yuanDec(model.getCanDraw()).toString();
                String moneyStr = ConvertHelper.formatMoneySplite(yuanDec);
                withdrawableValue.setText(moneyStr);
            }else{
                String moneyStr = ConvertHelper.formatMoneySplite("0");
                withdrawableValue.setText(moneyStr);
            }

            // A bound account shows the card tail from WalletHomePresenter.formatCardTail and a
            // logo chosen by bank code and name. An unbound account hides the logo with INVISIBLE,
            // which keeps its space, unlike the GONE set in initView.
            if (model.isBindAccount()){
                bindInfoText.setText(WalletHomePresenter.formatCardTail(model));
                bankLogo.setImageResource(BankResources.getLogoRes(model.getBankCode(),model.getBankName()));
                bankLogo.setVisibility(View.VISIBLE);
            }else{
                bindInfoText.setText("未绑定");
                bankLogo.setVisibility(View.INVISIBLE);
            }



        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_home_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The account is requested once here on creation; later reloads come from EventHolder
        // events, and onResume adds nothing.
        new WalletHomePresenter(getSkioApi()).loadAccount(this);
    }

    @Override
    public void initView() {
        findViewById(R.id.layout_title).setPadding(0, ScreenUtils2.Companion.getStatusBarHeight((Context) this),0,0);
        detailLayout = findViewById(R.id.layout_detail);
        accountLayout = findViewById(R.id.layout_account);
        backButton = findViewById(R.id.iv_back);
        totalInfoIcon = findViewById(R.id.iv_total_info);
        totalValue = findViewById(R.id.tv_total_value);
        withdrawableValue = findViewById(R.id.withdraw_able_value);
        frozenValue = findViewById(R.id.frozen_value);
        frozenLabel = findViewById(R.id.tv_frozen);
        withdrawLabel = findViewById(R.id.tv_widthdrow);
        bindInfoText = findViewById(R.id.tv_bind_info);
        // Placeholder state until showAccount runs: unbound text and a logo that takes no space.
        bindInfoText.setText("未绑定");
        bankLogo = findViewById(R.id.iv_bank_logo);
        bankLogo.setVisibility(View.GONE);
        // The isRegistered guard avoids registering twice, which EventBus rejects with an
        // exception; onDestroy mirrors the guard when unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any EventHolder, such as the one MyBankCardActivity posts after unbinding, reloads the
     * account on the main thread with a new presenter.
     */
    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void onReceiveRouteLine(EventHolder holder){
        new WalletHomePresenter(getSkioApi()).loadAccount(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void registerListener() {

        backButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                finish();
            }
        });


        totalInfoIcon.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                EventTracker.INSTANCE.trackEvent(R.string.umeng_click_money_all);
                SkioAlertDialog.Builder builder = new SkioAlertDialog.Builder(WalletHomeActivity.this);
                // The title string carries HTML font and br tags; the negative button is hidden,
                // which leaves only the acknowledge button.
                builder.setTitle("<font color=\"#1885FF\">总金额</font>指<br/>可提现金额与冻结金额之和。");
                builder.setHideNegative();
                builder.setCancelable(true);
                builder.setPositiveText("知道了");
                builder.create().show();
            }
        });

        frozenLabel.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Without account data, no tip is shown and nothing is tracked.
                if (accountInfo!=null){
                    String tips ="<font color=\"#1885FF\">冻结金额</font>指<br/>最近N天的所有的订单和活动及补贴收入之和，当日收入于N天后可提现。";
                    // replaceAll swaps every capital N in the tip for the freeze value; for
                    // example, a freeze of 7 gives both "最近7天" and "7天后".
                    tips = tips.replaceAll("N",accountInfo.getFreeze()+"");
                    SkioAlertDialog.Builder builder = new SkioAlertDialog.Builder(WalletHomeActivity.this);
                    builder.setTitle(tips);
                    builder.setHideNegative();
                    builder.setCancelable(true);
                    builder.setPositiveText("知道了");
                    builder.create().show();
                    EventTracker.INSTANCE.trackEvent(R.string.umeng_click_money_frozen);
                }

            }
        });

        withdrawLabel.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Bound accounts go straight to the withdraw screen. Known but unbound accounts
                // get a prompt whose positive button opens card binding. With no account data
                // nothing opens, yet the click is still tracked below.
                if (accountInfo!=null&&accountInfo.isBindAccount()){
                    WithdrawActivity.start(WalletHomeActivity.this,accountInfo);
                }else if (accountInfo!=null){
                    SkioAlertDialog.Builder builder = new SkioAlertDialog.Builder(WalletHomeActivity.this);
                    builder.setTitle("尚未绑定银行卡");
                    builder.setPositiveText("绑定");
                    builder.setNegativeText("取消");
                    builder.setPositiveListener(new SkioAlertDialog.PositiveClickListener() {
                        @Override
                        public void onClick(String text, SkioAlertDialog dialog) {
                            BindCardActivity.launch(WalletHomeActivity.this);
                        }
                    });
                    builder.create().show();
                }
                EventTracker.INSTANCE.trackEvent(R.string.umeng_click_money_take);
            }
        });

        detailLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Opens the bill list whether or not account data has loaded.
                WalletListActivity.start(WalletHomeActivity.this);
                EventTracker.INSTANCE.trackEvent(R.string.umeng_click_bill_detail);
            }
        });

        accountLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Unlike the withdraw tap, a missing account returns before the tracking call, so
                // no event is logged.
                if (accountInfo==null){
                    return;
                }
                if (accountInfo.isBindAccount()){
                    // Passes the bank name, code and card number in the order that
                    // MyBankCardActivity.launch expects.
                    MyBankCardActivity.launch(WalletHomeActivity.this,accountInfo.getBankName(),accountInfo.getBankCode(),accountInfo.getBankCardNo());
                }else{
                    BindCardActivity.launch(WalletHomeActivity.this);
                }
                EventTracker.INSTANCE.trackEvent(R.string.umeng_click_money_account);
            }
        });
    }
}
