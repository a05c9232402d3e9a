/*
 * Holds the wallet's bill category setup: income and expense lists of type id and name pairs,
 * decoded from JSON with Moshi and passed between Android components as a Parcelable. Each class
 * writes every nullable field after an int flag (1 present, 0 null). Its CREATOR reads the fields
 * back in the same order. BillConfig delegates to TransactionsType, which delegates to ConfigType
 * for each list element, so any change to one writer must be mirrored in its reader.
 */
package com.dorrenor.module.basecommon.response.wallet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BillConfig(@Json(name="transactionsType")var transactionsType : TransactionsType? = null) : Parcelable {
    data class TransactionsType(
        @Json(name="income")var income:List<ConfigType>?= null,
        @Json(name="expend")var expend:List<ConfigType>?= null
    ):Parcelable {
        companion object{
            @JvmField
            val CREATOR = object : Parcelable.Creator<TransactionsType> {
                // each list is preceded by a presence flag and its size
                override fun createFromParcel(source: Parcel): TransactionsType =
                    TransactionsType(income = if (0 != source.readInt()) source.let {
                        // Here it is the source Parcel, but inside repeat below it is the loop
                        // index.
                        val size = it.readInt()
                        val listResult = ArrayList<ConfigType>()
                        repeat(size) {
                            // The index runs 0..size-1 and always equals the current list length,
                            // so add(index, element) appends in parcel order; a size of 0 gives an
                            // empty list, not null.
                            listResult.add(it,ConfigType.CREATOR.createFromParcel(source))
                        }
                        listResult
                    }else null,expend = if (0 != source.readInt()) source.let {
                        val size = it.readInt()
                        val listResult = ArrayList<ConfigType>()
                        repeat(size) {
                            listResult.add(it,ConfigType.CREATOR.createFromParcel(source))
                        }
                        listResult
                    }else null)

                override fun newArray(size: Int): Array<TransactionsType?> = arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                if (income != null) {
                    writeInt(1)
                    // The size precedes the elements so the reader knows how many records to
                    // consume; two income entries write 1, 2, then two ConfigType records.
                    writeInt(income!!.size)
                    for(child in income!!){
                        child.writeToParcel(this,0)
                    }
                }else{
                    writeInt(0)
                }


                if (expend != null) {
                    writeInt(1)
                    writeInt(expend!!.size)
                    for(child in expend!!){
                        child.writeToParcel(this,0)
                    }
                }else{
                    writeInt(0)
                }
            }
        }
    }
    data class ConfigType(
        @Json(name="typeId")var typeId:Int?=null,
        @Json(name="typeName")var typeName:String?=null
    ):Parcelable{
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                // A null typeId writes only the 0 flag and the reader skips the second readInt, so
                // null survives instead of becoming 0.
                if (typeId != null) {
                    writeInt(1)
                    writeInt(typeId!!)
                }else{
                    writeInt(0)
                }
                // typeName needs no flag because writeString and readString carry null themselves.
                writeString(typeName)
            }
        }

        companion object{
            @JvmField
            val CREATOR = object : Parcelable.Creator<ConfigType> {
                override fun createFromParcel(source: Parcel): ConfigType =
                    ConfigType(if (0 != source.readInt()) source.readInt() else null,source.readString())

                override fun newArray(size: Int): Array<ConfigType?> = arrayOfNulls(size)
            }
        }

    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillConfig> {
            override fun createFromParcel(source: Parcel): BillConfig =
                BillConfig(
                    if (0 != source.readInt()) TransactionsType.CREATOR.createFromParcel(source) else null
                )


            override fun newArray(size: Int): Array<BillConfig?>  = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (transactionsType != null) {
                writeInt(1)
                transactionsType!!.writeToParcel(this,0)
            }else{
                writeInt(0)
            }
        }
    }
}
