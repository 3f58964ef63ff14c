/*
 * Produces the address-validation Retrofit interface for Hilt. get() fetches the OkHttpClient from
 * its provider and passes it to the static provideGoogleAPIsAddressValidationRestInterface, which
 * calls the module object's method and checks the result for null. The component caches the
 * interface under the recorded Singleton scope, and the address-validation repository is built on
 * top of it.
 */
package it.lanrotor.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.repository.repositories.addressValidation.GoogleAPisAddressValidationRestInterface;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestInterfaceModule_ProvideGoogleAPIsAddressValidationRestInterfaceFactory implements Factory<GoogleAPisAddressValidationRestInterface> {
  /**
   * The provider defers the client lookup until get() is called.
   */
  public final Provider<OkHttpClient> baseClientProvider;

  public RestInterfaceModule_ProvideGoogleAPIsAddressValidationRestInterfaceFactory(Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public GoogleAPisAddressValidationRestInterface get() {
    return provideGoogleAPIsAddressValidationRestInterface(baseClientProvider.get());
  }

  public static RestInterfaceModule_ProvideGoogleAPIsAddressValidationRestInterfaceFactory create(Provider<OkHttpClient> baseClientProvider) {
    // create stores the provider and builds nothing yet.
    return new RestInterfaceModule_ProvideGoogleAPIsAddressValidationRestInterfaceFactory(baseClientProvider);
  }

  public static GoogleAPisAddressValidationRestInterface provideGoogleAPIsAddressValidationRestInterface(OkHttpClient baseClient) {
    return Preconditions.checkNotNullFromProvides(RestInterfaceModule.INSTANCE.provideGoogleAPIsAddressValidationRestInterface(baseClient));
  }
}
