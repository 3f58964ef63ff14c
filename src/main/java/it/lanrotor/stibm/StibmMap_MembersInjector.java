/*
 * Fills six injectable fields of a StibmMap from Dagger providers held in final fields. The
 * constructor or create stores the providers. injectMembers then pulls one value from each and
 * hands it to the static setter for that field, in declaration order. Two fields take feature
 * toggling types: featureTogglingServiceManager is typed by the interface IFeatureTogglingService,
 * and featureTogglingService by the class FeatureTogglingService. Each is therefore resolved
 * through its own binding. The repository field is typed by the class RepositoryManager rather
 * than an interface.
 */
package it.lanrotor.stibm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.analytics.IAnalytics;
import it.lanrotor.authentication.services.IAuthenticationService;
import it.lanrotor.repository.RepositoryManager;
import it.lanrotor.services.featureToggling.FeatureTogglingService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.services.sellingBlock.SellingBlockService;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StibmMap_MembersInjector implements MembersInjector<StibmMap> {
  /**
   * Typed by the class RepositoryManager, so the component needs a binding for that class itself.
   * A binding for an interface it implements would not satisfy this provider.
   */
  public final Provider<RepositoryManager> repositoryManagerProvider;

  /**
   * Feeds the field named featureTogglingServiceManager through the interface type. Because it is
   * resolved separately from featureTogglingServiceProvider, the two fields may end up holding
   * different objects.
   */
  public final Provider<IFeatureTogglingService> featureTogglingServiceManagerProvider;

  public final Provider<IAnalytics> analyticsProvider;

  public final Provider<SellingBlockService> sellingBlockServiceProvider;

  public final Provider<FeatureTogglingService> featureTogglingServiceProvider;

  public final Provider<IAuthenticationService> authenticationServiceProvider;

  public StibmMap_MembersInjector(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceManagerProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<SellingBlockService> sellingBlockServiceProvider,
      Provider<FeatureTogglingService> featureTogglingServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.featureTogglingServiceManagerProvider = featureTogglingServiceManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.sellingBlockServiceProvider = sellingBlockServiceProvider;
    this.featureTogglingServiceProvider = featureTogglingServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  /**
   * Takes the six providers in the constructor's order and only stores them. Every provider has a
   * different type argument, so passing them in the wrong order does not compile.
   */
  public static MembersInjector<StibmMap> create(
      Provider<RepositoryManager> repositoryManagerProvider,
      Provider<IFeatureTogglingService> featureTogglingServiceManagerProvider,
      Provider<IAnalytics> analyticsProvider,
      Provider<SellingBlockService> sellingBlockServiceProvider,
      Provider<FeatureTogglingService> featureTogglingServiceProvider,
      Provider<IAuthenticationService> authenticationServiceProvider) {
    return new StibmMap_MembersInjector(repositoryManagerProvider, featureTogglingServiceManagerProvider, analyticsProvider, sellingBlockServiceProvider, featureTogglingServiceProvider, authenticationServiceProvider);
  }

  @Override
  public void injectMembers(StibmMap instance) {
    // Values are fetched and written one field at a time in this order. A provider that throws
    // leaves every later field unset, while the earlier ones keep the values just written.
    injectRepositoryManager(instance, repositoryManagerProvider.get());
    injectFeatureTogglingServiceManager(instance, featureTogglingServiceManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSellingBlockService(instance, sellingBlockServiceProvider.get());
    injectFeatureTogglingService(instance, featureTogglingServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  @InjectedFieldSignature("it.lanrotor.stibm.StibmMap.repositoryManager")
  public static void injectRepositoryManager(StibmMap instance, RepositoryManager repositoryManager) {
    instance.repositoryManager = repositoryManager;
  }

  @InjectedFieldSignature("it.lanrotor.stibm.StibmMap.featureTogglingServiceManager")
  public static void injectFeatureTogglingServiceManager(StibmMap instance, IFeatureTogglingService featureTogglingServiceManager) {
    // Assigns straight into the field, so StibmMap must keep it non-private. The annotation links
    // this setter to the field by its fully qualified name.
    instance.featureTogglingServiceManager = featureTogglingServiceManager;
  }

  @InjectedFieldSignature("it.lanrotor.stibm.StibmMap.analytics")
  public static void injectAnalytics(StibmMap instance, IAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("it.lanrotor.stibm.StibmMap.sellingBlockService")
  public static void injectSellingBlockService(StibmMap instance, SellingBlockService sellingBlockService) {
    instance.sellingBlockService = sellingBlockService;
  }

  @InjectedFieldSignature("it.lanrotor.stibm.StibmMap.featureTogglingService")
  public static void injectFeatureTogglingService(StibmMap instance, FeatureTogglingService featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }

  @InjectedFieldSignature("it.lanrotor.stibm.StibmMap.authenticationService")
  public static void injectAuthenticationService(StibmMap instance, IAuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
