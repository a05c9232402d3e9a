/*
 * Holds fixed int identifiers for XML resources as compile-time constants in a final class that
 * cannot be instantiated. The values ascend, but skip from 0x7f140000 to 0x7f140004.
 */
package com.dorrenor.module.basecommon;

public final class R$xml {
    public static final int file_paths = 0x7f140000;
    public static final int standalone_badge = 0x7f140004;
    public static final int standalone_badge_gravity_bottom_end = 0x7f140005;
    public static final int standalone_badge_gravity_bottom_start = 0x7f140006;
    public static final int standalone_badge_gravity_top_start = 0x7f140007;
    public static final int standalone_badge_offset = 0x7f140008;
    public static final int util_code_provider_paths = 0x7f140009;

    private R$xml() {
    }
}
