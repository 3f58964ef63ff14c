/*
 * Supplies the DataStore holding TravelTitleDigitalizationFlowState by passing a Context to
 * StationsListModuleDatastore.INSTANCE. get() pulls the context from its provider on each call and
 * delegates to the static method. That method rejects a null store with an exception.
 */
package it.lanrotor.travel_title_digitalization.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.travel_title_digitalization.TravelTitleDigitalizationFlowState;

import javax.inject.Provider;

/**
 * The qualifier metadata marks the Context dependency as the application context, so the store is
 * built from that and not from an activity. The singleton scope is recorded here, but no caching
 * happens in this class.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class StationsListModuleDatastore_ProvideTravelTitleDigitalizationFlowStateProtoDataStoreFactory implements Factory<DataStore<TravelTitleDigitalizationFlowState>> {
  public final Provider<Context> contextProvider;

  public StationsListModuleDatastore_ProvideTravelTitleDigitalizationFlowStateProtoDataStoreFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<TravelTitleDigitalizationFlowState> get() {
    return provideTravelTitleDigitalizationFlowStateProtoDataStore(contextProvider.get());
  }

  public static StationsListModuleDatastore_ProvideTravelTitleDigitalizationFlowStateProtoDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new StationsListModuleDatastore_ProvideTravelTitleDigitalizationFlowStateProtoDataStoreFactory(contextProvider);
  }

  public static DataStore<TravelTitleDigitalizationFlowState> provideTravelTitleDigitalizationFlowStateProtoDataStore(
      Context context) {
    return Preconditions.checkNotNullFromProvides(StationsListModuleDatastore.INSTANCE.provideTravelTitleDigitalizationFlowStateProtoDataStore(context));
  }
}
