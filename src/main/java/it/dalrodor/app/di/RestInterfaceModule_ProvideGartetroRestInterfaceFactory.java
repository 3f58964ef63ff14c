/*
 * Supplies GartetroRestInterface objects to the Dagger graph by taking an OkHttpClient from
 * clientProvider and handing it to RestInterfaceModule's single INSTANCE. get and the static
 * provideGartetroRestInterface follow the same path, and create only wraps a provider. The class
 * records a Singleton scope and a Named qualifier, but it caches nothing itself, so each get call
 * asks the module again.
 */
package it.dalrodor.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.dalrodor.app.gartetro.repository.GartetroRestInterface;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RestInterfaceModule_ProvideGartetroRestInterfaceFactory implements Factory<GartetroRestInterface> {
  public final Provider<OkHttpClient> clientProvider;

  public RestInterfaceModule_ProvideGartetroRestInterfaceFactory(
      Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public GartetroRestInterface get() {
    // The client is looked up on every call; whether it is shared depends on how clientProvider is
    // scoped.
    return provideGartetroRestInterface(clientProvider.get());
  }

  public static RestInterfaceModule_ProvideGartetroRestInterfaceFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new RestInterfaceModule_ProvideGartetroRestInterfaceFactory(clientProvider);
  }

  public static GartetroRestInterface provideGartetroRestInterface(OkHttpClient client) {
    // checkNotNullFromProvides throws if the module method returns null, so a null interface never
    // reaches a consumer.
    return Preconditions.checkNotNullFromProvides(RestInterfaceModule.INSTANCE.provideGartetroRestInterface(client));
  }
}
