/*
 * Drives a shipping-address form for buying a physical card. It reads user data and a photo from
 * saved state, loads the physical-card catalogue product to build a price and validity card model,
 * and loads provinces and then the cities of the chosen province to feed the dropdown suggestions.
 * All form state lives in one Compose-observed ShippingAddressUIModel, which is only ever replaced
 * with copy() through setShippingAddressUIModel, and each edit callback recomputes
 * nextButtonIsEnabled from isValid(). Choosing a province clears the city field and starts a city
 * fetch for that province's id, and the city callbacks only match against the cities that fetch
 * stored. saveAndContinue validates the address through the service and either navigates or stores
 * a suggested address, and a later call with that suggestion present navigates without validating
 * again.
 */
package it.lanrotor.buyUserCard.shippingAddressForm.viewModels

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.buyUserCard.R
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.service.addressValidation.IAddressValidationService
import it.lanrotor.buyUserCard.shippingAddressForm.screens.models.AddressField
import it.lanrotor.buyUserCard.shippingAddressForm.screens.models.ShippingAddressModel
import it.lanrotor.buyUserCard.shippingAddressForm.screens.models.ShippingAddressUIModel
import it.lanrotor.catalogue.repositories.ICatalogueRepository
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.services.placeService.IPlaceService
import it.lanrotor.services.placeService.model.City
import it.lanrotor.services.placeService.model.Province
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Construction throws if the saved state lacks either userData or userPhoto, so the navigation
 * that opens this screen must supply both keys.
 */
@HiltViewModel
class ShippingAddressViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    override val catalogueService: ICatalogueRepository,
    private val addressValidationService: IAddressValidationService,
    private val placeService: IPlaceService
) : IShippingAddressViewModel(application) {
    //region ----Data----
    //region Services
    override val iAddressValidationService: IAddressValidationService
        get() = addressValidationService
    //endregion

    //region Source of Truth
    private val userData: SelectedUserData = savedStateHandle["userData"]
        ?: throw Exception("Invalid flow 2 - Invalid User Data")
    /**
     * Reading a missing or null "userPhoto" entry throws here, during construction, before the
     * init block runs.
     */
    private val userPhoto: String = savedStateHandle["userPhoto"]
        ?: throw Exception("Invalid flow 2 - Invalid User Photo")

    //region Source of Truth - Product
    private var catalogueProductResource: Resource<List<CatalogueProductResponseBody>> =
        Resource.loading()
    //endregion

    //region Source of Truth - User card UI Model
    override var userCardWithValidityAndPriceUIModel: UserCardWithValidityAndPriceUIModel by mutableStateOf(
        createUserCardUIModel()
    )
    //endregion

    //region Source of Truth - Shipping Address UI Model
    private val shippingAddressUiState = mutableStateOf(
        ShippingAddressUIModel(
            isLoading = true,
            hasError = false,
            nextButtonIsEnabled = false,
            nextButtonText = "Save address",
            shippingAddress = ShippingAddressModel(
                province = AddressField(
                    isLoading = false,
                    isEnabled = false,
                    value = TextFieldValue(),
                    dropdownSuggestions = emptyList()
                ),
                city = AddressField(
                    isLoading = false,
                    isEnabled = false,
                    value = TextFieldValue(),
                    dropdownSuggestions = emptyList()
                ),
                street = TextFieldValue(""),
                streetNumber = TextFieldValue(""),
                CAP = TextFieldValue("")
            ),
            isFormEditable = true,
            isCityTextViewEnabled = false
        )
    )
    /**
     * Each read returns the latest value set, so a callback that sets the state and then reads it
     * again sees its own earlier change.
     */
    override val shippingAddressUIModel: ShippingAddressUIModel
        get() = shippingAddressUiState.value
    //endregion

    //region Source of Truth - Provinces
    private lateinit var provinces: List<Province>
    //endregion

    //region Source of Truth - Cities
    private lateinit var cities: List<City>
    //endregion
    //endregion
    //endregion

    //region ----View Model lifecycle----
    init {
        // catalogueProductResource starts as Resource.loading(), so the card model first shows
        // isLoading true. After the fetch, the card model is rebuilt on Main so the Compose state
        // is written on the main thread.
        viewModelScope.launch(Dispatchers.IO){
            catalogueProductResource = this@ShippingAddressViewModel.catalogueService.getIvolPhysicalCard("it")
            withContext(Dispatchers.Main){
                userCardWithValidityAndPriceUIModel = createUserCardUIModel()
            }
        }
        // The province field is enabled before any provinces arrive. updateProvince handles the
        // case where provinces is still uninitialized.
        setShippingAddressUIModel(shippingAddressUIModel.copy(
            shippingAddress = shippingAddressUIModel.shippingAddress.copy(
                province = shippingAddressUIModel.shippingAddress.province.copy(
                    isEnabled = true,
                    isLoading = false
                )
            )

        ))
        // Only a SUCCESS result assigns provinces. On any other status provinces stays
        // uninitialized, so the isInitialized guards in the province and city callbacks skip all
        // matching.
        viewModelScope.launch(Dispatchers.IO){
            val result = placeService.getProvinces()
            if (result.status == Status.SUCCESS) {
                // The !! relies on a SUCCESS result always carrying data. The dropdown is filled
                // with short names, not full names.
                provinces = result.data!!
                withContext(Dispatchers.Main) {
                    setShippingAddressUIModel(shippingAddressUIModel.copy(
                        shippingAddress = shippingAddressUIModel.shippingAddress.copy(
                            province = shippingAddressUIModel.shippingAddress.province.copy(
                                isEnabled = true,
                                isLoading = false,
                                dropdownSuggestions = provinces.map { it.shortName }
                            )
                        )
                    ))
                }

            }
        }
    }
    //endregion

    //region ----Private Methods----
    private fun createUserCardUIModel(): UserCardWithValidityAndPriceUIModel = UserCardWithValidityAndPriceUIModel(
        isLoading = catalogueProductResource?.status == Status.LOADING,
        price = if(catalogueProductResource?.data?.isNotEmpty() == true) {
            // Kotlin's == on BigDecimal calls equals, which also compares scale. Only a zero with
            // scale 0 picks the free string; for example, a price of 0.00 goes to toCurrencyString
            // instead.
            if (catalogueProductResource.data?.first()?.price == BigDecimal.ZERO)
                getApplication<Application>().resources.getString(R.string.UserCardPurchaseCostFree)
            else
                with(BigDecimalMappers) {
                    // This is reached only when the list is non-empty, so the !! and first()
                    // cannot fail here. With no product, validity falls back to 0 and the price to
                    // the NotAvailable string.
                    catalogueProductResource.data!!.first().price.toCurrencyString()
                }
        } else getApplication<Application>().resources.getString(R.string.NotAvailable),
        validity = catalogueProductResource?.data?.firstOrNull()?.validity?.value ?: 0,
        cardType = UserCardType.PHYSICAL,
        virtualCardInfo = null
    )

    /**
     * Enables the city field and then fetches the cities for the given province id on IO. This
     * does not fill dropdownSuggestions; updateCity builds them from cities as the user types. On
     * a failed fetch, cities keeps the empty list that resetCityField set just before.
     */
    private fun getCitiesById(id: Int) {
        setShippingAddressUIModel(
            shippingAddressUIModel.copy(shippingAddress = shippingAddressUIModel.shippingAddress.copy(
                city = shippingAddressUIModel.shippingAddress.city.copy(
                    isEnabled = true
                )
            ))
        )
        // Only SUCCESS assigns cities and clears isLoading. Any other status leaves the field
        // enabled with whatever loading flag it already had.
        viewModelScope.launch(Dispatchers.IO) {
            val result = placeService.getCitiesByProvinceId(id)
            if (result.status == Status.SUCCESS) {
                cities = result.data!!
                withContext(Dispatchers.Main) {
                    setShippingAddressUIModel(
                        shippingAddressUIModel.copy(
                            shippingAddress = shippingAddressUIModel.shippingAddress.copy(
                                city = shippingAddressUIModel.shippingAddress.city.copy(
                                    isEnabled = true,
                                    isLoading = false,
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Clears the city text, disables the field, closes its dropdown and disables the next button.
     * It then empties cities, so onCitySelected and updateCity can no longer match a city from the
     * previous province.
     */
    private fun resetCityField() {
        setShippingAddressUIModel(
            shippingAddressUIModel.copy(
                shippingAddress = shippingAddressUIModel.shippingAddress.copy(
                    city = shippingAddressUIModel.shippingAddress.city.copy(
                        isEnabled = false,
                        value = TextFieldValue(""),
                        dropDownExpanded = false,
                        isLoading = false,
                    )
                ),
                nextButtonIsEnabled = false
            )
        )
        cities = listOf()
    }
    //endregion

    //region ----State Editors----
    //region UI State Editors
    private fun setShippingAddressUIModel(model: ShippingAddressUIModel) {
        // Writing to the mutableStateOf value is what makes composables that read
        // shippingAddressUIModel recompose.
        shippingAddressUiState.value = model
    }
    //endregion
    //endregion

    //region ----Callbacks----
    override fun changeAddress() {
        // Dropping validatedAddress makes the next saveAndContinue run the service validation
        // again instead of navigating directly.
        setShippingAddressUIModel(shippingAddressUIModel.copy(
            validatedAddress = null
        ))
    }

    override fun onCitySelected() {
        // cities is uninitialized until a province has been selected, so before that the call
        // changes nothing.
        if (!::cities.isInitialized) return
        val currentCities = cities
        val cityName = shippingAddressUIModel.shippingAddress.city.value.text
        // An exact name match ignoring case is required; for example, typed "abc" matches a city
        // named "ABC", but a prefix such as "ab" does not.
        val cityData = currentCities.firstOrNull { it.name.equals(cityName, ignoreCase = true) }

        // An error is flagged only when the text is non-blank and matches no city. A blank field
        // stays free of errors and just closes the dropdown.
        val newTextFieldValue: AddressField = this.shippingAddressUIModel.shippingAddress.city.copy(
            hasError = cityData == null && shippingAddressUIModel.shippingAddress.city.value.text.isNotBlank(),
            dropDownExpanded = false
        )

        val newModel = shippingAddressUIModel.shippingAddress.copy(city = newTextFieldValue)
        setShippingAddressUIModel(
            shippingAddressUIModel.copy(
                shippingAddress = newModel,
                nextButtonIsEnabled = shippingAddressUIModel.shippingAddress.isValid(),
            )
        )
    }

    /**
     * All the work runs inside withContext(Main), so the state reads and writes below happen on
     * the main thread.
     */
    override fun onProvinceSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                if (!::provinces.isInitialized) return@withContext

                // The typed text may be either the short name or the full name, matched ignoring
                // case.
                val provData =
                    provinces.firstOrNull {
                        it.shortName.equals(
                            shippingAddressUIModel.shippingAddress.province.value.text,
                            ignoreCase = true
                        ) ||
                                it.name.equals(
                                    shippingAddressUIModel.shippingAddress.province.value.text,
                                    ignoreCase = true
                                )
                    }

                // On a match, the text is replaced by the province's shortName with the cursor set
                // at its end, through TextRange(length). With no match, the typed text is kept,
                // and it is flagged as an error unless it is blank.
                val initialProvince =
                    shippingAddressUIModel.shippingAddress.copy(
                        province = shippingAddressUIModel.shippingAddress.province.copy(
                            hasError = provData == null && shippingAddressUIModel.shippingAddress.province.value.text.isNotBlank(),
                            value = provData?.shortName
                                ?.let { TextFieldValue(it, selection = TextRange(it.length)) }
                                ?: shippingAddressUIModel.shippingAddress.province.value,
                            dropDownExpanded = false
                        )
                    )

                setShippingAddressUIModel(
                    shippingAddressUIModel.copy(
                        shippingAddress = initialProvince,
                        nextButtonIsEnabled = initialProvince.isValid()
                    )
                )
                // The city field and list are cleared, so a city from a previous province cannot
                // stay selected. A matched province then triggers loading its cities.
                if (provData != null) {
                    resetCityField()
                    getCitiesById(provData.id)
                } else {
                    resetCityField()
                }
            }
        }
    }

    /**
     * Stores which address the user picked. saveAndContinue reads selectedShippingAddress when a
     * validatedAddress exists.
     */
    override fun onShippingAddressSelected(selectedShippingAddress: ShippingAddressUIModel.SelectedShippingAddress) {
        setShippingAddressUIModel(shippingAddressUIModel.copy(
            selectedAddress = selectedShippingAddress
        ))
    }

    /**
     * Returns a lambda for the screen to use as a click handler. Each invocation reads the current
     * state, so one handler covers both the first validation and the later confirmation.
     */
    override fun saveAndContinue(
        nextScreen: (SelectedUserData, String, SelectedShippingAddress) -> Unit
    ): () -> Unit = onSave@{
        // When a suggested address from a previous failed validation exists, this navigates at
        // once and skips the service call.
        shippingAddressUIModel.validatedAddress?.let {
            // The !! requires selectedShippingAddress to be set whenever validatedAddress is
            // non-null.
            val selectedAddress = shippingAddressUIModel.selectedShippingAddress!!
            nextScreen(
                this.userData,
                userPhoto,
                SelectedShippingAddress(selectedAddress)
            )
            return@onSave
        }
        // The validation input is the address as entered in the form.
        viewModelScope.launch(Dispatchers.IO) {
            val result = addressValidationService.validateAddress(shippingAddressUIModel.shippingAddress)
            when (result.status) {
                // On success, navigation runs on Main with the entered address, not with a
                // suggestion.
                Status.SUCCESS -> {
                    withContext(Dispatchers.Main) {
                        nextScreen(
                            this@ShippingAddressViewModel.userData,
                            userPhoto,
                            SelectedShippingAddress(shippingAddressUIModel.shippingAddress)
                        )
                    }
                }

                // An ERROR that carries a non-empty list stores the first entry as
                // validatedAddress and preselects VALIDATED, so the next tap navigates. An ERROR
                // with null or empty data, or any other status, leaves the state unchanged.
                Status.ERROR -> {
                    result.data?.let { data ->
                        if (data.isNotEmpty()) {
                            val validation = data.first()
                            setShippingAddressUIModel(
                                shippingAddressUIModel.copy(
                                    validatedAddress = ShippingAddressModel(validation),
                                    selectedAddress = ShippingAddressUIModel.SelectedShippingAddress.VALIDATED
                                )
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }

    override fun updateCap(value: TextFieldValue) {
        // Input longer than 5 characters is dropped entirely, so the field keeps its previous
        // value; for example, a sixth digit typed into "12345" is ignored.
        if (value.text.length <= 5) {
            val newModel = shippingAddressUIModel.shippingAddress.copy(
                CAP = value,
            )
            setShippingAddressUIModel(
                shippingAddressUIModel.copy(shippingAddress = newModel)
            )
            // This second write reads the state set just above, so isValid() sees the new CAP
            // value.
            setShippingAddressUIModel(shippingAddressUIModel.copy(
                nextButtonIsEnabled = shippingAddressUIModel.shippingAddress.isValid()
            ))
        }
    }

    override fun updateCity(value: TextFieldValue) {
        // An identical value returns early, so repeated callbacks with the same text do not reopen
        // the dropdown.
        if (shippingAddressUIModel.shippingAddress.city.value == value) return
        // Values over 30 characters are ignored and the previous text stays.
        if (value.text.length <= 30) {
            // Suggestions are cities whose name contains the text but does not equal it, ignoring
            // case, capped at three. For example, "ab" lists up to three names that contain "ab",
            // while a fully typed exact name lists nothing. Before any province has been chosen,
            // the list is empty.
            val suggestionsFiltered = (if (::cities.isInitialized) cities else emptyList()).filter {
                it.name.contains(
                    value.text,
                    ignoreCase = true
                ) && !it.name.equals(
                    value.text,
                    ignoreCase = true
                )
            }
            // The error flag is cleared while typing and is decided again only by onCitySelected.
            val updatedModel = shippingAddressUIModel.shippingAddress.city.copy(
                value = value,
                dropdownSuggestions = suggestionsFiltered.map { it.name }.take(3),
                dropDownExpanded = true, hasError = false
            )
            val newModel = shippingAddressUIModel.shippingAddress.copy(city = updatedModel)
            setShippingAddressUIModel(shippingAddressUIModel.copy(
                shippingAddress = newModel,
                nextButtonIsEnabled = newModel.isValid()
            ))
        }
    }

    override fun updateProvince(value: TextFieldValue) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // An identical value returns early, the same as in updateCity.
                if (shippingAddressUIModel.shippingAddress.province.value == value) return@withContext
                // While provinces is not loaded, only the enabled, dropdown and city flags change.
                // The typed value is not written into the province field.
                if (!::provinces.isInitialized) {
                    setShippingAddressUIModel(
                        shippingAddressUIModel.copy(
                            shippingAddress = shippingAddressUIModel.shippingAddress.copy(
                                province = shippingAddressUIModel.shippingAddress.province.copy(
                                    isEnabled = true,
                                    dropDownExpanded = true,
                                    hasError = false
                                ),
                                city = shippingAddressUIModel.shippingAddress.city.copy(
                                    isEnabled = true,
                                    isLoading = false
                                )
                            ),
                            nextButtonIsEnabled = shippingAddressUIModel.shippingAddress.isValid()
                        )
                    )
                    return@withContext
                }

                // The match uses the province text already in the state, not the new value, so it
                // reflects what the field held before this edit.
                val provData = provinces.firstOrNull {
                    it.shortName.equals(
                        shippingAddressUIModel.shippingAddress.province.value.text,
                        ignoreCase = true
                    ) || it.name.equals(
                        shippingAddressUIModel.shippingAddress.province.value.text,
                        ignoreCase = true
                    )
                }

                // Values longer than 2 characters are ignored, so the field holds at most a short
                // name's length.
                if (value.text.length <= 2) {
                    // Short names containing the typed text become suggestions, capped at three.
                    // When the previous text already matched a province, the list is empty.
                    val suggestionsFiltered = provinces.filter {
                        it.shortName.contains(
                            value.text,
                            ignoreCase = true
                        ) && provData == null
                    }.map { it.shortName }

                    val updatedModel = shippingAddressUIModel.shippingAddress.province.copy(
                        value = value,
                        dropdownSuggestions = suggestionsFiltered.take(3),
                        dropDownExpanded = true, hasError = false
                    )
                    // The city field shows loading when the previous province text matched a
                    // province.
                    val newModel = shippingAddressUIModel.shippingAddress.copy(
                        province = updatedModel,
                        city = shippingAddressUIModel.shippingAddress.city.copy(
                            isLoading = provData != null
                        )
                    )
                    setShippingAddressUIModel(
                        shippingAddressUIModel.copy(
                            shippingAddress = newModel,
                            nextButtonIsEnabled = newModel.isValid()
                        )
                    )
                }
            }
        }
    }

    override fun updateStreet(value: TextFieldValue) {
        if (shippingAddressUIModel.shippingAddress.street == value) return
        // Street text over 40 characters is ignored and the previous value stays.
        if (value.text.length <= 40) {
            val newModel = shippingAddressUIModel.shippingAddress.copy(
                street = value,
            )
            setShippingAddressUIModel(
                shippingAddressUIModel.copy(
                    shippingAddress = newModel,
                    nextButtonIsEnabled = newModel.isValid()
                )
            )
        }
    }

    /**
     * Unlike the other fields, the street number has no length limit and no check for an unchanged
     * value, so every call writes the state.
     */
    override fun updateStreetNumber(value: TextFieldValue) {
        val newModel = shippingAddressUIModel.shippingAddress.copy(
            streetNumber = value,
        )
        setShippingAddressUIModel(
            shippingAddressUIModel.copy(
                shippingAddress = newModel,
                nextButtonIsEnabled = newModel.isValid()
            )
        )
    }
    //endregion

}
