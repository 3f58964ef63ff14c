/*
 * Gives the app component the card Retrofit interface. get() takes the OkHttpClient from
 * baseClientProvider and hands it to the static provideCardRestInterface, which calls
 * RestInterfaceModule through INSTANCE and rejects null. The component applies the recorded
 * Singleton scope around this factory, so the interface is created once.
 */
package it.lanrotor.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.repository.repositories.card.CardRestInterface;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestInterfaceModule_ProvideCardRestInterfaceFactory implements Factory<CardRestInterface> {
  /**
   * Kept as a provider, so the client is looked up only when get() runs.
   */
  public final Provider<OkHttpClient> baseClientProvider;

  public RestInterfaceModule_ProvideCardRestInterfaceFactory(Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public CardRestInterface get() {
    return provideCardRestInterface(baseClientProvider.get());
  }

  public static RestInterfaceModule_ProvideCardRestInterfaceFactory create(Provider<OkHttpClient> baseClientProvider) {
    return new RestInterfaceModule_ProvideCardRestInterfaceFactory(baseClientProvider);
  }

  public static CardRestInterface provideCardRestInterface(OkHttpClient baseClient) {
    return Preconditions.checkNotNullFromProvides(RestInterfaceModule.INSTANCE.provideCardRestInterface(baseClient));
  }
}
