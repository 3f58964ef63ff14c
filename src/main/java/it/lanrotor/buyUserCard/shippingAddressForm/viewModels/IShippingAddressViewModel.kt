/*
 * Declares the contract for the shipping address form's view model: implementations supply the
 * catalogue repository, the address validation service and the UI models the screen reads, take
 * field edits and selection events, and pass the collected data onward through saveAndContinue.
 */
package it.lanrotor.buyUserCard.shippingAddressForm.viewModels

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.service.addressValidation.IAddressValidationService
import it.lanrotor.buyUserCard.shippingAddressForm.screens.models.ShippingAddressUIModel
import it.lanrotor.catalogue.repositories.ICatalogueRepository
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel

abstract class IShippingAddressViewModel(application: Application) : AndroidViewModel(application) {
    abstract val catalogueService: ICatalogueRepository
    abstract val iAddressValidationService: IAddressValidationService
    abstract val shippingAddressUIModel: ShippingAddressUIModel
    abstract val userCardWithValidityAndPriceUIModel: UserCardWithValidityAndPriceUIModel

    abstract fun changeAddress()
    abstract fun updateStreet(value: TextFieldValue)
    abstract fun updateStreetNumber(value: TextFieldValue)
    abstract fun onProvinceSelected()
    abstract fun onCitySelected()
    /**
     * Takes the nested ShippingAddressUIModel type, not the navigation-model
     * SelectedShippingAddress that saveAndContinue passes to nextScreen.
     */
    abstract fun onShippingAddressSelected(selectedShippingAddress: ShippingAddressUIModel.SelectedShippingAddress)
    abstract fun updateCap(value: TextFieldValue)
    abstract fun updateProvince(value: TextFieldValue)
    abstract fun updateCity(value: TextFieldValue)
    /**
     * Returns a no-argument lambda instead of acting at once, so the screen can hold it as a
     * handler; nextScreen receives the user data, a String and the navigation-model address.
     */
    abstract fun saveAndContinue(nextScreen: (SelectedUserData, String, SelectedShippingAddress) -> Unit): () -> Unit
}
