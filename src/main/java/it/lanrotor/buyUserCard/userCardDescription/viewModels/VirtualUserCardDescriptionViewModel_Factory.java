/*
 * Supplies VirtualUserCardDescriptionViewModel instances from six providers: the application,
 * selling-block, catalogue, content-localization, feature-toggling and SSO services. create stores
 * the providers, get resolves each one once in constructor order, and newInstance calls the view
 * model constructor with the results. Unlike the physical-card factory, content localization is
 * requested through the IContentLocalizationService interface, so any binding of that interface
 * satisfies it.
 */
package it.lanrotor.buyUserCard.userCardDescription.viewModels;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.catalogue.services.ICatalogueService;
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService;
import it.lanrotor.services.featureToggling.IFeatureTogglingService;
import it.lanrotor.services.sellingBlock.SellingBlockService;
import it.lanrotor.sso.service.ISSOService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VirtualUserCardDescriptionViewModel_Factory implements Factory<VirtualUserCardDescriptionViewModel> {
    public final Provider<Application> applicationProvider;

    /**
     * Typed as the concrete SellingBlockService, so the graph needs a binding for that class and
     * not for some other type.
     */
    public final Provider<SellingBlockService> sellingBlockServiceProvider;

    public final Provider<ICatalogueService> catalogueServiceProvider;

    /**
     * Requested as the interface, so its implementation is chosen wherever the graph binds
     * IContentLocalizationService.
     */
    public final Provider<IContentLocalizationService> contentLocalizationServiceProvider;

    /**
     * Stored like the others and resolved only on get; this factory reads no feature toggles
     * itself.
     */
    public final Provider<IFeatureTogglingService> featureTogglingServiceProvider;

    public final Provider<ISSOService> ssoServiceProvider;

    /**
     * Only stores the six providers; nothing is resolved while the factory is being built.
     */
    public VirtualUserCardDescriptionViewModel_Factory(Provider<Application> applicationProvider,
            Provider<SellingBlockService> sellingBlockServiceProvider,
            Provider<ICatalogueService> catalogueServiceProvider,
            Provider<IContentLocalizationService> contentLocalizationServiceProvider,
            Provider<IFeatureTogglingService> featureTogglingServiceProvider,
            Provider<ISSOService> ssoServiceProvider) {
        this.applicationProvider = applicationProvider;
        this.sellingBlockServiceProvider = sellingBlockServiceProvider;
        this.catalogueServiceProvider = catalogueServiceProvider;
        this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
        this.featureTogglingServiceProvider = featureTogglingServiceProvider;
        this.ssoServiceProvider = ssoServiceProvider;
    }

    @Override
    public VirtualUserCardDescriptionViewModel get() {
        // The six providers are read left to right. If any of them throws, the providers after it
        // are not read and no view model is created.
        return newInstance(applicationProvider.get(), sellingBlockServiceProvider.get(), catalogueServiceProvider.get(), contentLocalizationServiceProvider.get(), featureTogglingServiceProvider.get(), ssoServiceProvider.get());
    }

    /**
     * Static entry point the graph calls to obtain a factory; it is equivalent to calling the
     * constructor.
     */
    public static VirtualUserCardDescriptionViewModel_Factory create(
            Provider<Application> applicationProvider,
            Provider<SellingBlockService> sellingBlockServiceProvider,
            Provider<ICatalogueService> catalogueServiceProvider,
            Provider<IContentLocalizationService> contentLocalizationServiceProvider,
            Provider<IFeatureTogglingService> featureTogglingServiceProvider,
            Provider<ISSOService> ssoServiceProvider) {
        return new VirtualUserCardDescriptionViewModel_Factory(applicationProvider, sellingBlockServiceProvider, catalogueServiceProvider, contentLocalizationServiceProvider, featureTogglingServiceProvider, ssoServiceProvider);
    }

    /**
     * Constructor path with no provider lookups, for callers that already hold all six
     * dependencies.
     */
    public static VirtualUserCardDescriptionViewModel newInstance(Application application,
            SellingBlockService sellingBlockService, ICatalogueService catalogueService,
            IContentLocalizationService contentLocalizationService,
            IFeatureTogglingService featureTogglingService, ISSOService ssoService) {
        return new VirtualUserCardDescriptionViewModel(application, sellingBlockService, catalogueService, contentLocalizationService, featureTogglingService, ssoService);
    }
}
