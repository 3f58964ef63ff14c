/*
 * Supplies the DataStore of StationsListFlowState by passing a Context to the
 * provideProtoDataStore method of the StationsListModuleDatastore object. get resolves the context
 * from its provider on every call. The static provideProtoDataStore lets callers that already have
 * a context build the store without a factory instance.
 */
package it.lanrotor.stations_list.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.stations_list.StationsListFlowState;

import javax.inject.Provider;

/**
 * Factory for the stations list flow-state DataStore. The metadata records an application-context
 * qualifier on the input and a singleton scope.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class StationsListModuleDatastore_ProvideProtoDataStoreFactory implements Factory<DataStore<StationsListFlowState>> {
  /**
   * Holds the provider rather than a Context, so no context is kept before get is called.
   */
  public final Provider<Context> appContextProvider;

  public StationsListModuleDatastore_ProvideProtoDataStoreFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<StationsListFlowState> get() {
    // Repeated calls go to the module again each time. A single shared store relies on the
    // singleton scope recorded on the class being applied around this factory.
    return provideProtoDataStore(appContextProvider.get());
  }

  public static StationsListModuleDatastore_ProvideProtoDataStoreFactory create(
      Provider<Context> appContextProvider) {
    // Only wraps the provider; nothing is resolved until get runs.
    return new StationsListModuleDatastore_ProvideProtoDataStoreFactory(appContextProvider);
  }

  public static DataStore<StationsListFlowState> provideProtoDataStore(Context appContext) {
    // A null DataStore from the module throws here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(StationsListModuleDatastore.INSTANCE.provideProtoDataStore(appContext));
  }
}
