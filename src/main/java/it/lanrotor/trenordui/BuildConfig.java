package it.lanrotor.trenordui;

/**
 * Build settings of the UI kit module, as the Android build would generate them.
 */
public final class BuildConfig {
  /**
   * True when the phone pass can be shown at the gates over NFC (the aep module's card emulation
   * service), so the screens offer more than the QR code.
   */
  public static final boolean IS_AEP_NFC_ENABLED = true;
}
