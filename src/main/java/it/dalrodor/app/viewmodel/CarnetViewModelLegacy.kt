/*
 * Turns a trip's selected tariff products into order lines for the order manager, and reports
 * whether the store is currently closed for a product category. For each selected product on the
 * way and return legs, the order line is built from the leg's solution: non-walking journeys
 * become train segments, and the code also sets a distance, the passengers and an activation time.
 * getStoreStatus fetches the store's out-of-order endpoints on the IO dispatcher and publishes the
 * outcome on the main thread. The published value lives in storeStatus, which each call replaces.
 * serviceManager is assigned once in init and supplies the store service.
 */
package it.dalrodor.app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.orderSummary.orderSummary.viewmodels.legacy.OrderSummaryViewModelForLegacyView
import it.lanrotor.orderhistory.services.IOrderHistoryService
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.hafas.models.TNJourney
import it.lanrotor.repository.services.orderManager.models.Passenger
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.CatalogueOrderProduct
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.SolutionData
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.Train
import it.lanrotor.repository.services.store.models.OutOfOrderEndpoint
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.SSOService
import it.lanrotor.tariffmanager.tariff.SelectedProduct
import it.lanrotor.tariffmanager.tariff.tariffManagers.StibmTariffManager
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CarnetViewModelLegacy
    @Inject
    constructor(
        application: Application,
        authenticationService: IAuthenticationService,
        orderHistoryService: IOrderHistoryService,
        featureTogglingService: IFeatureTogglingService,
        contentLocalizationService: IContentLocalizationService,
        ssoService: SSOService,
    ) : OrderSummaryViewModelForLegacyView(
            application,
            orderHistoryService,
            featureTogglingService,
            contentLocalizationService,
            ssoService,
        ) {
        // Declared without an initializer, so Kotlin requires the init block to assign it before
        // any method can run.
        private var serviceManager: ServiceManager

        private fun getCatalogueOrderProducts(tripData: TripData): List<CatalogueOrderProduct> {
            // A carnet whose way solution is not priced by the STIBM tariff manager becomes
            // exactly one line with quantity 1. It requires wayTripSolution and its selectedCarnet
            // to be non-null, otherwise the !! throws NullPointerException.
            if (tripData.getSelectedProductCategory() == CatalogueProductCategoryResponseBody.CARNET && tripData.wayTripSolution?.tariffManager !is StibmTariffManager) {
                return listOf(
                    CatalogueOrderProduct(
                        productId = tripData.wayTripSolution?.selectedCarnet!!.productId,
                        quantity = 1,
                    ),
                )
            }

            // Way-leg lines come first and return-leg lines follow. A null product list for either
            // leg counts as empty, so a one-way trip yields only way lines.
            val catalogueOrderProducts = mutableListOf<CatalogueOrderProduct>()
            catalogueOrderProducts.addAll(
                getCatalogueOrderProducts(tripData.getWaySolutionSelectedProducts(true) ?: listOf(), tripData, true),
            )
            catalogueOrderProducts.addAll(
                getCatalogueOrderProducts(tripData.getReturnSolutionSelectedProducts(true) ?: listOf(), tripData, false),
            )
            return catalogueOrderProducts
        }

        // Maps each selected product of one leg to an order line; isGoingSolution picks which
        // solution and which journey date the trains and activation time are read from.
        private fun getCatalogueOrderProducts(
            selectedProducts: List<SelectedProduct>,
            tripData: TripData,
            isGoingSolution: Boolean,
        ): List<CatalogueOrderProduct> =
            selectedProducts.map {
                // Outside the Malpensa case, a missing journey list gives an empty trains list,
                // while for MALPENSA_ANDATA_RITORNO a missing way solution leaves trains null.
                // activationDateTime is the departure of the first pass of the leg's first
                // journey. It throws if that journeyList is present but empty, because of first(),
                // or if the leg has no date, because of !!.
                CatalogueOrderProduct(
                    productId = it.catalogueProductResponseBody.productId,
                    quantity = it.quantity,
                    solutionData =
                        SolutionData(
                            trains =
                                when {
                                    // A MALPENSA_ANDATA_RITORNO product covers both legs in one
                                    // line. Its trains always come from the way solution, and its
                                    // trainsMxpArReturn come from the return solution. Other products use
                                    // the trains of the solution they were selected for.
                                    it.catalogueProductResponseBody.category != ProductCategoryResponseBody.MALPENSA_ANDATA_RITORNO ->
                                        this.journeysNotWalk(
                                            this.solutionFor(tripData, isGoingSolution),
                                        ).orEmpty().map {
                                            this.toTrain(it, tripData, isGoingSolution)
                                        }

                                    else ->
                                        this.journeysNotWalk(tripData.wayTripSolution)?.map { journey ->
                                            this.toTrain(journey, tripData, true)
                                        }
                                },
                            trainsMxpArReturn =
                                if (it.catalogueProductResponseBody.category == ProductCategoryResponseBody.MALPENSA_ANDATA_RITORNO) {
                                    // Only the Malpensa round-trip product carries return trains,
                                    // built with the return solution's date; every other category
                                    // sends null here.
                                    this.journeysNotWalk(tripData.returnTripSolution)?.map {
                                        this.toTrain(it, tripData, false)
                                    }
                                } else {
                                    null
                                },
                            distance =
                                when {
                                    // Non-TILO products take their own distanceKm and fall back to
                                    // the first pricing model of the way solution, even when the
                                    // line is for the return leg. TILO looks in the leg's own
                                    // solution for the pricing model whose name matches TILO,
                                    // ignoring case. kmDistance "42" gives 42, but "42.5" or a
                                    // missing value gives null, because toIntOrNull only accepts
                                    // whole numbers.
                                    it.catalogueProductResponseBody.category != ProductCategoryResponseBody.TILO ->
                                        it.catalogueProductResponseBody.distanceKm
                                            ?: tripData.wayTripSolution?.solution?.pricingModels?.firstOrNull()?.kmDistance?.toIntOrNull()

                                    else ->
                                        this.solutionFor(tripData, isGoingSolution)?.solution?.pricingModels?.firstOrNull {
                                            it.pricingModel.equals(ProductCategoryResponseBody.TILO.value, true)
                                        }?.kmDistance?.toIntOrNull()
                                },
                        ),
                    passengers =
                        it.passengersNominatives?.map {
                            // Passengers stay null when the product has no nominative list. Each
                            // birthday goes through the same store date format as the train times.
                            Passenger(
                                birthDate = TNUtils.formatDateForStore(it.birthday),
                                lastName = it.surname,
                                name = it.name,
                            )
                        },
                    activationDateTime =
                        TNUtils.formatDateForStore(
                            this.solutionFor(tripData, isGoingSolution)?.solution?.journeyList?.first()?.getFirstPassInJourney()?.getDepartureDateTime(
                                this.journeyDate(tripData, isGoingSolution)!!,
                            )?.time,
                        ),
                )
            }

        // Chooses the way solution for the going leg and the return solution otherwise; either may
        // be null.
        private fun solutionFor(
            tripData: TripData,
            isGoingSolution: Boolean,
        ) = if (isGoingSolution) tripData.wayTripSolution else tripData.returnTripSolution

        // The solution's date is the base day that pass times are resolved against; callers force
        // it non-null with !!.
        private fun journeyDate(
            tripData: TripData,
            isGoingSolution: Boolean,
        ) = solutionFor(tripData, isGoingSolution)?.solution?.date

        // Walking segments are dropped so that only ridden segments become trains. The result is
        // null when the solution or its journey list is missing.
        private fun journeysNotWalk(solution: SolutionPurchaseData?): List<TNJourney>? =
            solution?.solution?.journeyList?.filter { it.getType() != TNJourney.TNJourneyType.WALK }

        // If the first pass has no departure time, departure falls back to its arrival time.
        // Arrival likewise falls back to the last pass's departure. A journey with no train gets
        // empty id and category strings, and a null journey date makes this throw.
        private fun toTrain(
            journey: TNJourney,
            tripData: TripData,
            isGoingSolution: Boolean,
        ): Train =
            Train(
                departure =
                    TNUtils.formatDateForStore(
                        journey.getFirstPassInJourney()
                            ?.getDepartureDateTime(journeyDate(tripData, isGoingSolution)!!)
                            ?.time ?: journey.getFirstPassInJourney()?.getArrivalDateTime(journeyDate(tripData, isGoingSolution)!!)?.time,
                    ),
                arrival =
                    TNUtils.formatDateForStore(
                        journey.getLastPassInJourney()
                            ?.getArrivalDateTime(journeyDate(tripData, isGoingSolution)!!)
                            ?.time ?: journey.getLastPassInJourney()?.getDepartureDateTime(journeyDate(tripData, isGoingSolution)!!)?.time,
                    ),
                id = journey.train?.trainId ?: "",
                category = journey.train?.rawCategory ?: "",
            )

        // Each call swaps in a fresh LiveData in the loading state and returns it. Observers still
        // attached to an earlier instance never receive this call's outcome.
        fun getStoreStatus(productCategory: CatalogueProductCategoryResponseBody): MutableLiveData<Resource<OutOfOrderEndpoint>> {
            storeStatus = MutableLiveData(Resource.loading(null))

            viewModelScope.launch(Dispatchers.IO) {
                val result: NetworkResult<List<OutOfOrderEndpoint>> = serviceManager.storeService.getStoreStatus()

                // Carnets are blocked by "all-carnet" or "all-products" endpoints. Every other
                // category is blocked by "all-tickets" or "all-products".
                val filterCondition =
                    if (productCategory == CatalogueProductCategoryResponseBody.CARNET) {
                        listOf("all-carnet", "all-products")
                    } else {
                        listOf("all-tickets", "all-products")
                    }

                // LiveData.value may only be set on the main thread, hence the switch back from
                // IO.
                withContext(Dispatchers.Main) {
                    when (result) {
                        is NetworkResult.NetworkSuccess -> {
                            // The first endpoint whose path holds any filter key becomes the error
                            // payload. Example: for CARNET, a path ["all-carnet"] yields an error,
                            // while ["all-tickets"] alone yields success.
                            val error =
                                result.data.firstOrNull { it ->
                                    it.path?.any { filterCondition.contains(it) } == true
                                }
                            if (error != null) {
                                storeStatus.value = Resource.error(null, error, null)
                            } else {
                                storeStatus.value = Resource.success(null, null)
                            }
                        }

                        is NetworkResult.NetworkError -> {
                            // HTTP-level failures pass on their code and message; exceptions below
                            // publish an error with no details at all.
                            storeStatus.value = Resource.error(result.code, null, result.message)
                        }

                        is NetworkResult.NetworkException -> {
                            storeStatus.value = Resource.error(null, null, null)
                        }
                    }
                }
            }
            return storeStatus
        }

        // Starts in the loading state so observers have a value before getStoreStatus first runs;
        // initialized before the init block, which follows it.
        var storeStatus: MutableLiveData<Resource<OutOfOrderEndpoint>> = MutableLiveData(Resource.loading(null))

        // The app's versionName from the package manager is passed to ServiceManager. The builder
        // chain enables the order manager, catalogue and store services, and getStoreStatus
        // depends on the store one.
        init {
            val version =
                application.packageManager
                    .getPackageInfo(application.packageName, 0)
                    .versionName
            serviceManager =
                ServiceManager(application, authenticationService, version)
                    .initOrderManagerService()
                    .initCatalogueService()
                    .initStoreService()
        }

        fun getViasName(
            noViasString: String,
            selectedProduct: CatalogueProductResponseBody,
        ): String {
            // Null or empty vias return noViasString unchanged.
            return if (!selectedProduct.vias.isNullOrEmpty()) {
                var viasName = ""
                // Any code other than 1001 is looked up as a station. Its name is lowercased and
                // then given a capital first letter, so "MILANO CENTRALE" becomes "Milano
                // centrale".
                selectedProduct.vias!!.forEachIndexed { index, it ->
                    val viaName =
                        when (it) {
                            // Location code 1001 is always shown as "Milano"
                            1001 -> "Milano"
                            else -> TNDataManager.getInstance().getStationFromLocIdCode(it.toString())?.name?.lowercase()
                                ?.capitalize()
                        }
                    // Names are joined with " - " without a leading separator; vias [1001, x] give
                    // "Milano - " followed by the name for x, then prefixed with "Via ".
                    viasName += (if (index == 0) "" else " - ") + viaName
                }

                String.format("Via %s", viasName, selectedProduct.distanceKm)
            } else {
                String.format("%s", noViasString, selectedProduct.distanceKm)
            }
        }
    }
