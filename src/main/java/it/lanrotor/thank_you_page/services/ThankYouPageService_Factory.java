/*
 * Creates ThankYouPageService objects for Dagger from an IThankYouPageRepository. The dependency
 * is requested as the interface, so whichever implementation the graph binds to
 * IThankYouPageRepository is passed in. get() looks it up at call time and newInstance() calls the
 * constructor, giving a new service on each call because the empty scope metadata marks the
 * binding unscoped.
 */
package it.lanrotor.thank_you_page.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.thank_you_page.repositories.IThankYouPageRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThankYouPageService_Factory implements Factory<ThankYouPageService> {
  public final Provider<IThankYouPageRepository> repositoryProvider;

  public ThankYouPageService_Factory(Provider<IThankYouPageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThankYouPageService get() {
    return newInstance(repositoryProvider.get());
  }

  public static ThankYouPageService_Factory create(
      Provider<IThankYouPageRepository> repositoryProvider) {
    return new ThankYouPageService_Factory(repositoryProvider);
  }

  public static ThankYouPageService newInstance(IThankYouPageRepository repository) {
    return new ThankYouPageService(repository);
  }
}
