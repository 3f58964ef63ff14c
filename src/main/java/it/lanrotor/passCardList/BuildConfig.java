package it.lanrotor.passCardList;

/**
 * Build settings of the pass card list module, as the Android build would generate them (written
 * by hand: no Gradle build generates it here). Only the fields its callers read.
 */
public final class BuildConfig {
  /**
   * Pass cards on the phone (dematerialized subscription, second version) are on, as in the aep
   * module.
   */
  public static final boolean IS_DEMAT_2_ENABLED = true;
}
