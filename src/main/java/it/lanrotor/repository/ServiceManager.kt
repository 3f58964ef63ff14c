/*
 * Creates the app's network-backed services, with one init method per service: each builds a REST
 * client for its interface with buildClient from miaClient and miaUrl, casts it, and wraps it in
 * the matching service or repository. The change-date and order-manager services also receive the
 * injected authentication service, and order manager also gets the application context. Each init
 * returns the manager so calls can be chained, and a service's field is readable only after its
 * init has run.
 */
package it.lanrotor.repository

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.CatalogueRepository
import it.lanrotor.catalogue.repositories.CatalogueRestInterface
import it.lanrotor.catalogue.repositories.ICatalogueRepository
import it.lanrotor.repository.repositories.featuresToggling.FeaturesToggleRepository
import it.lanrotor.repository.repositories.featuresToggling.FeaturesToggleRestInterface
import it.lanrotor.repository.repositories.featuresToggling.IFeaturesToggleRepository
import it.lanrotor.repository.services.changeDate.ChangeDateRestInterface
import it.lanrotor.repository.services.changeDate.ChangeDateService
import it.lanrotor.repository.services.changeDate.IChangeDateService
import it.lanrotor.repository.services.hafas.HafasRestInterface
import it.lanrotor.repository.services.hafas.HafasService
import it.lanrotor.repository.services.hafas.IHafasService
import it.lanrotor.repository.services.orderManager.IOrderManagerService
import it.lanrotor.repository.services.orderManager.OrderManagerRestInterface
import it.lanrotor.repository.services.orderManager.OrderManagerService
import it.lanrotor.repository.services.purchasePaymentService.IPurchasePaymentRepository
import it.lanrotor.repository.services.purchasePaymentService.PurchasePaymentRepository
import it.lanrotor.repository.services.purchasePaymentService.PurchasePaymentRestInterface
import it.lanrotor.repository.services.store.ISellingBlockRepository
import it.lanrotor.repository.services.store.SellingBlockRepository
import it.lanrotor.repository.services.store.StoreRestInterface
import it.lanrotor.repository.services.trainSubscriptions.ITrainSubscriptionsService
import it.lanrotor.repository.services.trainSubscriptions.TrainSubscriptionsRestInterface
import it.lanrotor.repository.services.trainSubscriptions.TrainSubscriptionsService

import javax.inject.Inject
import javax.inject.Named

/**
 * Hilt builds it through the injected constructor; versionName is passed only to Manager.
 */
@Deprecated("")
open class ServiceManager @Inject constructor(
        @ApplicationContext val context: Context,
        private val iAuthenticationService: IAuthenticationService,
        @Named("versionName") versionName: String
) : Manager(versionName), IServiceManager {

    /**
     * These fields are public and mutable, not interface overrides, so callers reach them on the
     * concrete ServiceManager; any read before the matching init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var catalogueService: ICatalogueRepository
    lateinit var changeDateService: IChangeDateService
    lateinit var featureFlagsService: IFeaturesToggleRepository
    lateinit var hafasService: IHafasService
    lateinit var orderManagerService: IOrderManagerService
    lateinit var purchasePaymentService: IPurchasePaymentRepository
    lateinit var storeService: ISellingBlockRepository
    lateinit var trainSubscriptionsService: ITrainSubscriptionsService

    /**
     * Unlike RepositoryManager, no isInitialized check is made: every call builds a new client and
     * replaces the previous service, so code holding the old reference keeps using it.
     */
    override fun initCatalogueService(): ServiceManager {
        // The as cast throws ClassCastException if buildClient returns an object that does not
        // implement the requested interface.
        val cri =
                buildClient(miaClient, miaUrl, CatalogueRestInterface::class) as CatalogueRestInterface
        catalogueService = CatalogueRepository(cri)
        return this
    }

    override fun initChangeDateService(): ServiceManager {
        val cdri =
                buildClient(miaClient, miaUrl, ChangeDateRestInterface::class) as ChangeDateRestInterface
        // The authentication service is handed in here, unlike the catalogue, feature, hafas,
        // purchase-payment, store and train subscription services, which get only their client.
        changeDateService = ChangeDateService(iAuthenticationService, cdri)
        return this
    }

    override fun initFeatureTogglingService(): ServiceManager {
        val ftri =
                buildClient(
                                miaClient,
                                miaUrl,
                                FeaturesToggleRestInterface::class
                        ) as
                        FeaturesToggleRestInterface
        featureFlagsService = FeaturesToggleRepository(ftri)
        return this
    }

    override fun initHafasService(): ServiceManager {
        val hri = buildClient(miaClient, miaUrl, HafasRestInterface::class) as HafasRestInterface
        hafasService = HafasService(hri)
        return this
    }

    override fun initOrderManagerService(): ServiceManager {
        val omri =
                buildClient(miaClient, miaUrl, OrderManagerRestInterface::class) as OrderManagerRestInterface
        // Order manager is the only service here that receives the application context, alongside
        // the authentication service and its client.
        orderManagerService = OrderManagerService(iAuthenticationService, omri, context)
        return this
    }

    override fun initPurchasePaymentService(): ServiceManager {
        val ppri =
                buildClient(miaClient, miaUrl, PurchasePaymentRestInterface::class) as
                        PurchasePaymentRestInterface
        // This instance is built by a direct constructor call and stored only in this field, so it
        // is a different object from the one Hilt supplies for IPurchasePaymentRepository.
        purchasePaymentService = PurchasePaymentRepository(ppri)
        return this
    }

    override fun initStoreService(): ServiceManager {
        val sri = buildClient(miaClient, miaUrl, StoreRestInterface::class) as StoreRestInterface
        storeService = SellingBlockRepository(sri)
        return this
    }

    override fun initTrainSubscriptionsService(): ServiceManager {
        val tsri =
                buildClient(miaClient, miaUrl, TrainSubscriptionsRestInterface::class) as TrainSubscriptionsRestInterface
        // As with the other init methods, repeating this call discards the earlier client and
        // service.
        trainSubscriptionsService = TrainSubscriptionsService(tsri)
        return this
    }
}
