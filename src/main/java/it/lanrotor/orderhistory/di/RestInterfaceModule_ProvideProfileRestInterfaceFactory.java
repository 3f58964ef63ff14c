/*
 * Supplies the OrderHistoryRestInterface to the dependency graph. create() wraps a provider of the
 * base OkHttpClient. get() resolves the client and hands it to the static
 * provideProfileRestInterface, which delegates to the RestInterfaceModule object and rejects a
 * null result.
 */
package it.lanrotor.orderhistory.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.orderhistory.repositories.OrderHistoryRestInterface;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory for the order history REST interface, built from the shared OkHttpClient; the metadata
 * records that the binding is singleton scoped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestInterfaceModule_ProvideProfileRestInterfaceFactory implements Factory<OrderHistoryRestInterface> {
  public final Provider<OkHttpClient> baseClientProvider;

  public RestInterfaceModule_ProvideProfileRestInterfaceFactory(
      Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public OrderHistoryRestInterface get() {
    // Runs the module method on every call, so sharing one interface relies on the component's
    // singleton scope rather than on this factory.
    return provideProfileRestInterface(baseClientProvider.get());
  }

  public static RestInterfaceModule_ProvideProfileRestInterfaceFactory create(
      Provider<OkHttpClient> baseClientProvider) {
    return new RestInterfaceModule_ProvideProfileRestInterfaceFactory(baseClientProvider);
  }

  public static OrderHistoryRestInterface provideProfileRestInterface(OkHttpClient baseClient) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RestInterfaceModule.INSTANCE.provideProfileRestInterface(baseClient));
  }
}
