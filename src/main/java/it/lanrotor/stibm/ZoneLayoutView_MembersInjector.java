/*
 * Sets the single injectable field of a ZoneLayoutView, its RepositoryManager, from a provider
 * kept in a final field. Each injectMembers call asks the provider once and writes the result
 * straight into the field through the static setter. The field is typed by the class
 * RepositoryManager, so the component needs a binding for that class itself.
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
public final class ZoneLayoutView_MembersInjector implements MembersInjector<ZoneLayoutView> {
  public final Provider<RepositoryManager> repositoryManagerProvider;

  public ZoneLayoutView_MembersInjector(
      Provider<RepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static MembersInjector<ZoneLayoutView> create(
      Provider<RepositoryManager> repositoryManagerProvider) {
    return new ZoneLayoutView_MembersInjector(repositoryManagerProvider);
  }

  @Override
  public void injectMembers(ZoneLayoutView instance) {
    // A fresh get runs on every call, so injecting the same view twice may replace the field.
    // Hilt_ZoneLayoutView's injected flag limits its own inject path to one call.
    injectRepositoryManager(instance, repositoryManagerProvider.get());
  }

  @InjectedFieldSignature("it.lanrotor.stibm.ZoneLayoutView.repositoryManager")
  public static void injectRepositoryManager(ZoneLayoutView instance, RepositoryManager repositoryManager) {
    instance.repositoryManager = repositoryManager;
  }
}
