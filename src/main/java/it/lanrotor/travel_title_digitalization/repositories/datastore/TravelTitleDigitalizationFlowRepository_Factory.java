/*
 * Builds TravelTitleDigitalizationFlowRepository instances around the flow-state DataStore. get()
 * takes a store from storeProvider and hands it to newInstance(), which calls the constructor
 * directly. With no scope recorded, each get() yields a new repository, while whether the store is
 * shared depends on its provider.
 */
package it.lanrotor.travel_title_digitalization.repositories.datastore;

import androidx.datastore.core.DataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.travel_title_digitalization.TravelTitleDigitalizationFlowState;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelTitleDigitalizationFlowRepository_Factory implements Factory<TravelTitleDigitalizationFlowRepository> {
  public final Provider<DataStore<TravelTitleDigitalizationFlowState>> storeProvider;

  public TravelTitleDigitalizationFlowRepository_Factory(
      Provider<DataStore<TravelTitleDigitalizationFlowState>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public TravelTitleDigitalizationFlowRepository get() {
    // The store is resolved on each call, so a failure in its provider surfaces here and not when
    // the factory is built.
    return newInstance(storeProvider.get());
  }

  public static TravelTitleDigitalizationFlowRepository_Factory create(
      Provider<DataStore<TravelTitleDigitalizationFlowState>> storeProvider) {
    return new TravelTitleDigitalizationFlowRepository_Factory(storeProvider);
  }

  public static TravelTitleDigitalizationFlowRepository newInstance(
      DataStore<TravelTitleDigitalizationFlowState> store) {
    return new TravelTitleDigitalizationFlowRepository(store);
  }
}
