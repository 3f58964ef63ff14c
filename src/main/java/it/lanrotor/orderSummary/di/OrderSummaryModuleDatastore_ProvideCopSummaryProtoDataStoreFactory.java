/*
 * Supplies the DataStore of CopSummaryState to the dependency graph. The component calls create()
 * with a provider of the application Context. get() resolves that Context and passes it to the
 * static provideCopSummaryProtoDataStore, which delegates to the OrderSummaryModuleDatastore
 * object and rejects a null result.
 */
package it.lanrotor.orderSummary.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.orderSummary.CopSummaryState;

import javax.inject.Provider;

/**
 * Singleton-scoped factory for the COP summary DataStore; the component caches the result, so one
 * DataStore backs the "cop_summary_state.proto" file.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderSummaryModuleDatastore_ProvideCopSummaryProtoDataStoreFactory implements Factory<DataStore<CopSummaryState>> {
  public final Provider<Context> appContextProvider;

  public OrderSummaryModuleDatastore_ProvideCopSummaryProtoDataStoreFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<CopSummaryState> get() {
    // Nothing is cached here: each call fetches the Context and runs the module method again, so a
    // single shared DataStore depends on the component's singleton scope.
    return provideCopSummaryProtoDataStore(appContextProvider.get());
  }

  public static OrderSummaryModuleDatastore_ProvideCopSummaryProtoDataStoreFactory create(
      Provider<Context> appContextProvider) {
    return new OrderSummaryModuleDatastore_ProvideCopSummaryProtoDataStoreFactory(appContextProvider);
  }

  // Static so the component can call it directly with a Context it already holds;
  // checkNotNullFromProvides throws if the module method returns null.
  public static DataStore<CopSummaryState> provideCopSummaryProtoDataStore(Context appContext) {
    return Preconditions.checkNotNullFromProvides(OrderSummaryModuleDatastore.INSTANCE.provideCopSummaryProtoDataStore(appContext));
  }
}
