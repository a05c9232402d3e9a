/*
 * Carries a login result (user id, contact fields, two status codes and a token) and flattens it
 * into an Android Parcel and back. writeToParcel and Creator.createFromParcel must agree field by
 * field and in order: four strings, then two nullable ints, each written as a presence flag
 * followed by the value, then the token string.
 */
package com.dorrenor.module.login.entity

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class LoginDTO(
    var uid: String? = null,
    var phone: String? = null,
    var name: String? = null,
    var city: String? = null,
    var driverStatus: Int? = 0,
    var auditStatus: Int? = 0,
    var token: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginDTO> = Creator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }

    class Creator : Parcelable.Creator<LoginDTO> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect?=null
        }

        override fun createFromParcel(parcel: Parcel): LoginDTO? {
            // If a Robust patch redirect is installed and reports the call as supported, its
            // result is returned and the body below is skipped; writeToParcel repeats this guard.
            if (changeQuickRedirect != null) {
                val patchProxy =
                    PatchProxy.proxy(arrayOf<Any>(parcel as Any), this,changeQuickRedirect,false, 2129, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)
                if (patchProxy.isSupported) {
                    return patchProxy.result as LoginDTO?
                }
            }
            return LoginDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginDTO?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (changeQuickRedirect != null) {
            val patchProxy =
                PatchProxy.proxy(arrayOf(parcel, Integer.valueOf(flags)), this,changeQuickRedirect,false, 2128, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            if (patchProxy.isSupported) {
                return
            }
        }
        parcel.writeString(uid)
        parcel.writeString(phone)
        parcel.writeString(name)
        parcel.writeString(city)
        // A null status writes only the single 0 flag; a status of 3 writes 1 and then 3, two
        // ints, which is what createFromParcel expects.
        val it = driverStatus
        if (it != null) {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } else {
            parcel.writeInt(0)
        }
        val it2 = auditStatus
        if (it2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(it2)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(token)
    }
}
