/*
 * Loads the IVOL catalogue products and turns them into trip data, published through one LiveData
 * that moves from loading to success or error. getIvolProducts checks the selling block first,
 * then queries the catalogue in the system language on the IO dispatcher, and posts the result on
 * the main thread. The activation date is shared state: it seeds the search and purchase data of
 * each new load and, when changed later, is also written into the way solution already loaded.
 */
package it.dalrodor.app.ui.buy.ivol.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.ICatalogueRepository
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.toISOA2String
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.ServiceManager
import it.lanrotor.services.sellingBlock.BlockableProducts
import it.lanrotor.services.sellingBlock.SellingBlockService
import it.lanrotor.tariffmanager.tariff.TariffManagerFactory
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.tariffmanager.trip.TripSearchData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the IVOL ticket trip data, built from the IVOL catalogue products, and its activation
 * date.
 */
class IvolViewModel(
    application: Application,
    private val sellingBlockService: SellingBlockService,
    authenticationService: IAuthenticationService,
    private val contentLocalizationService: IContentLocalizationService
) : AndroidViewModel(application) {

    /**
     * Catalogue client built once per view model from a ServiceManager that is given the app's
     * version name; the !! throws if the package info carries no version name.
     */
    private val catalogueService: ICatalogueRepository =
        ServiceManager(
            application,
            authenticationService,
            application.packageManager.getPackageInfo(application.packageName, 0).versionName!!
        ).initCatalogueService().catalogueService

    /**
     * Starts as loading, so an observer sees loading before the first request ends;
     * getIvolProducts returns this same instance every time.
     */
    val tripData: MutableLiveData<Resource<TripData>> = MutableLiveData(Resource.loading())

    /**
     * The day the ticket becomes valid; today until the user picks another. It is also stored in
     * the way solution of the loaded trip data.
     */
    var activationDate: Date = Date()
        set(value) {
            field = value
            // Only trip data already loaded is changed; with nothing loaded yet the new date is
            // used by the next load alone.
            tripData.value?.data?.wayTripSolution?.activationDate = value
        }

    /**
     * Loads the IVOL products, unless a successful earlier result exists and no refresh is asked.
     * An active selling block on tickets or on all products ends in an error.
     */
    fun getIvolProducts(update: Boolean): LiveData<Resource<TripData>> {
        // A cached success is reused only without a refresh request; a cached error or loading
        // state always starts a new request, so two calls while loading start two requests.
        if (!update && tripData.value?.status == Status.SUCCESS) {
            return tripData
        }
        tripData.value = Resource.loading(null)

        viewModelScope.launch(Dispatchers.IO) {
            val result: Resource<TripData> = try {
                val block = sellingBlockService.isBlockActiveOnPaths(
                    listOf(BlockableProducts.TICKETS_ALL, BlockableProducts.PRODUCTS_ALL)
                )
                // Any successful block answer carrying data counts as an active block and its
                // message becomes the error; a failed block check falls through to the catalogue.
                if (block.status == Status.SUCCESS && block.data != null) {
                    Resource.error(null, null, block.data?.message)
                } else {
                    val products = catalogueService.getIvolProducts(
                        contentLocalizationService.getSystemLanguage().toISOA2String()
                    )
                    // An empty product list is an error even when the call succeeded, keeping the
                    // call's code and message.
                    if (products.status == Status.SUCCESS && !products.data.isNullOrEmpty()) {
                        Resource.success(
                            products.code,
                            TripData(
                                TripSearchData(
                                    departureDate = activationDate,
                                    includeSolutionsWithChanges = false,
                                    roundTrip = false
                                ),
                                CatalogueProductCategoryResponseBody.IVOL,
                                SolutionPurchaseData(
                                    null,
                                    TariffManagerFactory.createSolutionTariffManager(products.data!!),
                                    ArrayList(),
                                    category = ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_TICKET,
                                    activationDate = activationDate
                                ),
                                _sellableProductsCategories = listOf(CatalogueProductCategoryResponseBody.IVOL)
                            )
                        )
                    } else {
                        Resource.error(products.code, null, products.message)
                    }
                }
            } catch (e: Exception) {
                // Any exception from the block check, the catalogue call or building the trip data
                // ends in an error carrying only its message.
                Resource.error(null, null, e.localizedMessage)
            }
            // LiveData.value may only be set on the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) {
                tripData.value = result
            }
        }
        return tripData
    }
}
