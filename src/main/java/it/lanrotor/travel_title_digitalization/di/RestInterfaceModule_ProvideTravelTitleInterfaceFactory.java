/*
 * Supplies the REST interface by passing an OkHttpClient from its provider to
 * RestInterfaceModule.INSTANCE.provideTravelTitleInterface. get() resolves a client on every call,
 * and the static method can be used when a client is already at hand.
 */
package it.lanrotor.travel_title_digitalization.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.travel_title_digitalization.repositories.network.TravelTitleDigitalizationRestInterface;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The metadata records singleton scope, but this factory keeps no instance itself: each get()
 * calls the module method again.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class RestInterfaceModule_ProvideTravelTitleInterfaceFactory implements Factory<TravelTitleDigitalizationRestInterface> {
  public final Provider<OkHttpClient> clientProvider;

  public RestInterfaceModule_ProvideTravelTitleInterfaceFactory(
      Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TravelTitleDigitalizationRestInterface get() {
    return provideTravelTitleInterface(clientProvider.get());
  }

  public static RestInterfaceModule_ProvideTravelTitleInterfaceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new RestInterfaceModule_ProvideTravelTitleInterfaceFactory(clientProvider);
  }

  public static TravelTitleDigitalizationRestInterface provideTravelTitleInterface(
      OkHttpClient client) {
    // A null from the module method is rejected here with an exception instead of reaching the
    // interface's consumers.
    return Preconditions.checkNotNullFromProvides(RestInterfaceModule.INSTANCE.provideTravelTitleInterface(client));
  }
}
