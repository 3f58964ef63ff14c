package it.dalrodor.app.ui.buy.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.model.SearchType
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.BuyProductFromToFragment
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.stibm.StibmMap
import it.lanrotor.tariffmanager.trip.TripData
import javax.inject.Inject

/**
 * Start of the ticket purchase (destination home_buy_products_fragment of the buy graph). A
 * FROM_TO search hosts the from/to form for tickets, daily tickets and carnets, prefilled with the
 * trip passed in (for example the train the user came from); a STIBM_HOME search hosts the zone map
 * of the integrated tickets.
 */
@AndroidEntryPoint
class BuyTicketFragment : Hilt_BuyTicketFragment() {

    @Inject
    lateinit var ssoService: ISSOService

    /**
     * Stays FROM_TO until onCreate reads the arguments.
     */
    private var searchType: SearchType = SearchType.FROM_TO
    private var tripData: TripData? = null

    /** The from/to container id of the buy screens, so a restored child finds its container. */
    private val containerId = R.id.fl__from_to

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent arguments are read from an empty Bundle instead of failing in requireArguments.
        val args = BuyTicketFragmentArgs.fromBundle(arguments ?: Bundle())
        searchType = args.searchType
        tripData = args.tripData
    }

    /**
     * The view is only a container with the fixed id. The content is a child fragment, so after
     * recreation the restored child is attached to this same id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(requireContext()).apply {
        id = containerId
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? LanrotorActivity)?.setupToolbar(getString(R.string.SearchTicketTitle))
        // The child is added once; after a configuration change the restored one is kept.
        if (childFragmentManager.findFragmentById(containerId) == null) {
            childFragmentManager.beginTransaction()
                .replace(containerId, createContent())
                .commit()
        }
    }

    private fun createContent(): Fragment = when (searchType) {
        // A guest gets a null user id. The legacy id is passed only while the user is logged in.
        SearchType.STIBM_HOME -> StibmMap.newInstance(
            productCategories = TICKET_CATEGORIES,
            returnFragmentId = R.id.home_buy_products_fragment,
            userId = if (ssoService.isUserLogged()) ssoService.legacyUserId else null,
            isFullScreen = false
        )
        SearchType.FROM_TO -> BuyProductFromToFragment(
            sellableProductsCategories = tripData?.sellableProductsCategories
                ?.takeIf { it.isNotEmpty() } ?: TICKET_CATEGORIES,
            includeMetaStation = false,
            showCompatibleProduct = true,
            legacyFlowTripData = tripData
        )
    }

    companion object {
        private val TICKET_CATEGORIES = listOf(
            CatalogueProductCategoryResponseBody.TICKET,
            CatalogueProductCategoryResponseBody.DAILY,
            CatalogueProductCategoryResponseBody.CARNET
        )
    }
}
