/*
 * Holds seven named int constants for the login module, read statically because the final class
 * has only a private constructor; values rise from 2132017152, skipping 2132017153 to 2132017155.
 */
package com.dorrenor.module.login;

public final class R$xml {
    public static final int file_paths = 2132017152;
    public static final int standalone_badge = 2132017156;
    public static final int standalone_badge_gravity_bottom_end = 2132017157;
    public static final int standalone_badge_gravity_bottom_start = 2132017158;
    public static final int standalone_badge_gravity_top_start = 2132017159;
    public static final int standalone_badge_offset = 2132017160;
    public static final int util_code_provider_paths = 2132017161;

    private R$xml() {
    }
}
