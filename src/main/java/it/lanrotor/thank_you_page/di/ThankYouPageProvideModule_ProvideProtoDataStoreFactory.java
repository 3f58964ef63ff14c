/*
 * Supplies the DataStore of ThankYouPageLocalState to Dagger by delegating to
 * provideProtoDataStore on the ThankYouPageProvideModule singleton, passing it a Context. The
 * scope metadata records the binding as Singleton and the qualifier metadata names the application
 * Context. This class keeps no state beyond the provider, so caching the single DataStore is left
 * to the component.
 */
package it.lanrotor.thank_you_page.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.thank_you_page.ThankYouPageLocalState;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThankYouPageProvideModule_ProvideProtoDataStoreFactory implements Factory<DataStore<ThankYouPageLocalState>> {
  public final Provider<Context> contextProvider;

  public ThankYouPageProvideModule_ProvideProtoDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<ThankYouPageLocalState> get() {
    return provideProtoDataStore(contextProvider.get());
  }

  public static ThankYouPageProvideModule_ProvideProtoDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new ThankYouPageProvideModule_ProvideProtoDataStoreFactory(contextProvider);
  }

  // Throws a NullPointerException if the module method returns null, because a @Provides binding
  // may not yield null unless it is marked nullable.
  public static DataStore<ThankYouPageLocalState> provideProtoDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(ThankYouPageProvideModule.INSTANCE.provideProtoDataStore(context));
  }
}
