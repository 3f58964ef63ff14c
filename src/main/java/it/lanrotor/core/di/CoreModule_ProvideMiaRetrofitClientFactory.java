/*
 * Supplies the app's default OkHttpClient, which has no qualifier. get reads the Named versionName
 * string and then the application Context from their providers. It passes both to
 * CoreModule.provideMiaRetrofitClient, which builds the client with the Client and App-Version
 * headers.
 */
package it.lanrotor.core.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class CoreModule_ProvideMiaRetrofitClientFactory implements Factory<OkHttpClient> {
  // Qualified with Named versionName, so it yields the app's version string and not any other
  // String binding.
  public final Provider<String> versionNameProvider;

  // The application Context, which the client builder receives alongside the header map.
  public final Provider<Context> contextProvider;

  public CoreModule_ProvideMiaRetrofitClientFactory(Provider<String> versionNameProvider,
      Provider<Context> contextProvider) {
    this.versionNameProvider = versionNameProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The two providers are read in argument order, version name first, each time get runs.
    return provideMiaRetrofitClient(versionNameProvider.get(), contextProvider.get());
  }

  public static CoreModule_ProvideMiaRetrofitClientFactory create(
      Provider<String> versionNameProvider, Provider<Context> contextProvider) {
    return new CoreModule_ProvideMiaRetrofitClientFactory(versionNameProvider, contextProvider);
  }

  public static OkHttpClient provideMiaRetrofitClient(String versionName, Context context) {
    // A null client throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideMiaRetrofitClient(versionName, context));
  }
}
