/*
 * Drives the form where a buyer enters the holder data for a physical card, and shows that card's
 * price and validity. On creation it loads the catalogue product and the signed-in user's
 * registry, using either the authentication service or the SSO service depending on a feature
 * toggle. It stores one prefilled data set per holder option in an ordered map, then publishes a
 * form model on the main thread. Every later field edit replaces the whole Compose-observed form
 * model with an updated copy and recomputes whether the next button is enabled. Switching the
 * holder option reloads that option's stored data set.
 */
package it.lanrotor.buyUserCard.userDataInputForm.viewModels

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.authentication.services.models.UserProfile
import it.lanrotor.buyUserCard.constants.HolderFieldLimits
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.userDataInputForm.screens.models.UserDataDropDownSelect
import it.lanrotor.buyUserCard.userDataInputForm.screens.models.UserDataInputFormUIModel
import it.lanrotor.buyUserCard.userDataInputForm.screens.models.UserDataUIModel
import it.lanrotor.buyUserCard.userDataInputForm.screens.models.UserRegistryOptionSelectUIModel
import it.lanrotor.catalogue.repositories.ICatalogueRepository
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.contentLocalization.service.models.Language
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.sso.service.models.UserFullRegistry
import it.lanrotor.sso.service.models.UserGender
import it.lanrotor.sso.service.models.UserLightRegistry
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.selectEntry.models.SelectEntryState
import it.lanrotor.trenordui.components.textEntry.models.TextEntryState
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel
import it.lanrotor.utility.DateUtility
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class UserDataInputFormViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    override val catalogueService: ICatalogueRepository,
    val featureTogglingService: IFeatureTogglingService,
    val authenticationService: IAuthenticationService,
    val ssoService: ISSOService,
    private val localizationService: ContentLocalizationService
) : IUserDataInputFormViewModel(application) {

    /**
     * Registry of the signed-in user, set only when a profile load succeeds; isPhoneEntryEditable
     * reads its phone number.
     */
    var fullRegistry: UserFullRegistry? = null

    /**
     * Holder option currently shown. It decides which map entry the form shows and whether the
     * fields are editable.
     */
    var selectedRegisterOption: AvailableUserRegisterOption = AvailableUserRegisterOption.USER

    /**
     * Initial data set for each holder option, written only during init. Insertion order is the
     * order of the option entries, so USER (when loaded) comes before OTHER. Edits made in the
     * form are never written back here, so switching options always restores these initial values.
     */
    private val savedRegistryInformationMap = LinkedHashMap<AvailableUserRegisterOption, UserDataUIModel>()

    /**
     * Starts as loading, so the card model reports loading until updateCardCatalogueProduct
     * replaces it.
     */
    var cardProductResource: Resource<List<CatalogueProductResponseBody>> = Resource.loading()

    /**
     * Both loads run on the IO dispatcher, and every UI state write is moved back to the main
     * dispatcher with withContext.
     */
    init {
        updateCardCatalogueProduct()
        viewModelScope.launch(Dispatchers.IO) {
            // The toggle chooses where the user's registry comes from. Either branch stores a USER
            // entry only on success; on failure it falls back to OTHER, so the form starts with
            // blank, editable fields.
            if (featureTogglingService.isNewAuthenticationServiceEnabled()) {
                val result = authenticationService.getUserInfo()
                if (result is AuthenticationServiceResult.AuthenticationServiceSuccess) {
                    val userProfile = result.data!!
                    val biographicalData = userProfile.metadata.biographicalData!!
                    // Builds the light registry that the full registry needs, from the profile's
                    // name, phone and email.
                    val lightRegistry = UserLightRegistry(
                        userProfile.metadata.firstName,
                        userProfile.metadata.lastName,
                        userProfile.metadata.phoneNumber,
                        userProfile.email,
                        1,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    // Maps the profile's biographical data onto the full registry used by the SSO
                    // path, so initUserData can handle both sources the same way.
                    fullRegistry = UserFullRegistry(
                        biographicalData.fiscalCode,
                        biographicalData.nationality,
                        biographicalData.residenceAddress.address,
                        biographicalData.residenceAddress.streetNumber,
                        biographicalData.residenceAddress.zipCode,
                        biographicalData.residenceAddress.city,
                        biographicalData.residenceAddress.province,
                        biographicalData.residenceAddress.country,
                        biographicalData.domicileAddress.address,
                        biographicalData.domicileAddress.streetNumber,
                        biographicalData.domicileAddress.zipCode,
                        biographicalData.domicileAddress.city,
                        biographicalData.domicileAddress.province,
                        biographicalData.birthPlace.city,
                        biographicalData.birthDate,
                        biographicalData.birthPlace.country,
                        lightRegistry,
                        toUserGender(biographicalData.gender)
                    )
                    savedRegistryInformationMap[AvailableUserRegisterOption.USER] = initUserData(fullRegistry)
                    selectedRegisterOption = AvailableUserRegisterOption.USER
                } else {
                    selectedRegisterOption = AvailableUserRegisterOption.OTHER
                }
            } else {
                val resource = ssoService.getUserFullRegistry()
                when (resource.status) {
                    Status.SUCCESS -> {
                        fullRegistry = resource.data
                        savedRegistryInformationMap[AvailableUserRegisterOption.USER] = initUserData(resource.data)
                        selectedRegisterOption = AvailableUserRegisterOption.USER
                    }
                    else -> selectedRegisterOption = AvailableUserRegisterOption.OTHER
                }
            }
            // OTHER is always added last and always blank, so the map has a usable entry for any
            // option that can be selected.
            savedRegistryInformationMap[AvailableUserRegisterOption.OTHER] = initUserData()
            withContext(Dispatchers.Main) {
                // Passing null keeps the option chosen above and builds the form from the map.
                // This ends the loading state, because the default isLoading of the builder is
                // false.
                updateUserRegistryOptionSelected(null)
            }
        }
    }

    /**
     * Compose state for the card summary. It is created from the catalogue resource as it stands
     * at construction, then replaced when the catalogue request returns.
     */
    override var userCardWithValidityAndPriceUIModel: UserCardWithValidityAndPriceUIModel by mutableStateOf(
        createUserCardUIModel()
    )

    /**
     * Initial form model shown while the profile loads: loading, with the next button disabled
     * whatever the blank fields contain.
     */
    override var userDataInputFormUIModel: UserDataInputFormUIModel by mutableStateOf(
        buildUserDataInputFormUIModel(isLoading = true, isFormFullFilled = false)
    )

    /**
     * Requests the physical card product in the system language; Italian maps to "it" and any
     * other language to "en".
     */
    private fun updateCardCatalogueProduct() {
        viewModelScope.launch(Dispatchers.IO) {
            val language = when (localizationService.getSystemLanguage()) {
                Language.ITALIAN -> "it"
                else -> "en"
            }
            cardProductResource = catalogueService.getIvolPhysicalCard(language)
            withContext(Dispatchers.Main) {
                userCardWithValidityAndPriceUIModel = createUserCardUIModel()
            }
        }
    }

    /**
     * Maps the profile's gender enum to the SSO one. The when has no else branch, so each profile
     * gender value needs its own case here.
     */
    private fun toUserGender(gender: UserProfile.Metadata.BiographicalData.Gender): UserGender {
        return when (gender) {
            UserProfile.Metadata.BiographicalData.Gender.FEMALE -> UserGender.F
            UserProfile.Metadata.BiographicalData.Gender.MALE -> UserGender.M
        }
    }

    /**
     * Reads only the first product of the resource. With no data, validity falls back to 0 and
     * price comes from the currency mapper applied to null. The loading flag is true only while
     * the resource status is LOADING.
     */
    fun createUserCardUIModel(): UserCardWithValidityAndPriceUIModel {
        val validity = cardProductResource.data?.firstOrNull()?.validity?.value ?: 0
        val price = with(BigDecimalMappers) {
            cardProductResource.data?.firstOrNull()?.price.toCurrencyString()
        }
        return UserCardWithValidityAndPriceUIModel(
            cardProductResource.status == Status.LOADING,
            price,
            validity,
            UserCardType.PHYSICAL,
            null
        )
    }

    /**
     * Null keeps the current option. Otherwise the option is switched first, so the lookup and the
     * editable flag both use the new value. The form is editable for OTHER and read-only for USER,
     * whose values come from the profile.
     */
    fun updateUserRegistryOptionSelected(option: AvailableUserRegisterOption?) {
        if (option != null) {
            selectedRegisterOption = option
        }
        userDataInputFormUIModel = buildUserDataInputFormUIModel(
            userData = savedRegistryInformationMap[selectedRegisterOption]!!,
            isFormEditable = selectedRegisterOption != AvailableUserRegisterOption.USER
        )
    }

    /**
     * Builds one select entry per map key, in insertion order, marking the selected option as
     * chosen. Before the profile has loaded the map may be empty, and then no entries are shown.
     */
    private fun getUserRegistryOptionSelectEntries(): List<UserRegistryOptionSelectUIModel> {
        return savedRegistryInformationMap.keys.map { option ->
            val label: String = when (option) {
                AvailableUserRegisterOption.USER ->
                    getApplication<Application>().getString(R.string.UserCardPurchaseRegistrationOwnerPersonal)
                AvailableUserRegisterOption.OTHER ->
                    getApplication<Application>().getString(R.string.UserCardPurchaseRegistrationOwnerOther)
            }
            UserRegistryOptionSelectUIModel(
                SelectEntryState(TextEntryState(value = label), option == selectedRegisterOption)
            ) {
                // Clears the fields of the current model first, then the option switch replaces
                // the whole model with the stored data set of the clicked option.
                userDataInputFormUIModel.userData = initUserData()
                updateUserRegistryOptionSelected(option)
            }
        }
    }

    /**
     * Each call rebuilds the option entries, so their selected flags follow
     * selectedRegisterOption. When isFormFullFilled is null, completeness is computed from
     * userData; the initial model passes false explicitly.
     */
    fun buildUserDataInputFormUIModel(
        userData: UserDataUIModel = initUserData(),
        isLoading: Boolean = false,
        isFormEditable: Boolean = true,
        isFormFullFilled: Boolean? = null
    ): UserDataInputFormUIModel {
        return UserDataInputFormUIModel(
            isLoading,
            false,
            isFormFullFilled ?: userData.isFormFullFilled(),
            "",
            isFormEditable,
            getUserRegistryOptionSelectEntries(),
            userData
        )
    }

    override fun fiscalCodeValidation(value: String) {
    }

    /**
     * Builds the form fields from a registry, or blank fields when it is null. Each TextRange puts
     * the cursor at the end of its text, so a 16-character fiscal code gets TextRange(16) and an
     * empty field gets 0. Gender becomes "M", "F" or an empty string, and the gender dropdown
     * starts closed.
     */
    fun initUserData(userFullRegistry: UserFullRegistry? = null): UserDataUIModel {
        val birthdate = DateUtility.formatDate(userFullRegistry?.dateOfBirth)
        val gender = when (userFullRegistry?.gender) {
            UserGender.M -> "M"
            UserGender.F -> "F"
            else -> ""
        }
        return UserDataUIModel(
            TextFieldValue(
                userFullRegistry?.userLight?.name ?: "",
                TextRange(userFullRegistry?.userLight?.name?.length ?: 0)
            ),
            TextFieldValue(
                userFullRegistry?.userLight?.lastname ?: "",
                TextRange(userFullRegistry?.userLight?.lastname?.length ?: 0)
            ),
            TextFieldValue(
                userFullRegistry?.fiscalCode ?: "",
                TextRange(userFullRegistry?.fiscalCode?.length ?: 0)
            ),
            TextFieldValue(
                userFullRegistry?.cityOfBirth ?: "",
                TextRange(userFullRegistry?.cityOfBirth?.length ?: 0)
            ),
            TextFieldValue(
                birthdate,
                TextRange(DateUtility.formatDate(userFullRegistry?.dateOfBirth).length)
            ),
            TextFieldValue(
                userFullRegistry?.userLight?.username ?: "",
                TextRange(userFullRegistry?.userLight?.username?.length ?: 0)
            ),
            TextFieldValue(
                userFullRegistry?.userLight?.mobilePhoneNumber ?: "",
                TextRange(userFullRegistry?.userLight?.mobilePhoneNumber?.length ?: 0)
            ),
            UserDataDropDownSelect(false, gender, listOf("M", "F"))
        )
    }

    /**
     * The phone field stays editable when the loaded profile has no phone number, so the user can
     * supply one, and is always editable for OTHER.
     */
    override fun isPhoneEntryEditable(): Boolean {
        return fullRegistry?.userLight?.mobilePhoneNumber.isNullOrEmpty() ||
            selectedRegisterOption == AvailableUserRegisterOption.OTHER
    }

    /**
     * Opens the gender dropdown only on an editable form, so the read-only USER data cannot be
     * changed through it.
     */
    override fun onClickOnGenderField() {
        if (userDataInputFormUIModel.isFormEditable) {
            userDataInputFormUIModel = userDataInputFormUIModel.copy(
                nextButtonIsEnabled = userDataInputFormUIModel.userData.isFormFullFilled(),
                userData = userDataInputFormUIModel.userData.copy(
                    gender = userDataInputFormUIModel.userData.gender.copy(true)
                )
            )
        }
    }

    /**
     * Closes the dropdown without checking editability, so a dismiss always closes it.
     */
    override fun onDismissGenderRequest() {
        userDataInputFormUIModel = userDataInputFormUIModel.copy(
            nextButtonIsEnabled = userDataInputFormUIModel.userData.isFormFullFilled(),
            userData = userDataInputFormUIModel.userData.copy(
                gender = userDataInputFormUIModel.userData.gender.copy(false)
            )
        )
    }

    /**
     * Returns a callback instead of navigating at once. The callback reads userData when it is
     * invoked, so it passes the latest edits, not the data at the moment it was created.
     */
    override fun saveAndContinue(nextScreen: (SelectedUserData) -> Unit): () -> Unit {
        return {
            nextScreen(SelectedUserData(userDataInputFormUIModel.userData))
        }
    }

    /**
     * The formatted date is set without a selection, and the next button is computed from a copy
     * that already holds the new date.
     */
    override fun updateBirthdate(selectedDate: Date) {
        userDataInputFormUIModel = userDataInputFormUIModel.copy(
            nextButtonIsEnabled = userDataInputFormUIModel.userData.copy(
                birthDate = TextFieldValue(DateUtility.formatDate(selectedDate))
            ).isFormFullFilled(),
            userData = userDataInputFormUIModel.userData.copy(
                birthDate = TextFieldValue(DateUtility.formatDate(selectedDate))
            )
        )
    }

    /**
     * The field setters below share one pattern. A value equal to the current one, including its
     * selection, changes nothing. A value over its HolderFieldLimits length is dropped whole, so
     * the field keeps its previous text. Otherwise the new value is stored, and the next button
     * state is computed from a copy that already contains it.
     */
    override fun updateBirthplace(value: TextFieldValue) {
        if (userDataInputFormUIModel.userData.birthplace == value) {
            return
        }
        if (value.text.length <= HolderFieldLimits.HOLDER_BIRTH_PLACE) {
            userDataInputFormUIModel = userDataInputFormUIModel.copy(
                nextButtonIsEnabled = userDataInputFormUIModel.userData.copy(birthplace = value).isFormFullFilled(),
                userData = userDataInputFormUIModel.userData.copy(birthplace = value)
            )
        }
    }

    override fun updateEmail(value: TextFieldValue) {
        if (userDataInputFormUIModel.userData.email == value) {
            return
        }
        if (value.text.length <= HolderFieldLimits.HOLDER_EMAIL) {
            userDataInputFormUIModel = userDataInputFormUIModel.copy(
                nextButtonIsEnabled = userDataInputFormUIModel.userData.copy(email = value).isFormFullFilled(),
                userData = userDataInputFormUIModel.userData.copy(email = value)
            )
        }
    }

    override fun updateFiscalCode(value: TextFieldValue) {
        if (userDataInputFormUIModel.userData.fiscalCode == value) {
            return
        }
        if (value.text.length <= HolderFieldLimits.HOLDER_FISCAL_CODE) {
            userDataInputFormUIModel = userDataInputFormUIModel.copy(
                nextButtonIsEnabled = userDataInputFormUIModel.userData.copy(fiscalCode = value).isFormFullFilled(),
                userData = userDataInputFormUIModel.userData.copy(fiscalCode = value)
            )
        }
    }

    /**
     * Compares only the text, because the dropdown keeps a plain string. Storing the value also
     * closes the dropdown, and completeness is computed in a second step from the stored data.
     */
    override fun updateGender(value: TextFieldValue) {
        if (userDataInputFormUIModel.userData.gender.value == value.text) {
            return
        }
        if (value.text.length <= HolderFieldLimits.HOLDER_GENDER) {
            userDataInputFormUIModel = userDataInputFormUIModel.copy(
                userData = userDataInputFormUIModel.userData.copy(
                    gender = userDataInputFormUIModel.userData.gender.copy(false, value.text)
                )
            )
            // Recompute completeness from the updated user data
            userDataInputFormUIModel = userDataInputFormUIModel.copy(
                nextButtonIsEnabled = userDataInputFormUIModel.userData.isFormFullFilled()
            )
        }
    }

    override fun updateName(value: TextFieldValue) {
        if (userDataInputFormUIModel.userData.name == value) {
            return
        }
        if (value.text.length <= HolderFieldLimits.HOLDER_FIRST_NAME) {
            userDataInputFormUIModel = userDataInputFormUIModel.copy(
                nextButtonIsEnabled = userDataInputFormUIModel.userData.copy(name = value).isFormFullFilled(),
                userData = userDataInputFormUIModel.userData.copy(name = value)
            )
        }
    }

    override fun updatePhoneNumber(value: TextFieldValue) {
        if (userDataInputFormUIModel.userData.phoneNumber == value) {
            return
        }
        if (value.text.length <= HolderFieldLimits.HOLDER_PHONE) {
            userDataInputFormUIModel = userDataInputFormUIModel.copy(
                nextButtonIsEnabled = userDataInputFormUIModel.userData.copy(phoneNumber = value).isFormFullFilled(),
                userData = userDataInputFormUIModel.userData.copy(phoneNumber = value)
            )
        }
    }

    override fun updateSurname(value: TextFieldValue) {
        if (userDataInputFormUIModel.userData.surname == value) {
            return
        }
        if (value.text.length <= HolderFieldLimits.HOLDER_LAST_NAME) {
            userDataInputFormUIModel = userDataInputFormUIModel.copy(
                nextButtonIsEnabled = userDataInputFormUIModel.userData.copy(surname = value).isFormFullFilled(),
                userData = userDataInputFormUIModel.userData.copy(surname = value)
            )
        }
    }

    /**
     * Holder choices offered by the form: the signed-in user's own data, or another person's data
     * typed in by hand.
     */
    enum class AvailableUserRegisterOption {
        USER,
        OTHER
    }
}
