/*
 * Builds ThankYouPageLocalStore objects for Dagger from a DataStore of ThankYouPageLocalState. The
 * graph can keep a factory made by create() and call get(), which pulls the DataStore from its
 * provider at that moment. It can also call newInstance() directly with a DataStore it already
 * holds.
 */
package it.lanrotor.thank_you_page.datastore;

import androidx.datastore.core.DataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.thank_you_page.ThankYouPageLocalState;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThankYouPageLocalStore_Factory implements Factory<ThankYouPageLocalStore> {
  // Read only inside get(), so building the factory never touches the DataStore.
  public final Provider<DataStore<ThankYouPageLocalState>> storeProvider;

  public ThankYouPageLocalStore_Factory(Provider<DataStore<ThankYouPageLocalState>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ThankYouPageLocalStore get() {
    return newInstance(storeProvider.get());
  }

  public static ThankYouPageLocalStore_Factory create(
      Provider<DataStore<ThankYouPageLocalState>> storeProvider) {
    return new ThankYouPageLocalStore_Factory(storeProvider);
  }

  public static ThankYouPageLocalStore newInstance(DataStore<ThankYouPageLocalState> store) {
    return new ThankYouPageLocalStore(store);
  }
}
