/*
 * Holds the screen's display state: the address being edited, an optional validated alternative,
 * and which of the two is selected. Button, loading and editability flags sit alongside it.
 */
package it.lanrotor.buyUserCard.shippingAddressForm.screens.models

data class ShippingAddressUIModel(
    val isLoading: Boolean,
    val hasError: Boolean,
    val nextButtonIsEnabled: Boolean,
    val nextButtonText: String,
    val isFormEditable: Boolean,
    var shippingAddress: ShippingAddressModel,
    var isCityTextViewEnabled: Boolean,
    val validatedAddress: ShippingAddressModel? = null,
    val selectedAddress: SelectedShippingAddress = SelectedShippingAddress.ORIGINAL,
) {
    enum class SelectedShippingAddress {
        ORIGINAL,
        VALIDATED,
    }

    /**
     * Yields null when VALIDATED is selected but no validatedAddress has been set.
     */
    val selectedShippingAddress: ShippingAddressModel?
        get() = if (selectedAddress == SelectedShippingAddress.ORIGINAL) {
            shippingAddress
        } else {
            validatedAddress
        }
}
