package it.dalrodor.app.ui.profile.ordersHistory

import android.os.Environment
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.dalrodor.app.R
import it.dalrodor.app.start.HostPdfPage
import it.dalrodor.app.start.HostPdfRenderer
import it.dalrodor.app.start.HostStart
import it.lanrotor.composeNodes
import it.lanrotor.composeTexts
import it.lanrotor.trenordstrings.R as Strings
import java.io.File
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer

/** The signed-in user's orders, from the start: the history and an order's document; the home's unpaid-orders banner. */
@RunWith(RobolectricTestRunner::class)
// a tall screen: the whole list is composed at once; the device's PDF renderer for the order's document
@Config(qualifiers = "h1600dp", shadows = [HostPdfRenderer::class, HostPdfPage::class])
class OrdersHistoryTest {

    /**
     * Stopped after every test, so no test sees the replacement server another one left running.
     */
    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * Profile → purchase history: the user's orders of the last months (not the older one); an order without documents
     * offers no download; an order's receipt is downloaded through the setting.
     */
    @Test
    fun historyListsTheUsersRecentOrdersAndDownloadsAReceipt() {
        // Signing in from the home returns the profile screen, from which the history is opened.
        val profile = HostStart.signIn(HostStart.toHome(), "ada.rossi@example.org", "Binario9!")
        // The history is the activity that the tap starts, not the profile.
        val history = HostStart.open(null) { HostStart.tap(profile, R.id.rl__purchase_history) }.get()
        HostStart.await("the orders") { composeTexts(history).containsAll(listOf("OR-1001-01", "OR-1001-02", "OR-1001-03")) }
        // OR-1001-04 is the older order, so the history leaves it out.
        assertFalse("OR-1001-04" in composeTexts(history))

        // The download label is a format string that takes the document's kind as its argument.
        val download = { kind: Int -> history.getString(Strings.string.PurchaseHistoryOrderDetailDownloadItem, history.getString(kind)) }
        HostStart.tapText(history, "OR-1001-03")
        HostStart.await("the unpaid order's detail") { download(Strings.string.PurchaseHistoryOrderDetailReceipt) in composeTexts(history) }
        // The node holding the receipt label; OR-1001-03 is the unpaid order.
        val button = composeNodes(history).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == download(Strings.string.PurchaseHistoryOrderDetailReceipt) } == true }
        // The Disabled mark can sit on the text node or on any clickable ancestor, so the whole
        // parent chain is searched.
        assertTrue(generateSequence(button) { it.parent }.any { it.config.getOrNull(SemanticsProperties.Disabled) != null })
        history.onBackPressed()

        // Back on the list after the back press; OR-1001-01 is an order with a receipt.
        HostStart.tapText(history, "OR-1001-01")
        HostStart.tapText(history, download(Strings.string.PurchaseHistoryOrderDetailReceipt))
        // The receipt is saved as "Railco-Receipt" plus the order number in the app's external
        // Downloads folder.
        val file = File(history.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Railco-ReceiptOR-1001-01.pdf")
        // The download runs in the background, so the test waits until the file has bytes.
        HostStart.await("the receipt") { file.length() > 0 }
        // ISO-8859-1 maps every byte to one character, so the binary PDF reads without decoding
        // errors and its text can be searched.
        val pdf = file.readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && "order OR-1001-01" in pdf && "Total EUR 4.80" in pdf)
    }

    /** The filter sheet's apply button shows its label; applying lists the orders again. */
    @Test
    fun filterSheetAppliesWithALabelledButton() {
        val profile = HostStart.signIn(HostStart.toHome(), "ada.rossi@example.org", "Binario9!")
        val history = HostStart.open(null) { HostStart.tap(profile, R.id.rl__purchase_history) }.get()
        HostStart.await("the orders") { "OR-1001-01" in composeTexts(history) }
        HostStart.tapText(history, history.getString(Strings.string.PurchaseHistoryFiltersConfirm))
        HostStart.await("the orders again") { "OR-1001-01" in composeTexts(history) }
    }

    /** Signed in with an unpaid order, the home shows the banner; tapping it opens the history of the unpaid orders only. */
    @Test
    fun homeBannerLeadsToTheUnpaidOrders() {
        val profile = HostStart.signIn(HostStart.toHome(), "ada.rossi@example.org", "Binario9!")
        val home = HostStart.open(null) {
            profile.findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_home
        }.get()
        // The banner text is a format string; 1 is the user's number of unpaid orders.
        val banner = home.getString(R.string.PurchaseHistoryNumberOfUnpaidOrder, 1)
        HostStart.await("the unpaid orders banner") { banner in composeTexts(home) }
        val unpaid = HostStart.open(null) { HostStart.tapText(home, banner) }.get()
        HostStart.await("the unpaid orders") { "OR-1001-03" in composeTexts(unpaid) }
        // Only one order number is listed: OR-1001-03, the one unpaid order.
        assertEquals(listOf("OR-1001-03"), composeTexts(unpaid).filter { it.startsWith("OR-") })
    }
}
