/*
 * Holds only an empty annotation type for node change kinds, with source retention.
 */
package com.baidu.navisdk.module.motorbike.logic.calcroute;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MotorCalcRouteController {
    /**
     * 导致节点变化的类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface NodeChangeType {
    }
}
