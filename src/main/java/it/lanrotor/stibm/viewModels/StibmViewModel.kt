/*
 * Loads the STIBM catalogue products and the store's open or closed state into LiveData for the
 * UI, and turns zone codes and prices into display labels. `tripData` is `lateinit`, so one of the
 * `initTripData` overloads must run before any method that reads it. Product requests either reuse
 * the products of `tripData`'s current solution or fetch from the catalogue service on the IO
 * dispatcher. A fetched list is wrapped in a new `SolutionPurchaseData`, added to `tripData` and
 * posted on the main thread. Store status comes from `sellingBlockService` on the legacy path, or
 * otherwise from the store service's endpoint list.
 */
package it.lanrotor.stibm.viewModels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.IRepositoryManager
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.store.models.OutOfOrderEndpoint
import it.lanrotor.services.sellingBlock.SellingBlockService
import it.lanrotor.tariffmanager.tariff.TariffManagerFactory
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StibmViewModel(
    application: Application, val authenticationService: IAuthenticationService, userId: String?,
    val repositoryManager: IRepositoryManager, var sellingBlockService: SellingBlockService,
) : ViewModel() {
    var userId: String? = userId
    /**
     * Falls back to an empty string when the package reports no version name, so `ServiceManager`
     * always gets a non-null value.
     */
    private val versionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
    /**
     * Both the catalogue and store services are initialised here because
     * `getStibmCatalogueProducts` and `getStoreStatus` use them.
     */
    private val serviceManager: ServiceManager =
        ServiceManager(application, authenticationService, versionName).initCatalogueService().initStoreService()
    /**
     * Only `initLabels` reads this repository.
     */
    private val zoneRepository = repositoryManager.initStibmZoneRepository().stibmZoneRepository

    // Stato del negozio aperto / chiuso
    private var storeStatus: MutableLiveData<Resource<OutOfOrderEndpoint>> = MutableLiveData(Resource.loading(null))

    // StibmCatalague products
    private var stibmCatalogueProductResponseBody: MutableLiveData<Resource<List<CatalogueProductResponseBody>>> =
        MutableLiveData(Resource.loading(null))

    // Data
    lateinit var tripData: TripData

    // * UTILITIES
    fun getStibmProducts(
        periodDuration: CatalogueProductDurationResponseBody? = null, update: Boolean = true,
    ): LiveData<Resource<List<CatalogueProductResponseBody>>> {
        // Use the products already held by the current solution
        if (!update) {
            val products = tripData.getCurrentSolutionAvailableProducts(periodDuration)
            // A null or empty result falls through to the backend fetch even when `update` is
            // false.
            if (!products.isNullOrEmpty()) {
                // Keeps the code of the resource already held while replacing its data.
                stibmCatalogueProductResponseBody.value = Resource.success(
                    stibmCatalogueProductResponseBody.value?.code, tripData.getCurrentSolutionAvailableProducts(
                        periodDuration
                    )
                )
                return stibmCatalogueProductResponseBody
            }
        }

        // Get product from backend
        stibmCatalogueProductResponseBody.value = Resource.loading()

        // The LiveData is returned at once in the loading state; this coroutine fills it in later.
        viewModelScope.launch(Dispatchers.IO) {
            var response = getStibmCatalogueProducts(
                tripData.getSelectedProductCategory(), periodDuration
            )

            // On failure the error resource is posted unchanged and `tripData` is not modified.
            if (response.status == Status.SUCCESS) {
                // Add new solution with all stibm's zoned passes
                val newSolution = SolutionPurchaseData(
                    null,
                    TariffManagerFactory.createSolutionTariffManager(response.data!!),
                    ArrayList(),
                    category = ProductCategoryResponseBody.TILO,
                )
                // After adding the solution, the posted data is what `tripData` reports for its
                // current solution filtered by `periodDuration`, not the raw response list.
                tripData.add(newSolution, false)

                // Update response data
                response = Resource.success(
                    response.code, tripData.getCurrentSolutionAvailableProducts(periodDuration)
                )
            }

            // Post result
            withContext(Dispatchers.Main) {
                // The LiveData value is set inside `withContext(Dispatchers.Main)` because
                // `setValue` must run on the main thread.
                stibmCatalogueProductResponseBody.value = response
            }
        }

        return stibmCatalogueProductResponseBody
    }

    fun getStoreStatus(useFlowManager: Boolean): MutableLiveData<Resource<OutOfOrderEndpoint>> {
        // Only PASS and CARNET map to a path; for any other category `endpointPath` is null and
        // the later lookup compares against null.
        val endpointPath = when (tripData.getSelectedProductCategory()) {
            CatalogueProductCategoryResponseBody.PASS -> "pass"
            CatalogueProductCategoryResponseBody.CARNET -> "carnet"
            else -> null
        }

        // LEGACY METHOD
        if (useFlowManager) {
            // Legacy path: only a pass category checks the block service, on "all-pass" and
            // "all-products"; every other category gets an immediate success with null data.
            return if (endpointPath == "pass") {
                sellingBlockService.isBlockActiveOnPathsLegacy(listOf("all-pass", "all-products"))
            } else {
                MutableLiveData(Resource.success(null, null))
            }
        }
        // END OF LEGACY METHOD

        storeStatus = MutableLiveData(Resource.loading(null))
        // A new LiveData replaces `storeStatus` on each call, so callers must observe the returned
        // instance to see this result.
        viewModelScope.launch(Dispatchers.IO) {
            val response = serviceManager.storeService.getStoreStatus()
            withContext(Dispatchers.Main) {
                storeStatus.value = when (response) {
                    is NetworkResult.NetworkSuccess -> {
                        // Picks the first endpoint whose path list contains `endpointPath`; a null
                        // path list counts as no match, and the success carries null data when
                        // nothing matches.
                        val outOfOrderEndpoint = response.data.firstOrNull { endpoint ->
                            endpoint.path?.any { it == endpointPath } ?: false
                        }
                        Resource.success(null, outOfOrderEndpoint)
                    }
                    is NetworkResult.NetworkError -> {
                        Resource.error(response.code, null, response.message)
                    }
                    is NetworkResult.NetworkException -> {
                        // Exceptions produce an error with no code and no message.
                        Resource.error(null, null, null)
                    }
                }
            }
        }

        return storeStatus
    }

    private suspend fun getStibmCatalogueProducts(
        productType: CatalogueProductCategoryResponseBody, periodDuration: CatalogueProductDurationResponseBody? = null,
    ): Resource<List<CatalogueProductResponseBody>> {
        return when (productType) {
            // TICKET, DAILY and CARNET share one request that fetches all three categories,
            // whichever of them was selected.
            CatalogueProductCategoryResponseBody.TICKET, CatalogueProductCategoryResponseBody.DAILY, CatalogueProductCategoryResponseBody.CARNET -> {
                val catalogueProductCategories = listOf(
                    CatalogueProductCategoryResponseBody.TICKET, CatalogueProductCategoryResponseBody.DAILY,
                    CatalogueProductCategoryResponseBody.CARNET
                )
                serviceManager.catalogueService.getStibmCatalogueProducts(catalogueProductCategories)
            }

            CatalogueProductCategoryResponseBody.PASS -> {
                // PASS needs a period; without one an error with code 400 is built locally and no
                // request is made.
                periodDuration?.let {
                    serviceManager.catalogueService.getPassCatalogueProductsListForPeriod(
                        periodDuration.value
                    )
                } ?: run {
                    Resource.error(400, null, null)
                }
            }

            else -> {
                // Any other category also yields a local error with code 400.
                Resource.error(400, null, null)
            }
        }
    }

    /**
     * Starts a trip with only the selected category and the sellable categories, and no initial
     * solution.
     */
    fun initTripData(
        catalogueProductCategory: CatalogueProductCategoryResponseBody,
        sellableProductsCategories: List<CatalogueProductCategoryResponseBody>
    ) {
        tripData = TripData(null, selectedProductCategory = catalogueProductCategory)
        tripData.sellableProductsCategories = sellableProductsCategories
    }

    fun initTripData(
        catalogueProductCategory: CatalogueProductCategoryResponseBody,
        sellableProductsCategories: List<CatalogueProductCategoryResponseBody>,
        availableProducts: List<CatalogueProductResponseBody>
    ) {
        // Seeds `wayTripSolution` with a tariff manager built from `availableProducts`, tagged
        // STIBM_PASS.
        tripData = TripData(
            null,
            selectedProductCategory = catalogueProductCategory,
            wayTripSolution = SolutionPurchaseData(
                solution = null,
                tariffManager = TariffManagerFactory.createSolutionTariffManager(availableProducts),
                category = ProductCategoryResponseBody.STIBM_PASS
            )
        )
        tripData.sellableProductsCategories = sellableProductsCategories
    }

    suspend fun initLabels(labels: ArrayList<String>): ArrayList<String> {
        // A non-empty list is returned as is, so earlier results are reused; otherwise zones are
        // appended to the caller's own list.
        if (labels.isNotEmpty()) {
            return labels
        }

        // retrieve stibm zone all zones
        val retrieveZones = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            // The repository read runs on the IO dispatcher; the loop below resumes in the
            // caller's context.
            zoneRepository.getAll()
        }

        for (z in retrieveZones) {
            // `stibmCode` must be non-null, otherwise `!!` throws. Spaces are removed and the code
            // is upper-cased, e.g. "Mi 3a" becomes "MI3A".
            val code = z.stibmCode!!.replace(" ", "").uppercase()
            // MI3A is shown as "Mi1" and MI3B as "Mi3".
            val zone: String = if (code == "MI3A") {
                "Mi1"
            } else if (code == "MI3B") {
                "Mi3"
            } else {
                // Other codes keep their first character and lower-case the rest, e.g. "MI4"
                // becomes "Mi4".
                code.substring(0, 1) + code.substring(1).lowercase()
            }

            labels.add(zone)
        }
        // Sorting is by string order, so "Mi10" comes before "Mi2".
        labels.sort()

        return labels
    }

    fun getCurrentSolutionMinimumZonesLabels(): List<String> {
        // Applies the same Mi3a→Mi1 and Mi3b→Mi3 renaming, case-insensitively; all other zone
        // strings pass through unchanged.
        return tripData.getCurrentSolutionMinimumZones().map {
            return@map if (it.equals("Mi3a", true)) {
                "Mi1"
            } else if (it.equals("Mi3b", true)) {
                "Mi3"
            } else {
                it
            }
        }
    }

    fun currencyFormat(quantity: BigDecimal): String {
        // The default locale decides the symbol placement and separators, while the currency is
        // forced to EUR.
        val format: NumberFormat = NumberFormat.getCurrencyInstance()
        format.setCurrency(Currency.getInstance("EUR"))
        return format.format(quantity)
    }

    fun currencyFormat(quantity: Double?): String {
        // A missing amount is shown as "N/D" instead of being formatted.
        if (quantity == null) {
            return "N/D"
        }
        val format: NumberFormat = NumberFormat.getCurrencyInstance()
        format.setCurrency(Currency.getInstance("EUR"))
        return format.format(quantity)
    }
}
