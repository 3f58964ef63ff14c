/*
 * Shows the product categories that fit a trip between two stations and lets the user pick one
 * before going back up the buy flow. onCreate reads the departure and arrival stations from the
 * navigation arguments. onViewCreated wires the confirm button and the list, then observes the
 * view model's category request: loading shows an overlay, an error hides it and shows a dialog,
 * and success stores the categories and builds the list. Each list item calls back into
 * onItemSelected, which writes the choice into the view model's trip data and rebuilds the list so
 * every row reflects the new selection.
 */
package it.dalrodor.app.ui.buy.tickets

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import it.dalrodor.app.R
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.items.CompatibleProductItem
import it.dalrodor.app.utils.ViewUtils
import it.dalrodor.app.viewmodel.SolutionsViewModel
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.core.models.Status
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.tariff.tariffManagers.StibmTariffManager

/**
 * The fragment is both the confirm button's click listener and the selection callback handed to
 * every CompatibleProductItem.
 */
class CompatibleProductsFragment : Fragment(), View.OnClickListener, OnCompatibleProductSelected {

    private lateinit var currentView: View
    private lateinit var departureStation: StationResponseBody
    private lateinit var arrivalStation: StationResponseBody
    /**
     * Empty until a SUCCESS result arrives, so a rebuild before then leaves the list empty.
     */
    private var compatibleCategories = listOf<CatalogueProductCategoryResponseBody>()

    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    /**
     * Scoped to the nav__buy_product graph, so the trip data and its selected category outlive
     * this fragment and are shared with the other screens of that graph.
     */
    private val viewModel: SolutionsViewModel by navGraphViewModels(R.id.nav__buy_product)

    /**
     * Starts from fully transparent so the overlay fades in rather than popping up.
     */
    private fun showLoading() {
        currentView.findViewById<RelativeLayout>(R.id.fl__loading)?.apply {
            alpha = 0f
            visibility = View.VISIBLE

            animate().alpha(1f)
        }
    }

    /**
     * The fade only lowers alpha; the listener sets GONE at the end so the transparent overlay no
     * longer sits over the list.
     */
    private fun hideLoading() {
        currentView.findViewById<RelativeLayout>(R.id.fl__loading)?.animate()
            ?.alpha(0f)
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    // NOP
                }
                override fun onAnimationEnd(animation: Animator) {
                    // Reads the fragment's view with a null check, since the view may already be
                    // destroyed when the animation ends.
                    view?.findViewById<RelativeLayout>(R.id.fl__loading)?.apply {
                        visibility = View.GONE
                    }
                }
                override fun onAnimationCancel(animation: Animator) {
                    // NO OP
                }
                override fun onAnimationStart(animation: Animator) {
                    // NO OP
                }
            })
    }

    /**
     * Rebuilds every row from compatibleCategories, passing each row the currently selected
     * category (TICKET when none is set) and the validity of the first compatible product whose
     * validity value is above zero, a null value counting as zero. With validity values of 0 and
     * 90, the 90 one is passed; with none above zero, null is passed.
     */
    private fun refreshProductList() {
        adapter.clear()

        compatibleCategories.forEach { compatibleProductCategory ->
            val item = CompatibleProductItem(
                compatibleProductCategory,
                viewModel.tripData.value?.data?.getSelectedProductCategory()
                    ?: CatalogueProductCategoryResponseBody.TICKET,
                viewModel.tripData.value?.data?.wayTripSolution?.tariffManager?.getCompatibleProducts(
                    compatibleProductCategory
                )
                    ?.firstOrNull { it.validity.value ?: 0 > 0 }?.validity,
                viewModel.tripData.value?.data?.wayTripSolution?.tariffManager is StibmTariffManager,
                this
            )

            adapter.add(item)
        }

        // Refreshes the RecyclerView once after all rows have been added.
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn__confirm_product -> {
                // Go up to BuyFragment, or to the ticket page where BuyTicketActivity starts instead of it
                findNavController().popBackStack(R.id.buy_fragment, false) ||
                    findNavController().popBackStack(R.id.home_buy_products_fragment, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavHostFragment.findNavController(this)

        arguments.let {
            val args = CompatibleProductsFragmentArgs.fromBundle(it ?: Bundle())

            departureStation = args.departureStation
            arrivalStation = args.arrivalStation
        }
    }

    /**
     * The inflated view is kept in currentView because showLoading and hideLoading look up the
     * overlay through it.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        currentView = inflater.inflate(R.layout.fragment__compatible_products, container, false)

        return currentView
    }

    /**
     * If the trip data has no value, the update is skipped but the list is still rebuilt.
     */
    override fun onItemSelected(product: CatalogueProductCategoryResponseBody) {
        viewModel.tripData.value?.data?.updateSelectedProductCategory(product)

        refreshProductList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment's view is set by the time onViewCreated runs, so these non-null assertions
        // hold here.
        this.view!!.findViewById<Button>(R.id.btn__confirm_product).setOnClickListener(this)
        this.view!!.findViewById<RecyclerView>(R.id.rv__list).adapter = adapter
        this.view!!.findViewById<Button>(R.id.btn__confirm_product).text = getString(R.string.Continue)

        (activity as? LanrotorActivity)?.setupToolbar(getString(R.string.TicketProductType))

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callbacks never touch a dead view.
        viewModel.getCompatibleProductsCategories(true, departureStation, arrivalStation)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.LOADING -> {
                        showLoading()
                    }
                    Status.ERROR -> {
                        // The loading overlay is hidden on error, so it does not stay over the list
                        // behind the dialog.
                        hideLoading()
                        ViewUtils.getGenericErrorDialog(requireContext()).show(childFragmentManager, "")
                    }
                    Status.SUCCESS -> {
                        hideLoading()

                        // Passes are left out of this list
                        val compatibleProductsCategories =
                            it.data?.getCurrentTripSolution()?.tariffManager?.availableCatalogueProductsCategories?.filter { category ->
                                category != CatalogueProductCategoryResponseBody.PASS
                            }

                        // Any null in the chain above yields an empty list instead of leaving the
                        // previous categories.
                        compatibleCategories = compatibleProductsCategories ?: listOf()

                        adapter.clear()

                        refreshProductList()
                    }
                    else -> {
                        // NO OP
                    }
                }
            }
    }
}
