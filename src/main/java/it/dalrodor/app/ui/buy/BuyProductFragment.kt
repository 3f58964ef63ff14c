/*
 * Shows a product-purchase screen as collapsible sections (FROM_TO, STIBM_ZONES and, when
 * requested, IVOL), each hosting a child fragment in its own frame. newInstance stores the section
 * types, product categories and a flag in the arguments, and onCreate reads them back and builds
 * the from/to child. onCreateView inflates the layout and attaches that child, and onViewCreated
 * registers each section in accordionsProperties with its frame, stored height and arrow icon. The
 * same step hooks each child's viewHeight so an open section resizes. toggleAccordion collapses
 * the open section before expanding another, and product choices made in the zone map navigate to
 * an order summary or a pass detail.
 */
package it.dalrodor.app.ui.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.annotations.SerializedName
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.ivol.BuyIvolTicketFragment
import it.dalrodor.app.ui.buy.tickets.BuyTicketFragmentDirections
import it.dalrodor.app.utils.slideDown
import it.dalrodor.app.utils.slideUp
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.stibm.OnStibmProductSelected
import it.lanrotor.stibm.StibmMap
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts the section children, receives product selections from the zone map, and handles header
 * clicks itself.
 */
@AndroidEntryPoint
class BuyProductFragment : Hilt_BuyProductFragment(), View.OnClickListener, OnStibmProductSelected {

    companion object {

        /**
         * The lists are turned into arrays so they can be stored with putSerializable, and
         * onCreate casts them back to arrays. The "product_type" and "is_in_fragment" literals
         * must match the keys read there.
         */
        fun newInstance(
            accordionsTypes: List<AccordionType>,
            productTypes: List<CatalogueProductCategoryResponseBody>,
            inBuyFragment: Boolean = true
        ): BuyProductFragment {
            return BuyProductFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(
                    BundleParameters.ACCORDIONS_TYPES.value, accordionsTypes.toTypedArray()
                )
                bundle.putSerializable("product_type", productTypes.toTypedArray())
                bundle.putBoolean("is_in_fragment", inBuyFragment)
                arguments = bundle
            }
        }

        /**
         * Each value is the bundle key that newInstance writes and onCreate reads.
         */
        enum class BundleParameters(val value: String) : Serializable {
            @SerializedName("accordions_type")
            ACCORDIONS_TYPES(value = "accordions_type"),
        }
    }

    /**
     * Assigned in onCreateView, so click handling and updateFromFragmentHeight must not run before
     * the view exists.
     */
    private lateinit var currentView: View

    /**
     * Set from the arguments in onCreate; onViewCreated reads it to decide whether the IVOL
     * section is shown.
     */
    private lateinit var availableAccordions: List<AccordionType>

    /**
     * Created once per fragment instance in onCreate and re-attached into each newly inflated
     * layout.
     */
    lateinit var fragmentFromTo: Fragment

    /**
     * Stays null without arguments, and consumers then fall back to a TICKET-only list.
     */
    private var productTypes: List<CatalogueProductCategoryResponseBody>? = null
    /**
     * Synchronized because entries are written from IO coroutines and read on the main thread;
     * each entry pairs a section's frame, stored height, arrow and child fragment.
     */
    private var accordionsProperties: MutableMap<AccordionType, AccordionProperties> = Collections.synchronizedMap(mutableMapOf())

    /**
     * Null means no section is open; a null key in a map lookup simply yields no entry.
     */
    private var selectedAccordion: AccordionType? = null

    @Inject
    lateinit var ssoService: ISSOService
    /**
     * Defaults to true when the argument is absent.
     */
    private var inBuyFragment: Boolean = true

    fun isInBuyFragment(): Boolean {
        return this.inBuyFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The argument must be present, because a null value fails the non-null array cast.
            productTypes = it.getSerializable("product_type").let { serializableValue ->
                @Suppress("UNCHECKED_CAST")
                serializableValue as Array<CatalogueProductCategoryResponseBody>
            }.toList()
            availableAccordions =
                it.getSerializable(BundleParameters.ACCORDIONS_TYPES.value).let { serializableValue ->
                    @Suppress("UNCHECKED_CAST")
                    serializableValue as Array<AccordionType>
                }.toList()
            inBuyFragment = it.getBoolean("is_in_fragment", true)
        }
        // showCompatibleProduct is true only when the categories are known and lack PASS. For
        // example, [TICKET] gives true, while [PASS] or null gives false.
        this.fragmentFromTo = BuyProductFromToFragment(
            sellableProductsCategories = productTypes ?: listOf(CatalogueProductCategoryResponseBody.TICKET),
            includeMetaStation = false,
            showCompatibleProduct = productTypes?.contains(CatalogueProductCategoryResponseBody.PASS)
                ?.not()
                ?: false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        currentView =
            inflater.inflate(R.layout.fragment__buy_product, container, false)
        // The map is rebuilt on every view creation so entries never keep views from an earlier,
        // destroyed layout; the selection goes with it, so the posted toggle opens FROM_TO again.
        accordionsProperties = Collections.synchronizedMap(mutableMapOf())
        selectedAccordion = null

        // True only outside the buy flow with PASS among the categories; it selects the toolbar
        // title, and isFirstPage is true when the parent is a BuyFragment.
        val isBuyingPass =
            this.inBuyFragment.not() && this.productTypes?.contains(CatalogueProductCategoryResponseBody.PASS) ?: false

        if (isBuyingPass) {
            (activity as? LanrotorActivity)?.setupToolbar(
                title = getString(R.string.BuyPass),
                isFirstPage = parentFragment is BuyFragment
            )
        } else {
            (activity as? LanrotorActivity)?.setupToolbar(
                title = getString(R.string.SearchTicketTitle),
                isFirstPage = parentFragment is BuyFragment
            )
        }

        // Any exception from the transaction is dropped, so the from/to section stays empty
        // instead of crashing the screen.
        try {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fl__from_to, fragmentFromTo)
                commit()
            }
        } catch (_: Exception) {
        }

        return currentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? LanrotorActivity)?.showBottomNavigationView()

        // Both headers route to onClick, which maps the clicked view id to a section.
        currentView.findViewById<RelativeLayout>(R.id.rl__from_to).setOnClickListener(this)
        currentView.findViewById<RelativeLayout>(R.id.rl__stibm_zones).setOnClickListener(this)

        // Posted so the FROM_TO accordion is registered with its laid-out height and opens after
        // the first layout pass; toggleAccordion needs an entry for the type in accordionsProperties.
        currentView.post {
            // The height is read inside the posted block, after layout, so it is the measured
            // height of the from/to frame that the first toggle expands to.
            accordionsProperties[AccordionType.FROM_TO] = AccordionProperties(
                fragment = null, height = currentView.findViewById<FrameLayout>(R.id.fl__from_to).height,
                view = currentView.findViewById(R.id.fl__from_to), arrowIcon = currentView.findViewById(R.id.iv__from_to_arrow)
            )
            toggleAccordion(AccordionType.FROM_TO)
        }

        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed. It
        // builds the entry off the main thread, then switches to Main to observe the child and
        // attach it.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            val type = AccordionType.STIBM_ZONES

            // The legacy user id is passed as the user id. A map restored with the view is kept:
            // replacing it would leave its pending callbacks on a destroyed view.
            val fragment = childFragmentManager.findFragmentById(R.id.fl__stibm_zones) as? StibmMap ?: StibmMap.newInstance(
                productCategories = productTypes ?: listOf(CatalogueProductCategoryResponseBody.TICKET),
                returnFragmentId = R.id.buy_products_fragment,
                userId = ssoService.legacyUserId,
                isFullScreen = false
            )

            val view = currentView.findViewById<View>(R.id.fl__stibm_zones)

            val imageView = currentView.findViewById<ImageView>(R.id.iv__stibm_arrow)

            // The height starts at 0 and is filled in when the child first reports through
            // viewHeight.
            accordionsProperties[type] = AccordionProperties(
                fragment = fragment, height = 0, view = view, arrowIcon = imageView
            )

            withContext(Dispatchers.Main) {

                if (accordionsProperties[type]?.fragment == null) {
                    return@withContext
                }

                val fragment = accordionsProperties[type]!!.fragment!!

                // When this section is open, a new height animates the frame from the stored
                // height to the new one. When closed, the height is only stored and the frame
                // hidden. For example, a closed section reporting 480 stores 480, and the next
                // toggle slides it down from 0 to 480.
                fragment.viewHeight.observe(viewLifecycleOwner) {
                    if (selectedAccordion == type) {
                        accordionsProperties[type]!!.view.let { view ->
                            animateAccordionHeight(
                                view,
                                type,
                                it
                            )
                        }
                    } else {
                        accordionsProperties[type]!!.height = it
                        accordionsProperties[type]?.view?.visibility = View.GONE
                    }
                }

                val childFragment = accordionsProperties[type]!!.fragment!!

                // Any exception from the transaction is dropped, leaving the zone section empty.
                try {
                    childFragmentManager.beginTransaction().apply {
                        replace(R.id.fl__stibm_zones, childFragment)
                        commit()
                    }
                } catch (_: Exception) {
                }
            }
        }

        // Without IVOL the header is hidden and gets no listener, so its section is never
        // registered. With IVOL it follows the same register, observe and attach pattern as the
        // map, through a child coroutine on Main.
        if (availableAccordions.contains(AccordionType.IVOL)) {
            currentView.findViewById<RelativeLayout>(R.id.rl__ivol).setOnClickListener(this)
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

                val type = AccordionType.IVOL
                val fragment = childFragmentManager.findFragmentById(R.id.fl__ivol) as? BuyIvolTicketFragment ?: BuyIvolTicketFragment()

                val view = currentView.findViewById<View>(R.id.fl__ivol)

                val imageView = currentView.findViewById<ImageView>(R.id.iv__ivol_arrow)

                accordionsProperties[type] = AccordionProperties(
                    fragment = fragment, height = 0, view = view, arrowIcon = imageView
                )

                launch(Dispatchers.Main) {

                    if (accordionsProperties[type]?.fragment == null) {
                        return@launch
                    }

                    val fragment = accordionsProperties[type]!!.fragment!!

                    fragment.viewHeight.observe(viewLifecycleOwner) {
                        if (selectedAccordion == type) {
                            accordionsProperties[type]!!.view.let { view ->
                                animateAccordionHeight(
                                    view,
                                    type,
                                    it
                                )
                            }
                        } else {
                            accordionsProperties[type]!!.height = it
                            accordionsProperties[type]?.view?.visibility = View.GONE
                        }
                    }

                    val childFragment = accordionsProperties[type]!!.fragment!!

                    try {
                        childFragmentManager.beginTransaction().apply {
                            replace(R.id.fl__ivol, childFragment)
                            commit()
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        } else {
            currentView.findViewById<RelativeLayout>(R.id.rl__ivol).visibility = View.GONE
        }
    }


    /**
     * Called by the zone map when a trip is chosen; a navigation failure is dropped and the screen
     * stays in place.
     */
    override fun showOrderSummary(tripData: TripData) {
        try {
            val action =
                BuyTicketFragmentDirections.showOrderSummary(tripData = tripData)
            findNavController().navigate(directions = action)
        } catch (_: Exception) {
        }
    }

    /**
     * Called by the zone map when a pass is chosen; a navigation failure is dropped as above.
     */
    override fun showPassDetails(searchedPass: PassCompact) {
        try {
            val action = BuyProductFragmentDirections.showPassDetail(searchedPass = searchedPass)
            findNavController().navigate(directions = action)
        } catch (_: Exception) {
        }
    }

    /**
     * Shrinking uses slideUp, while an equal or larger height uses slideDown. The new height is
     * then stored so the next toggle opens to it. For example, stored 300 and new 500 runs
     * slideDown(300, 500) and stores 500.
     */
    private fun animateAccordionHeight(view: View, type: AccordionType, newHeight: Int) {

        val currentHeight = accordionsProperties[type]!!.height

        if (currentHeight > newHeight) {
            view.slideUp(currentHeight, newHeight)
        } else if (currentHeight == newHeight) {
            view.slideDown(currentHeight, newHeight)
        } else {
            view.slideDown(currentHeight, newHeight)
        }
        accordionsProperties[type]!!.height = newHeight
    }

    /**
     * Questo metodo mostra un'accordion o lo nasconde a seconda dello stato di visibilità attuale.
     * Il metodo assume che l'utente non possa espandere più di un fragment alla volta.
     */
    private fun toggleAccordion(type: AccordionType) {
        // Toggles for sections not yet registered are ignored, such as FROM_TO before the posted
        // block or a child section before its coroutine writes its entry.
        if (accordionsProperties[type] == null) return

        // Collapses the currently open section and turns its arrow down before the requested one
        // is handled.
        accordionsProperties[selectedAccordion]?.let { animationEntry ->
            animationEntry.view.slideUp(animationEntry.height, 0)
            updateArrowIcon(animationEntry.arrowIcon, false)
        }

        val view = accordionsProperties[type]!!.view

        // Toggling the open section closes it; any other section becomes selected and slides down
        // from 0 to its stored height.
        if (type == selectedAccordion) {
            selectedAccordion = null
            view.slideUp(accordionsProperties[type]!!.height, 0)
        } else {
            selectedAccordion = type
            view.slideDown(0, accordionsProperties[type]!!.height)
        }

        // After this branch selectedAccordion is non-null only when the section was just opened,
        // so the arrow points up only in that case.
        updateArrowIcon(accordionsProperties[type]!!.arrowIcon, selectedAccordion != null)
    }

    private fun updateArrowIcon(view: ImageView, expanded: Boolean) {
        if (expanded) {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context, R.drawable.ic_arrow_up
                )
            )
        } else {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context, R.drawable.ic_arrow_down
                )
            )
        }
    }

    /**
     * Used by updateFromFragmentHeight to animate FROM_TO only while it is the open section.
     */
    fun isActive(type: AccordionType): Boolean = selectedAccordion == type

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rl__from_to -> {
                toggleAccordion(AccordionType.FROM_TO)
            }
            R.id.rl__stibm_zones -> {
                toggleAccordion(AccordionType.STIBM_ZONES)
            }
            R.id.rl__ivol -> {
                toggleAccordion(AccordionType.IVOL)
            }
        }
    }

    /**
     * Animates only when FROM_TO is open and the height differs from the stored one. If FROM_TO
     * has no entry yet, nothing happens because it cannot be open. While closed, the value is not
     * stored, so the next open uses the previously stored height.
     */
    fun updateFromFragmentHeight(newValue: Int) {
        val type = AccordionType.FROM_TO

        val storeHeight = accordionsProperties[type]?.height == newValue
        val isAccordionToAnimate = isActive(type)

        if (!storeHeight && isAccordionToAnimate) {
            val view = currentView.findViewById<FrameLayout>(R.id.fl__from_to)
            animateAccordionHeight(view, type, newValue)
        }
    }
}
