/*
 * Gives Hilt the place Retrofit interface. get() pulls the OkHttpClient from baseClientProvider,
 * and the static providePlaceRestInterface forwards it to RestInterfaceModule's INSTANCE and
 * rejects a null result. The Singleton scope recorded on the class is applied by the component, so
 * one interface serves all injections.
 */
package it.lanrotor.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.repository.repositories.place.PlaceRestInterface;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestInterfaceModule_ProvidePlaceRestInterfaceFactory implements Factory<PlaceRestInterface> {
  public final Provider<OkHttpClient> baseClientProvider;

  public RestInterfaceModule_ProvidePlaceRestInterfaceFactory(Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public PlaceRestInterface get() {
    // The client is resolved only here, when the interface is first requested.
    return providePlaceRestInterface(baseClientProvider.get());
  }

  public static RestInterfaceModule_ProvidePlaceRestInterfaceFactory create(Provider<OkHttpClient> baseClientProvider) {
    return new RestInterfaceModule_ProvidePlaceRestInterfaceFactory(baseClientProvider);
  }

  public static PlaceRestInterface providePlaceRestInterface(OkHttpClient baseClient) {
    return Preconditions.checkNotNullFromProvides(RestInterfaceModule.INSTANCE.providePlaceRestInterface(baseClient));
  }
}
