/*
 * Tests AddressValidationService against a fake address-search repository built with fake, which
 * answers by method name. The search returns the predictions p1 and p2, and each prediction's
 * details come from place. The service's result therefore depends on which of those details match
 * the entered fields. Failing repositories check that an error or exception from the search yields
 * ERROR with no data.
 */
package it.lanrotor.buyUserCard

import androidx.compose.ui.text.input.TextFieldValue
import it.lanrotor.buyUserCard.service.addressValidation.AddressValidationService
import it.lanrotor.buyUserCard.shippingAddressForm.screens.models.AddressField
import it.lanrotor.buyUserCard.shippingAddressForm.screens.models.ShippingAddressModel
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Status
import it.lanrotor.repository.fake
import it.lanrotor.repository.repositories.addressValidation.IGoogleAPIsAddressValidationRepository
import it.lanrotor.repository.repositories.addressValidation.models.GoogleAPIsPlaceDetailsAddress
import it.lanrotor.repository.repositories.addressValidation.models.GoogleAPIsPlaceDetailsResponse
import it.lanrotor.repository.repositories.addressValidation.models.GoogleAPIsPlaceDetailsResponseResult
import it.lanrotor.repository.repositories.addressValidation.models.GoogleAPIsPrediction
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AddressValidationServiceTest {

    /**
     * Builds the form's model from plain strings: province and city go into AddressField, the rest
     * straight into TextFieldValue.
     */
    private fun entered(street: String, number: String, cap: String, city: String, province: String) =
        ShippingAddressModel(
            province = AddressField(value = TextFieldValue(province)),
            city = AddressField(value = TextFieldValue(city)),
            street = TextFieldValue(street),
            streetNumber = TextFieldValue(number),
            CAP = TextFieldValue(cap)
        )

    /**
     * Each (type, name) pair becomes a component with the name twice and the type as a one-element
     * list. The exception is administrative_area_level_2, whose second name is MI, so p1's
     * province reads MI rather than its long name.
     */
    private fun place(vararg components: Pair<String, String>) = NetworkResult.NetworkSuccess(
        GoogleAPIsPlaceDetailsResponse(
            "OK",
            GoogleAPIsPlaceDetailsResponseResult(components.map { (type, name) ->
                GoogleAPIsPlaceDetailsAddress(name, if (type == "administrative_area_level_2") "MI" else name, listOf(type))
            })
        )
    )

    /** Predictions p1 (a whole address) and p2 (a street with no number), searched by the entered line. */
    private val repository = fake<IGoogleAPIsAddressValidationRepository> { name, args ->
        when (name) {
            "getAddressPredictions" -> NetworkResult.NetworkSuccess(
                listOf("p1", "p2").map { GoogleAPIsPrediction(it, emptyList(), it, emptyList()) }
            )
            "getPlaceDetails" -> when (args[0]) {
                "p1" -> place(
                    "route" to "Via Roma", "street_number" to "1", "postal_code" to "20121",
                    "locality" to "Milano", "administrative_area_level_2" to "Città Metropolitana di Milano",
                    "country" to "Italia"
                )
                else -> place("route" to "Via Romagna", "locality" to "Milano")
            }
            else -> throw UnsupportedOperationException(name)
        }
    }

    @Test
    fun anAddressIsValidOnlyWhenTheSearchFindsItAsEnteredOtherwiseTheCompleteMatchesAreProposed() = runBlocking {
        val service = AddressValidationService(repository)

        // Padding and mixed case in the entered fields still give SUCCESS with the single match,
        // so the comparison is expected to ignore case and surrounding spaces.
        val sameAddress = service.validateAddress(entered(" via roma ", "1", "20121", "MILANO", "mi"))
        assertEquals(Status.SUCCESS, sameAddress.status)
        // Only p1 comes back: p2's details have no number, postal code or province, so they are
        // not expected to match.
        assertEquals("Via Roma", sameAddress.data!!.single().street)

        // The number differs: the found address is offered, the street-only prediction is not.
        val otherNumber = service.validateAddress(entered("Via Roma", "10", "20121", "Milano", "MI"))
        assertEquals(Status.ERROR, otherNumber.status)
        val proposed = otherNumber.data!!.single()
        // Every proposed field comes from p1's details, including country Italia and the short
        // province name MI.
        assertEquals(listOf("Via Roma", "1", "20121", "Milano", "MI", "Italia"),
            listOf(proposed.street, proposed.streetNumber, proposed.CAP, proposed.city, proposed.province, proposed.country))
    }

    @Test
    fun aFailedSearchIsAnErrorWithNothingToPropose() = runBlocking {
        // Every call, predictions included, answers NetworkError or NetworkException, so the
        // service never gets a prediction to look up.
        val serverDown = fake<IGoogleAPIsAddressValidationRepository> { _, _ -> NetworkResult.NetworkError<Any>(503, "down") }
        val offline = fake<IGoogleAPIsAddressValidationRepository> { _, _ -> NetworkResult.NetworkException<Any>(IOException()) }
        for (failing in listOf(serverDown, offline)) {
            val result = AddressValidationService(failing).validateAddress(entered("Via Roma", "1", "20121", "Milano", "MI"))
            assertEquals(Status.ERROR, result.status)
            assertNull(result.data)
        }
    }
}
