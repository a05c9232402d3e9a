/*
 * Holds int IDs for XML resources, all in the 0x7F14 block, for Android resource lookups.
 */
package com.dalterio.sdk.safetyguard;

public final class R$xml {
  private R$xml() {}
  /**
   * 2132017152 is 0x7F140000, entry index 0.
   */
  public static final int file_paths=2132017152;
  public static final int standalone_badge=2132017156;
  public static final int standalone_badge_gravity_bottom_end=2132017157;
  public static final int standalone_badge_gravity_bottom_start=2132017158;
  public static final int standalone_badge_gravity_top_start=2132017159;
  public static final int standalone_badge_offset=2132017160;
  public static final int util_code_provider_paths=2132017161;
}
