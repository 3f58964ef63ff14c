/*
 * Supplies the DataStore of StoredMiaAuthenticationTokens: get() takes a Context from its provider
 * and passes it to AuthenticationProvideModule.INSTANCE.provideProtoDataStore, refusing a null
 * result.
 */
package it.lanrotor.authentication.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.authentication.StoredMiaAuthenticationTokens;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AuthenticationProvideModule_ProvideProtoDataStoreFactory implements Factory<DataStore<StoredMiaAuthenticationTokens>> {
  /**
   * The qualifier metadata marks this as the application context, so the store is built from a
   * context that outlives any single activity.
   */
  public final Provider<Context> appContextProvider;

  public AuthenticationProvideModule_ProvideProtoDataStoreFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<StoredMiaAuthenticationTokens> get() {
    // The context is read lazily, at the moment a store is requested, not when the factory is
    // created.
    return provideProtoDataStore(appContextProvider.get());
  }

  public static AuthenticationProvideModule_ProvideProtoDataStoreFactory create(
      Provider<Context> appContextProvider) {
    return new AuthenticationProvideModule_ProvideProtoDataStoreFactory(appContextProvider);
  }

  // One DataStore per file: the component keeps the result behind a singleton provider.
  public static DataStore<StoredMiaAuthenticationTokens> provideProtoDataStore(Context appContext) {
    // Throws a NullPointerException instead of returning null when the module yields no store.
    return Preconditions.checkNotNullFromProvides(AuthenticationProvideModule.INSTANCE.provideProtoDataStore(appContext));
  }
}
