/*
 * Shows a dialog offered while buying a pass, with two actions that can each lead the user to a
 * card list screen. Adding a card opens that screen straight away. Changing the pass type first
 * checks a feature toggle for virtual passes: if it is on, the user goes to a support selector;
 * otherwise the card list opens. When the card list returns, onActivityResult either closes back
 * through navigation or builds a physical or virtual card payment view model from the returned
 * extras and hands it to BuyActivity. The request code 2022 links the launch in
 * launchCardsListForResult to the check in onActivityResult.
 */
package it.dalrodor.app.ui.buy.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.databinding.DialogPassNoCompatibleCardsBinding
import it.dalrodor.app.ui.LoadingDialog
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.CardPaymentViewModel
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.ISagaPaymentViewModel
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.VirtualCardPaymentViewModel
import it.lanrotor.aep.services.AEPService
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.models.Status
import it.lanrotor.invoice_form.services.InvoiceService
import it.lanrotor.passCardList.activity.PassCardsListActivity
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.thank_you_page.services.IThankYouPageService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PassNoCompatibleCardsDialog : Hilt_PassNoCompatibleCardsDialog() {

    /**
     * Supplies the legacy user id for the toggle check, and the user id and user token placed into
     * either payment view model.
     */
    @Inject
    lateinit var ssoService: ISSOService

    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var contentLocalizationService: ContentLocalizationService

    @Inject
    lateinit var aepService: AEPService

    /**
     * Its selectedInvoice feeds only the physical payment model; the virtual model takes its
     * invoice data from the returned intent extras instead.
     */
    @Inject
    lateinit var invoiceService: InvoiceService

    @Inject
    lateinit var thankYouPageService: IThankYouPageService

    /**
     * Its answer decides whether the change-pass-type button leads to the support selector or to
     * the card list.
     */
    @Inject
    lateinit var featureTogglingService: IFeatureTogglingService

    /**
     * Assigned in onCreateDialog before any listener can fire, so the change-pass-type handler can
     * pass it on to the support selector.
     */
    lateinit var searchedPass: PassCompact

    /**
     * Created in onCreateDialog and read there with !!, so it must be inflated before any view
     * access.
     */
    private var binding: DialogPassNoCompatibleCardsBinding? = null
    /**
     * When true, onCreateDialog swaps the title, description and both button labels for the
     * support-related strings.
     */
    private var dematEnabled = false

    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because AlertDialog.Builder.setView attaches the root itself.
        binding =
            DialogPassNoCompatibleCardsBinding.inflate(
                LayoutInflater.from(
                    requireContext(),
                ),
            )

        val builder = AlertDialog.Builder(requireActivity())

        // requireArguments throws if the dialog was opened without navigation arguments.
        val args = PassNoCompatibleCardsDialogArgs.fromBundle(requireArguments())
        this.searchedPass = args.searchedPass
        args.selectedCatalogueProduct
        args.selectedPassProduct
        this.dematEnabled = args.isDematEnabled

        builder.setView(binding!!.root)
        binding!!.btnAddCard.setOnClickListener { launchCardsListForResult() }
        binding!!.btnChangePassType.setOnClickListener {
            // The coroutine is tied to the fragment's lifecycle, so it is cancelled if the
            // fragment is destroyed before the toggle lookup returns.
            lifecycleScope.launch {
                val userId = ssoService.legacyUserId
                val response = featureTogglingService.areVirtualPassesEnabled(userId)
                // Navigation and activity launches are switched onto the main thread.
                withContext(Dispatchers.Main) {
                    when {
                        // For example, SUCCESS with toggleEnabled true opens the support selector;
                        // SUCCESS with toggleEnabled false, any other status or null data all fall
                        // back to the card list.
                        response.status == Status.SUCCESS && response.data != null -> {
                            response.data!!.let {
                                when (it.toggleEnabled) {
                                    true -> {
                                        val action =
                                            PassNoCompatibleCardsDialogDirections.showSupportSelector(
                                                searchedPass = searchedPass,
                                            )
                                        findNavController().navigate(action)
                                    }
                                    else -> launchCardsListForResult()
                                }
                            }
                        }

                        else -> {
                            launchCardsListForResult()
                        }
                    }
                }
            }
        }

        if (dematEnabled) {
            with(binding!!) {
                tvMainTitle.text = getString(R.string.PassNoCompatibleSupportTitle)
                tvDescription.text = getString(R.string.PassNoCompatibleSupportMessage)
                btnChangePassType.text = getString(R.string.PassNoCompatibleSupportChangeSupport)
                btnAddCard.text = getString(R.string.PassNoCompatibleSupportChangePass)
            }
        }

        return builder.create()
    }

    /**
     * Adds the dialog with commitAllowingStateLoss so it can still be shown after the host has
     * saved its state; an IllegalStateException from the transaction is logged rather than
     * propagated.
     */
    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.e(LoadingDialog::class.java.name, e.message!!)
        }
    }

    private fun launchCardsListForResult() {
        // 2022 is the request code checked in onActivityResult
        startActivityForResult(
            Intent(requireContext(), PassCardsListActivity::class.java),
            2022,
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Results with any other request code are ignored here.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != 2022) return

        // result code 16: the cards list returned without a card to pay for
        if (resultCode == 16) {
            // The dialog navigates up only when an intent carrying extras came back; a result 16
            // with no data or no extras leaves the dialog as it is.
            if (data != null) {
                if (data.extras != null) {
                    findNavController().navigateUp()
                }
            }
        } else {
            // Every result code other than 16, including a cancel, reaches this branch, but a
            // payment starts only when an intent with extras is present and the host is a
            // BuyActivity.
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    (activity as? BuyActivity)?.let { buyActivity ->
                      lifecycleScope.launch {
                        // The cardFlow extra picks the model: PHYSICAL builds a card payment with
                        // user data, shipping address and photo; any other flow builds a virtual
                        // card payment with the AEP device id. Each extra read with !! must be
                        // present, or a NullPointerException is thrown.
                        val paymentViewModel: ISagaPaymentViewModel =
                            if (extras.getParcelable<CardFlowModel>("cardFlow")!! == CardFlowModel.PHYSICAL) {
                                CardPaymentViewModel(
                                    cardProduct = extras.getSerializable("cardProduct")!! as CatalogueProductResponseBody,
                                    userData = extras.getParcelable("userData")!!,
                                    shippingAddress = extras.getParcelable("shippingAddress")!!,
                                    userPhoto = extras.getString("userPhoto")!!,
                                    redTheme = false,
                                    isGuest = false,
                                    invoiceData = invoiceService.selectedInvoice?.toSagaInvoiceData(""),
                                    iContentLocalizationService = contentLocalizationService,
                                    userId = ssoService.getUserId().data?.toString() ?: "",
                                    userToken = run {
                                        // The coroutine suspends until the token is fetched on
                                        // the IO dispatcher, so the main thread stays free
                                        // while the lookup runs.
                                        withContext( Dispatchers.IO ) {
                                             ssoService.getUserToken().data
                                        }
                                    },
                                    authorizationToken = run {
                                        withContext( Dispatchers.IO ) {
                                            // A failed authorization token lookup is replaced by
                                            // an empty string instead of stopping the payment
                                            // setup.
                                            authenticationService.getAuthorizationToken().getOrDefault("")
                                        }
                                    }
                                )
                            } else {
                                // The virtual flow needs no shipping data, user data or photo, and
                                // uses the device id from the AEP service for the payment.
                                VirtualCardPaymentViewModel(
                                    cardProduct = extras.getSerializable("cardProduct")!! as CatalogueProductResponseBody,
                                    redTheme = false,
                                    isGuest = false,
                                    invoiceData = extras.getParcelable("invoiceData"),
                                    iContentLocalizationService = contentLocalizationService,
                                    aepDeviceId = aepService.getDeviceUUId(),
                                    userId = ssoService.getUserId().data?.toString() ?: "",
                                    userToken = run {
                                        // As in the physical branch, the token lookup runs on the
                                        // IO dispatcher, and a null token is passed to the model
                                        // as it is.
                                        withContext( Dispatchers.IO ) {
                                            ssoService.getUserToken().data
                                        }
                                    },
                                    authorizationToken = run {
                                        withContext( Dispatchers.IO ) {
                                            authenticationService.getAuthorizationToken().getOrDefault("")
                                        }
                                    }
                                )
                            }
                        // The built view model is handed to the host activity, which starts the
                        // payment screen with it.
                        buyActivity.startPaymentActivity(paymentViewModel)
                      }
                    }
                }
            }
        }
    }
}
