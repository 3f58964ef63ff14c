/*
 * Builds the CardsRestInterface for the dependency graph. get fetches an OkHttpClient from its
 * provider and passes it to the provider method of the CardPassRepositoryRestInterfaceModule
 * object, and a null result is rejected. The scope metadata is empty, so the binding carries no
 * scope and may yield a new interface each time it is requested.
 */
package it.lanrotor.cardPassRepositoryAndService.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.cardPassRepositoryAndService.repository.network.CardsRestInterface;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

@ScopeMetadata()
@QualifierMetadata
@DaggerGenerated
public final class CardPassRepositoryRestInterfaceModule_ProvideCardRestInterfaceFactory implements Factory<CardsRestInterface> {
  /**
   * A provider is kept rather than a client, so the client is obtained only when get runs.
   */
  public final Provider<OkHttpClient> baseClientProvider;

  public CardPassRepositoryRestInterfaceModule_ProvideCardRestInterfaceFactory(Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public CardsRestInterface get() {
    return provideCardRestInterface(baseClientProvider.get());
  }

  public static CardPassRepositoryRestInterfaceModule_ProvideCardRestInterfaceFactory create(Provider<OkHttpClient> baseClientProvider) {
    return new CardPassRepositoryRestInterfaceModule_ProvideCardRestInterfaceFactory(baseClientProvider);
  }

  /**
   * INSTANCE is the Kotlin object's single instance, so no module needs to be passed in; a null
   * from it throws NullPointerException here.
   */
  public static CardsRestInterface provideCardRestInterface(OkHttpClient baseClient) {
    return Preconditions.checkNotNullFromProvides(CardPassRepositoryRestInterfaceModule.INSTANCE.provideCardRestInterface(baseClient));
  }
}
