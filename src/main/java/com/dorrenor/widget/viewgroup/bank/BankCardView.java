/*
 * Shows a bank card by inflating the bank_card_view layout into itself and keeping references to
 * its background, logo, bank name, card type and card number views. Both constructors call
 * initView, so bindCard can be used on any instance. bindCard picks the drawables and name through
 * BankResources from the bank code and fills in the text views.
 */
package com.dorrenor.widget.viewgroup.bank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrenor.widget.R;

public class BankCardView extends RelativeLayout {

    private RelativeLayout cardBg;
    private ImageView bankLogo;
    private TextView bankName,cardType, cardNumber;


    public BankCardView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children directly to this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.bank_card_view,this);
        cardBg = (RelativeLayout)findViewById(R.id.card_bg);
        bankLogo = (ImageView)findViewById(R.id.iv_bank_logo);
        bankName = (TextView)findViewById(R.id.tv_bank_name);
        cardType = (TextView)findViewById(R.id.tv_card_type);
        cardNumber = (TextView)findViewById(R.id.tv_card_num);
    }

    public BankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void bindCard(String bankName, String bankCode,String cardNum){
        // getBackgroundRes takes (name, code) while the other two lookups take (code, name); the
        // arguments here follow each order.
        cardBg.setBackgroundResource(BankResources.getBackgroundRes(bankName,bankCode));
        bankLogo.setImageResource(BankResources.getLogoRes(bankCode,bankName));
        this.bankName.setText(BankResources.getBankName(bankCode,bankName));
        // Whatever cardNum holds is shown unmasked after the fixed masked prefix.
        this.cardNumber.setText("**** **** "+cardNum);
        // The card type is always the same fixed label, whatever the arguments.
        this.cardType.setText("储蓄卡");
    }
}
