/*
 * Carries one location fix with its address details between the location layer and its callers,
 * and can travel in Intents or Bundles as a Parcelable. writeToParcel and the Parcel constructor
 * list the fields in the same order and types, because Parcel reads are positional. Builder fills
 * one instance through chained setters, and build stamps deviceTime with the current wall-clock
 * time before handing it out. The companion object is the Parcelable CREATOR and also holds the
 * locationType codes.
 */
package com.bralevex.library.location.common.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class VenusLocation() : Parcelable {
    /**
     * Defaults to 100 and changes only through Builder.mark or direct assignment. It is parceled
     * second, after mapType.
     */
    var mark: Int = 100
    var mapType: Int = 0
    /**
     * Filled by Builder.build with System.currentTimeMillis, so it marks when the object was built
     * rather than when the fix was taken.
     */
    var deviceTime: Long = 0//设备时间
    /**
     * build leaves it untouched, so it stays 0 unless set through Builder.locationTime.
     */
    var locationTime: Long = 0//定位时间，表示定位的时间
    /**
     * Codes match the LOCATION_TYPE constants in the companion object.
     */
    var locationType = 0//获取定位结果类型 0：未知；1：GPS定位；2：WiFi定位；3：基站定位；4：离线定位
    /**
     * Nullable; writeString and readString carry null through the parcel unchanged.
     */
    var provider: String? = null//提供者
    //纬度
    var latitude = 0.0
    //经度
    var longitude = 0.0
    //航向
    var bearing = 0f
    //速度
    var speed = 0f
    //高程
    var altitude = 0.0
    //精度
    var accuracy = 0f
    //Gps信号弱
    var gpsAccuracyBad = false
    //国家编码
    var countryCode: String? = null
    //国家名称
    var country: String? = null
    //省/自治区
    var province: String? = null
    //城市编码
    var cityCode: String? = null
    //城市名称
    var city: String? = null
    //区(县)
    var district: String? = null
    //乡镇
    var town: String? = null
    //街道
    var street: String? = null
    //街道门牌号
    var streetNum: String? = null
    //aoi名称
    var aoiName: String? = null
    /**
     * 地址信息
     */
    var address: String? = null

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Includes the coordinates and every address field, so anything that logs this string logs the
     * full address.
     */
    override fun toString(): String {
        return "VenusLocation(mapType=$mapType, mark=$mark,deviceTime=$deviceTime, locationTime=$locationTime, locationType=$locationType, provider=$provider, latitude=$latitude, longitude=$longitude, bearing=$bearing, speed=$speed, altitude=$altitude, accuracy=$accuracy, gpsAccuracyBad=$gpsAccuracyBad, countryCode=$countryCode, country=$country, province=$province, cityCode=$cityCode, city=$city, district=$district, town=$town, street=$street, streetNum=$streetNum, aoiName=$aoiName, address=$address)"
    }

    /**
     * This order is the parcel layout, which the Parcel constructor reads back by position. A new
     * field has to be added at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel ?: return
        parcel.writeInt(mapType)
        parcel.writeInt(mark)
        parcel.writeLong(deviceTime)
        parcel.writeLong(locationTime)
        parcel.writeInt(locationType)
        parcel.writeString(provider)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeFloat(bearing)
        parcel.writeFloat(speed)
        parcel.writeDouble(altitude)
        parcel.writeFloat(accuracy)
        // The flag is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        parcel.writeByte(if (gpsAccuracyBad) 1 else 0)
        parcel.writeString(countryCode)
        parcel.writeString(country)
        parcel.writeString(province)
        parcel.writeString(cityCode)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(town)
        parcel.writeString(street)
        parcel.writeString(streetNum)
        parcel.writeString(aoiName)
        parcel.writeString(address)
    }

    /**
     * Reads must match the write order exactly. Reading mark before mapType, for example, would
     * swap the two values, and any type mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        mapType = parcel.readInt()
        mark = parcel.readInt()
        deviceTime = parcel.readLong()
        locationTime = parcel.readLong()
        locationType = parcel.readInt()
        provider = parcel.readString()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        bearing = parcel.readFloat()
        speed = parcel.readFloat()
        altitude = parcel.readDouble()
        accuracy = parcel.readFloat()
        gpsAccuracyBad = parcel.readByte() != 0.toByte()
        countryCode = parcel.readString()
        country = parcel.readString()
        province = parcel.readString()
        cityCode = parcel.readString()
        city = parcel.readString()
        district = parcel.readString()
        town = parcel.readString()
        street = parcel.readString()
        streetNum = parcel.readString()
        aoiName = parcel.readString()
        address = parcel.readString()
    }




    /**
     * Named CREATOR so Android's Parcelable lookup finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<VenusLocation> {
        /**
         * Values for locationType. 0 is also the default of that field.
         */
        const val LOCATION_TYPE_OTHER = 0
        const val LOCATION_TYPE_GPS = 1
        const val LOCATION_TYPE_WIFI = 2
        const val LOCATION_TYPE_CELL = 3
        const val LOCATION_TYPE_OFFLINE = 4
        /**
         * Delegates to the secondary constructor, which holds the read order.
         */
        override fun createFromParcel(parcel: Parcel): VenusLocation {
            return VenusLocation(parcel)
        }

        /**
         * Slots start as null and are filled by whoever unparcels the array.
         */
        override fun newArray(size: Int): Array<VenusLocation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Every setter mutates one shared instance and returns this for chaining, so a builder makes a
     * single object. Setters called after build still change the object already returned.
     */
    class Builder{

        private val venusLocation = VenusLocation()

        /**
         * 地图类型
         */
        fun mapType(value: Int): Builder {
            venusLocation.mapType = value
            return this
        }

        /**
         * 标记
         */
        fun mark(value: Int):Builder{
            venusLocation.mark = value
            return this
        }

        /**
         * 定位时间
         */
        fun locationTime(value: Long): Builder {
            venusLocation.locationTime = value
            return this
        }

        /**
         * 获取定位结果类型 0：未知；1：GPS定位；2：WiFi定位；3：基站定位；4：离线定位
         */
        fun locationType(value: Int): Builder {
            venusLocation.locationType = value
            return this
        }

        /**
         * 提供者
         */
        fun provider(value: String?): Builder {
            venusLocation.provider = value
            return this
        }

        /**
         * 纬度
         */
        fun latitude(value: Double): Builder {
            venusLocation.latitude = value
            return this
        }

        /**
         * 经度
         */
        fun longitude(value: Double): Builder {
            venusLocation.longitude = value
            return this
        }

        /**
         * 航向
         */
        fun bearing(value: Float): Builder {
            venusLocation.bearing = value
            return this
        }

        /**
         * 速度
         */
        fun speed(value: Float): Builder {
            venusLocation.speed = value
            return this
        }

        /**
         * 高程
         */
        fun altitude(value: Double): Builder {
            venusLocation.altitude = value
            return this
        }

        /**
         * 精度
         */
        fun accuracy(value: Float): Builder {
            venusLocation.accuracy = value
            return this
        }

        /**
         * Gps信号弱
         */
        fun gpsAccuracyBad(value: Boolean): Builder {
            venusLocation.gpsAccuracyBad = value
            return this
        }

        /**
         * 国家编码
         */
        fun countryCode(value: String?): Builder {
            venusLocation.countryCode = value
            return this
        }

        /**
         * 国家名称
         */
        fun country(value: String?): Builder {
            venusLocation.country = value
            return this
        }

        /**
         * 省/自治区
         */
        fun province(value: String?): Builder {
            venusLocation.province = value
            return this
        }

        /**
         * 城市编码
         */
        fun cityCode(value: String?): Builder {
            venusLocation.cityCode = value
            return this
        }

        /**
         * 城市名称
         */
        fun city(value: String?): Builder {
            venusLocation.city = value
            return this
        }

        /**
         * 区(县)
         */
        fun district(value: String?): Builder {
            venusLocation.district = value
            return this
        }

        /**
         * 乡镇
         */
        fun town(value: String?): Builder {
            venusLocation.town = value
            return this
        }

        /**
         * 街道
         */
        fun street(value: String?): Builder {
            venusLocation.street = value
            return this
        }

        /**
         * 街道门牌号
         */
        fun streetNum(value: String?): Builder {
            venusLocation.streetNum = value
            return this
        }

        /**
         * aoi名称
         */
        fun aoiName(value: String?): Builder {
            venusLocation.aoiName = value
            return this
        }

        /**
         * 地址信息
         */
        fun address(value: String?): Builder {
            venusLocation.address = value
            return this
        }

        fun build(): VenusLocation{
            // deviceTime has no setter and is always stamped here. For example, a build at
            // wall-clock 5000 ms sets deviceTime to 5000, and a second build call overwrites it on
            // the same object.
            venusLocation.deviceTime = System.currentTimeMillis()
            return venusLocation
        }

    }

}
