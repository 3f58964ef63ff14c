/*
 * Supplies PhysicalUserCardDescriptionViewModel instances from four providers: the application, a
 * selling-block service, a catalogue service and a content-localization service. create stores the
 * providers, get resolves them in constructor order, and newInstance calls the constructor with
 * the results. Content localization is typed as the concrete ContentLocalizationService, so the
 * graph must bind that class itself.
 */
package it.lanrotor.buyUserCard.userCardDescription.viewModels;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.catalogue.services.ICatalogueService;
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService;
import it.lanrotor.services.sellingBlock.SellingBlockService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhysicalUserCardDescriptionViewModel_Factory implements Factory<PhysicalUserCardDescriptionViewModel> {
    public final Provider<Application> applicationProvider;

    public final Provider<SellingBlockService> sellingBlockServiceProvider;

    public final Provider<ICatalogueService> catalogueServiceProvider;

    /**
     * Needs a binding for the concrete class; a binding only for IContentLocalizationService, as
     * the virtual-card factory uses, would not satisfy it.
     */
    public final Provider<ContentLocalizationService> contentLocalizationServiceProvider;

    /**
     * Only stores the providers; no dependency is resolved until get runs.
     */
    public PhysicalUserCardDescriptionViewModel_Factory(Provider<Application> applicationProvider,
            Provider<SellingBlockService> sellingBlockServiceProvider,
            Provider<ICatalogueService> catalogueServiceProvider,
            Provider<ContentLocalizationService> contentLocalizationServiceProvider) {
        this.applicationProvider = applicationProvider;
        this.sellingBlockServiceProvider = sellingBlockServiceProvider;
        this.catalogueServiceProvider = catalogueServiceProvider;
        this.contentLocalizationServiceProvider = contentLocalizationServiceProvider;
    }

    @Override
    public PhysicalUserCardDescriptionViewModel get() {
        // Each provider is read once per call, in constructor order. If any provider throws, no
        // view model is built.
        return newInstance(applicationProvider.get(), sellingBlockServiceProvider.get(), catalogueServiceProvider.get(), contentLocalizationServiceProvider.get());
    }

    public static PhysicalUserCardDescriptionViewModel_Factory create(
            Provider<Application> applicationProvider,
            Provider<SellingBlockService> sellingBlockServiceProvider,
            Provider<ICatalogueService> catalogueServiceProvider,
            Provider<ContentLocalizationService> contentLocalizationServiceProvider) {
        return new PhysicalUserCardDescriptionViewModel_Factory(applicationProvider, sellingBlockServiceProvider, catalogueServiceProvider, contentLocalizationServiceProvider);
    }

    /**
     * Direct constructor path with no provider lookups, usable when all four dependencies are
     * already at hand.
     */
    public static PhysicalUserCardDescriptionViewModel newInstance(Application application,
            SellingBlockService sellingBlockService, ICatalogueService catalogueService,
            ContentLocalizationService contentLocalizationService) {
        return new PhysicalUserCardDescriptionViewModel(application, sellingBlockService, catalogueService, contentLocalizationService);
    }
}
