/*
 * Maps four-digit bank code strings to a card background drawable, a logo drawable and a display
 * name. Each method is a switch over the same thirteen codes, with a fallback for any other code.
 * The two drawable methods ignore bankName. getBankName returns a non-empty bankName as it is and
 * uses the code table only when bankName is empty.
 */
package com.dorrenor.widget.viewgroup.bank;

import android.text.TextUtils;

import com.dorrenor.widget.R;

public class BankResources {

    public static int getBackgroundRes(String bankName, String bankCode){
        // Codes not in the table keep this default background.
        int defId = R.drawable.def_bg;

        // A switch on a String throws NullPointerException for a null bankCode, so callers must
        // pass a non-null code. Matching is by exact string, so "102" or " 0102" falls to the
        // default.
        switch (bankCode) {
            case "0102":
                defId = R.drawable.gs_bg;
                break;
            case "0103":
                defId = R.drawable.ny_bg;
                break;
            case "0104":
                defId = R.drawable.zg_bg;
                break;
            case "0105":
                defId = R.drawable.js_bg;
                break;
            case "0100":
                defId = R.drawable.yc_bg;
                break;
            case "0302":
                defId = R.drawable.zx_bg;
                break;
            case "0307":
                defId = R.drawable.pa_bg;
                break;
            case "0308":
                // This code shares the same background drawable as "0302".
                defId = R.drawable.zx_bg;
                break;
            case "0301":
                defId = R.drawable.jt_bg;
                break;
            case "0310":
                defId = R.drawable.pf_bg;
                break;
            case "0316":
                defId = R.drawable.zheshang_bg;
                break;
            case "0408":
                defId = R.drawable.nb_bg;
                break;
            case "0424":
                defId = R.drawable.nj_bg;
                break;

        }

        return defId;
    }


    /**
     * The parameter order is (code, name), the reverse of getBackgroundRes.
     */
    public static int getLogoRes(String bankCode, String bankName){
        // The fallback logo is the same drawable that "0301" maps to, so unknown codes show that
        // logo.
        int defId = R.drawable.jt;

        // bankName is never read here; the lookup uses only the code.
        switch (bankCode) {
            case "0102":
                defId = R.drawable.gs;
                break;
            case "0103":
                defId = R.drawable.ny;
                break;
            case "0104":
                defId = R.drawable.zg;
                break;
            case "0105":
                defId = R.drawable.js;
                break;
            case "0100":
                defId = R.drawable.yc;
                break;
            case "0302":
                defId = R.drawable.zx;
                break;
            case "0307":
                defId = R.drawable.pa;
                break;
            case "0308":
                defId = R.drawable.zs;
                break;
            case "0301":
                defId = R.drawable.jt;
                break;
            case "0310":
                defId = R.drawable.pf;
                break;
            case "0316":
                defId = R.drawable.zheshang;
                break;
            case "0408":
                defId = R.drawable.nb;
                break;
            case "0424":
                defId = R.drawable.nj;
                break;
        }

        return defId;
    }

    public static String getBankName(String bankCode, String bankName) {
        // A non-empty caller-supplied name always wins, and the table is only a fallback.
        if(!TextUtils.isEmpty(bankName))
            return bankName;

        // An unknown code combined with an empty or null bankName returns the empty string.
        String name = "";

        // This switch is reached only when bankName is empty, and it still needs bankCode to be
        // non-null.
        switch (bankCode) {
            case "0102":
                name = "工商银行";
                break;
            case "0103":
                name = "农业银行";
                break;
            case "0104":
                name = "中国银行";
                break;
            case "0105":
                name = "建设银行";
                break;
            case "0100":
                name = "邮政储蓄银行";
                break;
            case "0302":
                name = "中信银行";
                break;
            case "0307":
                name = "平安银行";
                break;
            case "0308":
                name = "招商银行";
                break;
            case "0301":
                name = "交通银行";
                break;
            case "0310":
                name = "浦发银行";
                break;
            case "0316":
                name = "浙商银行";
                break;
            case "0408":
                name = "宁波银行";
                break;
            case "0424":
                name = "南京银行";
                break;
        }

        // The name is returned as stored, in Chinese, with no localisation step.
        return name;
    }
}
