/*
 * Inflates a bank card layout into this RelativeLayout and fills its logo, bank name, masked
 * number and type label from a bank code and a card type code. Either constructor calls initViews,
 * which inflates the layout and keeps the child views in public fields. setCardInfo then looks up
 * resources through BankResources and writes them into those views, so it only works after
 * initViews has run.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dorrenor.module.uicomponent.R;

import com.dorrenor.widget.viewgroup.bank.BankResources;

/**
 * 银行卡信息展示控件
 */
public class BankCardView extends RelativeLayout {
    public static ChangeQuickRedirect quickRedirect;
    public RelativeLayout cardBgLayout;
    public ImageView bankLogo;
    public TextView bankName;
    public TextView cardNumber;
    public TextView cardType;
    public BankCardView(Context context) {
        super(context);
        initViews(context);
    }

    public BankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        // PatchProxy.proxy lets an installed Robust patch take over this method; when isSupported
        // is true the patch has run and the original body is skipped. setCardInfo opens the same
        // way with its own id.
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 2530, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.bank_card_view,this);
        cardBgLayout = findViewById(R.id.card_bg);
        bankLogo = findViewById(R.id.iv_bank_logo);
        bankName = findViewById(R.id.tv_bank_name);
        cardType = findViewById(R.id.tv_card_type);
        cardNumber = findViewById(R.id.tv_card_num);
    }

    public void setCardInfo(String bankCode,String cardTypeId,String lastFourNum){
        if (PatchProxy.proxy(new Object[]{bankCode, cardTypeId, lastFourNum}, this, quickRedirect, false, 2531,
                new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        cardBgLayout.setBackgroundResource(BankResources.getBackgroundRes(bankCode,cardTypeId));
        bankLogo.setImageResource(BankResources.getLogoRes(cardTypeId,bankCode));
        bankName.setText(BankResources.getBankName(cardTypeId,bankCode));
        // Only the last four digits follow two masked groups, e.g. "1234" gives "**** **** 1234";
        // a null value is concatenated as the text null.
        cardNumber.setText("**** **** " + lastFourNum);
        cardType.setText("储蓄卡");
    }
}
