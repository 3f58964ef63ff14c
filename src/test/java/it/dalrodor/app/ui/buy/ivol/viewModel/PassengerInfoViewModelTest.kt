/*
 * Drives PassengerInfoViewModel with a one-product IVOL trip under Robolectric and a bare
 * Application, so no app-level setup runs. The helper builds the trip. The test then sets names
 * and surnames by card index while it watches the proceed flag and the per-card error flags.
 * Finally it writes the names into the trip with updateTripData and reads them back from the
 * trip's first selected tariff.
 */
package it.dalrodor.app.ui.buy.ivol.viewModel

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductValidityResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueStationResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.tariffmanager.tariff.tariffManagers.TurTariffManager
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The IVOL passenger form: one card per passenger, duplicates flagged, names written into the trip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassengerInfoViewModelTest {

    /**
     * The trip has one IVOL adult product at 17.00, fed to a TurTariffManager. The test below
     * relies on this trip giving exactly two passenger cards.
     */
    private fun twoAdultsTrip(): TripData {
        val product = CatalogueProductResponseBody(
            tariffId = "ivol", type = "t", name = "IVOL", description = "", category = ProductCategoryResponseBody.IO_VIAGGIO_IN_LOMBARDIA_TICKET,
            origin = CatalogueStationResponseBody("S01", null, "Origin", null), destination = CatalogueStationResponseBody("S02", null, "Destination", null),
            tapAndGo = false, validity = CatalogueProductValidityResponseBody("d", 1), _tariffType = CatalogueProductTariffTypeResponseBody.ADULT,
            onCardRequired = false, productClass = CatalogueProductClassResponseBody.SECOND, activationRequired = false, multiProduct = 1,
            multiJourney = false, roundTrip = false, price = BigDecimal("17.00"), productId = "p-ivol",
        )
        val solution = SolutionPurchaseData(null, TurTariffManager(listOf(product), emptyList()))
        // Selects the adult tariff before the trip is built, so the trip has a selected tariff
        // whose passengersNominatives the final check reads.
        solution.updateAndReturnSelectedTariff(CatalogueProductTariffTypeResponseBody.ADULT, 1)
        return TripData(null, CatalogueProductCategoryResponseBody.IVOL, solution)
    }

    @Test
    fun duplicateNamesBlockProceedUntilFixedAndNamesReachTheTrip() {
        val trip = twoAdultsTrip()
        val vm = PassengerInfoViewModel(RuntimeEnvironment.getApplication(), trip)
        // The list is read only once, here. The later checks of isError and headerTitle use these
        // same entries, so they pass only if the view model updates the cards in place.
        val passengers = vm.passengerInfoState.passengers
        assertEquals(2, passengers.size)
        assertTrue(passengers[0].expanded && !passengers[1].expanded)

        vm.updatePassengerName(0, TextFieldValue("Anna Maria"))
        vm.updatePassengerSurname(0, TextFieldValue("Rossi"))
        assertFalse(vm.passengerInfoState.isProceedButtonEnabled.value) // second passenger still empty
        // spaces and case do not make another person
        vm.updatePassengerName(1, TextFieldValue("anna"))
        vm.updatePassengerSurname(1, TextFieldValue("Maria ROSSI"))
        assertTrue(passengers[0].isError && passengers[1].isError)
        assertFalse(vm.passengerInfoState.isProceedButtonEnabled.value)

        // A different first name clears the flag on both cards, not only on the edited one. With
        // every field filled, proceed turns on.
        vm.updatePassengerName(1, TextFieldValue("Luca"))
        assertFalse(passengers[0].isError || passengers[1].isError)
        assertTrue(vm.passengerInfoState.isProceedButtonEnabled.value)
        // The header joins name and surname with one space and keeps the case as typed.
        assertEquals("Luca Maria ROSSI", passengers[1].headerTitle)

        // Called twice on purpose. The check below expects exactly two nominatives, so a repeated
        // call must not add a second set.
        vm.updateTripData()
        vm.updateTripData()
        assertEquals(listOf("Anna Maria", "Luca"),
            trip.wayTripSolution!!.selectedTariffs.first().passengersNominatives!!.map { it.name })
    }
}
