/*
 * Shows the user's cards with their passes as a Compose screen and starts pass renewal from it.
 * onCreateView hands a CardsWithPassesViewModel and three callbacks (renew, info, details) to the
 * CardsWithPasses composable. startRenew stores the chosen pass and card in fields, then opens the
 * order summary at once, fetches the renewal product first, or sends the user to station search.
 * The summary intent is built from those fields plus validity dates computed from the current
 * time.
 */
package it.dalrodor.app.ui.tickets.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.google.accompanist.pager.ExperimentalPagerApi
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.viewmodel.GetRenewPassResponse
import it.dalrodor.app.ui.LoadingDialog
import it.dalrodor.app.ui.activity.StationSearchActivity
import it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity
import it.dalrodor.app.ui.fragment.TNRuleFragment
import it.dalrodor.app.ui.tickets.TripType
import it.dalrodor.app.viewmodel.PassViewModelLegacy
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.PassDateUtility
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.models.Status
import it.lanrotor.passCardList.screens.CardsWithPasses
import it.lanrotor.passCardList.viewModels.CardsWithPassesViewModel
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.trenordui.theme.LanrotorTheme
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi

@AndroidEntryPoint
class PassesFragment : Hilt_PassesFragment() {

    /**
     * Used for the renew tap event; showInfoDialog sends through the application-wide analytics
     * instance instead.
     */
    @Inject lateinit var analytics: IAnalytics

    override fun getTripType(): TripType {
        return TripType.PASS
    }

    private fun showInfoDialog() {
        TNApplication.instance
            .analytics
            .send(
                "I miei biglietti",
                "abbonamenti",
                "tap_informazioni",
                "i_miei_biglietti-informazioni"
            )
        // Shown on the child fragment manager under the tag "rules".
        TNRuleFragment().show(childFragmentManager, "rules")
    }

    /**
     * Written by startRenew; startPassRenewalSummary reads selectedCard from this field, so
     * startRenew must run before it.
     */
    private var selectedPass: Pass? = null
    private var selectedCard: CardWithPasses? = null
    /**
     * Assigned only inside setContent, so refreshList or retrieveAndShowTrips called before the
     * first composition would throw UninitializedPropertyAccessException.
     */
    private lateinit var passCardListViewModel: CardsWithPassesViewModel

    private fun showTravelTitleDetails(selectedCard: PassCardState) {
        val bundle = Bundle()
        // The copy swaps the renew callback for a no-op lambda, so the fragment-bound callback is
        // not written into the Serializable extra.
        bundle.putSerializable("userPass", selectedCard.copy(onClickRenewButton = {}))
        val intent = Intent(requireContext(), TravelTitleDetailsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun startPassRenewalSummary(
        productResponse: CatalogueProductResponseBody?,
        pass: Pass,
        activationStation: TNStation?
    ) {
        val intent = Intent(context, PassRenewalOrderSummaryActivity::class.java)
        intent.putExtra("ARG_PASS", pass)
        // Without a product duration, no start or end validity extras are added.
        val duration = productResponse?.validity?.duration
        if (duration != null) {
            val calendar = Calendar.getInstance()
            // Start and end of the new validity period, computed from the product duration and the
            // current time.
            val next = PassDateUtility.getPassValidityDates(duration, calendar.time)
            intent.putExtra("ARG_PASS_START_VALIDITY", next.first)
            intent.putExtra("ARG_PASS_END_VALIDITY", next.second)
        }
        // Comes from the field set in startRenew, not from a parameter.
        intent.putExtra("card_with_passes", selectedCard)
        intent.putExtra("ARG_PASS_PRODUCT", productResponse as Serializable?)
        // Both station extras are null when no activation station was cached.
        intent.putExtra("ARG_STATION", activationStation?.name)
        intent.putExtra("ARG_STATION_MIR", activationStation?.mirCode)
        startActivity(intent)
    }

    override fun getNoItemsString(): Int {
        return R.string.ok
    }
    /**
     * Fragment-scoped; supplies the saved activation station and the renewal product lookup.
     */
    private val passViewModel: PassViewModelLegacy by viewModels()

    @ExperimentalPagerApi
    @DelicateCoroutinesApi
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Obtained during composition, which is what initializes the lateinit field above.
                passCardListViewModel = hiltViewModel()
                LanrotorTheme {
                    CardsWithPasses(
                        passCardListViewModel,
                        ::startRenew,
                        ::showInfoDialog,
                        ::showTravelTitleDetails
                    )
                }
            }
        }
    }

    override fun refreshList() {
        // Always reloads with true.
        passCardListViewModel.getOrUpdateUserCards(true)
    }

    override fun retrieveAndShowTrips(update: Boolean?) {
        // The update argument is not forwarded; this behaves exactly like refreshList.
        passCardListViewModel.getOrUpdateUserCards(true)
    }

    private fun startRenew(pass: Pass, card: CardWithPasses) {
        selectedPass = pass
        selectedCard = card
        analytics.send(
            "Landing page rinnovo + Lista abbonamenti",
            "flusso_abbonamenti",
            "tap_rinnova_abbonamento",
            "pass_list-riepilogo_acquisto",
        )

        // Despite the local name, this is the legacy pass view model.
        val cardWithPasses = passViewModel
        // A null card id falls back to an empty string for the station lookup.
        val cardId = selectedCard!!.cardId ?: ""
        val cachedStation = cardWithPasses.getSavedActivationStation(cardId)

        // Renewal goes ahead when a station is already saved or the card is not physical; for
        // example, a physical card with no saved station takes the else branch to station search.
        if (cachedStation != null || selectedCard!!.cardType != CardType.PHYSICAL) {
            val loadingDialog = LoadingDialog().apply { isCancelable = false}
            // If the pass already carries its product, the summary opens immediately with no
            // request.
            val product = selectedPass!!.product
            if (product != null) {
                startPassRenewalSummary(product, selectedPass!!, cachedStation)

            } else {
                val loadingDialog = LoadingDialog()
                loadingDialog.isCancelable = false
                // Requires validityStart to be non-null, otherwise the !! throws before any
                // request is made.
                cardWithPasses.getProductForRenew(
                    selectedPass!!.tariffId.toString(),
                    selectedPass!!.validityStart!!,
                    selectedCard?.cardId ?: "",
                    selectedCard?.holder?.holderId
                ).observe(viewLifecycleOwner) { response ->
                    when (response.status) {
                        // The summary receives the fetched product, which may be null if the
                        // response has no data.
                        Status.SUCCESS -> {
                            loadingDialog.dismissAllowingStateLoss()

                            val getRenewPassResponse = response.data as GetRenewPassResponse?
                            startPassRenewalSummary(getRenewPassResponse?.response, pass, cachedStation)
                        }
                        Status.LOADING -> {
                            // The dialog is non-cancelable, so it stays up until SUCCESS or ERROR
                            // dismisses it.
                            loadingDialog.show(childFragmentManager, "loading_dialog")
                        }
                        Status.ERROR -> {
                            loadingDialog.dismissAllowingStateLoss()

                            // If the error carries no data, nothing is shown beyond dismissing the
                            // loading dialog.
                            val getRenewPassResponse = response.data as GetRenewPassResponse?
                            if (getRenewPassResponse != null) {
                                val msg = MaterialDialog(requireContext())
                                msg.title(text = getRenewPassResponse.errorMessage?.title)
                                msg.message(text = getRenewPassResponse.errorMessage?.body)
                                msg.positiveButton(R.string.UserSearchInfoOk)
                                msg.show()
                            }
                        }
                    }
                }
            }
        }
        else {
            // Carries the selected card and pass under the same keys the summary screen uses for
            // them.
            val stationSearchActivity = Intent(requireContext(), StationSearchActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("ARG_SEARCH_TYPE", 2)
            bundle.putInt("ARG_LAYOUT", StationSearchActivity.TYPE_PASS_RENEW)
            bundle.putSerializable("card_with_passes", selectedCard)
            bundle.putSerializable("ARG_PASS", selectedPass)
            bundle.putBoolean("OLD_PASS_RENEWAL", false)
            stationSearchActivity.putExtras(bundle)
            requireContext().startActivity(stationSearchActivity)
        }
    }
}
