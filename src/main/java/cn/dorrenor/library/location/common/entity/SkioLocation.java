/*
 * Carries one location fix, its address details and the map provider it came from, as a mutable
 * object that Android can pass between components through a Parcel. Fields are public and also
 * have plain getters and setters, so values can be set directly, through the setters, or through
 * the nested Builder, which stamps the device time when build() is called. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order and with the same types,
 * because a Parcel carries no field names; CREATOR is the entry point Android uses to rebuild an
 * instance from such a Parcel.
 */
package cn.dorrenor.library.location.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * <pre>
 * 功能描述：SkioLocation定位数据
 * </pre>
 */
@Keep()
public final class SkioLocation implements Parcelable {

    /**
     * Android looks up a static field named CREATOR to unmarshal a Parcelable, so renaming or
     * removing it stops SkioLocation from being read back out of a Parcel, Intent or Bundle.
     */
    public static final SkioLocation.SkioLocationCreator CREATOR = new SkioLocation.SkioLocationCreator((DefaultConstructorMarker)null);

    /**
     * 探测定位类型：标记其他
     */
    public static final int LOCATION_TYPE_OTHER = 0;
    /**
     * 探测定位类型：标记GPS
     */
    public static final int LOCATION_TYPE_GPS = 1;
    /**
     * 探测定位类型：标记WIFI
     */
    public static final int LOCATION_TYPE_WIFI = 2;
    /**
     * 探测定位类型：标记基站
     */
    public static final int LOCATION_TYPE_CELL = 3;
    /**
     * 探测定位类型：标记离线定位
     */
    public static final int LOCATION_TYPE_OFFLINE = 4;
    /**
     * 所属的地图类型，取值见 MapType
     */
    public int mapType;
    /**
     * 设备时间
     */
    public long deviceTime;
    /** 定位时间 */
    public long locationTime = 0L;
    /** 定位的探测类型 */
    public int locationType = 0;
    /** 定位提供者 */
    public String provider;
    /** 纬度 */
    public double latitude = 0.0D;
    /** 经度 */
    public double longitude = 0.0D;
    /** 朝向，罗盘方向 */
    public float bearing = 0.0F;
    /** 速度 */
    public float speed = 0.0F;
    /** 高度 */
    public double altitude = 0.0D;
    /** 精度 */
    public float accuracy = 0.0F;
    /** GPS定位是否不够精度 */
    public boolean gpsAccuracyBad;
    /** 国家码 */
    public String countryCode;
    /** 国家 */
    public String country;
    /** 省 */
    public String province;
    /** 城市码 */
    public String cityCode;
    /** 城市 */
    public String city;
    /** 城区 */
    public String district;
    /** 乡镇级别 */
    public String town;
    /** 街道 */
    public String street;
    /** 门牌号 */
    public String streetNum;
    /** 兴趣点名称 */
    public String aoiName;
    /** 地址描述 */
    public String address;

    /**
     * Expected to hold a MapType.type code, but any int is accepted; the field's default of 0 is
     * the code of MapType.NATIVE.
     */
    public final int getMapType() {
        return this.mapType;
    }

    public final void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /**
     * Builder.build() fills this with System.currentTimeMillis() at the moment of building;
     * objects made with the no-arg constructor keep 0 until it is set.
     */
    public final long getDeviceTime() {
        return this.deviceTime;
    }

    public final void setDeviceTime(long deviceTime) {
        this.deviceTime = deviceTime;
    }

    /**
     * Kept separate from deviceTime and defaults to 0; nothing in this class derives one from the
     * other.
     */
    public final long getLocationTime() {
        return this.locationTime;
    }

    public final void setLocationTime(long locationTime) {
        this.locationTime = locationTime;
    }

    /**
     * Meant to be one of the LOCATION_TYPE_ constants above; the default 0 equals
     * LOCATION_TYPE_OTHER, and any other int is stored unchanged.
     */
    public final int getLocationType() {
        return this.locationType;
    }

    public final void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    /**
     * May be null, like every String field here; writeToParcel and toString both accept null
     * strings.
     */
    public final String getProvider() {
        return this.provider;
    }

    public final void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * Stored as given with no range check; the default 0.0 looks the same as a real reading of
     * zero, so it cannot serve as an unset marker.
     */
    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final float getBearing() {
        return this.bearing;
    }

    public final void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public final float getSpeed() {
        return this.speed;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final double getAltitude() {
        return this.altitude;
    }

    public final void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public final float getAccuracy() {
        return this.accuracy;
    }

    public final void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    public final boolean getGpsAccuracyBad() {
        return this.gpsAccuracyBad;
    }

    public final void setGpsAccuracyBad(boolean gpsAccuracyBad) {
        this.gpsAccuracyBad = gpsAccuracyBad;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    public final void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final String getTown() {
        return this.town;
    }

    public final void setTown(String town) {
        this.town = town;
    }

    public final String getStreet() {
        return this.street;
    }

    public final void setStreet(String street) {
        this.street = street;
    }

    public final String getStreetNum() {
        return this.streetNum;
    }

    public final void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public final String getAoiName() {
        return this.aoiName;
    }

    public final void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    /**
     * Lists all 23 fields in declaration order, and null strings print as the text null, e.g.
     * provider=null.
     */
    @Override
    public String toString() {
        return "SkioLocation(mapType=" + mapType + ", deviceTime=" + deviceTime + ", locationTime=" + locationTime + ", locationType=" + locationType + ", provider=" + provider + ", latitude=" + latitude + ", longitude=" + longitude + ", bearing=" + bearing + ", speed=" + speed + ", altitude=" + altitude + ", accuracy=" + accuracy + ", gpsAccuracyBad=" + gpsAccuracyBad + ", countryCode=" + countryCode + ", country=" + country + ", province=" + province + ", cityCode=" + cityCode + ", city=" + city + ", district=" + district + ", town=" + town + ", street=" + street + ", streetNum=" + streetNum + ", aoiName=" + aoiName + ", address=" + address + ')';
    }

    /**
     * Returning 0 tells Android that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * A null dest is ignored and nothing is written. Otherwise the fields go out in declaration
     * order, and the Parcel constructor below reads them back in this exact order, so adding or
     * moving a field means changing both methods together.
     */
    public void writeToParcel(@Nullable Parcel dest, int flags) {
        if (dest != null) {
            dest.writeInt(this.mapType);
            dest.writeLong(this.deviceTime);
            dest.writeLong(this.locationTime);
            dest.writeInt(this.locationType);
            // writeString accepts null, so a missing provider or address comes back as null after
            // the round trip.
            dest.writeString(this.provider);
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            dest.writeFloat(this.bearing);
            dest.writeFloat(this.speed);
            dest.writeDouble(this.altitude);
            dest.writeFloat(this.accuracy);
            // The flag is written as byte 1 or 0, and the constructor decodes it by comparing the
            // byte with 0.
            dest.writeByte(this.gpsAccuracyBad ? (byte)1 : (byte)0);
            dest.writeString(this.countryCode);
            dest.writeString(this.country);
            dest.writeString(this.province);
            dest.writeString(this.cityCode);
            dest.writeString(this.city);
            dest.writeString(this.district);
            dest.writeString(this.town);
            dest.writeString(this.street);
            dest.writeString(this.streetNum);
            dest.writeString(this.aoiName);
            dest.writeString(this.address);
        }

    }

    /**
     * Leaves every field at its declared default: numbers are 0, gpsAccuracyBad is false and
     * strings are null.
     */
    public SkioLocation() {
    }

    /**
     * Rebuilds an instance written by writeToParcel. Each read must match the write at the same
     * position in type, because reading an int where a long was written, for example, shifts every
     * field after it.
     */
    public SkioLocation(@NotNull Parcel parcel) {
        this();
        // Throws when parcel is null, before any field is read.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.mapType = parcel.readInt();
        this.deviceTime = parcel.readLong();
        this.locationTime = parcel.readLong();
        this.locationType = parcel.readInt();
        this.provider = parcel.readString();
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.bearing = parcel.readFloat();
        this.speed = parcel.readFloat();
        this.altitude = parcel.readDouble();
        this.accuracy = parcel.readFloat();
        // Any nonzero byte counts as true, not only the 1 that writeToParcel writes.
        this.gpsAccuracyBad = parcel.readByte() != (byte)0;
        this.countryCode = parcel.readString();
        this.country = parcel.readString();
        this.province = parcel.readString();
        this.cityCode = parcel.readString();
        this.city = parcel.readString();
        this.district = parcel.readString();
        this.town = parcel.readString();
        this.street = parcel.readString();
        this.streetNum = parcel.readString();
        this.aoiName = parcel.readString();
        this.address = parcel.readString();
    }

    /**
     * Factory behind CREATOR: createFromParcel hands off to the Parcel constructor, and newArray
     * gives an array of the requested size with every slot null.
     */
    public static final class SkioLocationCreator implements Creator<SkioLocation> {
        @NotNull
        @Override
        public SkioLocation createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SkioLocation(parcel);
        }
        @NotNull
        @Override
        public SkioLocation[] newArray(int size) {
            return new SkioLocation[size];
        }

        public SkioLocationCreator() {
        }

        /**
         * The marker argument is not used; this constructor lets CREATOR be built with a null
         * marker and behaves like the no-arg constructor.
         */
        public SkioLocationCreator(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Collects values into a single SkioLocation that is created along with the builder and handed
     * out by build().
     */
    public static final class Builder {
        /**
         * Public, so callers can read or change fields here before build(); build() returns this
         * same object, not a copy.
         */
        public final SkioLocation location = new SkioLocation();
        @NotNull
        public SkioLocation build() {
            // Overwrites deviceTime on every call, and the Builder has no other method that sets
            // it. Calling build() twice returns the same instance with the deviceTime of the
            // second call, and builder calls made after build() still change the object that was
            // returned.
            location.setDeviceTime(System.currentTimeMillis());
            return this.location;
        }


        /**
         * Each setter stores its value unchecked on the shared instance and returns this, so calls
         * chain, e.g. new Builder().latitude(a).longitude(b).build(); a repeated call keeps only
         * the last value.
         */
        public final Builder longitude(double longitude) {
            this.location.setLongitude(longitude);
            return this;
        }
        public final Builder latitude(double latitude) {
            this.location.setLatitude(latitude);
            return this;
        }
        public final Builder altitude(double altitude) {
            this.location.setAltitude(altitude);
            return this;
        }
        public final Builder mapType(int mapType) {
            this.location.setMapType(mapType);
            return this;
        }
        public final Builder locationTime(long locationTime) {
            this.location.setLocationTime(locationTime);
            return this;
        }
        public final Builder locationType(int locationType) {
            this.location.setLocationType(locationType);
            return this;
        }
        public final Builder accuracy(float accuracy) {
            this.location.setAccuracy(accuracy);
            return this;
        }
        public final Builder bearing(float bearing) {
            this.location.setBearing(bearing);
            return this;
        }
        public final Builder gpsAccuracyBad(boolean gpsAccuracyBad) {
            this.location.setGpsAccuracyBad(gpsAccuracyBad);
            return this;
        }
        public final Builder speed(float speed) {
            this.location.setSpeed(speed);
            return this;
        }
        public final Builder country(String country) {
            this.location.setCountry(country);
            return this;
        }
        public final Builder province(String province) {
            this.location.setProvince(province);
            return this;
        }
        public final Builder city(String city) {
            this.location.setCity(city);
            return this;
        }
        public final Builder cityCode(String cityCode) {
            this.location.setCityCode(cityCode);
            return this;
        }
        public final Builder district(String district) {
            this.location.setDistrict(district);
            return this;
        }
        public final Builder provider(String provider) {
            this.location.setProvider(provider);
            return this;
        }
        public final Builder town(String town) {
            this.location.setTown(town);
            return this;
        }
        public final Builder street(String street) {
            this.location.setStreet(street);
            return this;
        }
        public final Builder streetNum(String streetNum) {
            this.location.setStreetNum(streetNum);
            return this;
        }
        public final Builder aoiName(String aoiName) {
            this.location.setAoiName(aoiName);
            return this;
        }
        public final Builder address(String address) {
            this.location.setAddress(address);
            return this;
        }

    }
}
