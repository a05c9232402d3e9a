/*
 * Holds a province decoded from JSON by Moshi, with its cities in child, and gives its name as
 * picker text; CityBean does the same for one city. Both write Parcelable by hand: writeToParcel
 * puts an int presence flag before each nullable id or list, 0 for null and 1 for present, and
 * each CREATOR reads the fields back in the same order. A province writes its cities inline after
 * its own fields, so its CREATOR calls CityBean.CREATOR once per city to rebuild the list.
 */
package com.dorrenor.module.basecommon.response.driver

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.contrarywind.interfaces.IPickerViewData

data class ProvinceBean(@Json(name = "id") var id: Long? = null,
                        @Json(name = "name") var name: String? = null,
                        @Json(name = "child") var child: MutableList<CityBean>? = null) : Parcelable,
    IPickerViewData {

    /**
     * A null name gives an empty string rather than null.
     */
    override fun getPickerViewText(): String {
        return this.name ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets the reader tell a null id from any real Long, since writeLong alone cannot
        // carry null.
        if (id == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(id!!);
        }

        parcel.writeString(name)

        // Layout is flag, then count, then each city's fields in list order; a null list writes
        // only the 0 flag, while an empty list writes 1 then 0.
        if (child == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(child!!.size)
            child?.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProvinceBean> = object : Parcelable.Creator<ProvinceBean> {
            override fun createFromParcel(`in`: Parcel): ProvinceBean {
                var id: Long? = null
                // Reads must mirror writeToParcel field by field; one step out of order would
                // shift every later value.
                if (`in`.readInt() != 0) {
                    id = `in`.readLong()
                }

                val name = `in`.readString()

                val cityBeans = if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    val cityBeans = ArrayList<CityBean>(size)

                    // Counts down from size to 1, so it runs size times: size 3 reads three
                    // cities, size 0 reads none.
                    for (i in size downTo 1) {
                        cityBeans += CityBean.CREATOR.createFromParcel(`in`)
                    }

                    cityBeans
                } else {
                    null
                }
                return ProvinceBean(id, name, cityBeans)
            }

            override fun newArray(size: Int): Array<ProvinceBean?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * 定义市 model
     */
    data class CityBean(@Json(name = "id") var id: Long? = null,
                        @Json(name = "name") var name: String? = null) : Parcelable,
        IPickerViewData {

        override fun getPickerViewText(): String {
            return this.name ?: ""
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Uses the same presence flag as the province id, so CityBean.CREATOR reads it back
            // whether the city is parceled alone or nested in a province.
            if (id == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(id!!);
            }

            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CityBean> = object : Parcelable.Creator<CityBean> {
                override fun createFromParcel(`in`: Parcel): CityBean {

                    var id: Long? = null
                    if (`in`.readInt() != 0) {
                        id = `in`.readLong()
                    }

                    val name = `in`.readString()

                    return CityBean(id, name)
                }

                override fun newArray(size: Int): Array<CityBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
