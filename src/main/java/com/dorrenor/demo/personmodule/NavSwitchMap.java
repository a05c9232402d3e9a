/*
 * Holds static lookup tables that turn NavType and NavMode constants into small case numbers; both
 * are filled once, when the class loads.
 */
package com.dorrenor.demo.personmodule;

import com.dorrenor.module.basecommon.config.NavMode;
import com.dorrenor.module.basecommon.config.NavType;

public final class NavSwitchMap {
    /**
     * Indexed by ordinal: BAIDU gives 1 and GAODE gives 2, while every other constant keeps the
     * default 0. The length follows NavType.values(), so any ordinal is in range.
     */
    public static final int[] $SwitchMap$com$skio$module$basecommon$config$NavType = new int[NavType.values().length];
    public static final int[] $SwitchMap$com$skio$module$basecommon$config$NavMode;

    static {
        $SwitchMap$com$skio$module$basecommon$config$NavType[NavType.BAIDU.ordinal()] = 1;
        $SwitchMap$com$skio$module$basecommon$config$NavType[NavType.GAODE.ordinal()] = 2;
        $SwitchMap$com$skio$module$basecommon$config$NavMode = new int[NavMode.values().length];
        $SwitchMap$com$skio$module$basecommon$config$NavMode[NavMode.DAY.ordinal()] = 1;
        $SwitchMap$com$skio$module$basecommon$config$NavMode[NavMode.NIGHT.ordinal()] = 2;
    }
}
