/*
 * Shows the order summary for renewing a pass and leads the user from there to payment. onCreate
 * reads the pass, card, optional buy response, validity dates and catalogue product from the
 * launching intent. It then loads the invoice profiles stored for the legacy user, fills the
 * journey, class, station and validity views, and wires the listeners. The invoice choice is
 * passed back and forth with InvoicingDataActivity through request code 1001. Whether to invoice
 * is kept in the "key_user_pref_invoice" shared preference, which the confirm button reads at tap
 * time. Pending orders picked in the order history (request code 2023) are sent to the payment
 * screen through startPaymentActivity.
 */
package it.dalrodor.app.ui.buy.pass

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.afollestad.materialdialogs.MaterialDialog
import com.j256.ormlite.dao.Dao
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.Utils
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.InvoiceData
import it.dalrodor.app.model.InvoiceDataList
import it.dalrodor.app.model.network.BuyResponse
import it.dalrodor.app.model.network.InvoiceDataRequestBody
import it.dalrodor.app.ui.activity.StationSearchActivity
import it.dalrodor.app.ui.invoice.views.InvoicingDataActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.ISagaPaymentViewModel
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.PendingOrdersPaymentViewModel
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryActivity
import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.orderSummary.orderSummary.viewmodels.legacy.OrderSummaryViewModelForLegacyView
import it.lanrotor.orderhistory.services.IOrderHistoryService
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.services.sellingBlock.SellingBlockService
import it.lanrotor.sso.service.SSOService
import it.lanrotor.trenordui.theme.LanrotorTheme
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The activity is its own click and checked-change listener, so onClick and onCheckedChanged
 * branch on the view id to tell their sources apart.
 */
@AndroidEntryPoint
@Deprecated("")
class PassRenewalOrderSummaryActivity : Hilt_PassRenewalOrderSummaryActivity(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Built by hand in onCreate from the injected services rather than injected itself, so it must
     * not be touched before onCreate has run.
     */
    internal lateinit var orderSummaryViewModelForLegacyView: OrderSummaryViewModelForLegacyView

    @Inject
    lateinit var contentLocalizationService: IContentLocalizationService

    /**
     * Required intent extra; onCreate casts it without a null check, so launching without
     * "card_with_passes" throws there.
     */
    internal var cardWithPasses: CardWithPasses? = null
    private var pass: Pass? = null
    /**
     * Read from the intent only for non-virtual cards; for virtual cards it stays null and the
     * activation station row is hidden.
     */
    private var activationStation: String? = null
    internal var activationStationMir: String? = null
    /**
     * Used for the displayed validity only when no BuyResponse came with the intent.
     */
    internal var startValidity: Date? = null
    private var endValidity: Date? = null
    internal var catalogueProduct: CatalogueProductResponseBody? = null
    /**
     * Both invoice views are looked up once in onCreate and are only reached through safe calls
     * afterwards.
     */
    private var invoiceSwitch: SwitchCompat? = null
    private var invoiceNameView: TextView? = null
    private var invoiceDataDao: Dao<InvoiceDataList, String>? = null
    private var selectedInvoice: InvoiceData? = null
    /**
     * Index of the chosen profile as reported back by InvoicingDataActivity; it is sent again when
     * that screen is reopened from the invoice detail row.
     */
    private var selectedInvoiceIndex: Int? = 0
    /**
     * Nullable in type, but the end of onCreate sets both lists to empty when nothing was loaded.
     * onActivityResult assigns only non-null lists, so the later !! uses rely on that.
     */
    private var privateInvoices: ArrayList<InvoiceData>? = null
    private var companyInvoices: ArrayList<InvoiceData>? = null
    /**
     * When present, this response supplies the displayed validity and the button price instead of
     * the catalogue data.
     */
    private var buyResponse: BuyResponse? = null
    private var legacyUserId: String? = null

    // service injection
    @Inject
    lateinit var aepService: IDematerializedSubscriptionService

    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var featureTogglingServiceManager: IFeatureTogglingService

    @Inject
    lateinit var orderHistoryService: IOrderHistoryService

    @Inject
    lateinit var sellingBlockService: SellingBlockService

    @Inject
    lateinit var ssoService: SSOService

    /**
     * Distinguishes invoice-picker results from the order-history results handled under 2023 in
     * onActivityResult.
     */
    private val invoiceRequestCode = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity__pass_renewal_order_summary)
        // Created before any listener below registers a callback on it.
        orderSummaryViewModelForLegacyView = OrderSummaryViewModelForLegacyView(
            application,
            orderHistoryService,
            featureTogglingServiceManager,
            contentLocalizationService,
            ssoService
        )

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Safe only because setSupportActionBar was just called with the layout's toolbar.
        val actionBar = supportActionBar!!
        actionBar.title = getString(R.string.SummaryTitle)

        findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv__toolbar_title).text = getString(R.string.SummaryTitle)
        actionBar.setDisplayHomeAsUpEnabled(true)

        // ARG_PASS is a hard requirement: the plain cast throws if the extra is missing or of
        // another type, unlike the optional "as?" reads below.
        pass = intent.getSerializableExtra("ARG_PASS") as Pass
        cardWithPasses = intent.getSerializableExtra("card_with_passes") as CardWithPasses
        buyResponse = intent.getSerializableExtra("ARG_RENEW_PASS") as? BuyResponse

        // Identity comparison is enough because CardType values are singletons.
        if (cardWithPasses?.cardType !== CardType.VIRTUAL) {
            activationStation = intent.getStringExtra("ARG_STATION")
            activationStationMir = intent.getStringExtra("ARG_STATION_MIR")
        }

        startValidity = intent.getSerializableExtra("ARG_PASS_START_VALIDITY") as? Date
        endValidity = intent.getSerializableExtra("ARG_PASS_END_VALIDITY") as? Date
        catalogueProduct = intent.getSerializableExtra("ARG_PASS_PRODUCT")
                as? CatalogueProductResponseBody

        // Locally stored invoice data
        val application = this.application as TNApplication
        // The DAO keys InvoiceDataList rows by a String id, and the lookup below filters them on
        // the "user_id" column.
        invoiceDataDao = application.getDao(InvoiceDataList::class.java)

        // Recover the invoice data saved for the current user
        legacyUserId = ssoService.legacyUserId
        // Runs the lookup only for a non-empty, non-blank legacy user id; otherwise the invoice
        // lists fall through to the empty defaults set below.
        if (!(legacyUserId == null || legacyUserId!!.isBlank())
        ) {
            val daoFound = invoiceDataDao?.queryForEq("user_id", legacyUserId)
            if (!daoFound.isNullOrEmpty()) {
                // Only the first matching row is read, and its list is split by the isPrivate
                // flag. For example, entries [private A, company B] give privateInvoices=[A],
                // companyInvoices=[B], and A is preselected.
                val invoiceList = daoFound[0].invoiceDataList
                privateInvoices = invoiceList.filter { it.isPrivate } as ArrayList
                companyInvoices = invoiceList.filter { !it.isPrivate } as ArrayList
                selectedInvoice = if (invoiceList.isNotEmpty()) invoiceList[0] else null
            }
        }
        // Guarantees non-null lists for the !! uses in onClick and onCheckedChanged, whether the
        // user id was blank or no row matched.
        if (companyInvoices == null) companyInvoices = arrayListOf()
        if (privateInvoices == null) privateInvoices = arrayListOf()

        val composeView = findViewById<ComposeView>(R.id.unpaid_orders_compose_view)
        // Ties disposal of the composition to the destruction of the view tree's lifecycle owner,
        // which is this activity.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            LanrotorTheme {
                Column {
                    UnpaidOrdersSummaryCard()
                }
            }
        }


        // The card's "see unpaid orders" action opens the order history; its result arrives in
        // onActivityResult under 2023.
        orderSummaryViewModelForLegacyView.setOnClickSeeUnpaidOrders { navigateToOrderHistory() }

        orderSummaryViewModelForLegacyView.setOnClickInfoButton {
            val materialDialog = MaterialDialog(this)
            // Title and body come from the view model's current infobox state at the moment of the
            // click.
            materialDialog.title(text = orderSummaryViewModelForLegacyView.infoboxState.title)
            materialDialog.message(text = orderSummaryViewModelForLegacyView.infoboxState.body)
            materialDialog.positiveButton(R.string.Ok)
            materialDialog.show()
        }

        invoiceSwitch = findViewById<View>(R.id.invoice_switch) as SwitchCompat
        invoiceNameView = findViewById<View>(R.id.pass_invoice_name) as TextView

        // Journey information
        val startStation: String? = pass?.journeyInformation?.origin?.name
        val endStation: String? = pass?.journeyInformation?.destination?.name

        // With both station names present, the journey layout is shown. Otherwise the same views
        // are reused to show the catalogue product's name and class, and the end-station view is
        // hidden.
        if (!(startStation == null || endStation == null)) {
            findViewById<TextView>(R.id.tv__start_station).text = startStation
            findViewById<TextView>(R.id.tv__end_station).text = endStation
            // Any travel class other than FIRST or SECOND, including null, is labelled with the
            // single-class string.
            val classText = when (pass?.travelClass) {
                TravelClassResponseBody.FIRST -> resources.getString(
                    R.string.TicketFirstClass
                )

                TravelClassResponseBody.SECOND -> resources.getString(
                    R.string.TicketSecondClass
                )

                else -> resources.getString(R.string.SingleClass)
            }
            findViewById<TextView>(R.id.tv__pass_class).text = classText
            findViewById<TextView>(R.id.tv__pass_type).text = pass?.localizationDetails?.typeDescription?.it
        } else {
            // Built before the null check, but only displayed when both the localized name and the
            // description are non-null.
            val productName =  catalogueProduct?.localizedName + " - " + catalogueProduct?.localizedDescription

            val productSecondClass = catalogueProduct?.productClass

            if (catalogueProduct?.localizedName != null && catalogueProduct?.localizedDescription != null) {
                findViewById<TextView>(R.id.tv__type_sub).text = getString(R.string.SummaryPassTypeTitle)
                findViewById<TextView>(R.id.tv__start_station).text = productName
                findViewById<TextView>(R.id.tv__end_station).visibility = View.GONE
                // In this layout the class view shows a title and the type view shows the class
                // label, swapping the roles they have in the journey branch.
                findViewById<TextView>(R.id.tv__pass_class).text = getString(R.string.SummaryClassTitle)
                val classText = when (productSecondClass) {
                    CatalogueProductClassResponseBody.FIRST -> resources.getString(
                        R.string.TicketFirstClass
                    )

                    CatalogueProductClassResponseBody.SECOND -> resources.getString(
                        R.string.TicketSecondClass
                    )

                    else -> resources.getString(R.string.SingleClass)
                }
                findViewById<TextView>(R.id.tv__pass_type).text = classText
            }
        }

        // Virtual cards have no activation station, so the row and its edit button are hidden;
        // otherwise the edit button opens the station search through onClick.
        if (cardWithPasses?.cardType === CardType.VIRTUAL) {
            findViewById<RelativeLayout>(R.id.rl__activation_station).visibility =
                View.GONE
        } else {
            findViewById<TextView>(R.id.tv__pass_activation_station).text =
                activationStation
            findViewById<ImageButton>(R.id.ib__edit).setOnClickListener(this)
        }

        val renewResponse = buyResponse
        if (renewResponse != null) {
            // The response validity takes priority; if the response has no validity, the date
            // views are left untouched.
            renewResponse.validity?.let { localDate ->
                findViewById<TextView>(R.id.tv__start_validity).text =
                    SimpleDateFormat("dd/MM/yyyy").format(localDate.begin)
                findViewById<TextView>(R.id.tv__end_validity).text =
                    SimpleDateFormat("dd/MM/yyyy").format(localDate.end)
            }
        } else {
            val startDate = catalogueProduct?.validity

            // Without a BuyResponse, the dates come from the intent extras and are shown as
            // day/month/year.
            findViewById<TextView>(R.id.tv__start_validity).text =
                SimpleDateFormat("dd/MM/yyyy").format(startValidity?.time)
            findViewById<TextView>(R.id.tv__end_validity).text =
                SimpleDateFormat("dd/MM/yyyy").format(endValidity?.time)
        }


        // Setup button confirm buy
        updateConfirmButtonText(invoicePrice = BigDecimal.ZERO)

        val buyButton: Button = findViewById(R.id.btn__confirm_buy)

        buyButton.setOnClickListener {
            TNApplication.instance.analytics.send(

                screenName = "Summary rinnovo abbonamento",
                category = "flusso_abbonamenti",
                action = "tap_conferma_rinnovo_abbonamento",
                label = "riepilogo_rinnovo_abbonamento-avvio_pagamento"
            )

            //Creating invoice in case the user wants it
            var invoiceDataRequestBody: InvoiceDataRequestBody? = null
            // The preference, not the switch, decides invoicing. It is read at tap time, so the
            // latest toggle written by onCheckedChanged applies.
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            val invoiceSwitchPreferenceValue =
                prefs.getBoolean("key_user_pref_invoice", false)
            // An invoice body is sent only when invoicing is on and a profile is selected;
            // otherwise null is passed to the setup lambda.
            if (invoiceSwitchPreferenceValue && selectedInvoice != null) {
                invoiceDataRequestBody = InvoiceDataRequestBody(
                    InvoicingDataActivity.getFormattedInvoiceData(selectedInvoice!!),
                    "",
                )
            }

            // Clears any loading overlay before the selling-block result arrives.
            hideLoading()

            // The result is observed against this activity's lifecycle, so the callback stops when
            // the activity is destroyed. An active block on "all-pass" or "all-products" shows its
            // message; otherwise the payment starts.
            sellingBlockService.isBlockActiveOnPathsLegacy(listOf("all-pass", "all-products")).observe(
                this
            ) { result ->
                PassRenewalOrderSummarySetupLambda(this, invoiceDataRequestBody).invoke(result)
            }
        }

        // The listener is attached before the reset below, so unchecking a checked switch there
        // goes through onCheckedChanged and its analytics.
        invoiceSwitch?.setOnCheckedChangeListener(this)
        findViewById<RelativeLayout>(R.id.rl__invoice_detail).setOnClickListener(this)

        // This stores false in "key_user_pref_invoice" and resets the switch, so every visit
        // starts with invoicing off.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putBoolean("key_user_pref_invoice", false).apply()
        invoiceSwitch?.isChecked = false
    }

    /**
     * Handles two flows: pending orders picked in the order history (2023) and the invoice profile
     * picked in InvoicingDataActivity (invoiceRequestCode).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            2023 -> {
                // A cancelled or empty order-history result leaves the screen unchanged.
                if (data == null || data.extras == null) {
                    return
                }

                // The "order_list" extra is required once extras exist; the !! and the cast throw
                // if it is absent or of another type.
                val orderList = data.extras!!.getParcelable<Parcelable>("order_list")!! as OrderHistoryList

                // The user id falls back to an empty string when the SSO result carries no data.
                val userId = ssoService.getUserId().data?.toString() ?: ""

                // runBlocking holds the calling thread until the IO-dispatched token calls return,
                // so both tokens are ready before the payment model is built.
                val userToken: String? = runBlocking {
                    withContext(Dispatchers.IO) {
                        ssoService.getUserToken().data
                    }
                }

                val authorizationToken: String = runBlocking {
                    withContext(Dispatchers.IO) {
                        // A failed authorization-token result is replaced by an empty string
                        // rather than aborting the payment start.
                        authenticationService.getAuthorizationToken().getOrDefault("")
                    }
                }

                // Pending orders go to payment without invoice data and with redTheme and isGuest
                // set to false.
                startPaymentActivity(
                    PendingOrdersPaymentViewModel(
                        pendingOrdersList = orderList,
                        redTheme = false,
                        isGuest = false,
                        invoiceData = null,
                        iContentLocalizationService = contentLocalizationService,
                        userId = userId,
                        userToken = userToken,
                        authorizationToken = authorizationToken
                    )
                )
            }
            // Non-OK results, such as back from the picker, change nothing, so a switch turned on
            // without a profile stays as it is.
            invoiceRequestCode -> if (resultCode == RESULT_OK) {
                // The selection is stored before the switch is checked. onCheckedChanged then
                // finds a selected invoice and refreshes the label instead of reopening the
                // picker.
                selectedInvoice =
                    data?.getSerializableExtra("ARG_SELECTED_DATA_INVOICE") as InvoiceData?
                invoiceSwitch?.isChecked = true
                val updatedPrivateInvoiceList =
                    data?.getSerializableExtra("ARG_UPDATED_PRIVATE_INVOICE_LIST") as ArrayList<InvoiceData>?
                val updatedCompanyInvoiceList =
                    data?.getSerializableExtra("ARG_UPDATED_COMPANY_INVOICE_LIST") as ArrayList<InvoiceData>?
                selectedInvoiceIndex =
                    data?.getIntExtra(
                        "ARG_INDEX_SELECTED_DATA_INVOICE", 0
                    )

                // Updated lists replace the current ones only when returned; a null extra keeps
                // the lists loaded in onCreate.
                if (updatedPrivateInvoiceList != null) {
                    privateInvoices = updatedPrivateInvoiceList
                }

                if (updatedCompanyInvoiceList != null) {
                    companyInvoices = updatedCompanyInvoiceList
                }

                // Redraws the name and colour for the new selection and the now-checked switch.
                refreshInvoiceLabel()
            }
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow behaves like the back button, leaving the summary without
                // any other side effect.
                this.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Opens the station search for a pass renewal, passing the current pass and card so
            // the search can start from them.
            R.id.ib__edit -> {
                val intent = Intent(this, StationSearchActivity::class.java)
                intent.putExtra("ARG_SEARCH_TYPE", 2)
                intent.putExtra("ARG_LAYOUT", StationSearchActivity.TYPE_PASS_RENEW)
                intent.putExtra("ARG_PASS", pass)
                intent.putExtra("card_with_passes", cardWithPasses)
                intent.putExtra("ARG_PASS_FIRST_SEARCH_ACTIVATION_STATION", false)
                intent.putExtra("OLD_PASS_RENEWAL", false)
                this.startActivity(intent)
            }
            // Both ids open the picker with the combined list, private profiles first and then
            // company ones, plus the current selection index.
            R.id.pass_invoice_switch_layer, R.id.rl__invoice_detail -> {
                val invoices: ArrayList<InvoiceData> = ArrayList<InvoiceData>()
                invoices.addAll(privateInvoices!!)
                invoices.addAll(companyInvoices!!)
                val intent = Intent(this, InvoicingDataActivity::class.java).apply {
                    putExtra("ARG_INVOICE_DATA_LIST", invoices)
                    putExtra("ARG_IS_FROM_PROFILE", false)
                    putExtra("ARG_INDEX_SELECTED_DATA_INVOICE", selectedInvoiceIndex)
                }
                startActivityForResult(intent, invoiceRequestCode)
                overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_left
                )
            }


        }
    }

    /**
     * Every toggle is logged to analytics and written to the preference that the confirm button
     * reads later.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when (compoundButton?.id) {
            R.id.invoice_switch -> {
                if (isChecked) {
                    TNApplication.instance.analytics.send(
                            screenName = "Riepilogo viaggio",
                            category = "riepilogo_viaggio",
                            action = "abilita",
                            label = "riepilogo_viaggio-" + "fattura"
                    )
                } else {
                    TNApplication.instance.analytics.send(
                            screenName = "Riepilogo viaggio",
                            category = "riepilogo_viaggio",
                            action = "disabilita",
                            label = "riepilogo_viaggio-" + "fattura"
                    )
                }

                val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                prefs.edit()
                        .putBoolean("key_user_pref_invoice", isChecked).apply()
                // Turning invoicing on with no profile chosen opens the picker without an index;
                // its result comes back through onActivityResult.
                if (isChecked && selectedInvoice == null) {
                    val invoices: ArrayList<InvoiceData> = ArrayList<InvoiceData>()
                    invoices.addAll(privateInvoices!!)
                    invoices.addAll(companyInvoices!!)
                    val intent = Intent(this, InvoicingDataActivity::class.java).apply {
                        putExtra("ARG_INVOICE_DATA_LIST", invoices)
                        putExtra("ARG_IS_FROM_PROFILE", false)
                    }
                    startActivityForResult(intent, invoiceRequestCode)
                    overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_left
                    )
                } else {
                    // Covers unchecking, and checking with a profile already chosen; with no
                    // profile, refreshInvoiceLabel forces the switch off again.
                    refreshInvoiceLabel()
                }



            }
        }
    }

    //Aggiorna il pulsante di conferma acquisto con l'importo
    internal fun updateConfirmButtonText(invoicePrice: BigDecimal) {
        // The label resource is a format string whose single placeholder receives the formatted
        // price.
        val buyButton: Button = findViewById(R.id.btn__confirm_buy)
        val buttonLabel = getString(R.string.SummaryRenew)
        // The elvis binds loosely, so a BuyResponse price is used as it is and invoicePrice is
        // added only to the catalogue price. A missing catalogue price counts as zero, e.g. price
        // 50 plus invoicePrice 2 shows 52.
        val price = buyResponse?.wfPrice ?: (catalogueProduct?.price ?: BigDecimal.ZERO).add(invoicePrice).toDouble()
        buyButton.text = String.format(buttonLabel, Utils.currencyFormat(price))
    }

    /**
     * Reflects selectedInvoice in the label: the name alone, or name and surname when a surname
     * exists, in green while invoicing is on and grey otherwise.
     */
    private fun refreshInvoiceLabel() {
        val invoice = selectedInvoice
        if (invoice != null) {
            if (invoice.surname != null) {
                invoiceNameView?.text = "${invoice.name} ${invoice.surname}"

            } else {
                invoiceNameView?.text = invoice.name

            }
            if (invoiceSwitch?.isChecked == true) {
                invoiceNameView?.setTextColor(
                    ContextCompat.getColor(this, R.color.green)
                )
            } else {
                invoiceNameView?.setTextColor(
                    ContextCompat.getColor(this, R.color.chateau_grey)
                )
            }

        } else {
            // Without a profile, invoicing cannot stay on. Unchecking here fires
            // onCheckedChanged(false), which stores false and calls back here, where the unchanged
            // switch ends the loop.
            invoiceNameView?.setTextColor(
                ContextCompat.getColor(this, R.color.chateau_grey)
            )
            invoiceSwitch?.isChecked = false
        }
    }

    internal fun showLoading() {
        // The safe call tolerates a layout without the overlay.
        findViewById<RelativeLayout>(R.id.fl__loading)?.visibility = View.VISIBLE
    }

    internal fun hideLoading() {
        findViewById<RelativeLayout>(R.id.fl__loading)?.visibility = View.GONE
    }

    // Opens the order history filtered on pending orders; the result is handled in onActivityResult
    internal fun navigateToOrderHistory() {
        val intent = Intent(this, OrdersHistoryActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("pendingOrdersFilter", true)
        intent.putExtras(bundle)
        startActivityForResult(intent, 2023)
    }

    /**
     * A simple confirm-only dialog built from the generic error strings.
     */
    internal fun showGenericErrorDialog() {
        val dialog = MaterialDialog(this)
        dialog.title(text = dialog.context.getString(R.string.GenericErrorTitle))
        dialog.message(text = getString(R.string.GenericErrorMessage))
        dialog.positiveButton(text = dialog.context.getString(R.string.GenericErrorOk))
        dialog.show()
    }

    /**
     * Public entry point to payment, used in the shown code for pending orders from the order
     * history.
     */
    fun startPaymentActivity(model: ISagaPaymentViewModel) {
        val paymentIntent = Intent(this, SagaPaymentMethodsActivity::class.java)
        // NEW_TASK makes the payment screen start as a new task rather than being stacked in this
        // activity's usual way.
        paymentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val bundle = Bundle()
        // The model travels as a serializable extra under "i_sagas_payment_view_model", which the
        // payment screen reads back.
        bundle.putSerializable("i_sagas_payment_view_model", model)
        paymentIntent.putExtras(bundle)

        startActivity(paymentIntent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
    }
}
