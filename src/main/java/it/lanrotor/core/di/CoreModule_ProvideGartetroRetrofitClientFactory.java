/*
 * Supplies the Named gartetroClient OkHttpClient, which CoreModule builds from the application
 * Context with an empty header map. The qualifier metadata lists Named for the result and
 * ApplicationContext for the parameter, so the component passes this factory the application
 * context.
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
public final class CoreModule_ProvideGartetroRetrofitClientFactory implements Factory<OkHttpClient> {
  public final Provider<Context> contextProvider;

  public CoreModule_ProvideGartetroRetrofitClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // CoreModule builds a new client on every call, so sharing a single client depends on the
    // component's Singleton scope.
    return provideGartetroRetrofitClient(contextProvider.get());
  }

  public static CoreModule_ProvideGartetroRetrofitClientFactory create(
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideGartetroRetrofitClientFactory(contextProvider);
  }

  public static OkHttpClient provideGartetroRetrofitClient(Context context) {
    // A null client throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideGartetroRetrofitClient(context));
  }
}
