/*
 * Builds ProfileViewModel objects from a single IProfileRepository provider. The repository is
 * fetched only when get() runs, and each call constructs a new view model through newInstance.
 */
package it.dalrodor.app.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.dalrodor.app.repository.interfaces.IProfileRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<IProfileRepository> profileRepositoryProvider;

  public ProfileViewModel_Factory(Provider<IProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * get() is called every time, so whether successive view models share a repository depends on
   * the provider's scope.
   */
  @Override
  public ProfileViewModel get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<IProfileRepository> profileRepositoryProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider);
  }

  /**
   * Skips the provider and passes an existing repository straight to the constructor.
   */
  public static ProfileViewModel newInstance(IProfileRepository profileRepository) {
    return new ProfileViewModel(profileRepository);
  }
}
