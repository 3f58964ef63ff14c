/*
 * Shows the user's passes, grouped by card, in a horizontal list and lets them pick one to renew
 * or go on to buy a new one. Each load from the view model goes through a status observer, which
 * shows loading placeholders, an error or empty placeholder, or the real list built by
 * updatePassItems. Item clicks write the shared selectedPass and selectedCardWithPasses fields and
 * rebuild the list, so only one item stays checked. The renew click reads that selection and then
 * either sends a physical card without a saved station to station search, or fetches the renewal
 * product and opens the order summary. Every method reads currentView, so none may run before
 * onCreateView has set it.
 */
package it.dalrodor.app.ui.buy.pass

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.model.viewmodel.GetRenewPassResponse
import it.dalrodor.app.ui.LoadingDialog
import it.dalrodor.app.ui.activity.StationSearchActivity
import it.dalrodor.app.ui.buy.pass.items.PassItem
import it.dalrodor.app.ui.buy.pass.items.PassItemPlaceHolder
import it.dalrodor.app.utils.ViewUtils
import it.dalrodor.app.viewmodel.PassViewModelLegacy
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.PassDateUtility
import it.lanrotor.core.models.Status

import java.io.Serializable
import java.util.Calendar

import javax.inject.Inject

/**
 * Hilt fills the analytics field; the fragment is also the swipe-to-refresh listener, so the pull
 * gesture and the reload menu item both end up in onRefresh.
 */
@AndroidEntryPoint
class PassChoiceFragment : Hilt_PassChoiceFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scoped to this fragment through viewModels(); every load and the renewal product request go
     * through it.
     */
    private val viewModel: PassViewModelLegacy by viewModels()


    @Inject
    lateinit var analytics: IAnalytics

    // the group item adapter
    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Holds the data of the latest SUCCESS and is null before the first load; the renew click
     * searches it for the card that contains selectedPass.
     */
    private var cardsWithPasses: List<CardWithPasses>? = null

    // the selected pass is the pass the user intends to renew (it is renewable)
    private var selectedPass: Pass? = null

    // the card with passes that holds the selected pass
    private var selectedCardWithPasses: CardWithPasses? = null

    // the navigation controller
    private lateinit var navController: NavController

    // use to cache the 'root view' of the class
    private lateinit var currentView: View


    /**
     * The nav controller is looked up once here and reused by the renew click to reach station
     * search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // obtain navigation controller
        navController = findNavController()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears whatever the menu already holds before inflating, so only the reload entry is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.menu__reload, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Reload reuses the swipe-refresh path; other items return false so other handlers can
            // take them.
            R.id.menu_item__reload -> {
                onRefresh()
                return true
            }
        }
        return false
    }
    /**
     * Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
     * caches the result in currentView for every later lookup.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // inflate the view
        currentView = layoutInflater.inflate(
            R.layout.fragment__choose_pass,
            container,
            false
        )
        // return the view
        return currentView
    }

    /**
     * Get the pass list then setup the recycler view
     * @param savedInstanceState is the saved instance
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currentView.findViewById<RelativeLayout>(R.id.rl__choose_pass).visibility =
            View.VISIBLE

        currentView.findViewById<SwipeRefreshLayout>(R.id.srl__refresh)
            .setOnRefreshListener(this)


        // Each status maps to one UI state and also drives the refresh spinner. A SUCCESS with
        // null data is not treated as empty here: it goes to setupView, finds no items and reaches
        // showEmptyState through updatePassItems.
        viewModel.getPassWithPending(true).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // async load finished
                    currentView.findViewById<SwipeRefreshLayout>(R.id.srl__refresh)
                        .isRefreshing = false

                    cardsWithPasses = it.data

                    if (cardsWithPasses?.isEmpty() == true)
                        showEmptyState()
                    else
                        setupView()
                }
                Status.ERROR -> {
                    setupErrorView()
                    currentView.findViewById<SwipeRefreshLayout>(R.id.srl__refresh)
                        .isRefreshing = false
                }
                Status.LOADING -> {
                    // async load starting
                    showLoadingState()
                    currentView.findViewById<SwipeRefreshLayout>(R.id.srl__refresh)
                        .isRefreshing = true
                }
            }

        }
    }

    /**
     * Hides the list and reuses the placeholder card with the alert icon and the error texts.
     */
    private fun setupErrorView() {
        // error state replace the content of the page
        // clear the recycler view
        currentView.findViewById<RecyclerView>(R.id.rv__renewable_pass).visibility =
            View.GONE
        // show the placeholder as error placeholder
        currentView.findViewById<CardView>(R.id.cv__place_holder_card).visibility =
            View.VISIBLE
        currentView.findViewById<ImageView>(R.id.iv__placeholder).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic__alert,
                null
            )
        )
        currentView.findViewById<TextView>(R.id.tv__place_holder_title).text =
            getString(R.string.PassRenewErrorTitle)
        currentView.findViewById<TextView>(R.id.tv__place_holder_subtitle).text =
            getString(R.string.PassRenewErrorSubtitle)
    }

    /**
     * fill the adapter adding the pass items
     */
    private fun setupView() {


        // A horizontal, non-reversed layout, so the pass cards scroll sideways.
        val listLayoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // set the list adapter
        val recyclerView =
            currentView.findViewById<RecyclerView>(R.id.rv__renewable_pass)
        // Each call installs a new GroupAdapter in place of the field adapter that holds the
        // loading placeholders. updatePassItems then fills whatever adapter the list holds at that
        // moment, so the placeholders drop out.
        recyclerView.adapter =
            GroupAdapter<GroupieViewHolder>()
        recyclerView.layoutManager = listLayoutManager

        // Applied to the same list before any items are pushed into it.
        ViewUtils.disableRecyclerViewAnimationOnItemUpdate(view!!.findViewById(R.id.rv__renewable_pass))
        updatePassItems()


        // setOnClickListener replaces any listener set before, so calling setupView again does not
        // stack renew handlers.
        currentView.findViewById<Button>(R.id.btn__renew)
            .setOnClickListener(onRenewClick)

    }

    /**
     * The getter builds a new listener on each read. It can only fire while a pass is selected,
     * because updatePassItems disables the button otherwise.
     */
    @get:SuppressLint("CheckResult")
    private val onRenewClick: View.OnClickListener
        get() = View.OnClickListener {

            // analytics
            analytics.send(
                "Landing page rinnovo + Lista abbonamenti",
                "flusso_abbonamenti",
                "tap_rinnova_abbonamento",
                "pass_list-riepilogo_acquisto"
            )


            // The card is found as the first one whose passes contain selectedPass; if none
            // matches, an empty card id is used for the station lookup.
            val mir = viewModel.getSavedActivationStation(
                cardsWithPasses?.firstOrNull { it.passes.contains(selectedPass) }?.cardId ?: ""
            )

            // without a saved activation station a physical card must pick one first
            if (mir == null && cardsWithPasses?.firstOrNull { it.passes.contains(selectedPass) }!!.cardType != CardType.VIRTUAL) {
                // navigate to mir selection
                val bundle = Bundle()
                // Carries the pass and its card to station search so the renewal can go on after a
                // station is picked; OLD_PASS_RENEWAL is sent as false.
                bundle.putInt("ARG_SEARCH_TYPE", 2)
                bundle.putInt(
                    "ARG_LAYOUT",
                    StationSearchActivity.TYPE_PASS_RENEW
                )
                bundle.putSerializable(
                    "card_with_passes",
                    selectedCardWithPasses
                )
                bundle.putSerializable("ARG_PASS", selectedPass)

                bundle.putBoolean("OLD_PASS_RENEWAL", false)


                navController.navigate(
                    R.id.station_search_activity,
                    bundle
                )
            } else {
                // These lookups assume the selected pass is still inside cardsWithPasses; if a
                // refresh has replaced the list without it, the !! throws.
                val cardType =
                    cardsWithPasses?.firstOrNull { it.passes.contains(selectedPass) }!!.cardType
                val cardNumber =
                    cardsWithPasses?.firstOrNull { it.passes.contains(selectedPass) }!!.cardId!!
                // The let returns its receiver unchanged, so this is null when the card has no
                // holder.
                val holderFiscalId =
                    cardsWithPasses?.firstOrNull { it.passes.contains(selectedPass) }!!.holder?.holderId.let { it }


                val loadingDialog = LoadingDialog()
                loadingDialog.isCancelable = false


                // This local copy shadows the field, so the observer below keeps the pass chosen
                // at click time even if the selection changes later; validityStart must be set.
                val selectedPass = selectedPass!!
                val dialog = LoadingDialog()
                dialog.isCancelable = false
                // Each click starts a new request and adds a new observer tied to the view
                // lifecycle.
                viewModel.getProductForRenew(
                    selectedPass.tariffId.toString(),
                    selectedPass.validityStart!!,
                    cardsWithPasses?.firstOrNull { it.passes.contains(selectedPass) }?.cardId
                        ?: "",
                    holderFiscalId
                ).observe(
                    viewLifecycleOwner
                ) { state ->
                    when (state.status) {
                        Status.LOADING -> {
                            // The blocking dialog is shown on LOADING and closed on SUCCESS or
                            // ERROR. It is closed with dismissAllowingStateLoss so that a result
                            // arriving after state is saved can still close it.
                            dialog.show(childFragmentManager, "loading_dialog")
                        }
                        Status.SUCCESS -> {
                            dialog.dismissAllowingStateLoss()
                            val intent =
                                Intent(
                                    context,
                                    PassRenewalOrderSummaryActivity::class.java
                                )

                            intent.putExtra("ARG_PASS", selectedPass)
                            // The payload is cast to a nullable response; if it or its duration is
                            // missing, the validity extras are left out.
                            val response = state.data as GetRenewPassResponse?

                            // compute the validity dates from the product duration, starting now
                            response?.response?.validity?.duration?.let {
                                // Validity is worked out from the current moment, not from the old
                                // pass's dates; first is sent as the start and second as the end.
                                val cal =
                                    Calendar.getInstance()


                                val dates = PassDateUtility.getPassValidityDates(
                                    it,
                                    cal.time
                                )

                                intent.putExtra("ARG_PASS_START_VALIDITY", dates.first)
                                intent.putExtra("ARG_PASS_END_VALIDITY", dates.second)
                            }


                            intent.putExtra(
                                "card_with_passes",
                                selectedCardWithPasses
                            )
                            // The product, card type and card number go as extras for the order
                            // summary screen.
                            intent.putExtra("ARG_PASS_PRODUCT", response?.response as Serializable)
                            intent.putExtra("CARD_TYPE", cardType as Serializable)
                            intent.putExtra("CARD_NUMBER", cardNumber)
                            // pass along the saved activation station
                            if (mir != null) {
                                intent.putExtra(
                                    "ARG_STATION",
                                    mir.name
                                )
                                intent.putExtra(
                                    "ARG_STATION_MIR",
                                    mir.mirCode
                                )
                            }
                            startActivity(intent)
                        }
                        Status.ERROR -> {


                            dialog.dismissAllowingStateLoss()

                            // Backend error details come in the data field; the dialog is shown
                            // only when that payload exists.
                            val errorFromBackend =
                                state.data as GetRenewPassResponse?


                            errorFromBackend?.let { error ->

                                MaterialDialog(requireContext())
                                    .title(text = error.errorMessage?.title)
                                    .message(text = error.errorMessage?.body)
                                    .positiveButton(R.string.UserSearchInfoOk)
                                    .show()
                                // Makes Unit the last expression of the let, so the block does not
                                // yield the dialog.
                                Unit
                            }

                        }
                    }
                }
            }
        }


    /**
     * Set up the buy button, its click listener and restore its state.
     */
    private fun setupBuyButton() {

        // The buy button is restored to full opacity and enabled on every call, whatever state it
        // had before.
        currentView.findViewById<Button>(R.id.btn__buy_new).alpha = 1f
        currentView.findViewById<Button>(R.id.btn__buy_new).isEnabled = true
        currentView.findViewById<Button>(R.id.btn__buy_new)
            .setOnClickListener {

                // analytics
                analytics.send(
                    "Landing page rinnovo + Lista abbonamenti",
                    "flusso_abbonamenti",
                    "tap_acquista_nuovo_abbonamento",
                    "pass_list"
                )

                // Goes to the buy graph through the fragment's nav controller rather than the
                // cached field.
                findNavController().navigate(R.id.buy_ticket_graph)
            }


    }


    override fun onRefresh() {

        // Placeholders appear at once, before the view model reports LOADING.
        showLoadingState()

        // Starts a fresh load and attaches a new observer to it, using the same status handling as
        // onViewCreated.
        viewModel.getPassWithPending(true).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // async load finished
                    currentView.findViewById<SwipeRefreshLayout>(R.id.srl__refresh)
                        .isRefreshing = false

                    cardsWithPasses = it.data
                    if (cardsWithPasses?.isEmpty() == true)
                        showEmptyState()
                    else
                        setupView()

                }
                Status.ERROR -> {
                    setupErrorView()
                    currentView.findViewById<SwipeRefreshLayout>(R.id.srl__refresh)
                        .isRefreshing = false
                }


                Status.LOADING -> {
                    // async load starting
                    showLoadingState()
                    currentView.findViewById<SwipeRefreshLayout>(R.id.srl__refresh)
                        .isRefreshing = true
                }
            }

        }
    }


    /**
     * When this method is called the view at the page is removed and replaced with the
     * loading animation
     */
    private fun showLoadingState() {
        // show the recycler view
        currentView.findViewById<RecyclerView>(R.id.rv__renewable_pass).visibility =
            View.VISIBLE
        // hide the placeholder
        currentView.findViewById<CardView>(R.id.cv__place_holder_card).visibility =
            View.GONE

        // set the list adapter
        val recyclerView =
            currentView.findViewById<RecyclerView>(R.id.rv__renewable_pass)
        // Switches the list back to the shared field adapter, the one setupView replaces with a
        // new adapter.
        recyclerView.adapter = adapter
        // The list is disabled while placeholders show; only setupView and updatePassItems bring
        // real items in.
        currentView.findViewById<RecyclerView>(R.id.rv__renewable_pass).isEnabled =
            false

        // add the item loading
        adapter.add(PassItemPlaceHolder())
        // Two placeholders are appended and the whole adapter is refreshed.
        adapter.add(PassItemPlaceHolder())
        adapter.notifyDataSetChanged()

    }

    /**
     * when this method is called after the async operation of get pass is finished
     * and the user don't have any pass to renew.
     */
    private fun showEmptyState() {
        // empty state replace the content of the page
        // clear the recycler view
        currentView.findViewById<RecyclerView>(R.id.rv__renewable_pass).visibility =
            View.GONE
        // show the placeholder as empty placeholder
        currentView.findViewById<CardView>(R.id.cv__place_holder_card).visibility =
            View.VISIBLE


        // The buy button is wired even when nothing can be renewed, so the user can still buy a
        // new pass.
        setupBuyButton()

        currentView.findViewById<ImageView>(R.id.iv__placeholder).setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_pass_card,
                null
            )
        )
        currentView.findViewById<TextView>(R.id.tv__place_holder_title).text =
            getString(R.string.PassRenewNoPassesTitle)
        currentView.findViewById<TextView>(R.id.tv__place_holder_subtitle).text =
            getString(R.string.PassRenewNoPassesSubtitle)
    }

    /**
     * update or create the passes that shows up to the user to renew
     */
    private fun updatePassItems() {


        // A null list is treated as empty, which leads to showEmptyState further down.
        val cardsWithPasses_ = cardsWithPasses ?: emptyList()
        val newItems = mutableListOf<PassItem>()

        // i is the position of the card, not of the pass, and listSize counts cards. For example,
        // cards holding 3 and 1 passes give four items with indices 0, 0, 0, 1 and listSize 2.
        for ((i, cardWithPasses) in cardsWithPasses_.withIndex()) {
            for (pass in cardWithPasses.passes) {

                // An item is checked when its pass equals selectedPass; its click sets or clears
                // both selection fields together and rebuilds every item.
                newItems.add(
                    PassItem(
                        i,
                        passengerName = cardWithPasses.holder?.firstName + " " + cardWithPasses.holder?.lastName,
                        pass = pass,
                        selected =
                        pass == selectedPass,
                        onClick =
                        { value ->

                            // selected pass must be chosen (or not chosen) regard
                            // what the user have checked
                            selectedPass =
                                if (value) pass else null

                            selectedCardWithPasses =
                                if (value) cardWithPasses else null

                            updatePassItems() // re-rendering will force physical unchecks

                        },
                        listSize = cardsWithPasses_.size
                    )
                )
            }
        }

        // The list is kept disabled while its contents are swapped.
        currentView.findViewById<RecyclerView>(R.id.rv__renewable_pass).isEnabled =
            false


        // updateAsync compares the new items with the adapter's current contents; the cast assumes
        // setupView or showLoadingState has put a GroupAdapter on the list.
        if (newItems.isNotEmpty()) {
            (currentView.findViewById<RecyclerView>(R.id.rv__renewable_pass).adapter as GroupAdapter<*>).updateAsync(
                newItems
            )
        } else {
            // If no card holds any pass, the list is hidden and the empty placeholder takes its
            // place.
            currentView.findViewById<RecyclerView>(R.id.rv__renewable_pass).visibility =
                View.GONE
            showEmptyState()

        }


        // update the buy button state
        setupBuyButton()

        // The renew button stays dimmed and disabled until a pass is selected, which is the
        // condition the renew listener relies on.
        if (selectedPass == null) {
            currentView.findViewById<Button>(R.id.btn__renew).alpha = 0.5f
            currentView.findViewById<Button>(R.id.btn__renew).isEnabled = false
        } else {
            currentView.findViewById<Button>(R.id.btn__renew).alpha = 1f
            currentView.findViewById<Button>(R.id.btn__renew).isEnabled = true
        }

    }
}
