/*
 * Runs the invoicing data screens under Robolectric in three ways. The first starts
 * InvoicingDataActivity directly with an intent extra holding a list of holders and a selected
 * index. The second drives InvoiceDataRepository against the app's ORMLite DAO. The third opens
 * the screen from a signed-in profile through HostStart, so city suggestions come from the
 * replacement server. Assertions go through the tabs, the private InvoicingDataFragment page, the
 * activity's result intent and the rows stored under "user_id".
 */
package it.dalrodor.app.ui.invoice.views

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.j256.ormlite.dao.Dao
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.InvoiceData
import it.dalrodor.app.model.InvoiceDataList
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.invoice.services.InvoiceDataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ReplacementServer

/** Invoicing data: picking the invoice data for a purchase, how they are stored, and new data from the profile. */
@RunWith(RobolectricTestRunner::class)
class InvoicingDataActivityTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Before
    fun setUp() {
        // Gives ANDROID_ID a fixed value before each test, so any code that reads the device id
        // sees the same value in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /**
     * Builds test data whose flag sets the holder kind: a private holder gets the surname "Rossi"
     * and a fiscal code, a company holder gets a null surname and an empty code. The VAT number
     * defaults to null and the address is always the same one in Milano.
     */
    private fun invoice(name: String, vat: String? = null, private: Boolean = true) = InvoiceData(
        name, if (private) "Rossi" else null, if (private) "RSSMRA75L01H501A" else "", vat, "Via Roma", "1", "20100",
        "Milano", "MI", "ITALIA", null, null, private
    )

    @Test
    fun pickingSavedInvoiceDataReturnsItToThePurchase() {
        val mario = invoice("Mario")
        // Two holders go in, Mario (private) and ACME (company), with index 0 selected.
        val activity = Robolectric.buildActivity(
            InvoicingDataActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InvoicingDataActivity::class.java)
                .putExtra("ARG_INVOICE_DATA_LIST", arrayListOf(mario, invoice("ACME", "IT01234567890", private = false)))
                .putExtra("ARG_INDEX_SELECTED_DATA_INVOICE", 0)
        ).setup().get()
        // states and provinces cannot be loaded here: the tabs are built with empty lists
        val pager = activity.findViewById<ViewPager>(R.id.vp__invoicing_data)
        // The pager's adapter is set after setup returns, so this polls for up to 10 s and idles
        // the main looper so the posted work can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (pager.adapter == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle lets the pages attach their fragments before the tabs are read.
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<TabLayout>(R.id.stl__invoicing_tabs)
        assertEquals(listOf(activity.getString(R.string.tabPrivate), activity.getString(R.string.tabCompany)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // the private tab lists only the private data
        val page = activity.supportFragmentManager.fragments.filterIsInstance<InvoicingDataFragment>()
            .first { it.requireArguments().getBoolean("ARG_IS_PRIVATE") }.requireView()
        val cards = page.findViewById<LinearLayout>(R.id.ll__invoice_list)
        // Only Mario is private, so the list holds one card, and its label joins name and surname.
        assertEquals(1, cards.childCount)
        assertEquals("Mario Rossi", cards.getChildAt(0).findViewById<TextView>(R.id.tv__user_name).text.toString())

        page.findViewById<TextView>(R.id.b__confirm_user_card).performClick()
        // Confirming the card finishes with RESULT_OK and returns the chosen holder.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("Mario", (result.getSerializableExtra("ARG_SELECTED_DATA_INVOICE") as InvoiceData).name)
        // The returned company list still holds its one holder, ACME.
        assertEquals(1, (result.getSerializableExtra("ARG_UPDATED_COMPANY_INVOICE_LIST") as ArrayList<*>).size)
    }

    @Test
    fun savingReplacesTheUsersDataAndNeedsAUser() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TNApplication
        val dao: Dao<InvoiceDataList, String> = app.getDao(InvoiceDataList::class.java)
        // the database builds its tables in the background, as at the app's start
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for the database to be ready, so the DAO calls below don't race table
        // creation.
        while (!app.databaseExtension.isReady && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // With a null user id the save gives code 401.
        assertEquals(401, InvoiceDataRepository(dao, null, arrayListOf(invoice("A"))).saveDataOnDB().code)

        // For user "u1" with one private and one company holder, the save gives 200.
        assertEquals(200, InvoiceDataRepository(dao, "u1", arrayListOf(invoice("A")), arrayListOf(invoice("B", private = false))).saveDataOnDB().code)
        // A second save for the same user with only "C" must replace the earlier row, not add to
        // it.
        InvoiceDataRepository(dao, "u1", arrayListOf(invoice("C"))).saveDataOnDB()
        val stored = dao.queryForEq("user_id", "u1")
        // One row is left, listing just "C". The company holder "B" from the first save is gone
        // too.
        assertEquals(1, stored.size)
        assertEquals(listOf("C"), stored[0].invoiceDataList.map { it.name })

        // the VAT number loses its country prefix; data without it stay as they are
        assertEquals("01234567890", InvoicingDataActivity.getFormattedInvoiceData(invoice("ACME", "IT01234567890", false)).pIva())
        val plain = invoice("ACME", "01234567890", false)
        // Without a prefix, the same instance comes back unchanged.
        assertSame(plain, InvoicingDataActivity.getFormattedInvoiceData(plain))
    }

    /**
     * Profile → invoicing data: a new private invoice holder is filled in with the server's provinces and cities; a
     * wrong fiscal code is refused with the app's message, the right one saves the data for the signed-in user.
     */
    @Test
    fun newInvoiceDataFromTheProfileAreSavedForTheUser() {
        val profile = HostStart.signIn(HostStart.toHome(), "ada.rossi@example.org", "Binario9!")
        // Tapping the profile's invoicing row opens InvoicingDataActivity.
        val activity = HostStart.open(null) { HostStart.tap(profile, R.id.rl__invoice_data) }.get() as InvoicingDataActivity
        var page: InvoicingDataFragment? = null
        // Polls until the private page's fragment exists and has a view, because the pages are
        // built after the activity opens.
        HostStart.await("the private page") {
            page = activity.supportFragmentManager.fragments.filterIsInstance<InvoicingDataFragment>()
                .firstOrNull { it.requireArguments().getBoolean("ARG_IS_PRIVATE") && it.view != null }
            page != null
        }
        val form = page!!.requireView()
        form.findViewById<View>(R.id.b__add_new_invoice).performClick()
        form.findViewById<EditText>(R.id.ev__invoice_name).setText("Ada")
        form.findViewById<EditText>(R.id.ev__invoice_surname).setText("Rossi")
        // This first fiscal code has 11 characters, "RSSDAA85M41", and is refused below.
        form.findViewById<EditText>(R.id.ev__invoice_code).setText("RSSDAA85M41")
        form.findViewById<EditText>(R.id.ev__invoice_country).setText("ITALIA")
        form.findViewById<EditText>(R.id.ev__invoice_province).setText("MI")
        // the cities of the province come from the server; the user picks one of the suggestions
        val city = form.findViewById<AutoCompleteTextView>(R.id.ev__invoice_city)
        // The city field waits for the province's cities from the server: it is enabled with an
        // adapter only once they arrive.
        HostStart.await("the province's cities") { city.isEnabled && city.adapter != null }
        city.setText("MIL")
        // "MIL" must narrow the suggestions to exactly one.
        HostStart.await("the city suggestions") { city.adapter.count == 1 }
        city.showDropDown()
        // Reads AutoCompleteTextView's private popup by reflection, so the suggestion row can be
        // clicked the way a user would click it.
        val suggestions = (AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(city) as ListPopupWindow).listView!!
        HostStart.await("the suggestion list") { suggestions.childCount > 0 }
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0)
        // Picking the suggestion writes its full name into the field.
        assertEquals("MILANO", city.text.toString())
        form.findViewById<EditText>(R.id.ev__invoice_address).setText("Via Dante")
        form.findViewById<EditText>(R.id.ev__invoice_number).setText("12")
        form.findViewById<EditText>(R.id.ev__invoice_cap).setText("20121")
        val confirm = form.findViewById<Button>(R.id.b__confirm_invoice_data)
        // The button is already enabled with the short code, so the refusal comes only when it is
        // tapped.
        assertTrue(confirm.isEnabled)

        confirm.performClick()
        // Idling lets the refusal dialog show, and the latest dialog must carry the missing-data
        // message.
        shadowOf(Looper.getMainLooper()).idle()
        val refused = ShadowDialog.getLatestDialog()
        assertTrue(HostStart.texts(refused.window!!.decorView).contains(activity.getString(R.string.MissingDataErrorMessageMessage)))
        refused.dismiss()
        // The 16-character code "RSSDAA85M41F205X" is accepted.
        form.findViewById<EditText>(R.id.ev__invoice_code).setText("RSSDAA85M41F205X")
        confirm.performClick()
        HostStart.await("the saved invoice data") { "Ada Rossi" in HostStart.texts(form) }
        val app = RuntimeEnvironment.getApplication() as TNApplication
        val dao: Dao<InvoiceDataList, String> = app.getDao(InvoiceDataList::class.java)
        // "1001" is the id of the signed-in user, and one row for that id must list the picked
        // city.
        val stored = dao.queryForEq("user_id", "1001")
        assertEquals(listOf("MILANO"), stored.single().invoiceDataList.map { it.city })
    }

    /** Profile → invoicing data: a city of the chosen province opens the address, number and CAP to the user. */
    @Test
    fun aCityOfTheProvinceOpensTheAddressFields() {
        val profile = HostStart.signIn(HostStart.toHome(), "ada.rossi@example.org", "Binario9!")
        val activity = HostStart.open(null) { HostStart.tap(profile, R.id.rl__invoice_data) }.get() as InvoicingDataActivity
        // Here the lambda returns the page's view itself, so await hands back the view once it
        // exists.
        val form = HostStart.await("the private page") {
            activity.supportFragmentManager.fragments.filterIsInstance<InvoicingDataFragment>()
                .firstOrNull { it.requireArguments().getBoolean("ARG_IS_PRIVATE") && it.view != null }?.view
        }
        form.findViewById<View>(R.id.b__add_new_invoice).performClick()
        form.findViewById<EditText>(R.id.ev__invoice_country).setText("ITALIA")
        form.findViewById<EditText>(R.id.ev__invoice_province).setText("MI")
        val city = form.findViewById<AutoCompleteTextView>(R.id.ev__invoice_city)
        HostStart.await("the province's cities") { city.isEnabled && city.adapter != null }
        // Here the city is typed in full instead of being picked from the suggestions. That is
        // enough to enable the address, number and CAP fields.
        city.setText("MILANO")
        assertTrue(listOf(R.id.ev__invoice_address, R.id.ev__invoice_number, R.id.ev__invoice_cap).all { form.findViewById<EditText>(it).isEnabled })
    }
}
