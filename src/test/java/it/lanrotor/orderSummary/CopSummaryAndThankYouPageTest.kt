/*
 * Checks two stored states that the purchase flows leave, each kept in a DataStore file under a
 * fresh temporary directory. The COP summary repository is filled first and then read by
 * COPSummaryViewModel. Its onConfirm passes the raw stored values to a confirm function given by
 * the test and calls the error or the success callback according to the returned Resource. The
 * thank-you page repository is checked for partial saves that keep earlier fields and for a reset
 * back to empty.
 */
package it.lanrotor.orderSummary

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import it.lanrotor.awaitMain
import it.lanrotor.core.models.DatastoreResult
import it.lanrotor.core.models.Resource
import it.lanrotor.orderSummary.orderSummary.viewmodels.COPSummaryViewModel
import it.lanrotor.orderSummary.repository.datastore.COPSummaryStateRepository
import it.lanrotor.orderSummary.repository.datastore.COPSummaryStateSerializer
import it.lanrotor.interfaceDouble
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.thank_you_page.ThankYouPageLocalState.ConfirmationScreenType
import it.lanrotor.thank_you_page.ThankYouPageLocalState.MyTripsTab
import it.lanrotor.thank_you_page.ThankYouPageLocalState.PurchaseFlow
import it.lanrotor.thank_you_page.datastore.ThankYouPageLocalStore
import it.lanrotor.thank_you_page.datastore.ThankYouPageStateSerializer
import it.lanrotor.thank_you_page.repositories.ThankYouPageRepository
import java.io.File
import java.nio.file.Files
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The digitized travel title summary (stored COP state, confirm) and the stored thank-you page
 * state that the purchase flows leave for the next screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CopSummaryAndThankYouPageTest {
    /**
     * Created once per test instance, so each test starts with no stored file.
     */
    private val dir: File = Files.createTempDirectory("cop-summary").toFile()

    @Test
    fun summaryShowsStoredTitleAndConfirmSendsRawValuesThenPicksResultPage() = runBlocking {
        // The file name is fixed inside the fresh directory, so the store starts empty.
        val repository = COPSummaryStateRepository(DataStoreFactory.create(COPSummaryStateSerializer) { File(dir, "cop.pb") })
        repository.updateDepartureStation("S01", "Milano Cadorna", 1)
        repository.updateArrivalStation("S02", "Como Lago", 2)
        repository.updateSerialNumber("SN-9")
        repository.updateContractId("C-7")
        // Date(0) is the epoch start, and Date(86_400_000) on the next line is exactly one day
        // later.
        repository.updateContractStartValidity(Date(0))
        repository.updateContractEndValidity(Date(86_400_000))
        repository.updatePassenger("Ada", "Lovelace", "10/12/1990")

        // A feature toggling double with no answers.
        val viewModel = COPSummaryViewModel(RuntimeEnvironment.getApplication(), interfaceDouble(IFeatureTogglingService::class.java), repository)
        // Waits until the first row stops loading, which shows that the stored state has been read
        // into the summary.
        awaitMain { !viewModel.orderSummaryState.productsSummaryListState.textEntries.first().isLoading }
        val list = viewModel.orderSummaryState.productsSummaryListState
        // From rows 0, 3, 4 and 5 it takes line1: departure station, serial number, passenger full
        // name and birth date; rows 1 and 2 are not checked here.
        assertEquals(listOf("Milano Cadorna", "SN-9", "Ada Lovelace", "10/12/1990"), list.textEntries.map { it.line1 }.let { listOf(it[0], it[3], it[4], it[5]) })
        assertEquals("Como Lago", list.textEntries[0].line2)
        // the passenger rows get a separator of their own
        assertEquals(listOf(0, 2, 3), list.separatorsPositions)

        var sent: List<String>? = null
        var page = ""
        // The first answer is an error with code 500, so the first confirm must end on the error
        // page.
        var answer: Resource<Nothing?> = Resource.error(500, null, null)
        // Records the eight arguments in the order onConfirm passes them.
        val confirm: suspend (String, String, String, String, String, String, String, String) -> Resource<*> = { a, b, c, d, e, f, g, h ->
            sent = listOf(a, b, c, d, e, f, g, h)
            answer
        }
        viewModel.onConfirm(confirm, { page = "error" }, { page = "thanks" })
        awaitMain { page.isNotEmpty() }
        assertEquals("error", page)
        // The order is serial, contract id, start validity, station ids and passenger fields. The
        // start validity is written in UTC ISO-8601 form, so Date(0) becomes
        // 1970-01-01T00:00:00.000Z. Stations are sent as ids rather than names, and the end
        // validity is not among the arguments.
        assertEquals(listOf("SN-9", "C-7", "1970-01-01T00:00:00.000Z", "S01", "S02", "Ada", "Lovelace", "10/12/1990"), sent)

        // Clears the page marker so that the wait below sees only the second result.
        page = ""
        // With a 200 success answer, the same confirm now calls the thanks callback.
        answer = Resource.success(200, null)
        viewModel.onConfirm(confirm, { page = "error" }, { page = "thanks" })
        awaitMain { page.isNotEmpty() }
        assertEquals("thanks", page)
    }

    @Test
    fun thankYouStateKeepsFieldsNotPassedAndResetsToNothingSaved() = runBlocking {
        val repository = ThankYouPageRepository(
            ThankYouPageLocalStore(DataStoreFactory.create(ThankYouPageStateSerializer) { File(dir, "thanks.pb") })
        )
        // A fresh file reads as DatastoreEmpty rather than as a default state.
        assertTrue(repository.getSavedThankYouPageState() is DatastoreResult.DatastoreEmpty)

        repository.saveThankYouPageState(ConfirmationScreenType.VIRTUAL_CARD, null, PurchaseFlow.CARD_FLOW)
        // Passes only myTripsTab, and the assertions below show that the earlier confirmation type
        // and purchase flow are kept.
        repository.saveThankYouPageState(myTripsTab = MyTripsTab.PASS)
        val saved = (repository.getSavedThankYouPageState() as DatastoreResult.DatastoreSuccess).data
        assertEquals(ConfirmationScreenType.VIRTUAL_CARD, saved.confirmationType)
        assertEquals(PurchaseFlow.CARD_FLOW, saved.purchaseFlow)
        assertEquals(MyTripsTab.PASS, saved.myTripsTab)

        // After a reset the store reads as empty again.
        repository.resetThankYouPageState()
        assertTrue(repository.getSavedThankYouPageState() is DatastoreResult.DatastoreEmpty)
    }
}
