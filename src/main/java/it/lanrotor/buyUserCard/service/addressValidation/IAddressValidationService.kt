package it.lanrotor.buyUserCard.service.addressValidation

import it.lanrotor.buyUserCard.service.addressValidation.model.ValidatedAddress
import it.lanrotor.buyUserCard.shippingAddressForm.screens.models.ShippingAddressModel
import it.lanrotor.core.models.Resource

/**
 * The Resource code does not tell the outcome; read the status, since an unconfirmed address also
 * carries 200.
 */
interface IAddressValidationService {

    /**
     * Checks the shipping address against the address search. SUCCESS when a found address equals
     * the one entered (its data holds that address); ERROR otherwise, with the found addresses as
     * suggestions in data (empty when nothing was found, null when the search failed).
     */
    suspend fun validateAddress(shippingAddress: ShippingAddressModel): Resource<List<ValidatedAddress>>
}
