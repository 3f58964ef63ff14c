/*
 * Backs the legacy pass screens: it loads the user's cards with their passes, searches catalogue
 * pass products for a route and duration, looks up the product for a pass renewal, lists disabled
 * products, checks whether the user is full, and keeps a per-card activation station in shared
 * preferences. Most loaders return a MutableLiveData seeded with a loading Resource, fetch on a
 * Dispatchers.IO coroutine, then publish the result with withContext(Dispatchers.Main), because
 * LiveData.value may only be set on the main thread. Several loaders swap in a fresh LiveData on
 * each call, so callers must observe the instance returned. The via, sale and compatibility
 * helpers read filteredCatalogueProducts, so they only see data after searchCompatiblePassProduct
 * has finished.
 */
package it.dalrodor.app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.buy.DisabledProduct
import it.dalrodor.app.model.viewmodel.ErrorMessage
import it.dalrodor.app.model.viewmodel.GetRenewPassResponse
import it.dalrodor.app.repository.PassRepository
import it.dalrodor.app.repository.interfaces.IPassRepository
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.CardService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.passService.PassService
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.Via
import it.lanrotor.catalogue.repositories.ICatalogueRepository
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.orderSummary.orderSummary.viewmodels.legacy.OrderSummaryViewModelForLegacyView
import it.lanrotor.orderhistory.services.IOrderHistoryService
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.repository.services.orderManager.IOrderManagerService
import it.lanrotor.repository.services.orderManager.models.orderManagerV1.OrderCreateResponse
import it.lanrotor.repository.services.store.models.OutOfOrderEndpoint
import it.lanrotor.services.featureToggling.FeatureTogglingService
import it.lanrotor.services.sellingBlock.ISellingBlockService
import it.lanrotor.sso.service.SSOService
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

@HiltViewModel
class PassViewModelLegacy
@Inject
constructor(
    application: Application,
    val authenticationSerivice: IAuthenticationService,
    val cardService: CardService,
    val passService: PassService,
    val ssoService: SSOService,
    val sellingBlockService: ISellingBlockService,
    val orderHistoryService: IOrderHistoryService,
    var featureTogglingServiceManager: FeatureTogglingService,
    private val localizationService: IContentLocalizationService
) : OrderSummaryViewModelForLegacyView(application, orderHistoryService, featureTogglingServiceManager, localizationService, ssoService) {

    // Built once in init from the chained ServiceManager; orderManagerService and catalogueService
    // are read from it, and the renewal lookup goes through catalogueService.
    private var serviceManager: ServiceManager
    private var orderManagerService: IOrderManagerService
    private var catalogueService: ICatalogueRepository

    private val featureFlag: MutableLiveData<Resource<Boolean>>

    private var passRepository: IPassRepository

    // Holds the cards with pending passes; getPassWithPending replaces this instance on each
    // update, so an earlier observer sees no later loads.
    private var passWithPending: MutableLiveData<Resource<List<CardWithPasses>>>
    private var catalogueProductsResponseBody: MutableLiveData<Resource<List<CatalogueProductResponseBody>>>
    private var filteredCatalogueProducts: MutableLiveData<Resource<List<ComposedPassProduct>>>
    private var disabledProducts: MutableLiveData<Resource<List<DisabledProduct>>>
    // The Int in the pair is always 1 when getBestUserCard succeeds.
    private var userCard: MutableLiveData<Resource<Pair<CardWithPasses?, Int>>>
    private var createOrderResponse: MutableLiveData<Resource<OrderCreateResponse>>
    private var storeStatus: MutableLiveData<Resource<OutOfOrderEndpoint>>

    // Every LiveData starts as loading, so an observer that subscribes before a fetch finishes
    // sees a loading state rather than null.
    init {
        val packageInfo = application.getPackageManager().getPackageInfo(application.packageName, 0)
        val version = packageInfo.versionName
        // The init calls are chained before the service properties are read below, so the order
        // manager and catalogue services exist when they are read; the app version name is passed
        // into the manager.
        serviceManager = ServiceManager(getApplication(), authenticationSerivice, version)
            .initOrderManagerService()
            .initCatalogueService()
            .initStoreService()

        orderManagerService = serviceManager.orderManagerService
        catalogueService = serviceManager.catalogueService

        featureFlag = MutableLiveData(Resource.loading())
        passRepository = PassRepository.getInstance(this.getApplication())
        this.passWithPending = MutableLiveData(Resource.loading(null))
        this.catalogueProductsResponseBody = MutableLiveData(Resource.loading(null))
        this.filteredCatalogueProducts = MutableLiveData(Resource.loading(null))
        this.disabledProducts = MutableLiveData(Resource.loading(null))
        this.userCard = MutableLiveData(Resource.loading(null))
        this.createOrderResponse = MutableLiveData(Resource.loading(null))
        this.storeStatus = MutableLiveData(Resource.loading(null))
    }

    // Maps codes found anywhere in the message text to localized strings, checked in order: a
    // message containing both 1005 and 1007 gets the 1005 text. A null or unmatched message falls
    // back to the generic title and body.
    private fun decodeRenewErrorMessage(errorMessage: String?): ErrorMessage {
        var errorBody = getApplication<Application>().getString(R.string.GenericErrorMessage)
        var errorTitle = getApplication<Application>().getString(R.string.GenericErrorTitle)
        if (errorMessage?.contains("1005") == true) {
            errorTitle = getApplication<Application>().getString(R.string.PassErrorTitle)
            errorBody = getApplication<Application>().getString(R.string.PassErrorPendingOrderMessage)
        } else if (errorMessage?.contains("1007") == true) {
            errorTitle = getApplication<Application>().getString(R.string.PassErrorTitle)
            errorBody = getApplication<Application>().getString(R.string.PassErrorMessage)
        } else if (errorMessage?.contains("1008") == true) {
            errorTitle = getApplication<Application>().getString(R.string.PassErrorTitle)
            errorBody = getApplication<Application>().getString(R.string.PassErrorPendingOrderMessage)
        }
        return ErrorMessage(errorTitle, errorBody)
    }

    // Writes into the LiveData the caller created, so each renewal request gets its own result
    // holder and parallel requests don't overwrite each other.
    private fun launchGetRenewPassProductCoroutine(renewResponse: MutableLiveData<Resource<GetRenewPassResponse>>, tariffId: String, startValidityOld: Date, passCardKey: String, holderId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val rawResponse = catalogueService.getPassToRenewProduct(tariffId, startValidityOld, passCardKey, holderId)
            withContext(Dispatchers.Main) {
                // Any status other than SUCCESS or ERROR leaves the result as loading with no
                // data.
                renewResponse.value = when (rawResponse.status) {
                    Status.SUCCESS -> {
                        Resource.success(
                            rawResponse.code,
                            GetRenewPassResponse(
                                rawResponse.data
                            )
                        )
                    }

                    Status.ERROR -> {
                        // A 406 code yields the generic title with the not-found message; any
                        // other code, or no code, goes through decodeRenewErrorMessage, e.g. code
                        // 500 with text containing 1007 gives the pass error title and message.
                        val errorMessage: ErrorMessage = if (rawResponse.code == null || rawResponse.code != 406) {
                            decodeRenewErrorMessage(rawResponse.message)
                        } else if (rawResponse.code != null && rawResponse.code == 404) {
                            ErrorMessage(getApplication<Application>().getString(R.string.GenericErrorTitle),
                                rawResponse.message ?: "")
                        } else {
                            ErrorMessage(getApplication<Application>().getString(R.string.GenericErrorTitle), getApplication<Application>().getString(R.string.PassToRenewNotFoundError))
                        }
                        // The decoded body is also passed as the Resource message, so observers
                        // can read it from either place.
                        Resource.error(
                            rawResponse.code, GetRenewPassResponse(
                                null,
                                errorMessage
                            ),
                            errorMessage.body
                        )
                    }
                    else -> {
                        Resource.loading(null)
                    }
                }
            }
        }
    }

    // Assigns LiveData.value directly, so it must run on the main thread; with update false it
    // returns the current cached value without calling the service.
    private suspend fun searchProducts(originMirCode: String, destinationMirCode: String, update: Boolean): MutableLiveData<Resource<List<CatalogueProductResponseBody>>> {

        if (update) {
            val response = passService.searchPassProducts(originMirCode, destinationMirCode, update)
            catalogueProductsResponseBody.value = response as Resource<List<CatalogueProductResponseBody>>?
        }
        return catalogueProductsResponseBody
    }

    // Only a message containing 1005 changes the body, to the cannot-buy text; the title stays
    // generic in every case.
    fun decodeBuyErrorMessage(errorMessage: String?): ErrorMessage {
        var errorBody = getApplication<Application>().getString(R.string.GenericErrorMessage)
        var errorTitle = getApplication<Application>().getString(R.string.GenericErrorTitle)
        if (errorMessage?.contains("1005") == true) {
            errorTitle = getApplication<Application>().getString(R.string.GenericErrorTitle)
            errorBody = getApplication<Application>().getString(R.string.PassErrorCannotBuyMessage)
        }
        return ErrorMessage(errorTitle, errorBody)
    }

    // Collects distinct card tariff types in first-seen order, e.g. products with cards [A, B] and
    // [B, C] give [A, B, C]. A null list or null cards yields an empty list.
    fun getAllProductTariffType(products: List<CatalogueProductResponseBody>?): List<String> {
        val tariffType = ArrayList<String>()
        products?.forEach { it ->
            it.cards?.forEach {
                if (!tariffType.contains(it))
                    tariffType.add(it)
            }
        }
        return tariffType
    }

    // Products without a via add nothing, and the same via can appear more than once if several
    // products share it.
    fun getAllVias(): List<Via> {
        val vias = ArrayList<Via>()
        filteredCatalogueProducts.value?.data?.forEach {
            it.via?.let { it1 -> vias.add(it1) }
        }
        return vias
    }

    // Keeps only products whose id maps to an entry marked compatible in the card's map; a missing
    // map or entry counts as not compatible. The result is never null, only possibly empty.
    fun getBestPassProductForSelectedPassCard(userPassCard: CardWithPasses, products: List<CatalogueProductResponseBody>): List<CatalogueProductResponseBody>? {
        val bestPassProductsArray = ArrayList<CatalogueProductResponseBody>()
        products.forEach { product ->
            val isCompatible =
                userPassCard.productCompatibilityMap?.get(product.productId)?.isCompatible == true
            if (isCompatible) bestPassProductsArray.add(product)
        }
        return bestPassProductsArray
    }

    // Publishes loading at once on the existing userCard instance, then fetches the cards and the
    // saved card on IO.
    fun getBestUserCard(products: List<CatalogueProductResponseBody>): MutableLiveData<Resource<Pair<CardWithPasses?, Int>>> {
        userCard.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val userCardResponse = cardService.getUserCards(products, true)
            val savedCardResponse = cardService.getSavedCard()
            // A failed saved-card lookup leaves savedCard null, and then the first search below
            // can only pick a card whose cardId is null.
            val savedCard = if (savedCardResponse.status == Status.SUCCESS) {
                savedCardResponse.data?.cardId
            } else {
                null
            }
            withContext(Dispatchers.Main) {
                // Prefer the saved card if compatible, otherwise the first compatible card
                val selectedCard = userCardResponse.data?.find { card ->
                    products.any { product ->
                        card.productCompatibilityMap?.get(product.productId)?.isCompatible == true
                    } && card.cardId == savedCard

                } ?: userCardResponse.data?.find { card ->
                    products.any { product ->
                        card.productCompatibilityMap?.get(product.productId)?.isCompatible == true
                    }
                }
                // The status comes from the card list only, so success can carry a null card when
                // nothing is compatible.
                userCard.value = when (userCardResponse.status) {
                    Status.SUCCESS -> Resource.success(userCardResponse.code, Pair(selectedCard, 1))
                    else -> Resource.error(userCardResponse.code, null, userCardResponse.message)
                }
            }
        }
        return userCard
    }

    // A loaded list is cached: once the status is SUCCESS, later calls return the same instance
    // without fetching; otherwise a fresh loading instance replaces the old one.
    fun getDisabledProducts(): MutableLiveData<Resource<List<DisabledProduct>>> {
        if (disabledProducts.value?.status != Status.SUCCESS) {
            disabledProducts = MutableLiveData(Resource.loading(null))
            viewModelScope.launch(Dispatchers.IO) {
                val disabledProductsResponse = passRepository.getDisabledProducts()
                withContext(Dispatchers.Main) {
                    disabledProducts.value = disabledProductsResponse.value!!
                }
            }
        }
        return disabledProducts
    }

    // With update false the current instance is returned unchanged, which is still loading with
    // null data if no update has ever run.
    fun getPassWithPending(update: Boolean): MutableLiveData<Resource<List<CardWithPasses>>> {

        if (update) {
            passWithPending = MutableLiveData(Resource.loading(null))
            viewModelScope.launch(Dispatchers.IO) {
                // Passes null products and false, unlike getBestUserCard, which passes its
                // products and true.
                val rawResponse = cardService.getUserCards(null,false)
                withContext(Dispatchers.Main) {
                    passWithPending.value = rawResponse
                }
            }
        }
        return passWithPending
    }

    // Each call creates its own LiveData, so observers must subscribe to the instance this call
    // returns.
    fun getProductForRenew(tariffId: String, startValidityOld: Date, passCardKey: String, holderId: String?): MutableLiveData<Resource<GetRenewPassResponse>> {
        val renewResponse: MutableLiveData<Resource<GetRenewPassResponse>> = MutableLiveData(Resource.loading(null))
        launchGetRenewPassProductCoroutine(renewResponse, tariffId, startValidityOld, passCardKey, holderId)
        return renewResponse
    }

    // Reads the MIR code stored by saveActivationStation under the per-card key and resolves it
    // through TNDataManager; with nothing stored it returns null at once.
    fun getSavedActivationStation(cardId: String?): TNStation? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(getApplication())
        val stationCode = prefs.getString("activation_station_$cardId", null) ?: return null
        return TNDataManager.getInstance().getStationFromMIRCode(stationCode)
    }

    // Runs the saved-card lookup in a standalone IO scope that is not tied to the ViewModel
    // lifecycle; the userCard argument and the lookup result are not used here.
    fun getSavedCard(userCard: CardWithPasses) {
        CoroutineScope(Dispatchers.IO).launch {
            cardService.getSavedCard()
        }
    }

    // Returns the selling-block service's LiveData for the two pass paths directly, not the
    // storeStatus field.
    fun getStoreStatus(): MutableLiveData<Resource<OutOfOrderEndpoint>> {
        return sellingBlockService.isBlockActiveOnPathsLegacy(listOf("all-pass", "all-products"))
    }

    // Adds each resolvable station name, the first after a space and the rest after a dash, then
    // the distance if it is non-zero. Codes A and B with km 12 give "Via A - B ( 12 Km )"; with no
    // resolvable station and km 0 the result is just "Via".
    fun getViaName(via: Via): String {
        var res = "Via"

        via.sbmeCodes.forEach {
            val viaStation = TNDataManager.getInstance().getStationFromLocIdCode(it.toString())
            if (viaStation?.name != null) {
                val className = TNDataManager.getInstance().getStationFromLocIdCode(it.toString())?.name
                res += (if (res == "Via") " " else " - ") + className
            }
        }
        if (via.km != 0)
            res += " ( ${via.km} Km )"

        return res
    }

    // Products with no via match every selection, e.g. products with via V1, V2 and none give two
    // results for V1.
    fun getViasCompatibleProduct(selectedVia: Via): List<ComposedPassProduct> {
        val selectedProduct = filteredCatalogueProducts.value
        val res = ArrayList<ComposedPassProduct>()
        selectedProduct?.data?.forEach {
            if (it.via == selectedVia || it.via == null)
                res.add(it)
        }
        return res
    }

    // runBlocking blocks the calling thread until the toggle answers; isUserFull calls it from an
    // IO coroutine, so it does not block the main thread there.
    fun isAzureActive(): Boolean {
        return runBlocking {
            featureTogglingServiceManager.isNewAuthenticationServiceEnabled()
        }
    }

    // Finds the selected product's entry for the given class and checks it against the available
    // list using equals; if no entry matches, or either input is null, the result is false.
    fun isPassCompatibleWithCard(productClass: CatalogueProductClassResponseBody, availablePassProducts: List<CatalogueProductResponseBody>?, selectedProduct: ComposedPassProduct?): Boolean {
        if (availablePassProducts == null)
            return false
        val product = selectedProduct?.products?.find { classProduct -> classProduct.productClass == productClass }
        return availablePassProducts.contains(product)
    }

    // Returns false while the search is loading or has no data.
    fun isSomeProductOnSale(): Boolean {
        return filteredCatalogueProducts.value?.data?.any { it.isOnSale } ?: false
    }

    // Returns a new LiveData per call; the toggle picks between the SSO service and the
    // authentication service to answer.
    fun isUserFull(): MutableLiveData<Resource<Boolean>> {
        val showDiscount = MutableLiveData<Resource<Boolean>>(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {

            val isUserFull = if (!isAzureActive()) {
                val ssoResponse = ssoService.isFull()
                ssoResponse.data
            } else {
                val pair = authenticationSerivice.isUserFull()
                // Any authentication result other than success becomes null, and a null from
                // either path is published as an error with code 500.
                when (pair) {
                    is AuthenticationServiceResult.AuthenticationServiceSuccess -> pair.data
                    else -> null
                }
            }

            withContext(Dispatchers.Main) {
                // The success code 200 is set here rather than taken from the service response.
                showDiscount.value = if (isUserFull != null) Resource.success(200, isUserFull)
                else Resource.error(500, null, null)
            }
        }
        return showDiscount
    }


    // Writes only when both the card id and the station are non-null; apply() saves
    // asynchronously, so a read right after is answered from the in-memory preferences.
    fun saveActivationStation(cardId: String?, station: TNStation?) {
        if (cardId != null && station != null) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(getApplication())
            val editor = prefs.edit()
            editor.putString("activation_station_$cardId", station.mirCode)
            editor.apply()
        }
    }

    // Launched in a standalone IO scope, so the save is not cancelled when the ViewModel is
    // cleared and its result is not reported back.
    fun saveCard(userCard: CardWithPasses) {
        CoroutineScope(Dispatchers.IO).launch {
            cardService.saveCard(userCard)
        }
    }

    // Replaces filteredCatalogueProducts with a fresh loading instance, which getAllVias,
    // getViasCompatibleProduct and isSomeProductOnSale then read.
    fun searchCompatiblePassProduct(originMirCode: String, destinationMirCode: String, passValidity: CatalogueProductDurationResponseBody, update: Boolean): MutableLiveData<Resource<List<ComposedPassProduct>>> {
        filteredCatalogueProducts = MutableLiveData(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {

            val rawResponseBody = passService.getClusteredPassProductByDuration(originMirCode, destinationMirCode, update)
            withContext(Dispatchers.Main) {
                filteredCatalogueProducts.value = if (rawResponseBody.data != null)
                    // Picks the cluster for the requested duration from the map returned by the
                    // service; a duration missing from the map gives success with null data, and a
                    // null map gives an error with no code.
                    Resource.success(null, rawResponseBody.data!![passValidity])
                else
                    Resource.error(null, null, null)
            }
        }

        return filteredCatalogueProducts
    }
}
