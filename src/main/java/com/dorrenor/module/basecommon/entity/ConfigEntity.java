/*
 * Holds five string settings, all null at first, each with a plain getter and setter.
 * ConfigEntityJsonAdapter fills them through the setters after parsing and reads them through the
 * getters when writing JSON. Only toString passes its call to PatchProxy before building its own
 * text.
 */
package com.dorrenor.module.basecommon.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ConfigEntity {
    /**
     * Static hook that toString hands to PatchProxy.proxy; it is shared by every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String customerServicePhone;

    public String policePhone;

    public String privacyPactUrl;

    public String safetyPhone;

    public String userPactUrl;

    public final String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public final String getPolicePhone() {
        return policePhone;
    }

    public final String getPrivacyPactUrl() {
        return privacyPactUrl;
    }

    public final String getSafetyPhone() {
        return safetyPhone;
    }

    public final String getUserPactUrl() {
        return userPactUrl;
    }

    public final void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }

    public final void setPolicePhone(String policePhone) {
        this.policePhone = policePhone;
    }

    public final void setPrivacyPactUrl(String privacyPactUrl) {
        this.privacyPactUrl = privacyPactUrl;
    }

    public final void setSafetyPhone(String safetyPhone) {
        this.safetyPhone = safetyPhone;
    }

    public final void setUserPactUrl(String userPactUrl) {
        this.userPactUrl = userPactUrl;
    }

    @Override
    public String toString() {
        // The call passes no arguments and String as the return type, and a result that reports
        // isSupported is returned in place of the built text. Otherwise the text lists the fields
        // in an order unlike their declaration; a fresh instance gives
        // ConfigEntity(customerServicePhone=null, policePhone=null, safetyPhone=null,
        // userPactUrl=null, privacyPactUrl=null).
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 254, new Class[0], String.class);
        return result.isSupported ? (String) result.result : "ConfigEntity(customerServicePhone=" + this.customerServicePhone + ", policePhone=" + this.policePhone + ", safetyPhone=" + this.safetyPhone + ", userPactUrl=" + this.userPactUrl + ", privacyPactUrl=" + this.privacyPactUrl + ")";
    }
}
