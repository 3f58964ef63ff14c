/*
 * Supplies the purchase-payment Retrofit interface to Hilt. get() resolves the shared
 * OkHttpClient, then the static providePurchasePaymentRestInterface calls the matching method on
 * RestInterfaceModule's object. A null result throws NullPointerException. The component wraps
 * this factory in the recorded Singleton scope, so the interface is built once.
 */
package it.lanrotor.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.repository.services.purchasePaymentService.PurchasePaymentRestInterface;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestInterfaceModule_ProvidePurchasePaymentRestInterfaceFactory implements Factory<PurchasePaymentRestInterface> {
  public final Provider<OkHttpClient> baseClientProvider;

  public RestInterfaceModule_ProvidePurchasePaymentRestInterfaceFactory(Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public PurchasePaymentRestInterface get() {
    // Runs once under the component's scope cache.
    return providePurchasePaymentRestInterface(baseClientProvider.get());
  }

  public static RestInterfaceModule_ProvidePurchasePaymentRestInterfaceFactory create(Provider<OkHttpClient> baseClientProvider) {
    return new RestInterfaceModule_ProvidePurchasePaymentRestInterfaceFactory(baseClientProvider);
  }

  public static PurchasePaymentRestInterface providePurchasePaymentRestInterface(OkHttpClient baseClient) {
    // Null from the module is rejected here.
    return Preconditions.checkNotNullFromProvides(RestInterfaceModule.INSTANCE.providePurchasePaymentRestInterface(baseClient));
  }
}
