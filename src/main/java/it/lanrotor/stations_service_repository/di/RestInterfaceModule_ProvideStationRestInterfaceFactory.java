/*
 * Supplies the StationRestInterface from the base OkHttpClient by delegating to the
 * provideStationRestInterface method of the RestInterfaceModule object. The metadata marks the
 * binding as singleton-scoped with no qualifier; this factory itself builds a new interface on
 * every get.
 */
package it.lanrotor.stations_service_repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.stations_service_repository.repositories.StationRestInterface;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestInterfaceModule_ProvideStationRestInterfaceFactory implements Factory<StationRestInterface> {
  /**
   * The client provider is queried only inside get, so creating the factory resolves nothing.
   */
  public final Provider<OkHttpClient> baseClientProvider;

  public RestInterfaceModule_ProvideStationRestInterfaceFactory(
      Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public StationRestInterface get() {
    // Fetches the client and builds the interface through the module on each call.
    return provideStationRestInterface(baseClientProvider.get());
  }

  public static RestInterfaceModule_ProvideStationRestInterfaceFactory create(
      Provider<OkHttpClient> baseClientProvider) {
    // Static entry point equivalent to the constructor; it keeps the provider unresolved.
    return new RestInterfaceModule_ProvideStationRestInterfaceFactory(baseClientProvider);
  }

  public static StationRestInterface provideStationRestInterface(OkHttpClient baseClient) {
    // Throws a NullPointerException if the module returns null, so consumers never receive a null
    // interface.
    return Preconditions.checkNotNullFromProvides(RestInterfaceModule.INSTANCE.provideStationRestInterface(baseClient));
  }
}
