/*
 * Holds eighteen nullable text fields and flattens them into an Android Parcel so an instance can
 * be passed between components. writeToParcel writes every property as a string in declaration
 * order. CREATOR rebuilds an instance by reading the same number of strings and passing them to
 * the constructor by position, so both sides must keep one shared order.
 */
package com.bralevex.library.covid.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is a nullable String, including dates and the temperature, so nothing is parsed or
 * validated here; with all defaults null, an empty constructor call yields an instance that
 * parcels as eighteen null strings.
 */
data class CovidReportEditRequestBean(
        var maskPhoto: String? = null,
        var temperature: String? = null,
        var contactAddress: String? = null,
        var detailedAddress: String? = null,
        var disinfectionVideo: String? = null,
        var healthCode: String? = null,
        var healthCodeStatus: String? = null,
        var nucleicAcidDate: String? = null,
        var nucleicAcidReport: String? = null,
        var vaccinationDate: String? = null,
        var vaccinationReport: String? = null,
        var visitRegisterCode: String? = null,
        var reportType: String? = null,
        var province: String? = null,
        var city: String? = null,
        var area: String? = null,
        var street: String? = null,
        var reportDate: String? = null
) : Parcelable {

    /**
     * This order is the parcel layout: createFromParcel hands strings to the constructor by
     * position, so adding, removing or reordering a property must be mirrored there, or values
     * land in the wrong fields, e.g. swapping city and area here silently exchanges their
     * contents.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maskPhoto)
        parcel.writeString(temperature)
        parcel.writeString(contactAddress)
        parcel.writeString(detailedAddress)
        parcel.writeString(disinfectionVideo)
        parcel.writeString(healthCode)
        parcel.writeString(healthCodeStatus)
        parcel.writeString(nucleicAcidDate)
        parcel.writeString(nucleicAcidReport)
        parcel.writeString(vaccinationDate)
        parcel.writeString(vaccinationReport)
        parcel.writeString(visitRegisterCode)
        parcel.writeString(reportType)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(area)
        parcel.writeString(street)
        parcel.writeString(reportDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CovidReportEditRequestBean> {
            override fun createFromParcel(parcel: Parcel): CovidReportEditRequestBean {
                // A null written by writeString is read back as null, so fields left unset keep
                // their null value after the round trip.
                return CovidReportEditRequestBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<CovidReportEditRequestBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
