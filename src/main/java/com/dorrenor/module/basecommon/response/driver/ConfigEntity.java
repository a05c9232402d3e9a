/*
 * Holds five configuration strings, three named as phone numbers and two as agreement URLs, and
 * marks the class for a Moshi-generated adapter. Each field has a plain getter and setter, and
 * nothing is validated or defaulted, so a key missing from the JSON leaves its field null.
 */
package com.dorrenor.module.basecommon.response.driver;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ConfigEntity {

    private String customerServicePhone;
    private String policePhone;
    private String privacyPactUrl;
    private String safetyPhone;
    private String userPactUrl;

    public final String getCustomerServicePhone() {
        return this.customerServicePhone;
    }

    public final String getPolicePhone() {
        return this.policePhone;
    }

    public final String getPrivacyPactUrl() {
        return this.privacyPactUrl;
    }

    public final String getSafetyPhone() {
        return this.safetyPhone;
    }

    public final String getUserPactUrl() {
        return this.userPactUrl;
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

    /**
     * Lists safetyPhone before the two URLs, which differs from the order the fields are declared
     * in. A null field is printed as the word null, so one line always shows all five fields.
     */
    @Override
    public String toString() {
        return "ConfigEntity(customerServicePhone=" + this.customerServicePhone + ", policePhone=" + this.policePhone + ", safetyPhone=" + this.safetyPhone + ", userPactUrl=" + this.userPactUrl + ", privacyPactUrl=" + this.privacyPactUrl + ")";
    }
}
