package it.dalrodor.app.ui.invoice.views

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.j256.ormlite.dao.Dao
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.InvoiceData
import it.dalrodor.app.model.InvoiceDataList
import it.dalrodor.app.ui.invoice.services.InvoiceDataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Invoicing data: picking the invoice data for a purchase, and how they are stored. */
@RunWith(RobolectricTestRunner::class)
class InvoicingDataActivityTest {

    @Before
    fun setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    private fun invoice(name: String, vat: String? = null, private: Boolean = true) = InvoiceData(
        name, if (private) "Rossi" else null, if (private) "RSSMRA75L01H501A" else "", vat, "Via Roma", "1", "20100",
        "Milano", "MI", "ITALIA", null, null, private
    )

    @Test
    fun pickingSavedInvoiceDataReturnsItToThePurchase() {
        val mario = invoice("Mario")
        val activity = Robolectric.buildActivity(
            InvoicingDataActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InvoicingDataActivity::class.java)
                .putExtra("ARG_INVOICE_DATA_LIST", arrayListOf(mario, invoice("ACME", "IT01234567890", private = false)))
                .putExtra("ARG_INDEX_SELECTED_DATA_INVOICE", 0)
        ).setup().get()
        // states and provinces cannot be loaded here: the tabs are built with empty lists
        val pager = activity.findViewById<ViewPager>(R.id.vp__invoicing_data)
        val deadline = System.currentTimeMillis() + 10_000
        while (pager.adapter == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<TabLayout>(R.id.stl__invoicing_tabs)
        assertEquals(listOf(activity.getString(R.string.tabPrivate), activity.getString(R.string.tabCompany)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // the private tab lists only the private data
        val page = activity.supportFragmentManager.fragments.filterIsInstance<InvoicingDataFragment>()
            .first { it.requireArguments().getBoolean("ARG_IS_PRIVATE") }.requireView()
        val cards = page.findViewById<LinearLayout>(R.id.ll__invoice_list)
        assertEquals(1, cards.childCount)
        assertEquals("Mario Rossi", cards.getChildAt(0).findViewById<TextView>(R.id.tv__user_name).text.toString())

        page.findViewById<TextView>(R.id.b__confirm_user_card).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("Mario", (result.getSerializableExtra("ARG_SELECTED_DATA_INVOICE") as InvoiceData).name)
        assertEquals(1, (result.getSerializableExtra("ARG_UPDATED_COMPANY_INVOICE_LIST") as ArrayList<*>).size)
    }

    @Test
    fun savingReplacesTheUsersDataAndNeedsAUser() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TNApplication
        val dao: Dao<InvoiceDataList, String> = app.getDao(InvoiceDataList::class.java)
        // the database builds its tables in the background, as at the app's start
        val deadline = System.currentTimeMillis() + 10_000
        while (!app.databaseExtension.isReady && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(401, InvoiceDataRepository(dao, null, arrayListOf(invoice("A"))).saveDataOnDB().code)

        assertEquals(200, InvoiceDataRepository(dao, "u1", arrayListOf(invoice("A")), arrayListOf(invoice("B", private = false))).saveDataOnDB().code)
        InvoiceDataRepository(dao, "u1", arrayListOf(invoice("C"))).saveDataOnDB()
        val stored = dao.queryForEq("user_id", "u1")
        assertEquals(1, stored.size)
        assertEquals(listOf("C"), stored[0].invoiceDataList.map { it.name })

        // the VAT number loses its country prefix; data without it stay as they are
        assertEquals("01234567890", InvoicingDataActivity.getFormattedInvoiceData(invoice("ACME", "IT01234567890", false)).pIva())
        val plain = invoice("ACME", "01234567890", false)
        assertSame(plain, InvoicingDataActivity.getFormattedInvoiceData(plain))
    }
}
