/*
 * Shows the checkout screen where the user picks a payment method for an order, then sends that
 * choice through the matching provider flow and ends on a confirmation or error screen. onCreate
 * inflates the layout, builds a ServiceManager and reads the serialized payment view model from
 * the intent. Taps on the method cards go to onClick, which records selectedPaymentMethod (and
 * selectedCardId for saved cards) and enables the confirm button. Confirming stores the provider
 * in the view model and then either opens a card-entry activity, runs a PayPal tokenization
 * through Braintree, or calls startPayment, which observes createOrder. The StartPayResponse
 * handlers save orderId and open a redirect activity or a final screen, and onActivityResult maps
 * each request code back to a final screen. The Braintree clients must be built by
 * initBrainTreeClient, which needs brainTreeTokenResponse, before PayPal is confirmed.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.graphics.text.LineBreaker
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.PayPalVaultRequest
import com.google.gson.annotations.SerializedName
import com.satispay.satispayintent.SatispayIntent
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.BuildConfig
import it.dalrodor.app.HistoryManager
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ActivityPaymentMethodsBinding
import it.dalrodor.app.databinding.ItemCardBinding
import it.dalrodor.app.model.SearchHistory
import it.dalrodor.app.model.network.gestpay.UserPaymentToken
import it.dalrodor.app.ui.LoadingDialog
import it.dalrodor.app.ui.activity.ConfirmationActivity
import it.dalrodor.app.ui.activity.ErrorActivity
import it.dalrodor.app.ui.activity.TNLoginActivity
import it.dalrodor.app.ui.activity.ThankYouActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.models.CardToken
import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.PaypalService
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.ISagaPaymentViewModel
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.orderManager.models.PaymentProviderType
import it.lanrotor.repository.services.orderManager.models.StartPayResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse
import it.lanrotor.services.featureToggling.FeatureTogglingService
import it.lanrotor.sso.service.SSOService
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.models.ThankYouPageServiceResult
import it.lanrotor.thank_you_page.services.IThankYouPageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject

/**
 * Implements View.OnClickListener so one onClick handles every method card and the confirm button
 * by view id, and PayPalListener so payPalClient reports tokenization results back to
 * onPayPalSuccess and onPayPalFailure.
 */
@AndroidEntryPoint
class SagaPaymentMethodsActivity : Hilt_SagaPaymentMethodsActivity(),
    View.OnClickListener,
    PayPalListener {

    @Inject
    lateinit var analytics: IAnalytics

    @Inject
    lateinit var authenticationService: IAuthenticationService

    /**
     * The three Braintree objects stay null until initBrainTreeClient runs; the PayPal confirm
     * branch dereferences payPalClient with !!, so it throws if that setup has not happened.
     */
    private var braintreeClient: BraintreeClient? = null
    private var payPalClient: PayPalClient? = null
    private var dataCollector: DataCollector? = null

    @Inject
    lateinit var featureTogglingService: FeatureTogglingService

    /**
     * Filled asynchronously by the DataCollector callback, so it can still be null when a payment
     * starts; startPayment only forwards it for the BRAINTREE provider.
     */
    private var deviceData: String? = null
    /**
     * Mirrors the save-method switch; when true, confirming PayPal runs a vault request instead of
     * a one-off checkout. It is reset to false after a PayPal failure or a vaulting error.
     */
    var saveMethodRequested: Boolean = false


    /**
     * Created in onCreate and used only to record the search history entry once a purchase reaches
     * the confirmation screen.
     */
    lateinit var historyManager: HistoryManager
    private var _binding: ActivityPaymentMethodsBinding? = null
    /**
     * The !! throws if binding is read before onCreate has inflated the layout.
     */
    val binding get() = _binding!!
    private lateinit var serviceManager: ServiceManager

    /**
     * Each code marks which child activity onActivityResult is answering; REQUEST_CANCEL is public
     * and any result other than RESULT_OK on it sends the user back.
     */
    private val REQUEST_GESTPAY = 2000
    private val REQUEST_SCALAPAY = 3000
    private val REQUEST_UNICREDIT = 4000
    private val REQUEST_SATISPAY = 5000
    private val REQUEST_GESTPAY_AUTH = 6000
    val REQUEST_CANCEL = 100

    /**
     * Makes sure the login screen is opened at most once; a second failed authorization only
     * finishes this activity.
     */
    private var loginRedirected = false
    var searchHistory: SearchHistory? = null

    @Inject
    lateinit var paypalService: PaypalService

    /**
     * Holds the view id generated for the tapped saved card, which is the key into cardTokensById;
     * it is null for every other method.
     */
    private var selectedCardId: Int? = null
    /**
     * Stays null until a method card is tapped; the confirm handler has no branch for null or
     * NONE.
     */
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * Set from StartPayResponse.orderID and kept across recreation through the saved instance
     * state. showConfirmation reads it inside a try block, so if it was never set only the buy
     * analytics event is skipped.
     */
    lateinit var orderId: String

    @Inject
    lateinit var ssoService: SSOService

    /**
     * Null until a Braintree token is fetched or a customer is created. Its vaulted flag decides
     * both the PayPal UI (agreement shown or save switch shown) and whether confirming pays with
     * the stored agreement.
     */
    var brainTreeTokenResponse: BrainTreeTokenResponse? = null

    @Inject
    lateinit var thankYouPageService: IThankYouPageService

    /**
     * Arrives as a Serializable intent extra. Because loadIntentData swallows its errors, a
     * missing or wrong extra leaves this unset and the first later access throws.
     */
    lateinit var paymentViewModel: ISagaPaymentViewModel

    /**
     * When false, hideLoadingDialog leaves the dialog up; it is cleared while PayPal tokenization
     * runs and set back to true by both PayPal callbacks and by startPayment.
     */
    private var loadingDialogEnabled = true
    private val loadingDialog = LoadingDialog()
    /**
     * Read by setupCardListView to build one row per saved card.
     */
    var savedCards = ArrayList<UserPaymentToken>(0)
    /**
     * Maps each generated card-row view id to its card token; it is cleared and rebuilt each time
     * the card list is drawn, so old ids never point at tokens.
     */
    private val cardTokensById = HashMap<Int, String>()

    /**
     * The custom result codes are negative and differ from RESULT_OK (-1) and RESULT_CANCELED (0),
     * so child activities can report failure or back navigation separately.
     */
    companion object {
        val RESULT_FAILED = -2
        val RESULT_BACK = -3

        // Each constant's value matches its @SerializedName, so Gson writes and reads the same
        // lowercase string that value returns, for example PAYPAL as "paypal".
        enum class PaymentMethod(val value: String) {
            @SerializedName("saved_creditcard")
            SAVED_CREDITCARD("saved_creditcard"),

            @SerializedName("credit_card")
            CREDIT_CARD("credit_card"),

            @SerializedName("paypal")
            PAYPAL("paypal"),

            @SerializedName("satispay")
            SATISPAY("satispay"),

            @SerializedName("scalapay")
            SCALAPAY("scalapay"),

            @SerializedName("amex")
            AMEX("amex"),

            @SerializedName("none")
            NONE("none")
        }
    }

    enum class OrderStatus(val status: String) {
        COMPLETED("completed"),
        FAILED("failed"),
        PAYING("paying"),
        PENDING("pending"),
        NOT_FOUND("not_found")
    }

    /**
     * Also removes the click listener, so a tap on the dimmed button does nothing;
     * enableConfirmButton attaches this activity again as the listener.
     */
    private fun disableConfirmButton() {
        binding.tvConfirmBuy.isEnabled = false
        binding.tvConfirmBuy.alpha = 0.5f
        binding.tvConfirmBuy.setOnClickListener(null)
    }

    private fun enableConfirmButton() {
        binding.tvConfirmBuy.isEnabled = true
        binding.tvConfirmBuy.alpha = 1f
        binding.tvConfirmBuy.setOnClickListener(this)
    }

    /**
     * Also called from onNewIntent, so a new intent replaces both the history entry and the view
     * model. The model is rebuilt from serialization, so the injected paypalService has to be
     * attached again after every read.
     */
    private fun loadIntentData() {
        try {
            searchHistory = intent.getSerializableExtra("ARG_HISTORY") as SearchHistory?
            paymentViewModel = intent.getSerializableExtra("i_sagas_payment_view_model") as ISagaPaymentViewModel
            paymentViewModel.iPaypalService = paypalService
        } catch (e: Exception) {
        }
    }

    /**
     * Uses != false, so a null token response counts as vaulted. For example, vaulted null or true
     * shows the signed-agreement row and hides the save switch, and only an explicit false shows
     * the switch.
     */
    fun showPayPalVaultState() {
        binding.rbPaypal.isChecked = true
        enableConfirmButton()

        if (brainTreeTokenResponse?.vaulted != false) {
            binding.llBillingAgreementSigned.visibility = View.VISIBLE
            binding.swSaveMethod.visibility = View.GONE
        } else {
            binding.llBillingAgreementSigned.visibility = View.GONE
            binding.swSaveMethod.visibility = View.VISIBLE
        }
    }

    /**
     * The analytics event is wrapped in try, so a failure there, including an unset orderId, never
     * blocks the confirmation.
     */
    fun showConfirmation() {
        try {
            paymentViewModel.orderPurchaseItem?.let {
                analytics.sendBuyEvent(
                    paymentViewModel.totalPrice ?: BigDecimal.ZERO,
                    orderId,
                    paymentViewModel.quantity.toDouble(),
                    paymentViewModel.paymentMethod,
                    paymentViewModel.redTheme,
                    it
                )
            }
        } catch (e: Exception) {}

        // The screen type is read on the main thread; the intent is then built on IO because
        // building it writes history and preferences, and the transition runs back on Main.
        val confirmationType = paymentViewModel.confirmationScreenType

        lifecycleScope.launch(Dispatchers.IO) {
            val intent = chooseConfirmationActivityIntent(confirmationType)
            withContext(Dispatchers.Main) {
                transitionToConfirmActivity(intent)
            }
        }
    }

    /**
     * A null type opens ConfirmationActivity and has side effects: it marks the search entry as
     * bought, adds it to history and sets the lanrotor_new_buy preference. Any other type opens
     * ThankYouActivity with no extras and saves the thank-you state instead.
     */
    private suspend fun chooseConfirmationActivityIntent(type: ThankYouPageLocalState.ConfirmationScreenType?): Intent {
        if (type == null) {
            return Intent(this, ConfirmationActivity::class.java).apply {
                putExtra("ARG_GUEST", paymentViewModel.isGuest)
                val destinationActivityId = paymentViewModel.destinationActivity
                searchHistory?.let {
                    it.buy = true
                    historyManager.addToHistory(it)
                }
                if (destinationActivityId != null) {
                    putExtra("destination_activity", destinationActivityId)
                }

                PreferenceManager
                    .getDefaultSharedPreferences(this@SagaPaymentMethodsActivity)
                    .edit()
                    .putBoolean("lanrotor_new_buy", true)
                    .apply()
            }
        }

        return Intent(this, ThankYouActivity::class.java).apply {
            val sharedPreferencesResult = thankYouPageService.getSavedThankYouPageState()
            // Keeps the purchase flow from the previously saved state only when the read succeeds
            // and the saved data has one; otherwise it falls back to UNRECOGNIZED. myTripsTab is
            // saved as null.
            val flow = when (sharedPreferencesResult) {
                is ThankYouPageServiceResult.ThankYouPageServiceSuccess -> {
                    sharedPreferencesResult.data?.let {
                        if (it.hasPurchaseFlow()) it.purchaseFlow else null
                    }
                }

                else -> null
            } ?: ThankYouPageLocalState.PurchaseFlow.UNRECOGNIZED
            thankYouPageService.saveThankYouPageState(
                confirmationScreenType = type,
                myTripsTab = null,
                purchaseFlow = flow
            )
        }
    }

    /**
     * This activity is not finished, so returning from the error screen comes back to the method
     * list.
     */
    fun showErrorScreen(errorMessages: String?) {
        Log.d("ok", "Payment failed")
        val intent = Intent(this, ErrorActivity::class.java)
        errorMessages?.let {
            intent.putExtra("ARG_ERROR_MESSAGE", it)

        }
        startActivity(intent)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK on the cancel request goes back through
        // super.onBackPressed.
        if (requestCode == REQUEST_CANCEL) {
            if (resultCode != RESULT_OK) {
                Log.i("mia", "RESULT KO")
                super.onBackPressed()
            }
        } else if (requestCode == 2022) {
            // nothing to do for this request code
        } else if (requestCode == REQUEST_GESTPAY) {
            // Only a RESULT_OK with a card token starts the payment; the save flag defaults to
            // false when missing. An OK without a token shows the card error dialog, and any other
            // result code does nothing.
            if (resultCode == RESULT_OK) {
                val cardToken = data?.getStringExtra("ARG_CARD_TOKEN")
                val saveCard = data?.getBooleanExtra("ARG_CARD_SAVE", false)
                if (cardToken != null) {
                    paymentViewModel.setPaymentInfo(
                        PaymentProviderType.GESTPAY_CC, PaymentMethod.CREDIT_CARD,
                        CardToken(token = cardToken, save = saveCard ?: false)
                    )
                    startPayment(null)
                } else {
                    val dialog = MaterialDialog(this)
                    dialog.message(text = getString(R.string.CreditCardGenericError))
                    dialog.title(text = getString(R.string.CreditCardErrorTitle))
                    dialog.positiveButton(text = getString(R.string.GenericErrorOk))
                    dialog.show()
                }

            }
        } else if (requestCode == REQUEST_SATISPAY) {
            // A valid Satispay status only means the app round trip worked; the order state is
            // then checked on an IO coroutine rather than assumed paid.
            val status = SatispayIntent.ApiStatus.from(resultCode, data)
            if (status.isValidRequest()) {
                CoroutineScope(Dispatchers.IO)
                    .launch {
                        checkOrderStatus()
                    }
            } else {
                showSatispayError()
            }
        } else if (requestCode == REQUEST_SCALAPAY ||
            requestCode == REQUEST_UNICREDIT ||
            requestCode == REQUEST_GESTPAY_AUTH
        ) {
            // These redirect flows end with RESULT_OK for success or RESULT_FAILED for failure;
            // any other code, such as RESULT_BACK, leaves the user on this screen.
            if (resultCode == RESULT_OK) {
                showConfirmation()
            } else if (resultCode == RESULT_FAILED) {
                showErrorScreen(null)
            }
        }
    }

    override fun onClick(v: View?) {
        // The !! throws on a null view. Every method-card branch unchecks all radios first, so
        // only the tapped method stays selected, and clears selectedCardId so a saved card is not
        // paid by mistake.
        when (v!!.id) {
            R.id.cv__card -> {
                resetPaymentSelection()

                binding.rbCard.isChecked = true
                selectedPaymentMethod = PaymentMethod.CREDIT_CARD
                selectedCardId = null
                binding.tvConfirmBuy.setOnClickListener(this)

                paymentViewModel.orderPurchaseItem?.let {
                    analytics.sendAddPaymentInfoEvent("creditCard", paymentViewModel.totalPrice, it)
                }
                enableConfirmButton()
            }

            // The AMEX card checks the rbGetspay radio.
            R.id.cv__amex -> {
                resetPaymentSelection()

                binding.rbGetspay.isChecked = true
                selectedPaymentMethod = PaymentMethod.AMEX
                selectedCardId = null
                binding.tvConfirmBuy.setOnClickListener(this)

                paymentViewModel.orderPurchaseItem?.let {
                    analytics.sendAddPaymentInfoEvent("amex", paymentViewModel.totalPrice, it)
                }

                enableConfirmButton()
            }

            // The confirm button stays disabled until a Braintree token is known: without a cached
            // token it fetches one and observes it through BrainTreeTokenListener, otherwise
            // showPayPalVaultState re-enables the button at once.
            R.id.cv__paypal -> {
                resetPaymentSelection()

                disableConfirmButton()
                selectedPaymentMethod = PaymentMethod.PAYPAL
                selectedCardId = null
                binding.tvConfirmBuy.setOnClickListener(this)

                if (brainTreeTokenResponse == null) {
                    val brainTreeLiveData = paymentViewModel.getBrainTreeToken()
                    brainTreeLiveData.observe(
                        this,
                        FunctionObserver(BrainTreeTokenListener(this))
                    )

                } else {
                    showPayPalVaultState()
                }

                paymentViewModel.orderPurchaseItem?.let {
                    analytics.sendAddPaymentInfoEvent("paypal", paymentViewModel.totalPrice, it)
                }
            }
            R.id.cv__satispay -> {
                resetPaymentSelection()

                binding.rbSatispay.isChecked = true
                selectedPaymentMethod = PaymentMethod.SATISPAY
                selectedCardId = null
                binding.tvConfirmBuy.setOnClickListener(this)

                paymentViewModel.orderPurchaseItem?.let {
                    analytics.sendAddPaymentInfoEvent("satispay", BigDecimal.ZERO, it)
                }
                enableConfirmButton()
            }
            // Unlike the other methods, this one also opens the instalment info panel, which
            // resetPaymentSelection hides again on the next selection.
            R.id.cv__scalapay -> {
                resetPaymentSelection()

                enableConfirmButton()
                binding.rbScalapay.isChecked = true
                selectedPaymentMethod = PaymentMethod.SCALAPAY
                selectedCardId = null
                binding.tvConfirmBuy.setOnClickListener(this)
                binding.llScalapayInfo.visibility = View.VISIBLE

                paymentViewModel.orderPurchaseItem?.let {
                    analytics.sendAddPaymentInfoEvent("scalapay", paymentViewModel.totalPrice, it)
                }
            }
            R.id.tv__confirm_buy -> {
                // The loading dialog is shown before every branch; the branches that open external
                // UI rely on later callbacks or results to hide it.
                showLoadingDialog()
                when (selectedPaymentMethod) {
                    PaymentMethod.SAVED_CREDITCARD -> {
                        // selectedCardId is always set together with SAVED_CREDITCARD by the card
                        // row listener. If no token is stored for that id, nothing is started.
                        val cardToken = cardTokensById[selectedCardId!!]
                        cardToken?.let {
                            paymentViewModel.setPaymentInfo(PaymentProviderType.GESTPAY_CC, PaymentMethod.SAVED_CREDITCARD,
                                CardToken(token = cardToken, save = false)
                            )
                            startPayment(null)
                        }
                    }
                    // Card details are entered in GestpayActivity; its token comes back through
                    // onActivityResult under REQUEST_GESTPAY, which then calls startPayment.
                    PaymentMethod.CREDIT_CARD -> {
                        paymentViewModel.setPaymentInfo(PaymentProviderType.GESTPAY_CC, PaymentMethod.CREDIT_CARD, null)
                        analytics.send("Metodo di pagamento", "metodo_pagamento", "tap_carta", "metodo_pagamento-carta")
                        val intent = Intent(this, GestpayActivity::class.java).apply {
                            putExtra(
                                "ARG_GUEST",
                                paymentViewModel.isGuest
                            )
                            putExtra("ARG_RED_THEME", paymentViewModel.redTheme)
                        }
                        startActivityForResult(intent, REQUEST_GESTPAY)
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
                    }
                    PaymentMethod.PAYPAL -> {
                        paymentViewModel.setPaymentInfo(PaymentProviderType.BRAINTREE, PaymentMethod.PAYPAL, null)
                        // Three PayPal paths: a save request runs a vault request, an already
                        // vaulted account pays at once with a null nonce, and otherwise a one-off
                        // checkout is authorized. The two tokenization paths disable dialog hiding
                        // until a PayPal callback arrives.
                        if (saveMethodRequested) {
                            loadingDialogEnabled = false
                            val vaultRequest = PayPalVaultRequest()
                            payPalClient!!.tokenizePayPalAccount(this, vaultRequest)
                        } else if (brainTreeTokenResponse?.vaulted == true) {
                            startPayment(null)
                        } else {
                            loadingDialogEnabled = false
                            // BigDecimal.toString keeps the scale, so a total of 12.50 is sent as
                            // "12.50" in EUR.
                            val checkoutRequest = PayPalCheckoutRequest(paymentViewModel.totalPrice.toString())
                            checkoutRequest.currencyCode = "EUR"
                            checkoutRequest.intent = "authorize"
                            payPalClient!!.tokenizePayPalAccount(this, checkoutRequest)
                        }

                    }
                    PaymentMethod.SCALAPAY -> {
                        paymentViewModel.setPaymentInfo(PaymentProviderType.SCALAPAY, PaymentMethod.SCALAPAY, null)
                        startPayment(null)
                    }
                    PaymentMethod.SATISPAY -> {
                        paymentViewModel.setPaymentInfo(PaymentProviderType.SATISPAY, PaymentMethod.SATISPAY, null)

                        // If the Satispay app is missing, the store page for it opens and no order
                        // is created.
                        if (SatispayIntent.isSatispayAvailable(this, "satispay")) {
                            startPayment(null)
                        } else {
                            val intent = SatispayIntent.openPlayStore(this, "com.satispay.customer")
                            startActivity(intent)
                        }
                    }
                    PaymentMethod.AMEX -> {
                        analytics.send("Metodo di pagamento", "metodo_pagamento", "tap_amex", "metodo_pagamento-amex")
                        paymentViewModel.setPaymentInfo(PaymentProviderType.UNICREDIT, PaymentMethod.AMEX, null)
                        startPayment(null)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * orderId is restored before anything else so the later response handlers and
     * onSaveInstanceState see it after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null && savedInstanceState.containsKey("orderId")) {
            orderId = savedInstanceState.getString("orderId")!!
        }

        _binding = ActivityPaymentMethodsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pInfo = application.packageManager.getPackageInfo(application.packageName, 0)
        // The app version name is passed to the ServiceManager, and both the order manager and
        // purchase payment services are started before startPayment can use it.
        serviceManager = ServiceManager(application, authenticationService, pInfo.versionName)
            .initOrderManagerService()
            .initPurchasePaymentService()

        historyManager = HistoryManager(this)

        // loadIntentData must run before the analytics block, which reads the view model; that
        // block is in try, so a missing model does not stop onCreate.
        loadIntentData()

        try {
            paymentViewModel.orderPurchaseItem?.let {
                analytics.sendBeginCheckoutEvent(
                    paymentViewModel.totalPrice?:BigDecimal.ZERO,
                    paymentViewModel.quantity.toDouble(),
                    it
                )
            }
        } catch (e: Exception) {}
    }

    /**
     * Drops the Braintree token, device data and client, so a new instance has to fetch a token
     * and build the client again.
     */
    override fun onDestroy() {
        super.onDestroy()
        brainTreeTokenResponse = null
        deviceData = null
        braintreeClient = null
    }

    /**
     * setIntent is needed so loadIntentData reads the new extras; the toolbar is then rebuilt from
     * the replaced view model.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        loadIntentData()
        setupToolbar()
    }

    /**
     * Dismisses the dialog directly, because hideLoadingDialog would skip it while the flag was
     * false. Unchecking the switch and clearing the flag make the next confirm use the non-vault
     * path.
     */
    override fun onPayPalFailure(error: Exception) {
            loadingDialogEnabled = true
            try {
                loadingDialog.dismissAllowingStateLoss()
            } catch (_: Exception ) {}
            if (saveMethodRequested) {
                binding.swSaveMethod.isChecked = false
                saveMethodRequested = false
            }
    }

    /**
     * On the save path the nonce creates a Braintree customer. Success stores a token response
     * marked vaulted and pays with a null nonce through the stored agreement; an error hides the
     * dialog and clears the save request. Loading states are ignored. Without a save request the
     * nonce is passed straight to startPayment.
     */
    override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
        loadingDialogEnabled = true
        if (saveMethodRequested) {
            val response = paymentViewModel.createNewBrainTreeCustomer(payPalAccountNonce.string)
            val resourceObserver = FunctionObserver<Resource<*>> { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val createCustomerResponse = resource.data!! as BrainTreeCreateCustomerResponse
                        brainTreeTokenResponse = BrainTreeTokenResponse(createCustomerResponse.clientToken, true)
                        showPayPalVaultState()
                        startPayment(null)
                    }

                    Status.ERROR -> {
                        hideLoadingDialog()
                        showVaultingErrorDialog()
                        saveMethodRequested = false
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
            response.observe(this, resourceObserver)
        } else {
            startPayment(payPalAccountNonce.string)
        }
    }

    /**
     * Runs on every resume, not only the first, on a new Main-dispatcher scope.
     */
    override fun onResume() {
        super.onResume()
        CoroutineScope(Dispatchers.Main).launch {
            handleAutomaticPaymentOrSetupPaymentInfo()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // orderId is lateinit and set only once a payment response arrives; the check avoids
        // throwing on earlier saves.
        if (::orderId.isInitialized) {
            outState.putString("orderId", orderId)
        }
    }

    /**
     * Shown as not cancelable so the user cannot leave it while a payment is in progress; any
     * exception from show is swallowed.
     */
    fun showLoadingDialog() {
        try {
            loadingDialog.isCancelable = false
            loadingDialog.show(supportFragmentManager, "loading_dialog")
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing while loadingDialogEnabled is false, so callers can ask to hide it freely
     * during PayPal tokenization.
     */
    fun hideLoadingDialog() {
        if (loadingDialogEnabled) {
            try {
                loadingDialog.dismissAllowingStateLoss()
            } catch (e: Exception) {
            }
        }
    }

    fun showSatispayError() {
        showErrorDialog(
            title = getString(R.string.SatispayErrorTitle),
            message = getString(R.string.SatispayMessage),
            ok = getString(R.string.SatispayOk)
        )
    }

    private fun showVaultingErrorDialog() {
        showErrorDialog(
            getString(R.string.GenericErrorTitle),
            getString(R.string.BraintreeVaultingFailedMessage),
            getString(R.string.GenericErrorOk)
        )
    }

    /**
     * Sets dialog hiding back on first. The nonce is null for every path except a one-off PayPal
     * checkout, and vaulted is null when no Braintree token exists. createOrder may return null,
     * in which case nothing is observed.
     */
    fun startPayment(payment: String?) {
        loadingDialogEnabled = true
        val deviceDataInfo = when (paymentViewModel.paymentProvider) {
            PaymentProviderType.BRAINTREE -> deviceData
            else -> null
        }

        val vault: Boolean? = brainTreeTokenResponse?.vaulted

        val result = paymentViewModel.createOrder(
            nonce = payment,
            deviceData = deviceDataInfo,
            vaulted = vault,
            service = serviceManager,
            application = application
        )

        result?.observe(
            this,
            FunctionObserver(PaymentResultObserver(this))
        )
    }

    /**
     * An order id alone is taken as success; without one the generic card error screen opens.
     */
    fun checkBrainTreeResponse(response: StartPayResponse) {
        response.orderID?.let { orderId = it }
        if (response.orderID != null) {
            showConfirmation()
        } else {
            showErrorScreen(getString(R.string.CreditCardGenericError))
        }
    }

    /**
     * A redirect URL takes priority and opens the authorization page, whose result comes back
     * under REQUEST_GESTPAY_AUTH; with no redirect an order id means success, otherwise the error
     * screen opens.
     */
    fun checkGestpayPaymentResult(response: StartPayResponse) {
        Log.d("ok", "gestpay: $response")
        response.orderID?.let { orderId = it }
        if (response.redirectToUrl != null) {
            val intent = Intent(this, GestpayAuthActivity::class.java)
            intent.putExtra("ARG_URL", response.redirectToUrl!!)
            intent.putExtra("ARG_RED_THEME", paymentViewModel.redTheme)
            startActivityForResult(intent, REQUEST_GESTPAY_AUTH)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
        } else if (response.orderID != null && response.redirectToUrl == null) {
            showConfirmation()
        } else {
            showErrorScreen(getString(R.string.CreditCardGenericError))
        }
    }

    /**
     * orderID!! throws if the response has no order id. The Satispay API is first probed with a
     * fixed charge uri; only a valid status and an intent that passes isIntentSafe lead to the
     * Satispay app.
     */
    fun paySatispay(response: StartPayResponse) {
        analytics.send("Metodo di pagamento", "metodo_pagamento", "tap_satispay", "metodo_pagamento-satispay")
        orderId = response.orderID!!
        if (response.redirectToUrl != null) {
            val uriToCheck = SatispayIntent.uriForPayChargeId("satispay", "generic", "TEST_API")
            val apiStatus = SatispayIntent.getApiStatus(this, "com.satispay.customer", uriToCheck)
            if (apiStatus.isValidRequest()) {
                // the charge id is the "token" query parameter of the mobile redirect url
                val chargeId = response.redirectToUrlMobile
                    ?.substringAfter("token=")
                    ?.substringBefore("&")
                // substringAfter returns the whole string when "token=" is missing. For example
                // "…/pay?token=abc&lang=it" gives "abc", and a mobile URL that is null throws at
                // chargeId!!.
                val intent = SatispayIntent.payChargeId("satispay", "it.dalrodor.app", chargeId!!)
                if (SatispayIntent.isIntentSafe(this, intent)) {
                    startActivityForResult(intent, REQUEST_SATISPAY)
                } else {
                    Log.d("ok", "ERROR intent is not safe")
                    showSatispayError()
                }
            } else {
                Log.d("ok", "ERROR request is not valid: " + apiStatus.code)
                showSatispayError()
            }
        } else {
            showSatispayError()
        }
    }

    /**
     * Without a redirect URL no screen is opened and no result arrives.
     */
    fun payScalapay(response: StartPayResponse) {
        analytics.send("Metodo di pagamento", "metodo_pagamento", "tap_scalapy", "metodo_pagamento-scalapay")
        response.orderID?.let { orderId = it }
        if (response.redirectToUrl != null) {
            val intent = Intent(this, ScalapayActivity::class.java)
            intent.putExtra("ARG_URL", response.redirectToUrl)
            intent.putExtra("ARG_RED_THEME", paymentViewModel.redTheme)
            startActivityForResult(intent, REQUEST_SCALAPAY)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
        }
    }

    /**
     * Opens the Unicredit page when a redirect URL is present; without one nothing is opened.
     */
    fun payUnicredit(response: StartPayResponse) {
        analytics.send("Metodo di pagamento", "metodo_pagamento", "tap_unicredit", "metodo_pagamento-unicredit")
        response.orderID?.let { orderId = it }
        if (response.redirectToUrl != null) {
            val intent = Intent(this, UnicreditActivity::class.java)
            intent.putExtra("ARG_URL", response.redirectToUrl)
            intent.putExtra("ARG_RED_THEME", paymentViewModel.redTheme)
            startActivityForResult(intent, REQUEST_SCALAPAY)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
        }
    }

    /**
     * Requires brainTreeTokenResponse to be set, since the client token is read with !!. This
     * activity becomes the PayPal listener, and the device data arrives later in the callback,
     * with any error from collection ignored.
     */
    fun initBrainTreeClient() {
        braintreeClient = BraintreeClient(this, brainTreeTokenResponse!!.clientToken)
        dataCollector = DataCollector(braintreeClient!!)
        payPalClient = PayPalClient(this, braintreeClient!!)
        payPalClient!!.setListener(this)
        dataCollector!!.collectDeviceData(this) { collectedData, _ ->
            deviceData = collectedData
        }
    }

    fun hideAll() {
        binding.rvMethodList.visibility = View.GONE
        binding.llButtonContainer.visibility = View.GONE
        binding.includeNewToolbar.root.visibility = View.GONE
    }

    /**
     * The saved cards are loaded off the main thread; the loading dialog is shown first.
     */
    fun prepareCardList() {
        showLoadingDialog()
        CoroutineScope(Dispatchers.IO).launch {
            loadSavedCards()
        }
    }

    /**
     * Keeps saveMethodRequested in step with the switch, so confirming PayPal reads the switch's
     * current state.
     */
    fun setListeners() {
        try {
            binding.swSaveMethod.setOnCheckedChangeListener { _, isChecked ->
                saveMethodRequested = isChecked
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Titles are lowercased and then only the first character is capitalized, so "SAVED CARDS"
     * would become "Saved cards". With no saved cards, the card section is hidden and only the
     * other-methods title changes.
     */
    fun setupCardListView() {
        if (savedCards.isEmpty()) {
            binding.tvOtherMethodsTitle.text =
                resources.getString(R.string.PaymentsMethodsList).lowercase(Locale.ROOT).capitalize()
            binding.tvSavedCreditcardTitle.visibility = View.GONE
            binding.llCardList.visibility = View.GONE
        } else {
            binding.tvSavedCreditcardTitle.visibility = View.VISIBLE
            binding.llCardList.visibility = View.VISIBLE
            binding.tvSavedCreditcardTitle.text =
                resources.getString(R.string.PaymentsCreditCardList).lowercase(Locale.ROOT).capitalize()
            binding.tvOtherMethodsTitle.text =
                resources.getString(R.string.PaymentsOtherMethods).lowercase(Locale.ROOT).capitalize()
            binding.llCardList.removeAllViews()
            cardTokensById.clear()
            for (card in savedCards) {
                ItemCardBinding.inflate(layoutInflater)
                val cardView = LayoutInflater.from(this)
                    .inflate(R.layout.item__card, findViewById<LinearLayout>(R.id.ll__card_list), false)
                val cardNumber = cardView.findViewById<TextView>(R.id.tv__card)
                val token = card.token
                // Shows only the last four characters of the token, so a token ending in 1234
                // displays as "**** **** **** 1234".
                cardNumber.text = "**** **** **** " + token.substring(token.length - 4, token.length)
                val cardIcon = cardView.findViewById<ImageView>(R.id.iv__card)
                // the first digit tells the card circuit
                cardIcon.setImageResource(
                    when (card.token[0]) {
                        '3' -> R.drawable.amex
                        '4' -> R.drawable.ic_visa
                        '5' -> R.drawable.ic_mastercard
                        else -> R.drawable.placeholder
                    }
                )
                // A generated id is unique in the hierarchy, so it can act both as the key into
                // cardTokensById and as selectedCardId.
                val viewId = View.generateViewId()
                cardView.id = viewId
                cardTokensById[viewId] = card.token
                // Tapping a row clears every other selection, checks that row's radio and enables
                // confirming with its token.
                cardView.setOnClickListener { clicked ->
                    resetPaymentSelection()
                    clicked.findViewById<RadioButton>(R.id.rb__button).isChecked = true
                    selectedPaymentMethod = PaymentMethod.SAVED_CREDITCARD
                    selectedCardId = clicked.id
                    enableConfirmButton()
                }
                binding.llCardList.addView(cardView)
            }
        }
    }

    /**
     * Authorization is tried only when the SSO token read fails or returns the NEW_LOGIN code. If
     * it also fails, the first time opens the login screen with ARG_LOGIN_PAGE 1 and finishes;
     * later calls only finish. A successful authorization leaves the screen open.
     */
    suspend fun showLoginIfNeeded() {
        val resource = ssoService.getUserToken()
        if (resource.status == Status.ERROR || resource.code == ssoService.NEW_LOGIN) {
            val authorization = authenticationService.getAuthorizationToken()
            if (authorization.isFailure) {
                if (!loginRedirected) {
                    loginRedirected = true
                    val intent = Intent(this, TNLoginActivity::class.java)
                    intent.putExtra("ARG_LOGIN_PAGE", 1)
                    startActivity(intent)
                    finish()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * A second label replaces the default text, which shows the monthly instalment worked out from
     * the total. A first label shows a discount badge, for example 5 becomes "-5€"; without it the
     * badge is hidden.
     */
    fun updateScalapayLabels(labels: Pair<Int?, String?>?) {
        val monthlyInstallment = paymentViewModel.getScalapayMonthlyInstallment(paymentViewModel.totalPrice)
        binding.tvScalapayInfo.text = labels?.second
            ?: getString(R.string.PaymentsScalapayMessage, TNUtils.currencyFormat(monthlyInstallment))
        labels?.first?.let { discount ->
            binding.tvScalapayDiscount.visibility = View.VISIBLE
            binding.tvScalapayDiscount.text = "-" + discount + "\u20ac"
        } ?: run {
            binding.tvScalapayDiscount.visibility = View.GONE
        }
    }

    /**
     * Unchecks every method radio, including those in the saved-card rows, and hides the panels
     * that belong to a single method. Each card row must contain rb__button, or the cast fails.
     */
    private fun resetPaymentSelection() {
        binding.rbCard.isChecked = false
        binding.rbPaypal.isChecked = false
        binding.rbSatispay.isChecked = false
        binding.rbGetspay.isChecked = false
        binding.rbScalapay.isChecked = false
        binding.swSaveMethod.visibility = View.GONE
        binding.llBillingAgreementSigned.visibility = View.GONE
        binding.llScalapayInfo.visibility = View.GONE

        binding.llCardList.children.forEach { v ->
            (v.findViewById(R.id.rb__button) as RadioButton).isChecked = false
        }
    }

    fun setupToolbar() {
        binding.includeNewToolbar.ivToolbarLogo.visibility = View.GONE
        binding.includeNewToolbar.tvToolbarTitle.visibility = View.VISIBLE
        binding.includeNewToolbar.tvToolbarTitle.text = getString(R.string.PaymentsTitle)

        // The red theme also recolors the status bar, which needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so the window draws that color.
        if (paymentViewModel.redTheme) {
            binding.includeNewToolbar.root.background = ResourcesCompat.getDrawable(resources, R.drawable.new_home_gradient_red, null)
            window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = ResourcesCompat.getColor(resources, R.color.tn_red, null)
            }
        }

        setSupportActionBar(binding.includeNewToolbar.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.includeNewToolbar.root.setNavigationOnClickListener(SagaPaymentMethodsBackListener(this))

      binding.tvConfirmBuy.background = ResourcesCompat.getDrawable(
           resources, paymentViewModel.buttonThemeBackground, null)


        // if scalapay is available
        val totalPrice = paymentViewModel.totalPrice

        val scalapayLimitMinValue = BigDecimal(BuildConfig.SCALAPAY_MIN_PRICE)
        val scalapayLimitMaxValue = BigDecimal(BuildConfig.SCALAPAY_MAX_PRICE)

        // Both bounds are inclusive, so a total equal to either limit still shows the Scalapay
        // card. The promotion flag is then observed through ScalapayStatusObserver.
        if (totalPrice >= scalapayLimitMinValue && totalPrice <= scalapayLimitMaxValue ) {
            binding.cvScalapay.visibility = View.VISIBLE
            val scalapayFlag = paymentViewModel.getScalapayFeatureFlag(
                totalPrice,
                featureTogglingService.scalapayPromotionCheck()
            )
            scalapayFlag.observe(this, FunctionObserver(
                ScalapayStatusObserver(this)))
        } else {
            binding.cvScalapay.visibility = View.GONE
        }

        // Starts with the confirm button disabled, and the Scalapay card only gets a click
        // listener when it is visible, so a hidden card cannot be selected.
        disableConfirmButton()
        val buyText = String.format(getString(R.string.PaymentsBuy), TNUtils.currencyFormat(paymentViewModel.totalPrice))
        binding.tvConfirmBuy.text = buyText
        binding.cvCard.setOnClickListener(this)
        binding.cvPaypal.setOnClickListener(this)
        if (binding.cvScalapay.visibility == View.VISIBLE) {
            binding.cvScalapay.setOnClickListener(this)
        }
        binding.cvSatispay.setOnClickListener(this)
        binding.cvAmex.setOnClickListener(this)
        binding.ivScalapayInfoButton.setOnClickListener { showScalapayInfoDialog() }

        resetPaymentSelection()
    }

    /**
     * Each argument falls back to the generic error string, so callers can override only the parts
     * they need.
     */
    fun showErrorDialog(
        title: String = getString(R.string.GenericErrorTitle),
        message: String = getString(R.string.GenericErrorMessage),
        ok: String = getString(R.string.GenericErrorOk)
    ) {
        val dialog = MaterialDialog(this)
        dialog.title(text = title)
        dialog.message(text = message)
        dialog.positiveButton(text = ok)
        dialog.show()
    }

    /**
     * The message resource is HTML shown as spanned text. Inter-word justification only exists
     * from API 29 (Q), hence the version check, and any failure building the dialog is only
     * printed.
     */
    private fun showScalapayInfoDialog() {
        try {
            MaterialDialog(this)
                .title(R.string.ScalapayPopupInfoTitle)
                .customView(R.layout.dialog_scalapay_info_dialog, scrollable = true)
                .positiveButton(text = getString(R.string.ScalapayPopupInfoButton), click = { it.dismiss() })
                .cancelOnTouchOutside(true)
                .lifecycleOwner(this)
                .apply {
                    val view = this.findViewById<TextView>(R.id.tv_description)
                    val htmlContent = resources.getString(R.string.ScalapayPopupInfoMessage)
                    view.text = TNUtils.getSpannedText(htmlContent)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        findViewById<TextView>(R.id.tv_description).justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
                    }
                }.show()

        } catch (e: Exception) {
            println(e.localizedMessage)
        }

    }


}
