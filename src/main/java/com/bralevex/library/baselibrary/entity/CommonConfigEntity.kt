/*
 * Holds app-wide settings: phone numbers, agreement links and web page URLs, with the page URLs
 * defaulting to paths under EnvConfigManager.webUrl. Moshi builds its JSON adapter from the
 * annotation, and the hand-written Parcelable code carries it between Android components.
 * writeToParcel and createFromParcel must walk the thirteen fields in the same constructor order,
 * since a parcel stores no field names. equals and hashCode cover the same thirteen fields.
 */
package com.bralevex.library.baselibrary.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.bralevex.library.baselibrary.config.EnvConfigManager

/**
 * Defaults are evaluated each time an instance is built, so they use the webUrl current at that
 * moment. For example, helpCenterUrl becomes webUrl followed by /apply/support?ldh=0. Keys absent
 * from the JSON keep these defaults under Moshi's generated adapter.
 */
@JsonClass(generateAdapter = true)
data class CommonConfigEntity(
    var supportPhone: String? = null,
    var policePhone: String = "110",
    var safetyPhone: String? = null,
    var userPactUrl: String? = null,
    var privacyPactUrl: String? = null,
    var helpCenterUrl: String = "${EnvConfigManager.webUrl}/apply/support?ldh=0",
    var withdrawRulesUrl: String = "${EnvConfigManager.webUrl}/apply/rule-list?ldh=0",
    var bankListUrl: String = "${EnvConfigManager.webUrl}/apply/bank-list?ldh=0",
    var bankSupportUrl: String = "${EnvConfigManager.webUrl}/apply/bank-faq?ldh=0",
    var registerUrl: String = "${EnvConfigManager.webUrl}/apply/join?ldh=0",
    var inviteUrl: String = "${EnvConfigManager.webUrl}/sharing_courtesy_app/index.html?ldh=0&touch=1",
    var completeInfo: String? = null,
    var brandName: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonConfigEntity> =
            object : Parcelable.Creator<CommonConfigEntity> {
                override fun createFromParcel(parcel: Parcel): CommonConfigEntity {
                    // Reads in the order writeToParcel writes. The !! reads sit at the positions
                    // of the non-null fields, so a parcel written by writeToParcel always has a
                    // string there.
                    return CommonConfigEntity(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CommonConfigEntity?> {
                    // Returns an array of the requested size with every slot null.
                    return arrayOfNulls(size)
                }
            }
    }


    override fun toString(): String {
        // Nullable fields print bare and non-null ones in single quotes, so a null supportPhone
        // shows as supportPhone=null. bankListUrl, bankSupportUrl, completeInfo and brandName do
        // not appear in the text.
        return "CommonConfigEntity(supportPhone=$supportPhone, policePhone='$policePhone', " +
                "safetyPhone=$safetyPhone, userPactUrl=$userPactUrl, privacyPactUrl=$privacyPactUrl, " +
                "helpCenterUrl='$helpCenterUrl', withdrawRulesUrl='$withdrawRulesUrl', " +
                "registerUrl='$registerUrl', inviteUrl='$inviteUrl')"
    }

    override fun describeContents(): Int {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is the parcel layout. Each writeString lines up with the matching readString
        // in CREATOR, so adding, removing or moving a field means changing both.
        dest.writeString(supportPhone)
        dest.writeString(policePhone)
        dest.writeString(safetyPhone)
        dest.writeString(userPactUrl)
        dest.writeString(privacyPactUrl)
        dest.writeString(helpCenterUrl)
        dest.writeString(withdrawRulesUrl)
        dest.writeString(bankListUrl)
        dest.writeString(bankSupportUrl)
        dest.writeString(registerUrl)
        dest.writeString(inviteUrl)
        dest.writeString(completeInfo)
        dest.writeString(brandName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonConfigEntity) return false

        // Compares all thirteen constructor fields with ==, so two separate instances built from
        // the same JSON are equal.
        if (supportPhone != other.supportPhone) return false
        if (policePhone != other.policePhone) return false
        if (safetyPhone != other.safetyPhone) return false
        if (userPactUrl != other.userPactUrl) return false
        if (privacyPactUrl != other.privacyPactUrl) return false
        if (helpCenterUrl != other.helpCenterUrl) return false
        if (withdrawRulesUrl != other.withdrawRulesUrl) return false
        if (bankListUrl != other.bankListUrl) return false
        if (bankSupportUrl != other.bankSupportUrl) return false
        if (registerUrl != other.registerUrl) return false
        if (inviteUrl != other.inviteUrl) return false
        if (completeInfo != other.completeInfo) return false
        if (brandName != other.brandName) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same thirteen fields that equals checks, using 0 for a null field, so equal
        // objects hash alike. For example, fields hashing to h1 and h2 give 31*h1+h2 after two
        // steps. Int overflow simply wraps around.
        var result = supportPhone?.hashCode() ?: 0
        result = 31 * result + policePhone.hashCode()
        result = 31 * result + (safetyPhone?.hashCode() ?: 0)
        result = 31 * result + (userPactUrl?.hashCode() ?: 0)
        result = 31 * result + (privacyPactUrl?.hashCode() ?: 0)
        result = 31 * result + helpCenterUrl.hashCode()
        result = 31 * result + withdrawRulesUrl.hashCode()
        result = 31 * result + bankListUrl.hashCode()
        result = 31 * result + bankSupportUrl.hashCode()
        result = 31 * result + registerUrl.hashCode()
        result = 31 * result + inviteUrl.hashCode()
        result = 31 * result + (completeInfo?.hashCode() ?: 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        return result
    }
}
