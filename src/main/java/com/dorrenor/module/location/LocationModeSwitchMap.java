/*
 * The array is sized to the number of LocationMode constants and only the NONE slot is set, to 1.
 * Every other mode stays 0, so looking one up matches no numbered case.
 */
package com.dorrenor.module.location;

import cn.dorrenor.library.location.common.data.LocationMode;

// Maps LocationMode ordinals to switch case indices.
public final class LocationModeSwitchMap {
    public static final int[] $SwitchMap$com$venus$library$location$common$data$LocationMode = new int[LocationMode.values().length];

    static {
        $SwitchMap$com$venus$library$location$common$data$LocationMode[LocationMode.NONE.ordinal()] = 1;
    }
}
