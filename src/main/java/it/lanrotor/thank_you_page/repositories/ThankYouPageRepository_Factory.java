/*
 * Creates ThankYouPageRepository objects for Dagger, each built around an IThankYouPage. get()
 * resolves the IThankYouPage from its provider on every call and passes it to newInstance(), so
 * each call yields a new repository. Whether the IThankYouPage behind it is shared depends on how
 * that binding is scoped.
 */
package it.lanrotor.thank_you_page.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.thank_you_page.datastore.IThankYouPage;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThankYouPageRepository_Factory implements Factory<ThankYouPageRepository> {
  public final Provider<IThankYouPage> pageProvider;

  public ThankYouPageRepository_Factory(Provider<IThankYouPage> pageProvider) {
    this.pageProvider = pageProvider;
  }

  @Override
  public ThankYouPageRepository get() {
    return newInstance(pageProvider.get());
  }

  public static ThankYouPageRepository_Factory create(Provider<IThankYouPage> pageProvider) {
    return new ThankYouPageRepository_Factory(pageProvider);
  }

  public static ThankYouPageRepository newInstance(IThankYouPage page) {
    return new ThankYouPageRepository(page);
  }
}
