package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import it.dalrodor.app.R
import it.dalrodor.app.ui.activity.ConfirmationActivity
import it.dalrodor.app.ui.activity.ErrorActivity
import it.dalrodor.app.ui.activity.TNLoginActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.PendingOrdersPaymentViewModel
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import it.lanrotor.repository.fake
import it.lanrotor.repository.services.orderManager.models.StartPayResponse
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
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Choosing a payment method and paying: SagaPaymentMethodsActivity and the gateway screens. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {

    @Before
    fun setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    private fun idle(ms: Long = 0, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline)
    }

    /** Every screen started so far, in order. */
    private fun started(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.toList()

    /** Pending orders below the Scalapay floor, as BuyActivity hands them over. */
    private fun paymentScreen() = Robolectric.buildActivity(
        SagaPaymentMethodsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SagaPaymentMethodsActivity::class.java).putExtra(
            "i_sagas_payment_view_model",
            PendingOrdersPaymentViewModel(
                OrderHistoryList(listOf(OrderHistory("A1", "u", "app", "card", "gestpay", BigDecimal("2.50"), 1, paymentStatus = null))),
                false, false, null, fake<IContentLocalizationService>(), "u", null, ""
            )
        )
    ).setup().get()

    @Test
    fun cardChoiceOpensGestpayAndUnpaidOrderShowsError() {
        val screen = paymentScreen()
        // The method list is built after the login check, which first asks the feature toggles
        // (five tries five seconds apart while their server cannot be reached).
        val title = screen.getString(R.string.PaymentsTitle)
        idle(60_000) { screen.binding.includeNewToolbar.tvToolbarTitle.text.toString() == title }
        // Nobody is signed in: the screen asks for the login and closes itself.
        val login = started(screen).single()
        assertEquals(TNLoginActivity::class.java.name, login.component!!.className)
        assertEquals(1, login.getIntExtra("ARG_LOGIN_PAGE", 0))
        assertTrue(screen.isFinishing)

        val confirm = screen.findViewById<View>(R.id.tv__confirm_buy)
        assertFalse(confirm.isEnabled)
        screen.findViewById<View>(R.id.cv__card).performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        val gestpay = started(screen).single()
        assertEquals(GestpayActivity::class.java.name, gestpay.component!!.className)

        // The card screen hands back a token: the order is created, the stand-in backend does not
        // take it, and an error dialog stays on this screen instead of a confirmation.
        shadowOf(screen).receiveResult(gestpay, Activity.RESULT_OK, Intent().putExtra("ARG_CARD_TOKEN", "4111000011112222"))
        idle(10_000) { ShadowDialog.getShownDialogs().any { it is MaterialDialog && it.isShowing } }
        assertTrue(ShadowDialog.getShownDialogs().any { it is MaterialDialog && it.isShowing })
        assertTrue(started(screen).isEmpty())
    }

    @Test
    fun gatewayResultsLeadToConfirmationOrError() {
        val screen = paymentScreen()
        started(screen)
        screen.checkGestpayPaymentResult(StartPayResponse("ok", "", "A1", "https://gestpay.rail.example/3ds"))
        val auth = started(screen).single()
        assertEquals(GestpayAuthActivity::class.java.name, auth.component!!.className)
        assertEquals("https://gestpay.rail.example/3ds", auth.getStringExtra("ARG_URL"))

        shadowOf(screen).receiveResult(auth, SagaPaymentMethodsActivity.RESULT_FAILED, Intent())
        assertEquals(ErrorActivity::class.java.name, started(screen).single().component!!.className)

        // No redirect but an order id: paid without 3-D Secure, the legacy confirmation opens.
        screen.checkGestpayPaymentResult(StartPayResponse("ok", "", "A1", null))
        val next = mutableListOf<Intent>()
        idle(5_000) { next.addAll(started(screen)); next.isNotEmpty() }
        val confirmation = next.single()
        assertEquals(ConfirmationActivity::class.java.name, confirmation.component!!.className)
        assertEquals("home", confirmation.getStringExtra("destination_activity"))
    }

    @Test
    fun gatewayPagesAnswerByTheirReturnUrl() {
        fun <T : AppCompatActivity> page(type: Class<T>, url: String): Int {
            val activity = Robolectric.buildActivity(type, Intent().putExtra("ARG_URL", "https://pay.example/start")).setup().get()
            val web = activity.findViewById<WebView>(R.id.wv__store)
            shadowOf(web).webViewClient.onPageStarted(web, url, null)
            assertTrue(activity.isFinishing)
            return shadowOf(activity).resultCode
        }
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
        idle(200)
        val form = gestpay.supportFragmentManager.findFragmentById(R.id.fl_container) as GestpayNewCreditCardFragment
        val view = form.requireView()
        val number = view.findViewById<EditText>(R.id.et__card_number)
        val cvv = view.findViewById<EditText>(R.id.et__card_cvv)
        val buy = view.findViewById<View>(R.id.b__buy)
        assertEquals(View.GONE, view.findViewById<View>(R.id.cb__credit_card_save).visibility) // guest

        "4111111111111111".forEach { number.append(it.toString()) }
        assertEquals("4111 1111 1111 1111", number.text.toString())
        "1230".forEach { view.findViewById<EditText>(R.id.et__card_expiration).append(it.toString()) }
        assertEquals("12/30", view.findViewById<EditText>(R.id.et__card_expiration).text.toString())
        cvv.setText("12")
        assertFalse(buy.hasOnClickListeners())
        cvv.setText("12345")
        assertEquals("123", cvv.text.toString())
        assertTrue(buy.hasOnClickListeners())

        // Clearing the number with the expiry filled in must not crash; an Amex number (starting
        // with 3) takes a four-digit code.
        number.setText("")
        "378282246310005".forEach { number.append(it.toString()) }
        assertEquals(4, form.cvvMax)
        cvv.setText("12345")
        assertEquals("1234", cvv.text.toString())
        assertTrue(buy.hasOnClickListeners())
    }
}
