/*
 * Supplies motorbike route preferences to RoutePreferenceBase as a lazily created singleton. Reads
 * come from MotorPreferences for bits, values and the default, and from MotorPlateManager for
 * plate data. Writes go to MotorPreferences, and the restriction flag is also set in the base
 * class through setPreferenceBit.
 */
package com.baidu.navisdk.module.motorbike.logic.calcroute;

import android.text.TextUtils;

import com.baidu.navisdk.module.motorbike.logic.plate.MotorPlateManager;
import com.baidu.navisdk.module.motorbike.logic.plate.PlateInfo;
import com.baidu.navisdk.module.motorbike.preferences.MotorPreferences;
import com.baidu.navisdk.module.routepreference.RoutePlateInfo;
import com.baidu.navisdk.module.routepreference.RoutePreferenceBase;

public class MotorCalcRoutePreferController extends RoutePreferenceBase {

    public static MotorCalcRoutePreferController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public RoutePlateInfo getPlateConfig() {
        PlateInfo plateInfo = MotorPlateManager.getInstance().getPlateInfo();
        return plateInfo;
    }

    @Override
    public boolean isRestrictionAvoided() {
        int bits = MotorPreferences.getInstance().getPreferenceBits();
        // Bit 5, value 32, marks restriction avoidance. For example bits 33 (100001 in binary)
        // gives true and bits 1 gives false.
        return (bits & (1 << 5)) != 0;
    }

    @Override
    public String getPlateNumber() {
        return MotorPlateManager.getInstance().getPlateNumber();
    }

    @Override
    public int getPreferenceBits() {
        return MotorPreferences.getInstance().getPreferenceBits();
    }

    @Override
    public int getPreferenceValue() {
        return MotorPreferences.getInstance().getPreferenceValue(1);
    }

    @Override
    public int getDefaultPreference() {
        return MotorPreferences.getInstance().getDefaultPreference();
    }

    /**
     * Holder class: the JVM builds INSTANCE once, on the first getInstance call, with no explicit
     * locking.
     */
    private static final class InstanceHolder {
        private static final MotorCalcRoutePreferController INSTANCE = new MotorCalcRoutePreferController();
    }

    private MotorCalcRoutePreferController() {
        super("MotorCalcRoutePreferController");
    }

    public void setRestrictionAvoided(boolean avoided) {
        MotorPreferences.getInstance().setRestrictionAvoided(avoided);
        // Both writes are needed: the stored setting and the base class bit, using the same 1 << 5
        // mask that isRestrictionAvoided tests.
        setPreferenceBit(1 << 5, avoided);
    }

    @Override
    public void setPreference(int value) {
        MotorPreferences.getInstance().setPreference(value);
    }

    @Override
    public int getPlateId(String pcq) {
        // A null or empty pcq returns -1. Any other value returns the stored plate type, whatever
        // text pcq holds.
        if (TextUtils.isEmpty(pcq)) {
            return -1;
        }
        return MotorPlateManager.getInstance().getPlateType();
    }
}
