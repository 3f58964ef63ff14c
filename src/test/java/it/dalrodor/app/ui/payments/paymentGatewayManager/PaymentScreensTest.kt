/*
 * Drives the payment gateway screens under Robolectric and checks how each one ends. The first
 * test builds a gateway activity with a start URL, sends its web view client a page-start event
 * for a return URL, and reads the result code the activity finishes with. A back press on a
 * gateway page gives RESULT_BACK instead. The second test opens the guest card form inside
 * GestpayActivity, types into its fields, and checks the formatting, the security-code length cap
 * and when the pay button gets a click listener.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import it.dalrodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The payment gateways' screens: their return addresses and the new card form (paying from the start: the purchase tests in ui/buy). */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {

    @Before
    fun setUp() {
        // Gives each test the same fixed ANDROID_ID before any activity is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /**
     * Runs the queued main-looper work at least once, then again every 20 ms until until() holds
     * or ms milliseconds pass. With the defaults it makes a single pass; idle(200) makes roughly
     * ten.
     */
    private fun idle(ms: Long = 0, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
    }

    @Test
    fun gatewayPagesAnswerByTheirReturnUrl() {
        // Builds one gateway activity, simulates its web view starting to load url, and returns
        // the result code it finished with, after asserting that the activity is finishing.
        fun <T : AppCompatActivity> page(type: Class<T>, url: String): Int {
            val activity = Robolectric.buildActivity(type, Intent().putExtra("ARG_URL", "https://pay.example/start")).setup().get()
            val web = activity.findViewById<WebView>(R.id.wv__store)
            // Calls onPageStarted directly on the client the activity installed, so no page is
            // actually loaded; the URL alone decides the outcome.
            shadowOf(web).webViewClient.onPageStarted(web, url, null)
            assertTrue(activity.isFinishing)
            return shadowOf(activity).resultCode
        }
        // For Gestpay, a return URL with an ok path counts as paid and one with a ko path counts
        // as failed. Scalapay and Unicredit are matched by their own confirmation and error paths.
        assertEquals(Activity.RESULT_OK, page(GestpayAuthActivity::class.java, "https://payments.rail.example/ok?x=1"))
        assertEquals(SagaPaymentMethodsActivity.RESULT_FAILED, page(GestpayAuthActivity::class.java, "https://payments.rail.example/ko"))
        assertEquals(Activity.RESULT_OK, page(ScalapayActivity::class.java, "https://s.example/booking/purchase-confirmation"))
        assertEquals(SagaPaymentMethodsActivity.RESULT_FAILED, page(UnicreditActivity::class.java, "https://u.example/payments/error"))

        // Leaving a gateway page is neither paid nor failed.
        val auth = Robolectric.buildActivity(GestpayAuthActivity::class.java, Intent().putExtra("ARG_URL", "https://pay.example/start")).setup().get()
        auth.onBackPressed()
        assertEquals(SagaPaymentMethodsActivity.RESULT_BACK, shadowOf(auth).resultCode)
    }

    @Test
    fun newCardFormFormatsNumberAndUnlocksPayOnlyWhenComplete() {
        val gestpay = Robolectric.buildActivity(
            GestpayActivity::class.java, Intent().putExtra("ARG_GUEST", true)
        ).setup().get()
        // Waits so that the form fragment the activity adds is attached before it is looked up by
        // container id.
        idle(200)
        val form = gestpay.supportFragmentManager.findFragmentById(R.id.fl_container) as GestpayNewCreditCardFragment
        val view = form.requireView()
        val number = view.findViewById<EditText>(R.id.et__card_number)
        val cvv = view.findViewById<EditText>(R.id.et__card_cvv)
        val buy = view.findViewById<View>(R.id.b__buy)
        assertEquals(View.GONE, view.findViewById<View>(R.id.cb__credit_card_save).visibility) // guest

        "4111111111111111".forEach { number.append(it.toString()) }
        // Digits are appended one at a time so that the form's formatting runs on every keystroke;
        // sixteen digits come out as four groups of four.
        assertEquals("4111 1111 1111 1111", number.text.toString())
        "1230".forEach { view.findViewById<EditText>(R.id.et__card_expiration).append(it.toString()) }
        // Typing 1230 digit by digit gives 12/30, with the slash inserted after the month.
        assertEquals("12/30", view.findViewById<EditText>(R.id.et__card_expiration).text.toString())
        cvv.setText("12")
        // A two-digit code leaves the pay button without a listener. Five typed digits are then
        // cut to three for this number.
        assertFalse(buy.hasOnClickListeners())
        cvv.setText("12345")
        assertEquals("123", cvv.text.toString())
        assertTrue(buy.hasOnClickListeners())

        // Clearing the number with the expiry filled in must not crash; an Amex number (starting
        // with 3) takes a four-digit code.
        number.setText("")
        "378282246310005".forEach { number.append(it.toString()) }
        // cvvMax follows the new number: one starting with 3 allows four digits, so 12345 keeps
        // 1234.
        assertEquals(4, form.cvvMax)
        cvv.setText("12345")
        assertEquals("1234", cvv.text.toString())
        assertTrue(buy.hasOnClickListeners())
    }
}
