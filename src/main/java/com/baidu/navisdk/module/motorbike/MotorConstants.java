package com.baidu.navisdk.module.motorbike;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 摩托车模块的常量定义
 */
public interface MotorConstants {
    /**
     * 摩托车类型定义
     * <p>
     * OIL: 燃油车
     * ELECTRIC: 电动车
     * INVALID: 无效的类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MotorType {
        /**
         * Only source-retained, so these ints carry no type checking at runtime. INVALID is 2, the
         * value after the two real types.
         */
        int OIL = 0;
        int ELECTRIC = 1;
        // 无效的类型
        int INVALID = 2;
    }

    /**
     * 车牌号类型定义
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PlateType {
    }
}
