package it.lanrotor.buyUserCard.service.addressValidation

import it.lanrotor.buyUserCard.service.addressValidation.model.ValidatedAddress
import it.lanrotor.buyUserCard.shippingAddressForm.screens.models.ShippingAddressModel
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.repositories.addressValidation.IGoogleAPIsAddressValidationRepository
import it.lanrotor.repository.repositories.addressValidation.models.GoogleAPIsPlaceDetailsAddress
import javax.inject.Inject

/**
 * Validates a shipping address with the address search: the entered address is searched as one
 * line, each prediction is resolved to its address components, and the complete ones are compared
 * with what the user typed.
 */
class AddressValidationService @Inject constructor(
    private val repository: IGoogleAPIsAddressValidationRepository
) : IAddressValidationService {

    /**
     * Any failed request ends the validation at once and drops predictions already resolved.
     */
    override suspend fun validateAddress(shippingAddress: ShippingAddressModel): Resource<List<ValidatedAddress>> {
        val predictions = when (val result = repository.getAddressPredictions(shippingAddress.completeShippingAddress, LANGUAGE)) {
            is NetworkResult.NetworkSuccess -> result.data
            is NetworkResult.NetworkError -> return Resource.error(result.code, null, result.message)
            is NetworkResult.NetworkException -> return Resource.error(null, null, result.e.message)
        }

        val found = mutableListOf<ValidatedAddress>()
        // One details request per prediction, sent one after another, so the time grows with the
        // number of predictions.
        for (prediction in predictions) {
            when (val details = repository.getPlaceDetails(prediction.placeId, LANGUAGE)) {
                is NetworkResult.NetworkSuccess ->
                    details.data.result.addressComponents.toValidatedAddress()?.let { found.add(it) }
                is NetworkResult.NetworkError -> return Resource.error(details.code, null, details.message)
                is NetworkResult.NetworkException -> return Resource.error(null, null, details.e.message)
            }
        }

        // The address is accepted as entered only when the search found the same address.
        val entered = shippingAddress.toValidatedAddress()
        // The matching found address is returned, not the entered one, so its spelling and case
        // are what the caller gets.
        found.firstOrNull { it.sameAddressAs(entered) }?.let { return Resource.success(200, listOf(it)) }
        // ERROR with code 200 means the search worked but confirmed nothing; found may be empty.
        return Resource.error(200, found, "Address not validated")
    }

    /**
     * Null when a part of a deliverable address (street, number, postal code, city, province) is
     * missing, as for a prediction that is only a street or a town.
     */
    private fun List<GoogleAPIsPlaceDetailsAddress>.toValidatedAddress(): ValidatedAddress? {
        fun component(type: String) = firstOrNull { type in it.types }
        val street = component(ROUTE)?.longName ?: return null
        val streetNumber = component(STREET_NUMBER)?.longName ?: return null
        val cap = component(POSTAL_CODE)?.longName ?: return null
        // Where no locality component exists, the municipality level stands in for the city.
        val city = (component(LOCALITY) ?: component(MUNICIPALITY))?.longName ?: return null
        // The short name, so an entered province matches only when written in that short form.
        val province = component(PROVINCE)?.shortName ?: return null
        // Optional; without it the ValidatedAddress keeps its own default country.
        val country = component(COUNTRY)?.longName
        return ValidatedAddress(
            province = province,
            city = city,
            street = street,
            streetNumber = streetNumber,
            CAP = cap
        ).apply { if (country != null) this.country = country }
    }

    private fun ShippingAddressModel.toValidatedAddress() = ValidatedAddress(
        country = country,
        province = province.value.text,
        city = city.value.text,
        street = street.text,
        streetNumber = streetNumber.text,
        CAP = CAP.text
    )

    // Case and surrounding blanks do not count; the country is not compared, the form has only one.
    private fun ValidatedAddress.sameAddressAs(other: ValidatedAddress): Boolean =
        listOf(street to other.street, streetNumber to other.streetNumber, CAP to other.CAP,
            city to other.city, province to other.province)
            .all { (a, b) -> a.trim().equals(b.trim(), ignoreCase = true) }

    private companion object {
        /**
         * Every request asks for Italian results, so names come back in Italian.
         */
        const val LANGUAGE = "it"
        const val ROUTE = "route"
        const val STREET_NUMBER = "street_number"
        const val POSTAL_CODE = "postal_code"
        const val LOCALITY = "locality"
        const val MUNICIPALITY = "administrative_area_level_3"
        const val PROVINCE = "administrative_area_level_2"
        const val COUNTRY = "country"
    }
}
