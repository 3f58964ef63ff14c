/*
 * Fills the four injectable fields of a StibmInfoPageFragment from Dagger providers. The
 * constructor or create stores one provider per dependency in final fields. injectMembers then
 * asks each provider for a value and passes it to the matching static setter, in field order:
 * repository manager, feature toggling, selling block, authentication. Each static setter can also
 * be called on its own to set a single field without touching the others.
 */
package it.lanrotor.stibm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.repository.IRepositoryManager;
import it.lanrotor.services.featureToggling.FeatureTogglingService;
import it.lanrotor.services.sellingBlock.SellingBlockService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StibmInfoPageFragment_MembersInjector implements MembersInjector<StibmInfoPageFragment> {
  /**
   * These providers are read again on every injectMembers call. Whether a repeated injection gets
   * the same object back depends on the scope of the binding behind each provider.
   */
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<FeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<SellingBlockService> sellingBlockServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public StibmInfoPageFragment_MembersInjector(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<FeatureTogglingService> featureTogglingServiceProvider,
      Provider<SellingBlockService> sellingBlockServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.sellingBlockServiceProvider = sellingBlockServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor. It only stores the
   * providers and checks nothing, so a null provider fails only when injectMembers calls get on
   * it.
   */
  public static MembersInjector<StibmInfoPageFragment> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<FeatureTogglingService> featureTogglingServiceProvider,
      Provider<SellingBlockService> sellingBlockServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new StibmInfoPageFragment_MembersInjector(repositoryManagerProvider, featureTogglingServiceProvider, sellingBlockServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(StibmInfoPageFragment instance) {
    // Each get runs just before its setter. If a provider throws, the fields before it already
    // hold new values and the ones after it are left as they were.
    injectRepositoryManager(instance, repositoryManagerProvider.get());
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
    injectSellingBlockService(instance, sellingBlockServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  @InjectedFieldSignature("it.lanrotor.stibm.StibmInfoPageFragment.repositoryManager")
  public static void injectRepositoryManager(StibmInfoPageFragment instance, IRepositoryManager repositoryManager) {
    // Writes the field directly, so StibmInfoPageFragment must keep it non-private and reachable
    // from this package. The InjectedFieldSignature annotation ties this setter to that field by
    // its full name.
    instance.repositoryManager = repositoryManager;
  }

  @InjectedFieldSignature("it.lanrotor.stibm.StibmInfoPageFragment.featureTogglingService")
  public static void injectFeatureTogglingService(StibmInfoPageFragment instance, FeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }

  @InjectedFieldSignature("it.lanrotor.stibm.StibmInfoPageFragment.sellingBlockService")
  public static void injectSellingBlockService(StibmInfoPageFragment instance, SellingBlockService sellingBlockService) {
    instance.sellingBlockService = sellingBlockService;
  }

  @InjectedFieldSignature("it.lanrotor.stibm.StibmInfoPageFragment.authenticationService")
  public static void injectAuthenticationService(StibmInfoPageFragment instance, IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
