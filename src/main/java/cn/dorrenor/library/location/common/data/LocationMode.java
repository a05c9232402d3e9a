package cn.dorrenor.library.location.common.data;

import androidx.annotation.Keep;

/**
 * <pre>
 * 功能描述：定位模式
 *              NONE：连续定位最简操作
 *              ONCE：单次定位
 *              INTERVAL：定时间隔定位
 * </pre>
 */
@Keep()
public enum LocationMode {
    /**
     * 仅仅定义为连续定位
     */
    NONE,
    /**
     * 单次定位
     */
    ONCE,
    /**
     * 定时间隔定位
     */
    INTERVAL
}
