/*
 * Integer codes for location callback results: 0 means success, negative values mean a refused GPS
 * switch or a refused location permission, and 1 covers any other error.
 */
package cn.dorrenor.library.location.common.data;

import androidx.annotation.Keep;

/**
 * <pre>
 * 功能描述：定位回调的码值
 * </pre>
 */
@Keep()
public final class LocationResultCode {

    /**
     * Shared instance only; every other member is a static constant, so the instance holds no
     * state.
     */
    public static final LocationResultCode INSTANCE = new LocationResultCode();
    /**
     * 拒绝gps打开
     */
    public final static int PERMISSION_GPS_NOT_OPEN = -1;

    /**
     * 拒绝定位授权
     */
    public final static int PERMISSION_DENIED = -2;

    /**
     * 拒绝定位授权，且不在询问
     */
    public final static int PERMISSION_DENIED_AND_DO_NOT_ASK_AGAIN = -3;

    /**
     * 其他，错误
     */
    public final static int ERROR_OTHER = 1;

    /**
     * 成功
     */
    public final static int SUCCESS = 0;

}
