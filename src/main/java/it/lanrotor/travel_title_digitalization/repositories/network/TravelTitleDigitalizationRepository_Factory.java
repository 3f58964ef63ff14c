/*
 * Builds TravelTitleDigitalizationRepository instances from the REST interface. get() resolves the
 * interface through its provider and passes it to newInstance(), which calls the constructor.
 * Because no scope is recorded, each get() creates a new repository.
 */
package it.lanrotor.travel_title_digitalization.repositories.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelTitleDigitalizationRepository_Factory implements Factory<TravelTitleDigitalizationRepository> {
  /**
   * Unlike the provider fields of the other factories, this one is private, so outside code sets
   * it only through create() or the constructor and cannot read it back.
   */
  private final Provider<TravelTitleDigitalizationRestInterface> travelTitleDigitalizationRestInterfaceProvider;

  public TravelTitleDigitalizationRepository_Factory(
      Provider<TravelTitleDigitalizationRestInterface> travelTitleDigitalizationRestInterfaceProvider) {
    this.travelTitleDigitalizationRestInterfaceProvider = travelTitleDigitalizationRestInterfaceProvider;
  }

  @Override
  public TravelTitleDigitalizationRepository get() {
    return newInstance(travelTitleDigitalizationRestInterfaceProvider.get());
  }

  public static TravelTitleDigitalizationRepository_Factory create(
      Provider<TravelTitleDigitalizationRestInterface> travelTitleDigitalizationRestInterfaceProvider) {
    return new TravelTitleDigitalizationRepository_Factory(travelTitleDigitalizationRestInterfaceProvider);
  }

  public static TravelTitleDigitalizationRepository newInstance(
      TravelTitleDigitalizationRestInterface travelTitleDigitalizationRestInterface) {
    return new TravelTitleDigitalizationRepository(travelTitleDigitalizationRestInterface);
  }
}
