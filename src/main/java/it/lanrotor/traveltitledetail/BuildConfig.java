package it.lanrotor.traveltitledetail;

/**
 * Build settings of the travel title detail module, as the Android build would generate them
 * (written by hand: no Gradle build generates it here). Only the fields its callers read.
 */
public final class BuildConfig {
  /**
   * True when the pass can be shown at the gates over NFC (the aep module's card emulation
   * service), so the detail screen offers the NFC mode next to the QR code.
   */
  public static final boolean IS_AEP_NFC_ENABLED = true;
}
