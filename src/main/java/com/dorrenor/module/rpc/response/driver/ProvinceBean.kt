/*
 * Models a province and its cities, shows their names in a picker through getPickerViewText, and
 * lets both types travel through Android Parcels. Writing and reading are paired by hand:
 * ProvinceBean.writeToParcel writes id and name, then each city's own CityBean.writeToParcel
 * output. ProvinceBean.Creator reads the same sequence back and hands each city to
 * CityBean.CREATOR, so both sides must change together. The equals, hashCode, toString,
 * writeToParcel and createFromParcel methods first pass their class's changeQuickRedirect to
 * PatchProxy, and when the result reports isSupported, the body below is skipped.
 */
package com.dorrenor.module.rpc.response.driver

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.contrarywind.interfaces.IPickerViewData
import com.squareup.moshi.Json

/**
 * A null child list and an empty one stay distinct across a parcel round trip, so code reading
 * child can rely on that difference.
 */
data class ProvinceBean (
    @Json(name = "id") var id :Long? = null,
    @Json(name = "name") var name :String? = null,
    @Json(name = "child") var child :List<CityBean>? = null
    ):Parcelable,IPickerViewData{

    /**
     * A single city whose parcel layout is a 1/0 id flag, the id when flagged, then the name;
     * ProvinceBean embeds this layout once per city.
     */
    class CityBean (
        @Json(name = "id") var id :Long? = null,
        @Json(name = "name") var name :String? = null
    ):Parcelable,IPickerViewData{

        /**
         * A null name shows as an empty string, so the picker never receives null.
         */
        override fun getPickerViewText(): String {
            return name?:""
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * When the patch hook reports support, this method returns before writing anything.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (PatchProxy.proxy(arrayOf(parcel,flags), this, changeQuickRedirect, false, 2336, arrayOf(
            Parcel::class.java,Integer.TYPE), Void.TYPE).isSupported) {
                return
            }
            // A leading 1/0 marks whether the nullable value follows
            id?.let {
                // The let block ends in writeLong's Unit, which is non-null, so the elvis branch
                // writes 0 only when id is null.
                parcel.writeInt(1)
                parcel.writeLong(it)
            }?:parcel.writeInt(0)
            // Parcel.writeString accepts null, and readString on the reading side returns it as
            // null.
            parcel.writeString(name)
        }

        class Creator : Parcelable.Creator<CityBean> {
            override fun createFromParcel(parcel: Parcel) : CityBean {
                val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 2337, arrayOf<Class<*>>(
                Parcel::class.java), Any::class.java)
                if (proxyResult.isSupported) {
                    return proxyResult.result as CityBean
                }
                // Kotlin evaluates these arguments left to right, which keeps the flag read before
                // the long and both before the name; reordering the parameters would misread the
                // parcel.
                return CityBean(
                    if(parcel.readInt()!= 0) parcel.readLong() else null,
                    parcel.readString())
            }

            override fun newArray(size: Int) : Array<CityBean?> {
                return arrayOfNulls(size)
            }

            companion object{
                @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        companion object{
            @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

            @JvmField val CREATOR: Parcelable.Creator<CityBean> = Creator()
        }
    }

    /**
     * Same rule as for cities: a null province name shows as an empty string.
     */
    override fun getPickerViewText(): String {
            return name?:""
        }

        override fun describeContents(): Int {
            return 0
        }

    /**
     * Compares id, name and child in that order and returns false at the first difference; child
     * is compared by the List's own equality.
     */
    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 2334, arrayOf<Class<*>>(
        Any::class.java), Boolean::class.java)
        if (proxyResult.isSupported) {
        return proxyResult.result as Boolean
        }
        if (this === other) return true

        if (other !is ProvinceBean) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (child != other.child) return false

        return true
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2333, arrayOf<Class<*>>(), Integer.TYPE)
        if (proxyResult.isSupported) {
        return proxyResult.result as Int
        }
        // Nulls count as 0 and each step multiplies by 31. Example: id 1 with name and child null
        // gives 1, then 31, then 961.
        var result = id?.hashCode()?:0
        result = 31 * result + (name?.hashCode()?:0)
        result = 31 * result + (child?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2332, arrayOf<Class<*>>(), String::class.java)
        if (proxyResult.isSupported) {
        return proxyResult.result as String
        }
        return "ProvinceBean(id=$id, name=$name, child=$child)"
    }

    /**
     * Example: id 5, name "A" and two cities write 1, 5, "A", 1, 2, then the first city's layout
     * and then the second's.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel,flags), this, changeQuickRedirect, false, 2335, arrayOf(
        Parcel::class.java,Integer.TYPE), Void.TYPE).isSupported) {
        return
        }
        // A leading 1/0 marks whether the nullable value follows
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        }?:parcel.writeInt(0)
        parcel.writeString(name)

        // This block also ends in Unit, so 0 is written only for a null list, and an empty list
        // writes 1 and then a size of 0.
        child?.let {
            parcel.writeInt(1)
            parcel.writeInt(child!!.size)
            it.forEach {
                // Each city is written with flags 0, whatever flags were passed in.
                it.writeToParcel(parcel,0)
            }
        }?: parcel.writeInt(0)

    }

    class Creator : Parcelable.Creator<ProvinceBean> {
            override fun createFromParcel(parcel: Parcel) : ProvinceBean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 2338, arrayOf<Class<*>>(
        Parcel::class.java), Any::class.java)
        if (proxyResult.isSupported) {
        return proxyResult.result as ProvinceBean
        }
            // The arguments are read in writeToParcel's order: id flag and id, name, child flag,
            // then the count and the cities.
            return ProvinceBean(
                if(parcel.readInt()!= 0) parcel.readLong() else null,
                parcel.readString(),
                if(parcel.readInt()!= 0) {
                    // The count sizes the ArrayList and drives the loop; a count of 0 yields an
                    // empty list, not null.
                    val size = parcel.readInt()
                    ArrayList<CityBean>(size).apply {
                        var i = size
                        // Counts down from size so that exactly size cities are read, each taking
                        // its own flag, id and name from the parcel.
                        while (i != 0) {
                            add(CityBean.CREATOR.createFromParcel(parcel))
                            i--
                        }
                    }
                } else null)
    }

            override fun newArray(size: Int) : Array<ProvinceBean?> {
        return arrayOfNulls(size)
    }

            companion object{
                @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

    companion object{
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR: Parcelable.Creator<ProvinceBean> = Creator()
    }
}
