/*
 * Shows one bound bank card and lets the user unbind it. launch packs the bank name, code and card
 * number into the Intent, and dealIntent copies them into fields. initData hands those fields to
 * BankCardView, so it relies on dealIntent having run first. The toolbar menu opens a confirm
 * dialog whose positive button calls BankCardUnbinder. onUnbindResult then reports the outcome,
 * notifies EventBus subscribers and closes the screen.
 */
package com.dorrenor.demo.personmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrenor.module.basecommon.base.BaseKoinActivity;
import com.dorrenor.module.basecommon.event.EventHolder;
import com.dorrenor.widget.dialog.loading.SkioAlertDialog;
import com.dorrenor.widget.viewgroup.bank.BankCardView;
import com.bralevex.library.log.withdraw.BankCardUnbinder;
import shared.core.framework.common.utils.EventTracker;
import com.dorrenor.module.common.utils.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class MyBankCardActivity extends BaseKoinActivity {
    private String bankName;
    private String bankCode;
    private String bankCardNo;
    /**
     * The extra keys must match the ones read in dealIntent; a null argument arrives there as
     * null.
     */
    public static void launch(Activity activity,String bankname,String bankcode,String bankno){
        Intent intent = new Intent(activity,MyBankCardActivity.class);
        intent.putExtra("bankname",bankname);
        intent.putExtra("bankcode",bankcode);
        intent.putExtra("bankcard_no",bankno);
        activity.startActivity(intent);
    }
    @Override
    public void dealIntent(Intent intent) {
        bankCardNo = intent.getStringExtra("bankcard_no");
        bankCode = intent.getStringExtra("bankcode");
        bankName = intent.getStringExtra("bankname");
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_my_bankcard_activity;
    }

    @Override
    public Function0<Unit> getMenuListener() {
        return new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SkioAlertDialog.Builder builder = new SkioAlertDialog.Builder(MyBankCardActivity.this);
                builder.setTitle("是否解绑银行卡");
                builder.setPositiveText("解绑");
                // Only the positive button triggers the unbind; no listener is set for the
                // negative one.
                builder.setPositiveListener(new SkioAlertDialog.PositiveClickListener() {
                    @Override
                    public void onClick(String text, SkioAlertDialog dialog) {
                        BankCardUnbinder.unbindCard(MyBankCardActivity.this,getSkioApi());
                    }
                });
                builder.setNegativeText("取消");
                builder.create().show();
                // The click is tracked as soon as the dialog opens, whether or not the user
                // confirms.
                EventTracker.INSTANCE.trackEvent(R.string.umeng_click_card_off);
                return null;
            }
        };
    }

    @Override
    public String getMenuText() {
        return "解绑";
    }

    @Override
    public Integer getNavigationIcon() {
        return R.drawable.ic_white_back;
    }

    @Override
    public Function0<Unit> getNavigationListener() {
        return () -> {
            finish();
            return null;
        } ;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BankCardView cardView = findViewById(R.id.card_view);
        cardView.bindCard(bankName,bankCode,bankCardNo);
    }

    @Override
    public String getBarTitle() {
        return "";
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isBarDarkMode() {
        return false;
    }

    @Override
    public void registerListener() {

    }

    /**
     * 解绑成功回调接口
     */
    public void onUnbindResult(String msg){
        // A null or empty message falls back to the default success text; otherwise the given
        // message is shown as is.
        ToastUtils.show(this, TextUtils.isEmpty(msg) ? "解绑成功" : msg);
        // Posting EventHolder before finishing lets subscribers such as WalletHomeActivity reload
        // their account data.
        EventBus.getDefault().post(new EventHolder());
        this.finish();
    }
}
