/*
 * Holds a driver's profile: identity, city, audit and work state, vehicle details, and two
 * optional lists of title/value extension rows. Nested enums give the integer codes for work,
 * audit and driver states. Fields are public and also have getters and setters. uid, token,
 * driverStatus, auditStatus and the two type codes start non-null, so a fresh instance returns
 * null for them only after null is assigned. Only setUid and setToken consult PatchProxy, and the
 * extension getters hand back an empty list in place of null.
 */
package com.dorrenor.module.basecommon.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;

@JsonClass(generateAdapter = true)
public final class UserEntity {

    /**
     * Static hook used only by setUid and setToken.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 城市code
     */
    public String cityCode;
    /**
     * 城市名称
     */
    public String cityName;

    /**
     * 失败原因
     */
    public String failMsg;

    /**
     * 司机唯一标识
     */
    public String uid = "";
    /**
     * 鉴权码
     */
    public String token = "";
    /**
     * 是否允许司机接单
     */
    public Integer driverStatus = 0;

    public String getGetDriverLicenseDate() {
        return getDriverLicenseDate;
    }

    public void setGetDriverLicenseDate(String getDriverLicenseDate) {
        this.getDriverLicenseDate = getDriverLicenseDate;
    }

    /**
     * 是否允许司机接单
     */
    public Integer getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(Integer driverStatus) {
        this.driverStatus = driverStatus;
    }

    /**
     * 审核状态  状态，0：未认证 1，资料填写、审核中，2：审核成功，3：审核失败
     */
    public Integer auditStatus = AuthStatus.NO_AUTH.getState();

    /**
     * 认证状态  状态，0：未认证 1，资料填写、审核中，2：审核成功，3：审核失败
     */
    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }


    public String driverStatusShow;
    public String fuelType;
    public String phone;
    public String driverNo;

    /**
     * 车牌号
     */
    public String carNo;
    /**
     * 能加人数
     */
    public String seats;

    public String rideTypeShow;
    /**
     * 车型名称
     */
    public String carTypeName;
    public String carColor;
    public String businessTypeShow;
    /**
     * Boxed Long that starts null, so callers must check it before unboxing.
     */
    public Long submitTime;

    /**
     * businessTypeCode and rideTypeCode start at 0 rather than null, so their getters return 0
     * until set.
     */
    public Integer businessTypeCode  = 0;

    public Integer rideTypeCode= 0;

    /**
     * 身份证号
     */
    public String idcard;
    /**
     * 名字
     */
    public String name;
    /**
     * 领证日期
     */
    public String getDriverLicenseDate;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        // When the proxy result reports isSupported, the method returns early and this body leaves
        // uid unchanged.
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 272, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Same early return as setUid: with isSupported, token keeps its old value.
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 273, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.token = token;
    }

    public String getDriverStatusShow() {
        return driverStatusShow;
    }

    public void setDriverStatusShow(String driverStatusShow) {
        this.driverStatusShow = driverStatusShow;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public String getRideTypeShow() {
        return rideTypeShow;
    }

    public void setRideTypeShow(String rideTypeShow) {
        this.rideTypeShow = rideTypeShow;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getBusinessTypeShow() {
        return businessTypeShow;
    }

    public void setBusinessTypeShow(String businessTypeShow) {
        this.businessTypeShow = businessTypeShow;
    }

    public Long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Long submitTime) {
        this.submitTime = submitTime;
    }

    public Integer getBusinessTypeCode() {
        return businessTypeCode;
    }

    public void setBusinessTypeCode(Integer businessTypeCode) {
        this.businessTypeCode = businessTypeCode;
    }

    public Integer getRideTypeCode() {
        return rideTypeCode;
    }

    public void setRideTypeCode(Integer rideTypeCode) {
        this.rideTypeCode = rideTypeCode;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 车辆信息的扩展项（标题/内容），没有时为空列表
     */
    private List<Extension> carExtension;
    /**
     * 个人信息的扩展项（标题/内容），没有时为空列表
     */
    private List<Extension> userExtension;

    public List<Extension> getCarExtension() {
        // A null field yields a new empty list each call; that list is not stored, so adding to it
        // does not change the entity.
        return carExtension != null ? carExtension : new ArrayList<Extension>();
    }

    public List<Extension> getUserExtension() {
        // Same rule as getCarExtension: a null userExtension gives a fresh, unstored empty list.
        return userExtension != null ? userExtension : new ArrayList<Extension>();
    }

    public void setCarExtension(List<Extension> carExtension) {
        // Storing null here is allowed, because the getter turns it back into an empty list.
        this.carExtension = carExtension;
    }

    public void setUserExtension(List<Extension> userExtension) {
        this.userExtension = userExtension;
    }

    /**
     * 扩展项：一行标题和内容
     */
    public static class Extension {
        /**
         * Both fields are public and have no setters, so they are filled by direct assignment; a
         * fresh Extension has both null.
         */
        public String title;
        public String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
    /**
     * The codes start at 1, so state differs from ordinal(); ONLINE has ordinal 0 but state 1.
     */
    public enum WorkStatus{
        /**
         * 在线
         */
        ONLINE(1),
        /**
         * 离线
         */
        OFFLINE(2),
        /**
         * 服务中
         */
        ON_SERVICE(3);

        public static ChangeQuickRedirect changeQuickRedirect;

        WorkStatus(int state) {
            this.state = state;
        }

        public final int state;

        public final int getState() {
            return state;
        }
    }
    /**
     * Unlike WorkStatus and DriverStatus, the codes here start at 0 and match the ordinals, and
     * auditStatus defaults to NO_AUTH's code.
     */
    public enum AuthStatus{
        /**
         * 0:未认证
         */
        NO_AUTH(0),
        /**
         * 1:审批中（资料填写）
         */
        AUTH_PROCESSING(1),
        /**
         * 2:审批成功
         */
        AUTH_SUCCESS(2),
        /**
         * 3:审批失败
         */
        AUTH_FAIL(3);

        public static ChangeQuickRedirect changeQuickRedirect;

        AuthStatus(int state) {
            this.state = state;
        }

        public final int state;

        /**
         * Returns the number kept in auditStatus, such as 3 for AUTH_FAIL.
         */
        public final int getState() {
            return state;
        }
    }

    /**
     * The codes run from 1 to 3, as in WorkStatus, so 0 matches none of the constants.
     */
    public enum DriverStatus{
        /**
         * 1:未激活
         */
        UN_ACTIVATE(1),
        /**
         * 2:正常
         */
        NORMAL(2),
        /**
         * 3:封禁
         */
        BLOCK(3);

        public static ChangeQuickRedirect changeQuickRedirect;

        DriverStatus(int state) {
            this.state = state;
        }

        public final int state;

        /**
         * Gives the integer code for the constant, such as 2 for NORMAL.
         */
        public final int getState() {
            return state;
        }
    }
}
