package com.baidu.navisdk.module.motorbike.logic.plate;

/**
 * 车牌信息提供者
 */
public interface MotorPlateProvider {
    /**
     * 获取车牌信息
     */
    PlateInfo getPlateInfo();

    /**
     * 获取设置的车牌号码
     */
    String getPlateNumber();

    /**
     * 获取设置的车牌类型
     */
    int getPlateType();
}
