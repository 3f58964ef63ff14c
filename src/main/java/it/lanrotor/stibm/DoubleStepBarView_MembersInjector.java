/*
 * Sets the repositoryManager field on an already constructed DoubleStepBarView, taking the value
 * from a provider at injection time. injectMembers is the route for an instance, and
 * injectRepositoryManager is the static route that other injection code can call with a value it
 * already holds.
 */
package it.lanrotor.stibm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.repository.RepositoryManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DoubleStepBarView_MembersInjector implements MembersInjector<DoubleStepBarView> {
  /**
   * Queried once per injectMembers call; whether callers share one RepositoryManager depends on
   * how that provider is scoped.
   */
  public final Provider<RepositoryManager> repositoryManagerProvider;

  public DoubleStepBarView_MembersInjector(
      Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MembersInjector<DoubleStepBarView> create(
      Provider<RepositoryManager> repositoryManagerProvider) {
    return new DoubleStepBarView_MembersInjector(repositoryManagerProvider);
  }

  @Override
  public void injectMembers(DoubleStepBarView instance) {
    // Resolves the dependency at this point, so the view's field stays unset until injection
    // happens.
    injectRepositoryManager(instance, repositoryManagerProvider.get());
  }

  @InjectedFieldSignature("it.lanrotor.stibm.DoubleStepBarView.repositoryManager")
  public static void injectRepositoryManager(DoubleStepBarView instance, RepositoryManager repositoryManager) {
    // A direct field write from another class, so repositoryManager in DoubleStepBarView cannot be
    // made private. The signature annotation above names the field it targets.
    instance.repositoryManager = repositoryManager;
  }
}
