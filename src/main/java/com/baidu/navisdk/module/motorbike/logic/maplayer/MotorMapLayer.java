package com.baidu.navisdk.module.motorbike.logic.maplayer;

/**
 * 摩托车的地图图层
 */
public interface MotorMapLayer {
}
