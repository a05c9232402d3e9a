/*
 * Models a JSON list of named photos, each holding its own list of named URLs, and lets the whole
 * tree travel in an Android Parcel. DriversPhoto writes a presence flag and count, then each Photo
 * writes its name and the same flag-count header, and each PhotoUrls writes name then url. Reading
 * walks the nested CREATOR objects in exactly that order, so writeToParcel and createFromParcel
 * must change together.
 */
package com.dorrenor.module.rpc.response.driver

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DriversPhoto(

        @Json(name = "photos")
        var photos: List<Photo>? = null
) : Parcelable {

    class Photo(

            @Json(name = "name")
            var name: String? = null,

            @Json(name = "photoUrls")
            var photoUrls: List<PhotoUrls>? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            // A 1/0 flag marks whether the list exists, so null and empty lists stay distinct
            // after unparceling; an empty list writes 1 then 0, while null writes only 0.
            if (photoUrls != null) {
                dest.writeInt(1)
                dest.writeInt(photoUrls!!.size)
                for (copr in photoUrls!!) {
                    // Items are written inline rather than through writeParcelable, so no class
                    // name precedes them and the reader must call PhotoUrls.CREATOR directly.
                    copr.writeToParcel(dest, 0)
                }
            } else {
                dest.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Photo> = object : Parcelable.Creator<Photo> {
                override fun createFromParcel(source: Parcel): Photo? {
                    // Reads name first, then the flag; only a nonzero flag is followed by a count
                    // and that many PhotoUrls records, matching writeToParcel.
                    return Photo(source.readString(),
                            if (source.readInt() != 0) { val v = source.readInt(); val arr = ArrayList<PhotoUrls>(v); for (i in 0 .. v - 1) { arr.add(PhotoUrls.CREATOR.createFromParcel(source)) }; arr } else null)
                }

                override fun newArray(size: Int): Array<Photo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class PhotoUrls(

            @Json(name = "name")
            var name: String? = null,

            @Json(name = "url")
            var url: String? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PhotoUrls> = object : Parcelable.Creator<PhotoUrls> {
                override fun createFromParcel(source: Parcel): PhotoUrls? {
                    return PhotoUrls(source.readString(), source.readString())
                }

                override fun newArray(size: Int): Array<PhotoUrls?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Same flag-then-count header as Photo uses for its URLs; two photos write 1, 2, then both
        // Photo records back to back.
        if (photos != null) {
            dest.writeInt(1)
            dest.writeInt(photos!!.size)
            for (co in photos!!) {
                co.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriversPhoto> = object : Parcelable.Creator<DriversPhoto> {
            override fun createFromParcel(source: Parcel): DriversPhoto? {
                return DriversPhoto(if (source.readInt() != 0) { val v = source.readInt(); val arr = ArrayList<Photo>(v); for (i in 0 .. v - 1) { arr.add(Photo.CREATOR.createFromParcel(source)) }; arr } else null)
            }

            override fun newArray(size: Int): Array<DriversPhoto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
