/*
 * Offers a static hook for registering extensions, which adds nothing to the given registry.
 */
package it.lanrotor.thank_you_page;

public final class ThankYouPageState {
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
