/*
 * Offers a protobuf extension-registration hook that adds nothing to the registry.
 */
package it.lanrotor.stations_list;

public final class StationsListState {
  /**
   * The empty body leaves the passed registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
