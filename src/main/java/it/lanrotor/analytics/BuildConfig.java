package it.lanrotor.analytics;

/**
 * Build settings of the analytics module, as the Android build would generate them.
 */
public final class BuildConfig {
  /**
   * True while the consent SDK decides about tracking, so collection starts only once consent is
   * given.
   */
  public static final boolean IS_GARTETRO_ACTIVE = true;
}
