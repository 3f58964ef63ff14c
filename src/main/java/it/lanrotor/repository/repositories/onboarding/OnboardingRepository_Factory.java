/*
 * Dagger factory for OnboardingRepository, which needs the onboarding REST interface and the app
 * database. get() resolves both providers and passes them to newInstance, which calls the
 * constructor directly.
 */
package it.lanrotor.repository.repositories.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.repository.AppDatabase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingRepository_Factory implements Factory<OnboardingRepository> {
  public final Provider<OnboardingRestInterface> restInterfaceProvider;

  public final Provider<AppDatabase> databaseProvider;

  public OnboardingRepository_Factory(Provider<OnboardingRestInterface> restInterfaceProvider,
      Provider<AppDatabase> databaseProvider) {
    this.restInterfaceProvider = restInterfaceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OnboardingRepository get() {
    // Both providers are resolved on every call and a new repository is built each time; nothing
    // is cached here.
    return newInstance(restInterfaceProvider.get(), databaseProvider.get());
  }

  /**
   * Static entry point that wires the two providers into a new factory.
   */
  public static OnboardingRepository_Factory create(
      Provider<OnboardingRestInterface> restInterfaceProvider,
      Provider<AppDatabase> databaseProvider) {
    return new OnboardingRepository_Factory(restInterfaceProvider, databaseProvider);
  }

  public static OnboardingRepository newInstance(
      OnboardingRestInterface restInterface, AppDatabase database) {
    return new OnboardingRepository(restInterface, database);
  }
}
