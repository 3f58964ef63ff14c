/*
 * Shows the summary of a pass purchase (holder, card type, route, validity dates, class or zones,
 * activation station, invoicing choice and unpaid orders) and starts payment from it. onCreate
 * reads the navigation arguments, onCreateView inflates the binding and caches the invoicing
 * views, and onViewCreated fills the views and attaches this fragment as click and switch
 * listener. The invoice state (selectedInvoice, the two invoice lists and selectedInvoiceIndex) is
 * shared by onCheckedChanged, onClick, onActivityResult and setupView, and round-trips through
 * InvoicingDataActivity under invoiceRequestCode. The activation station comes back from
 * StationSearchActivity under request code 2000 and is stored per card id in legacyViewModel.
 * Confirming first checks the selling block through LiveData and only then passes a
 * PassPaymentViewModel to BuyActivity.
 */
package it.dalrodor.app.ui.buy.pass

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.j256.ormlite.dao.Dao
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.databinding.FragmentPassOrderSummaryBinding
import it.dalrodor.app.model.InvoiceData
import it.dalrodor.app.model.InvoiceDataList
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.StationSearchActivity
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.invoice.views.InvoicingDataActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.PaypalService
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.PassPaymentViewModel
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryActivity
import it.dalrodor.app.viewmodel.PassViewModelLegacy
import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.PassDateUtility
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers.toCurrencyString
import it.lanrotor.core.models.Status
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.repository.services.store.models.OutOfOrderEndpoint
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.services.sellingBlock.SellingBlockService
import it.lanrotor.sso.service.SSOService
import it.lanrotor.stibm.StibmInfoFragment
import it.lanrotor.trenordui.components.summaryCard.SummaryCard
import it.lanrotor.trenordui.components.switchEntry.SwitchEntry
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.utility.DateUtility
import java.math.BigDecimal
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.text.WordUtils

/**
 * Fragment for a summary of a new pass order
 *
 * @property selectedCard The [CardWithPasses] that the user wants to associate to its pass
 * @property selectedPassProduct The [ComposedPassProduct] that the user selected
 */
@AndroidEntryPoint
@Deprecated("Use Order summary")
class PassOrderSummaryFragment : Hilt_PassOrderSummaryFragment(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Set in onCreate from the navigation arguments, so any access before onCreate throws; its
     * cardId also keys the activation station saved in legacyViewModel.
     */
    lateinit var selectedCard: CardWithPasses
    /**
     * Read by the info menu (isStibm) and by onViewCreated (isTilo) to choose dialogs and whether
     * invoicing is offered.
     */
    private var selectedPassProduct: ComposedPassProduct? = null
    /**
     * Source of price, route, validity duration and class; the price counts as zero when this is
     * null, but confirming dereferences it with !!.
     */
    private var selectedCatalogueProduct: CatalogueProductResponseBody? = null
    /**
     * Starts from the arguments, is replaced by the station picker result or the saved station,
     * and its mirCode is sent with the payment.
     */
    private var activationStation: TNStation? = null


    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var sellingBlockService: SellingBlockService

    @Inject
    lateinit var featureTogglingServiceManager: IFeatureTogglingService

    @Inject
    lateinit var ssoService: SSOService

    @Inject
    lateinit var paypalService: PaypalService

    @Inject
    lateinit var aepService: IDematerializedSubscriptionService


    /**
     * Index of the chosen invoice as reported by InvoicingDataActivity and sent back to it when
     * reopened; becomes null if a RESULT_OK arrives without an Intent.
     */
    private var selectedInvoiceIndex: Int? = 0

    /**
     * Distinguishes invoicing results from the station picker (2000) in onActivityResult.
     */
    private val invoiceRequestCode = 1001

    /**
     * Null means no invoice; setupView unchecks the switch in that case, and confirm only sends it
     * while the switch is checked.
     */
    private var selectedInvoice: InvoiceData? = null
    /**
     * Both lists are loaded from the DAO when the switch is turned on, or replaced by the lists
     * InvoicingDataActivity returns.
     */
    private var privateInvoices: ArrayList<InvoiceData>? = null
    private var companyInvoices: ArrayList<InvoiceData>? = null
    /**
     * Fetched from the application each time the switch is turned on.
     */
    private var invoiceDao: Dao<InvoiceDataList, String>? = null

    /**
     * Cached from the binding in onCreateView so callbacks can reach them without another lookup.
     */
    private var invoiceSwitch: SwitchCompat? = null
    private var invoiceDetailView: TextView? = null
    private var invoicingCard: CardView? = null

    /**
     * Holds the saved activation stations, the unpaid-orders UI state and the totalPrice and
     * allProductsIds sent as upselling products.
     */
    val legacyViewModel: PassViewModelLegacy by viewModels()

    /**
     * Assigned in onCreateView and read with !! in the confirm observer, so it must be set before
     * any of those callbacks run.
     */
    private var binding: FragmentPassOrderSummaryBinding? = null

    /**
     * Adds otherTotal to the catalogue price (zero if there is no product) and formats the sum
     * into SummaryBuy; for example 50.00 plus 12.50 shows 62.50 in currency form. Called with zero
     * from onViewCreated and with legacyViewModel.totalPrice from the Compose content; requireView
     * throws if the view does not exist.
     */
    fun updateConfirmButtonPrice(otherTotal: BigDecimal) {
        requireView()
            .findViewById<Button>(R.id.b__confirm_buy)
            .text = String.format(
            getString(R.string.SummaryBuy),
            ((selectedCatalogueProduct?.price ?: BigDecimal.ZERO).add(otherTotal)).toCurrencyString(),
        )
    }

    /**
     * Routes results by request code: 2000 for the station picker and invoiceRequestCode for
     * invoicing data; 2001 is ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // 2000 is the code onClick uses when it starts StationSearchActivity from the edit button.
        if (requestCode == 2000) {

            // The station arrives as JSON; with no extra the string is null and Gson returns null
            // for it, leaving station null.
            val activationStationAsString = data?.getStringExtra(
                "ARG_STATION"
            )

            val station = Gson().fromJson(
                activationStationAsString,
                TNStation::class.java
            )

            // Only a parsed station replaces the current one, so a cancelled picker keeps the
            // previous station.
            station?.let{
                activationStation = it
            }
            // The current station is saved under the card id and read back, and the label shows
            // what the view model returns, not the raw picker result.
            legacyViewModel.saveActivationStation(selectedCard.cardId,activationStation)
            val savedStation = legacyViewModel.getSavedActivationStation(selectedCard.cardId)
            savedStation?.let {
                activationStation = it
                // The label is updated only when a saved station comes back; otherwise it keeps
                // its old text.
                val tvStationName = requireView().findViewById<TextView>(R.id.tv__pass_activation_station)
                tvStationName.text = activationStation?.name
            }


        } else if (requestCode == 2001) {
            // Nothing to do here
        } else if (requestCode == invoiceRequestCode) {
            // Managing result from InvoicingDataActivity
            if (resultCode == Activity.RESULT_OK) {
                // Get results
                selectedInvoice = data?.getSerializableExtra("ARG_SELECTED_DATA_INVOICE") as InvoiceData?
                val updatedPrivateInvoices =
                    data?.getSerializableExtra("ARG_UPDATED_PRIVATE_INVOICE_LIST") as ArrayList<InvoiceData>?
                val updatedCompanyInvoices =
                    data?.getSerializableExtra("ARG_UPDATED_COMPANY_INVOICE_LIST") as ArrayList<InvoiceData>?

                selectedInvoiceIndex = data?.getIntExtra("ARG_INDEX_SELECTED_DATA_INVOICE",
                    0)

                // Set results
                updatedPrivateInvoices?.let {
                    // Each list is replaced only if the result carried it, so a missing extra
                    // keeps the lists loaded earlier.
                    privateInvoices = it
                }

                updatedCompanyInvoices?.let {
                    companyInvoices = it
                }

                // Update UI invoice related
                // The listener is detached so checking the switch keeps the invoice chosen above.
                invoiceSwitch?.setOnCheckedChangeListener(null)
                // The switch ends checked when at least one list has entries: both empty gives
                // unchecked, one private entry gives checked.
                invoiceSwitch?.isChecked = !(privateInvoices.isNullOrEmpty() && companyInvoices.isNullOrEmpty())
                invoiceSwitch?.setOnCheckedChangeListener(this)
                // Persists the switch state under the same key onCheckedChanged writes.
                PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit()
                    .putBoolean("key_user_pref_invoice", invoiceSwitch?.isChecked == true).apply()
                // Refreshes the invoice label; if no invoice came back setupView also unchecks the
                // switch.
                setupView()
            }
        }
    }

    /**
     * Reacts only to the invoice switch; turning it on loads the stored invoice data, turning it
     * off drops the selection, and both paths save the preference.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        if (buttonView?.id == R.id.sw__invoice) {
            if (isChecked) {

                // The DAO is fetched from the application each time, before the user check.
                invoiceDao = (activity?.application as TNApplication).getDao(InvoiceDataList::class.java)
                val idUser = ssoService.legacyUserId
                // A blank user id skips the query, so the lists keep whatever they held before.
                if (!idUser.isBlank()) {
                    // Rows are matched on the user_id column and only the first row's list is
                    // used.
                    val invoiceRowData: List<InvoiceDataList>? = invoiceDao?.queryForEq("user_id", idUser)

                    if (!invoiceRowData.isNullOrEmpty()) {
                        val invoiceDataList = invoiceRowData[0].invoiceDataList
                        // The stored list is split by isPrivate, and the first entry of the whole
                        // list becomes the selection, so a user with stored data gets an invoice
                        // preselected.
                        privateInvoices = ArrayList(invoiceDataList.filter { it.isPrivate })
                        companyInvoices = ArrayList(invoiceDataList.filter { !it.isPrivate })
                        selectedInvoice = invoiceDataList.firstOrNull()
                    }
                }

                // Guarantees both lists are non-null, which the !! below relies on when the switch
                // is on.
                if (companyInvoices == null) companyInvoices = ArrayList()
                if (privateInvoices == null) privateInvoices = ArrayList()

                // Tracking event for enabling the invoice from the summary.
                TNApplication.instance.analytics
                    .send(
                        "Riepilogo viaggio",
                        "riepilogo_viaggio",
                        "abilita",
                        "riepilogo_viaggio-fattura",
                    )
            } else {
                // Turning the switch off drops only the selection; the loaded lists are kept for
                // the detail screen.
                selectedInvoice = null
                TNApplication.instance.analytics
                    .send(
                        "Riepilogo viaggio",
                        "riepilogo_viaggio",
                        "disabilita",
                        "riepilogo_viaggio-fattura",
                    )
            }
            // save invoice switch state
            PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit()
                .putBoolean("key_user_pref_invoice", isChecked).apply()

            // On with nothing selected, meaning no stored invoice data, opens
            // InvoicingDataActivity to pick or create one; its result returns under
            // invoiceRequestCode. Every other case just refreshes the label.
            if (isChecked && selectedInvoice == null) {
                val listData = ArrayList<InvoiceData>()
                // Safe from null here because both lists were filled above whenever isChecked is
                // true.
                listData.addAll(privateInvoices!!)
                listData.addAll(companyInvoices!!)

                val intent = Intent(activity, InvoicingDataActivity::class.java)
                intent.putExtra("ARG_INVOICE_DATA_LIST", listData)
                intent.putExtra("ARG_IS_FROM_PROFILE", false)
                startActivityForResult(intent, invoiceRequestCode)
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
            } else {
                setupView()
            }
        }
    }

    /**
     * Dispatches the edit-station button, the invoice detail row and the confirm button.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens station search with search type 2 and the card, and its result is handled
            // under request code 2000.
            R.id.ib__edit -> {
                val bundle = Bundle()
                bundle.putInt("ARG_SEARCH_TYPE", 2)
                bundle.putSerializable("card_with_passes", selectedCard)
                bundle.putBoolean("OLD_PASS_RENEWAL", false)
                val intent = Intent(context, StationSearchActivity::class.java).putExtras(bundle)
                startActivityForResult(intent, 2000)
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
            }
            // Reopens invoicing with the current lists merged, private first, and the selected
            // index; a null list contributes no entries.
            R.id.rl__invoice_detail -> {
                val listData = ArrayList<InvoiceData>()
                privateInvoices?.let { listData.addAll(it) }
                companyInvoices?.let { listData.addAll(it) }

                val intent = Intent(activity, InvoicingDataActivity::class.java)
                intent.putExtra("ARG_INVOICE_DATA_LIST", listData)
                intent.putExtra("ARG_IS_FROM_PROFILE", false)
                intent.putExtra("ARG_INDEX_SELECTED_DATA_INVOICE", selectedInvoiceIndex)
                startActivityForResult(intent, invoiceRequestCode)
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
            }
            // Confirm: checks the selling block for passes and all products, then either shows a
            // message or starts payment.
            R.id.b__confirm_buy -> {
                TNApplication.instance.analytics
                    .send(
                        "Summary acquisto abbonamento",
                        "flusso_abbonamenti",
                        "tap_conferma_acquista_abbonamento",
                        "riepilogo_acquitsto_abbonamento-avvio_pagamento",
                    )
                // The invoice goes to payment only while the switch is checked, even if one is
                // still selected.
                val selectedInvoiceTemp = if (invoiceSwitch?.isChecked == true) selectedInvoice else null

                // Loading starts hidden; the LOADING state below shows it and both final states
                // hide it again.
                requireView().findViewById<RelativeLayout>(R.id.fl__loading)?.visibility = View.GONE
                val checkPath = listOf("all-pass", "all-products")
                // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
                sellingBlockService.isBlockActiveOnPathsLegacy(checkPath).observe(viewLifecycleOwner) { res ->
                    when (res.status) {
                        Status.LOADING -> {
                            binding!!.flLoading.visibility = View.VISIBLE
                        }
                        Status.ERROR -> {
                            binding!!.flLoading.visibility = View.GONE
                            // An OutOfOrderEndpoint in the error data supplies the message shown;
                            // any other error shows the generic error dialog.
                            val notifyUserDialogFeature = res.data as? OutOfOrderEndpoint
                            if (notifyUserDialogFeature != null) {
                                MaterialDialog(requireContext()).show {
                                    title(text = getString(R.string.UserSearchInfoTitle))
                                    message(text = notifyUserDialogFeature.message)
                                    positiveButton(res = R.string.Ok)
                                }
                            } else {
                                MaterialDialog(requireContext()).show {
                                    title(text = getString(R.string.GenericErrorTitle))
                                    message(text = getString(R.string.GenericErrorMessage))
                                    positiveButton(text = getString(R.string.GenericErrorOk))
                                }
                            }
                        }
                        // Success can still carry an OutOfOrderEndpoint, which stops the purchase
                        // and shows its message. Otherwise the payment model gets the activation
                        // date as the validity start computed from the product duration and the
                        // current time in ISO form, and the upselling pair of
                        // legacyViewModel.totalPrice and allProductsIds.
                        Status.SUCCESS -> {
                            binding!!.flLoading.visibility = View.GONE
                            val notifyUserDialogFeature = res.data as? OutOfOrderEndpoint
                            if (notifyUserDialogFeature != null) {
                                MaterialDialog(requireContext()).show {
                                    title(text = getString(R.string.UserSearchInfoTitle))
                                    message(text = notifyUserDialogFeature.message)
                                    positiveButton(res = R.string.Ok)
                                }
                            } else {
                                (activity as BuyActivity).startPaymentActivity(
                                    PassPaymentViewModel(
                                        cardFlow = selectedCard.cardType!!,
                                        isRenew = false,
                                        redTheme = false,
                                        isGuest = false,
                                        catalogueProductResponseBody = selectedCatalogueProduct!!,
                                        passCard =
                                        if (selectedCard.cardType == CardType.PHYSICAL) {
                                            // Physical cards are identified by their card id,
                                            // other card types by the virtual card vToken, which
                                            // may be null.
                                            selectedCard.cardId
                                        } else {
                                            selectedCard.virtualCardInformation?.vToken
                                        },
                                        invoiceData = selectedInvoiceTemp?.toSagaInvoiceData(),
                                        passHolderId = selectedCard.holder?.holderId,
                                        activationDate =
                                        DateUtility.formatDateInISO(
                                            PassDateUtility.getPassValidityDates(
                                                selectedCatalogueProduct!!.validity.duration!!,
                                                Calendar.getInstance().time,
                                            ).first?.time!!
                                        ),
                                        activationStationMirCode = activationStation?.mirCode,
                                        iContentLocalizationService = ContentLocalizationService(),
                                        upsellingProducts = Pair(
                                            legacyViewModel.totalPrice,
                                            legacyViewModel.allProductsIds
                                        ),
                                        aepDeviceId = aepService.getDeviceUUId(),
                                        userId = ssoService.getUserId().data?.toString() ?: "",
                                        userToken = runBlocking { withContext(Dispatchers.IO) { ssoService.getUserToken().data } },
                                        authorizationToken = runBlocking {
                                            // runBlocking holds the calling thread until both
                                            // tokens are fetched on the IO dispatcher;
                                            // getOrDefault makes a failed authorization token an
                                            // empty string.
                                            withContext(Dispatchers.IO) {
                                                authenticationService.getAuthorizationToken().getOrDefault("")
                                            }
                                        },
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the navigation arguments into fields; this must happen before onViewCreated, which
     * dereferences selectedCard.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = PassOrderSummaryFragmentArgs.fromBundle(requireArguments())

        selectedCard = args.selectedCard
        activationStation = args.selectedActivationStation
        selectedPassProduct = args.selectedPassProduct
        selectedCatalogueProduct = args.selectedCatalogueProduct
    }

    /**
     * Inflates the info menu, which this fragment receives because onCreateView calls
     * setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.menu__info, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Also caches the switch, detail label and invoicing card so the invoice callbacks can use
        // them.
        binding = FragmentPassOrderSummaryBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        invoiceSwitch = binding!!.swInvoice
        invoiceDetailView = binding!!.tvInvoiceDetail
        invoicingCard = binding!!.cvPassRequestInvoicing
        return binding!!.root
    }

    /**
     * The info item shows the STIBM dialog for STIBM passes and the different-total dialog
     * otherwise; true is returned for every item, info or not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.info) {
            if (selectedPassProduct?.isStibm == true) {
                val title = getString(R.string.StibmBuyPassInfoTitle)
                val message = getString(R.string.StibmBuyPassInfoMessage)
                val dialog = StibmInfoFragment.newInstance(title, message)
                dialog.isCancelable = true
                activity?.supportFragmentManager?.let {
                    dialog.show(it, "stibm info dialog")
                }
            } else {
                val title = getString(R.string.DifferentTotalTitle)
                val message = getString(R.string.DifferentTotalMessage)
                val dialog =
                    CustomInfoDialog.newInstance(
                        title,
                        message,
                        getString(R.string.DifferentTotalOk),
                        null,
                    )
                dialog.isCancelable = true
                dialog.show(childFragmentManager, "info_pass")
            }
        }
        return true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? LanrotorActivity)?.setupToolbar(resources.getString(R.string.SummaryTitle))
        // Holder name and card data come straight from the selected card.
        requireView().findViewById<TextView>(R.id.tv__user).text =
            "${selectedCard.holder?.firstName} ${selectedCard.holder?.lastName}"

        requireView().findViewById<TextView>(R.id.tv__card_number).text = selectedCard.cardId
        // Short date style of the default locale, used for the card expiry.
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

        requireView().findViewById<TextView>(R.id.tv__card_expiry).text =
            getString(
                R.string.PassCardExpiry,
                dateFormat.format(selectedCard.cardValidityEnd),
            )

        // The card radio button is hidden because the card is already chosen here.
        requireView().findViewById<RadioButton>(R.id.rb__card).visibility = View.GONE

        // Physical cards show the chip icon and label; every other card type shows the phone pass
        // icon.
        if (selectedCard.cardType == CardType.PHYSICAL) {
            requireView().findViewById<ImageView>(R.id.iv__card_type).setImageDrawable(resources.getDrawable(R.drawable.chip))
            requireView().findViewById<TextView>(R.id.tv__card_type).text =
                resources.getString(R.string.TypeCardPhysical)
        } else {
            requireView().findViewById<ImageView>(R.id.iv__card_type).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_phone_pass_small,
                ),
            )
            requireView().findViewById<TextView>(R.id.tv__card_type).text =
                resources.getString(R.string.PhonePass)
        }

        // The route section is hidden only when both origin and destination names are null; one
        // name is enough to show it.
        if (selectedCatalogueProduct?.origin?.name == null &&
            selectedCatalogueProduct?.destination?.name == null
        ) {
            requireView().findViewById<LinearLayout>(R.id.ll__origin_destination_section).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll__origin_destination_section).visibility = View.VISIBLE
            // capitalizeFully lowercases the name and capitalizes after '.', '-' and spaces, so
            // "SAN-MARCO NORD" becomes "San-Marco Nord".
            requireView().findViewById<TextView>(R.id.tv__start_station).text =
                WordUtils.capitalizeFully(
                    selectedCatalogueProduct?.origin?.name,
                    '.',
                    '-',
                    ' ',
                )
            requireView().findViewById<TextView>(R
                .id.tv__end_station)
                .text = WordUtils
                .capitalizeFully(selectedCatalogueProduct?.destination?.name, '.', '-', ' ')
        }

        // Validity dates are computed from the current moment; confirm recomputes them the same
        // way, so both agree only within the same day.
        val calendar: Calendar = Calendar.getInstance()

        selectedCatalogueProduct?.let {
            val dates = PassDateUtility.getPassValidityDates(
                it.validity.duration!!,
                calendar.time
            )
            requireView().findViewById<TextView>(R.id.tv__start_validity).text = DateUtility.formatDate(dates.first)
            requireView().findViewById<TextView>(R.id.tv__end_validity).text = DateUtility.formatDate(dates.second)
        }

        requireView().findViewById<TextView>(R.id.tv__pass_type).text = selectedCatalogueProduct?.getLocalizedPassDescription()

        // Shows the station saved for this card id, not the one passed in the arguments.
        requireView().findViewById<TextView>(R.id.tv__pass_activation_station).text =
            legacyViewModel.getSavedActivationStation(selectedCard.cardId)?.name

        // STIBM passes hide the class row; the zones row shows only when a zone description
        // exists, and a description containing "urbano" in any case is replaced by the urban pass
        // title.
        if (selectedCatalogueProduct?.isStibm() == true) {
            val zones = selectedCatalogueProduct?.getLocalizedZonesDescription()
            requireView().findViewById<LinearLayout>(R.id.ll__pass_class).visibility = View.GONE
            if(zones != null){
                requireView().findViewById<LinearLayout>(R.id.ll__stibm_pass_zones).visibility = View.VISIBLE
            }else{
                requireView().findViewById<LinearLayout>(R.id.ll__stibm_pass_zones).visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.tv__stibm_pass_zones)?.let {
                it.text = if (zones?.lowercase(Locale.ROOT)?.contains("urbano") == true){
                    getString(R.string.StibmUrbanPassSelectionTitle)
                }else{
                    zones
                }
            }

        } else {
            requireView().findViewById<LinearLayout>(R.id.ll__stibm_pass_zones).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll__pass_class).visibility = View.VISIBLE
            // FIRST, SECOND and LONE map to their labels; any other or missing class leaves the
            // row empty.
            val passTypeTitle =
                when (selectedCatalogueProduct?.productClass) {
                    CatalogueProductClassResponseBody.FIRST -> resources.getString(R.string.TicketFirstClass)
                    CatalogueProductClassResponseBody.SECOND -> resources.getString(R.string.TicketSecondClass)
                    CatalogueProductClassResponseBody.LONE -> resources.getString(R.string.SingleClass)
                    else -> ""
                }
            requireView().findViewById<TextView>(R.id.tv__pass_class).text = passTypeTitle
        }

        // Initial price is the catalogue price alone; the Compose content updates it with the
        // unpaid orders total.
        binding!!.ibEdit.setOnClickListener(this)
        updateConfirmButtonPrice(BigDecimal.ZERO)
        requireView().findViewById<Button>(R.id.b__confirm_buy).setOnClickListener(this)

        // TILO passes hide invoicing and detach its listeners; otherwise listeners are attached
        // first, so unchecking a restored checked switch runs onCheckedChanged and clears the
        // selection.
        if (selectedPassProduct?.isTilo == true) {
            invoicingCard?.visibility = View.GONE
            invoiceSwitch?.setOnCheckedChangeListener(null)
            requireView().findViewById<RelativeLayout>(R.id.rl__invoice_detail).setOnClickListener(null)
        } else {
            invoicingCard?.visibility = View.VISIBLE
            invoiceSwitch?.setOnCheckedChangeListener(this)
            requireView().findViewById<RelativeLayout>(R.id.rl__invoice_detail).setOnClickListener(this)
            invoiceSwitch?.isChecked = false
        }

        // Virtual cards have no activation station row.
        if (selectedCard.cardType == CardType.VIRTUAL) {
            requireView().findViewById<RelativeLayout>(R.id.rl__pass_activation_station).visibility = View.GONE
        }

        // The composition is disposed with the view tree lifecycle, and the card renders only when
        // the unpaid-orders state exists; each composition of it also refreshes the confirm price
        // with totalPrice.
        view.findViewById<ComposeView>(R.id.unpaid_orders_compose_view).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LanrotorTheme {
                    legacyViewModel.legacyOrderSummaryState.unpaidOrdersSummaryCard?.let {
                        SummaryCard(
                            summaryCardState = it,
                            modifier = Modifier.padding(horizontal = 8.dp),
                        ) {
                            legacyViewModel.legacyOrderSummaryState.unpaidOrdersSwitchState?.let { switchEntryState ->
                                SwitchEntry(switchEntryState = switchEntryState)
                            }
                        }
                        updateConfirmButtonPrice(legacyViewModel.totalPrice)
                    }
                }
            }
        }

        // The orders history opens filtered on pending orders, and is started from the activity
        // with code 2023, so its result reaches the activity rather than this fragment.
        legacyViewModel.setOnClickSeeUnpaidOrders {
            val intent = Intent(context, OrdersHistoryActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("pendingOrdersFilter", true)
            intent.putExtras(bundle)
            requireActivity().startActivityForResult(intent, 2023)
        }

        // The dialog text is read from infoboxState when the button is pressed.
        legacyViewModel.setOnClickInfoButton {
            val builder = MaterialDialog(requireContext())
            builder.show {
                title(text = legacyViewModel.infoboxState.title)
                message(text = legacyViewModel.infoboxState.body)
                positiveButton(res = R.string.Ok)
            }
        }
    }

    /**
     * With no invoice the label turns grey and the switch is unchecked, which fires
     * onCheckedChanged while the listener is attached. Otherwise it shows name and surname, or the
     * name alone, in green when the switch is checked and grey when not.
     */
    fun setupView() {
        if (selectedInvoice == null) {
            invoiceDetailView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.chateau_grey))
            invoiceSwitch?.isChecked = false
            return
        }

        selectedInvoice?.let {
            if (it.surname != null) {
                invoiceDetailView?.text = "${it.name} ${it.surname}"
            } else {
                invoiceDetailView?.text = it.name
            }

            if (invoiceSwitch!!.isChecked) {
                invoiceDetailView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
            } else {
                invoiceDetailView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.chateau_grey))
            }
        }
    }
}
