/*
 * Hosts a Compose support-selector screen in a Hilt fragment and sends the user's choice either
 * back to the previous navigation destination or into a purchase activity. The screen's three
 * callbacks open the physical card list (request 2022), open the phone pass purchase flow (request
 * 2023), or hand a chosen card back through the previous back stack entry's saved state under
 * "new_selected_card". onActivityResult then repeats that hand-back, opens registration, or reads
 * product and invoice extras. In the payment case it gathers the user id and tokens from the
 * injected services in a lifecycle coroutine and asks the hosting BuyActivity to start payment.
 */
package it.dalrodor.app.ui.buy.pass

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.ui.activity.RegistrationFullActivity
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.CardPaymentViewModel
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.VirtualCardPaymentViewModel
import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.buyUserCard.activity.PhonePassPurchaseActivity
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.invoice_form.services.InvoiceService
import it.lanrotor.passCardList.activity.PassCardsListActivity
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.repository.services.orderManager.models.SagaInvoiceData
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.supportSelector.screens.SupportSelectorScreen
import it.lanrotor.supportSelector.viewModels.SupportSelectorViewModel
import it.lanrotor.thank_you_page.services.IThankYouPageService
import it.lanrotor.trenordui.theme.LanrotorTheme
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SupportSelectionFragment : Hilt_SupportSelectionFragment() {
    /**
     * Used only to supply the device UUID to the virtual card payment view models.
     */
    @Inject
    lateinit var aepService: IDematerializedSubscriptionService

    @Inject
    lateinit var contentLocalizationService: IContentLocalizationService

    /**
     * Its currently selected invoice feeds only the physical card payment; the virtual flows take
     * invoice data from the result extras instead.
     */
    @Inject
    lateinit var invoiceService: InvoiceService

    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var authenticationservice: IAuthenticationService

    @Inject
    lateinit var thankYouPageService: IThankYouPageService

    /**
     * Supplies the user id and user token to every payment view model built here.
     */
    @Inject
    lateinit var ssoService: ISSOService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A null arguments bundle is replaced by an empty one before parsing.
        val args = SupportSelectionFragmentArgs.fromBundle(arguments ?: Bundle())
        val searchedPass = args.searchedPass

        (requireActivity() as? LanrotorActivity)?.setupToolbar(
            getString(R.string.SupportSelectionPageTitle),
        )

        // Scoped to this fragment by viewModels(), so the selector state survives configuration
        // changes while the fragment lives.
        val supportSelectionViewModel: SupportSelectorViewModel by viewModels()
        // The whole view is built in Compose; there is no XML layout to inflate.
        return ComposeView(requireContext()).apply {
            setContent {
                LanrotorTheme {
                    // The callbacks are passed as function references, and the screen decides
                    // which one to invoke.
                    SupportSelectorScreen(
                        viewModel = supportSelectionViewModel,
                        openPhysicalCardList = ::openCardsList,
                        openPhonePassPurchaseFlow = ::openPhonePassPage,
                        cardOnBackStackAndBack = ::putCardOnBackStackAndReturn,
                    )
                }
            }
        }
    }

    /**
     * The result comes back through onActivityResult with request code 2022.
     */
    private fun openCardsList() {
        startActivityForResult(Intent(requireContext(), PassCardsListActivity::class.java), 2022)
    }

    /**
     * The result comes back through onActivityResult with request code 2023.
     */
    private fun openPhonePassPage() {
        startActivityForResult(Intent(requireContext(), PhonePassPurchaseActivity::class.java), 2023)
    }

    /**
     * The card, possibly null, is written to the previous entry's SavedStateHandle before popping,
     * so the destination below finds it when it resumes. With no previous entry the write is
     * skipped, but navigateUp still runs.
     */
    private fun putCardOnBackStackAndReturn(selectedCard: CardWithPasses?) {
        findNavController().previousBackStackEntry
            ?.savedStateHandle
            ?.set("new_selected_card", selectedCard)

        findNavController().navigateUp()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Keeps the base Fragment handling of the result before the request codes are matched.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 2022) {
            // Result code 16 carries a card back from the list, handled the same way as
            // putCardOnBackStackAndReturn.
            if (resultCode == 16) {
                // The nullable cast means a missing "selected_card" extra hands back a null card
                // instead of failing.
                val selectedCard = data?.extras?.getSerializable("selected_card") as CardWithPasses?
                findNavController().previousBackStackEntry?.savedStateHandle?.set("new_selected_card", selectedCard)
                findNavController().navigateUp()
            } else {
                // Any other result code starts a purchase only when extras are present; a null
                // intent or null extras does nothing.
                data?.extras?.also {
                    // return@also leaves only this lambda, so no payment starts unless the host is
                    // a BuyActivity.
                    val buyActivity = (activity as? BuyActivity) ?: return@also

                    // The non-null assertions here and below throw NullPointerException if the
                    // card list omits any of these keys.
                    val cardFlow = it.getParcelable<CardFlowModel>("cardFlow")!!
                    // The PHYSICAL flow also needs user data, a photo path and a shipping address;
                    // the other flow needs only the product and an optional invoice.
                    if (cardFlow == CardFlowModel.PHYSICAL) {
                        val product = it.getSerializable("cardProduct")!! as CatalogueProductResponseBody
                        val userData = it.getParcelable<SelectedUserData>("userData")!!
                        // This is null when no invoice has been selected in invoiceService.
                        val physicalInvoiceData =
                            invoiceService.selectedInvoice?.toSagaInvoiceData("")
                        val userPhotoPath = it.getString("userPhoto")!!
                        val shippingData = it.getParcelable<SelectedShippingAddress>("shippingAddress")!!
                        // lifecycleScope runs on the main dispatcher and is cancelled if the
                        // fragment is destroyed before the tokens arrive, so startPaymentActivity
                        // runs on the main thread or not at all.
                        lifecycleScope.launch {
                        // Arguments are evaluated in order: getUserId runs on the main thread,
                        // then the user token and the authorization token are each fetched on IO,
                        // one after the other.
                        val cardPage = CardPaymentViewModel(
                            product,
                            userData,
                            shippingData,
                            userPhotoPath,
                            false,
                            false,
                            physicalInvoiceData,
                            contentLocalizationService,
                            ssoService.getUserId().data?.toString() ?: "",
                            withContext(Dispatchers.IO) { ssoService.getUserToken().data },
                            run {
                                // A failed authorization Result becomes an empty token here
                                // instead of throwing out of the coroutine.
                                withContext(Dispatchers.IO) {
                                    authenticationService.getAuthorizationToken().getOrDefault(
                                        "",
                                    )
                                }
                            },
                        )

                        buyActivity.startPaymentActivity(cardPage)
                        }
                    } else {
                        // In the virtual branch the invoice comes from the extras and may be
                        // absent, which yields null.
                        val product = it.getSerializable("cardProduct")!! as CatalogueProductResponseBody
                        val virtualInvoiceData = it.getParcelable("invoiceData") as SagaInvoiceData?
                        lifecycleScope.launch {
                        // Unlike the physical flow, this view model also takes the device UUID
                        // from aepService.
                        buyActivity.startPaymentActivity(
                            VirtualCardPaymentViewModel(
                                product,
                                false,
                                false,
                                virtualInvoiceData,
                                contentLocalizationService,
                                aepService.getDeviceUUId(),
                                ssoService.getUserId().data?.toString() ?: "",
                                run { withContext(Dispatchers.IO) { ssoService.getUserToken().data } },
                                run {
                                    withContext(Dispatchers.IO) {
                                        authenticationService.getAuthorizationToken().getOrDefault(
                                            "",
                                        )
                                    }
                                },
                            ),
                        )
                        }
                    }
                }
            }
        } else if (requestCode == 2023) {
            // Result code 11 from the phone pass flow opens full registration instead of starting
            // a payment.
            if (resultCode == 11) {
                startActivity(Intent(requireContext(), RegistrationFullActivity::class.java))
            } else {
                // Only the hop back to Main matters: the extras are read and the payment activity
                // is started on the main thread. The token lookups below suspend on the IO
                // dispatcher without blocking that thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        // Same extras handling as the virtual card branch above: a null intent,
                        // null extras or a non-BuyActivity host skips the payment.
                        data?.extras?.also {
                            val buyActivity = (activity as? BuyActivity) ?: return@also

                            // A missing "cardProduct" extra throws here, inside the coroutine.
                            val product = it.getSerializable("cardProduct")!! as CatalogueProductResponseBody
                            val phisicalInvoiceData = it.getParcelable("invoiceData") as SagaInvoiceData?

                            buyActivity.startPaymentActivity(
                                VirtualCardPaymentViewModel(
                                    product,
                                    false,
                                    false,
                                    phisicalInvoiceData,
                                    contentLocalizationService,
                                    aepService.getDeviceUUId(),
                                    ssoService.getUserId().data?.toString() ?: "",
                                    run { withContext(Dispatchers.IO) { ssoService.getUserToken().data } },
                                    run {
                                        withContext(Dispatchers.IO) {
                                            authenticationService.getAuthorizationToken().getOrDefault(
                                                "",
                                            )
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
