/*
 * Shows the details page of one travel solution: times, stations, service icons, fares, class
 * prices, train alerts and an info box. From it the user can pick a class, change fares or the
 * Tilo tariff, bookmark, share and go on to buy. All data comes from an
 * ISolutionDetailDetailsViewModel, passed to the constructor or, after recreation, taken from page
 * 0 of the parent SolutionDetailFragment's pager. onViewCreated wires the listeners and builds the
 * alert list, then calls updateSolutionInfo, which onResume calls again; updateSolutionInfo calls
 * updateFaresTextView, which ends in updateClassPrices and updateNextStepButton. Fare and Tilo
 * dialogs are opened through the NavController and send back a new TripData through the back stack
 * entry's saved state, which refreshes the labels.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import android.graphics.text.LineBreaker
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.databinding.FragmentMoovitSolutionPriceDetailsBinding
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNPresentationLogicHelper
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.items.TrainAlertItem
import it.dalrodor.app.ui.buy.tickets.HafasSolutionTrainsDetailFragment
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment.viewModels.ChangeDateDetailsViewModel
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment.viewModels.ISolutionDetailDetailsViewModel
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragment
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragmentDirections
import it.dalrodor.app.ui.thankYouPage.ThankYouPageResult
import it.dalrodor.app.ui.thankYouPage.viewModels.ChangeDateThankYouPageViewModel
import it.dalrodor.app.utils.CalendarUtils
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.utils.ViewUtils
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.it.dialogs.FareSelectionDialog
import it.lanrotor.it.dialogs.TiloTariffsCategoriesDialog
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.train.models.TrainAlert
import it.lanrotor.utility.DateUtility

import java.text.NumberFormat
import java.util.Locale

import org.apache.commons.text.WordUtils

@AndroidEntryPoint
class SolutionDetailDetailsFragment() :
  Hilt_SolutionDetailDetailsFragment(), View.OnClickListener {
    /**
     * Set only by the secondary constructor or by onViewCreated; reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ISolutionDetailDetailsViewModel
        private set
    /**
     * When true, onViewCreated swaps the header gradient, buy button, fares icon and radio tints
     * to red resources.
     */
    var redTheme = false
        private set

    /**
     * Used when the page is built in code; the system recreates fragments through the no-argument
     * constructor, which leaves viewModel unset until onViewCreated copies it from the pager.
     */
    constructor(viewModel: ISolutionDetailDetailsViewModel, redTheme: Boolean) : this() {
        this.viewModel = viewModel
        this.redTheme = redTheme
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! in this class must
     * run while the view exists.
     */
    private var binding: FragmentMoovitSolutionPriceDetailsBinding? = null

    /**
     * Navigation used to navigate to other fragment(s)
     */
    private lateinit var navController: NavController

    /**
     * Decides the next arrow angle: false rotates to 0 degrees, true to 180. animateArrow flips it
     * on every call.
     */
    private var arrowRotated: Boolean = false

    /**
     * Tells onClick whether a tap on the details card should collapse or expand the trains detail
     * container.
     */
    private var trainsDetailVisible: Boolean = false

    /**
     * Hide the class buttons label and the container of the class radio buttons.
     */
    private fun hideClassButtons() {
        // The class controls live inside an included layout, so the include is looked up first and
        // the target view is searched inside it; the same two-step lookup is used throughout the
        // class.
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<LinearLayout>(R.id.ll__class_buttons_container).visibility = View.GONE
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<TextView>(R.id.tv__class_buttons_label).visibility = View.GONE
    }

    /**
     * Hide the Tilo tariff label and its card.
     */
    private fun hideTiloTariff() {
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<TextView>(R.id.tv__tilo_tariff_label).visibility = View.GONE
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<CardView>(R.id.cv__tilo_tariff_type).visibility = View.GONE
    }

    /**
     * Animate the directional arrow that makes expand and collapse the trains detail container.
     */
    private fun animateArrow(viewToAnimate: ImageView) {
        // The angle comes only from arrowRotated, not from trainsDetailVisible. Since the flag
        // flips on each call, collapse and expand must alternate for the arrow to point the right
        // way. For example, from false a call rotates to 0 and sets true, and the next call
        // rotates to 180 and sets false.
        if (arrowRotated) {
            viewToAnimate.animate().rotation(180f).interpolator = AccelerateDecelerateInterpolator()
        } else {
            viewToAnimate.animate().rotation(0f).interpolator = AccelerateDecelerateInterpolator()
        }

        arrowRotated = !arrowRotated
    }

    private fun collapseQuickDetail() {
        // Clears the flag before hiding the container, so the next tap on the details card expands
        // it again.
        trainsDetailVisible = false
        val directionalArrow = binding!!.llSolutionQuickDetail.findViewById<ImageView>(R.id.iv__arrow)
        animateArrow(directionalArrow)
        binding!!.llSolutionQuickDetail.findViewById<FrameLayout>(R.id.trains_detail_container).visibility =
            View.GONE
    }

    private fun expandQuickDetail() {
        // Setting the flag to true makes the next tap on the details card call
        // collapseQuickDetail.
        trainsDetailVisible = true
        val directionalArrow = binding!!.llSolutionQuickDetail.findViewById<View>(R.id.include__solution_quick_detail)
            .findViewById<ImageView>(R.id.iv__arrow)
        animateArrow(directionalArrow)
        binding!!.llSolutionQuickDetail.findViewById<FrameLayout>(R.id.trains_detail_container).visibility =
            View.VISIBLE
    }

    /**
     * Fills the whole page from the view model. It first sets the times, stations, duration and
     * delay. It then updates fares and prices, applies the sellable, Tilo or Stibm branch,
     * collapses the trains detail and shows an alert banner. It runs from both onViewCreated and
     * onResume, so every step must be safe to repeat.
     */
    private fun updateSolutionInfo() {
        binding!!.llSolutionQuickDetail.findViewById<View>(R.id.include__solution_quick_detail).apply {
            // Each service icon is shown only when the view model reports that service and is
            // removed from the layout otherwise.
            findViewById<ImageButton>(R.id.iv__info_bike).visibility =
                if (viewModel.hasBicycleService()) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.iv__info_handicap).visibility =
                if (viewModel.hasHandicapService()) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.iv__info_walking_pass).visibility =
                if (viewModel.hasAWalkingTract()) View.VISIBLE else View.GONE

            findViewById<TextView>(R.id.tv__departure_time).text = TNUtils.formatHour(viewModel.departureTime)
            findViewById<TextView>(R.id.tv__arrival_time).text = TNUtils.formatHour(viewModel.arrivalTime)
            // capitalizeFully lowercases the name and then capitalizes the letter after each dot,
            // hyphen or space, so "SAN-MARCO" becomes "San-Marco".
            findViewById<TextView>(R.id.tv__departure_station).text =
                WordUtils.capitalizeFully(viewModel.departureStationName, '.', '-', ' ')
            findViewById<TextView>(R.id.tv__arrival_station).text =
                WordUtils.capitalizeFully(viewModel.arrivalStationName, '.', '-', ' ')
            findViewById<TextView>(R.id.tv__duration).text = DateUtility.formatDuration(viewModel.duration)
            // The solution status is passed with the delay so the helper can choose how the delay
            // text is drawn for that status.
            TNPresentationLogicHelper.setSolutionDelayTextView(
                findViewById<TextView>(R.id.tv__delay), viewModel.delay,
                TNPresentationLogicHelper.getSolutionStatus(viewModel.selectedSolution)
            )
        }
        // This also rebuilds the class prices. In the Tilo branch below, updateTiloTariffLabel
        // rebuilds them again.
        updateFaresTextView()
        // At most one branch applies, checked in this order. A solution that is not sellable hides
        // everything selectable, whether or not it is also Tilo or Stibm. Tilo keeps both the
        // class and Tilo controls. Stibm hides both. Any other solution hides only the Tilo
        // controls.
        if (viewModel.isSolutionNotSellable) {
            hideClassButtons()
            hideTiloTariff()
            // The faded green background plus isEnabled = false shows the buy button as
            // unavailable, and the fare selector is hidden along with the class and Tilo controls.
            binding!!.btnBuy.background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.btn_main_background_green_opacity,
                    null
                )
            binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs).apply {
                findViewById<TextView>(R.id.tv__fare_title).visibility = View.GONE
                findViewById<CardView>(R.id.cv__fare).visibility = View.GONE
            }
            binding!!.btnBuy.text = getString(R.string.TripNotAvailable)
            binding!!.btnBuy.isEnabled = false
        } else if (viewModel.isTiloSolution) {
            updateTiloTariffLabel()
        } else if (viewModel.isStibmSolution) {
            hideTiloTariff()
            hideClassButtons()
        } else {
            hideTiloTariff()
        }
        // Each refresh leaves the trains detail closed, whatever its state was before.
        collapseQuickDetail()

        val selectedSolution = viewModel.selectedSolution
        // The banner is only for sellable solutions. The alerts of every train are merged and
        // sorted newest first, and the first suppression or bus substitution with a non-blank
        // secondary message is shown. If none matches, the banner keeps its layout visibility.
        if (!viewModel.isSolutionNotSellable) {
            // Most recent suppression or bus substitution alert that has a secondary message
            val alerts = selectedSolution.allTrains.flatMap { train ->
                train.getKnownAlerts().orEmpty()
            }.sortedByDescending { it.createdAt }.firstOrNull { alert ->
                (alert.isSuppressed() || alert.isSubstitutedWithBus()) && !alert.secondaryMessage.isNullOrBlank()
            }
            alerts?.let { alert ->
                binding!!.llButtonsContainer.findViewById<ConstraintLayout>(R.id.cl__train_suppression)
                    .visibility = View.VISIBLE
                // The secondary message is placed in a formatted string resource and parsed as
                // legacy HTML, so markup in the resource or the message is drawn as styling.
                binding!!.llButtonsContainer
                    .findViewById<AppCompatTextView>(R.id.tv__train_suppression_alert)
                    .text = HtmlCompat.fromHtml(
                    getString(
                        R.string.SuppressionSecondaryMessageAttention,
                        alert.secondaryMessage
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
    }

    /**
     * Updates the button text.
     */
    private fun updateNextStepButton() {
        // The view model picks the label from its own state, so this runs after every class change
        // and price rebuild.
        binding!!.btnBuy.text = viewModel.getNextStepButtonText(requireContext())
    }

    /**
     * Resets both class options to N/D and disables them, then enables and prices
     * the classes returned by the view model.
     */
    private fun updateClassPrices() {
        // Set the first class option to N/D and uncheck both options.
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<CardView>(R.id.ll__first_class).isEnabled =
            false
        // Disabled controls are dimmed to half opacity; a class that has a price is raised back to
        // full opacity in the loop below.
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<RadioButton>(R.id.rb__first_class).alpha =
            0.5f
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<RadioButton>(R.id.rb__first_class).isEnabled = false
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<RadioButton>(R.id.rb__second_class).isChecked =
            false
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<RadioButton>(R.id.rb__first_class).isChecked =
            false
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<RadioButton>(R.id.rb__first_class).text =
            String.format(resources.getString(R.string.SolutionBuyFirst), "N/D")
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<CardView>(R.id.ll__first_class).setOnClickListener(
            null
        )

        // Same as above for the second class
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<CardView>(R.id.ll__second_class).isEnabled =
            false
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<RadioButton>(R.id.rb__second_class).isEnabled =
            false
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<RadioButton>(R.id.rb__first_class).alpha =
            0.5f
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<RadioButton>(R.id.rb__second_class).isChecked =
            false
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<RadioButton>(R.id.rb__first_class).isChecked =
            false
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<RadioButton>(R.id.rb__second_class).text =
            String.format(resources.getString(R.string.SolutionBuySecond), "N/D")
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<CardView>(R.id.ll__second_class).setOnClickListener(
            null
        )

        // Only classes present in the map get a price, an enabled card and a click listener. If
        // the map is null or empty, both options stay disabled with "N/D" in the label.
        viewModel.totalPriceByClass?.forEach { (productClass, price) ->
            when (productClass) {
                // First class
                CatalogueProductClassResponseBody.FIRST -> {
                    // The Italian currency format puts a comma before the cents and the euro sign
                    // after the amount, so 12.5 is shown as 12,50 €.
                    val priceString = NumberFormat.getCurrencyInstance(Locale.ITALY).format(price)
                    binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                        .findViewById<CardView>(R.id.ll__first_class).isEnabled =
                        true
                    binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                        .findViewById<RadioButton>(R.id.rb__first_class).isEnabled =
                        true
                    binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                        .findViewById<RadioButton>(R.id.rb__first_class).alpha =
                        1.0f
                    // A priced class is checked only when the view model already has it selected,
                    // so after the reset neither option may be checked.
                    if (viewModel.isFirstClass) {
                        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                            .findViewById<RadioButton>(R.id.rb__second_class).isChecked =
                            false
                        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                            .findViewById<RadioButton>(R.id.rb__first_class).isChecked =
                            true
                    }
                    // The priced string replaces "N/D" in the same format string used by the
                    // reset.
                    binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                        .findViewById<RadioButton>(R.id.rb__first_class).text =
                        String.format(resources.getString(R.string.SolutionBuyFirst), priceString)
                    // The card gets this fragment as its listener only while the class has a
                    // price; onClick handles the card id and the radio button id the same way.
                    binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                        .findViewById<CardView>(R.id.ll__first_class).setOnClickListener(
                        this
                    )
                }
                // Second class
                CatalogueProductClassResponseBody.SECOND -> {
                    val priceString = NumberFormat.getCurrencyInstance(Locale.ITALY).format(price)
                    binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                        .findViewById<CardView>(R.id.ll__second_class).isEnabled =
                        true
                    binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                        .findViewById<RadioButton>(R.id.rb__second_class).isEnabled =
                        true
                    binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                        .findViewById<RadioButton>(R.id.rb__first_class).alpha =
                        1.0f

                    if (viewModel.isSecondClass) {
                        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                            .findViewById<RadioButton>(R.id.rb__second_class).isChecked =
                            true
                        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                            .findViewById<RadioButton>(R.id.rb__first_class).isChecked =
                            false
                    }
                    binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                        .findViewById<RadioButton>(R.id.rb__second_class).text =
                        String.format(resources.getString(R.string.SolutionBuySecond), priceString)
                    binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                        .findViewById<CardView>(R.id.ll__second_class).setOnClickListener(
                        this
                    )
                }
                // Other classes are ignored
                else -> {

                }
            }
        }
        // The button label depends on the class just applied, so it is refreshed last.
        updateNextStepButton()
    }

    /**
     * Update the Tilo tariff type label according to the view model's Tilo Ferro flag.
     */
    private fun updateTiloTariffLabel() {
        // The label reflects the view model's isTiloFerro flag, and the class prices are rebuilt
        // because a new Tilo tariff can change them.
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<TextView>(R.id.tv__tilo_tariff).text =
            if (viewModel.isTiloFerro) {
                getString(R.string.til)
            } else {
                getString(R.string.TilCta)
            }
        updateClassPrices()
    }

    /**
     * Every listener set in this class lands here, and the view id picks the action. A null view
     * matches no branch and does nothing.
     */
    override fun onClick(viewElement: View?) {
        // Any exception thrown while handling a click, for example a failed cast of
        // parentFragment, is caught and the click has no further effect.
        try {
            when (viewElement?.id) {
                R.id.cv__solution_details -> {
                    if (trainsDetailVisible) {
                        collapseQuickDetail()
                    } else {
                        expandQuickDetail()
                    }
                }
                // The card and its radio button lead to the same action. The other class is
                // unchecked here so that only one option shows as checked, and the button label
                // follows the new selection.
                R.id.ll__first_class, R.id.rb__first_class -> {
                    // User has selected the first class.
                    viewModel.selectFirstClass()
                    binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                        .findViewById<RadioButton>(R.id.rb__second_class).isChecked =
                        false
                    updateNextStepButton()
                }
                R.id.ll__second_class, R.id.rb__second_class -> {
                    // User has selected the second class.
                    viewModel.selectSecondClass()
                    binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                        .findViewById<RadioButton>(R.id.rb__first_class).isChecked =
                        false
                    updateNextStepButton()
                }
                // Opens the fare selection with the current trip data; the updated TripData comes
                // back through the saved-state observer registered in onViewCreated.
                R.id.cv__fare -> {
                    val action =
                        SolutionDetailDetailsFragmentDirections.getSolutionFares(viewModel.tripData)
                    navController.navigate(action)
                }
                // The Tilo category action comes from the parent fragment's directions, but it is
                // still navigated through this fragment's controller; its result arrives through
                // the second saved-state observer.
                R.id.cv__tilo_tariff_type -> {
                    val action =
                        SolutionDetailFragmentDirections.getTiloTariffCategory(viewModel.tripData)
                    navController.navigate(action)
                }
                R.id.btn__buy -> {
                    // In a date change, the buy button confirms the change here instead of going
                    // through the parent fragment's purchase flow.
                    if (viewModel is ChangeDateDetailsViewModel) {
                        // Disabling the button stops further taps from starting another
                        // confirmation while this one is running; no branch below turns it back
                        // on.
                        viewElement?.isEnabled = false
                        viewModel.confirmSelectedSolution().observe(
                            viewLifecycleOwner
                        ) { paymentResourceResults ->
                            val paymentResource = paymentResourceResults as Resource<*>
                            val destination: NavDirections
                            // LOADING shows the overlay. SUCCESS and ERROR hide it and open the
                            // thank-you page with the matching result. Other statuses change
                            // nothing.
                            when (paymentResource.status) {
                                // Change confirmed: show the success thank you page.
                                Status.SUCCESS -> {
                                    destination = SolutionDetailFragmentDirections.showThankYouPage(
                                        ChangeDateThankYouPageViewModel(
                                            ThankYouPageResult.SUCCESS
                                        )
                                    )
                                    binding!!.flLoading.visibility = View.GONE
                                    findNavController().navigate(destination)
                                }
                                Status.LOADING -> {
                                    binding!!.flLoading.visibility = View.VISIBLE
                                }
                                Status.ERROR -> {
                                    destination = SolutionDetailFragmentDirections.showThankYouPage(
                                        ChangeDateThankYouPageViewModel(
                                            ThankYouPageResult.ERROR
                                        )
                                    )
                                    binding!!.flLoading.visibility = View.GONE
                                    findNavController().navigate(destination)
                                }
                            }
                        }
                    } else {
                        (parentFragment as SolutionDetailFragment).onSolutionSelected()
                    }
                }
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Retrieves the navigation controller used to open the fare and Tilo tariff dialogs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller is found by walking up to the enclosing NavHostFragment, so this fragment
        // must be hosted under one; onClick and the saved-state observers depend on it.
        navController = NavHostFragment.findNavController(this)
    }

    /**
     * The activity's toolbar menu is cleared first so this page's items do not stack on another
     * page's.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        (activity as? LanrotorActivity)?.clearToolbarMenu()
        inflater.inflate(R.menu.menu__solution_detail, menu)

        val context = context
        if (context != null) {
            // The first item in the menu resource is the bookmark star. It is hidden when the
            // solution can't be bookmarked; otherwise its icon shows whether the solution is
            // already saved. The !! calls throw if the trip has no current solution.
            if (TNBookmarkManager.getInstance()
                    .canAddToBookmarks(viewModel.tripData.getCurrentTripSolution()!!.solution!!)
            ) {
                menu.getItem(0).isVisible = true

                // Update bookmark icon
                if (TNBookmarkManager.getInstance().isBookmark(
                        viewModel.tripData.getCurrentTripSolution()!!.solution!!,
                        context
                    )
                ) {
                    menu.getItem(0).setIcon(R.drawable.ic_24_star_on)
                } else {
                    menu.getItem(0).setIcon(R.drawable.ic_24_star_off)
                }
            } else {
                menu.getItem(0).isVisible = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated detached from the container, because the fragment manager attaches
        // it itself.
        binding = FragmentMoovitSolutionPriceDetailsBinding.inflate(inflater, container, false)
        val view = binding!!.root

        /**
         * Enables the options menu, so that onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
         * and onOptionsItemSelected get called.
         */
        setHasOptionsMenu(true)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected; any later binding!!
        // would throw.
        binding = null
    }

    /**
     * Returns true for the three items handled here; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item__favourite -> {
                // An analytics event is sent before anything else, even if the bookmark change is
                // later refused.
                TNApplication.instance.analytics.send(
                    "Dettaglio ricerca",
                    "dettaglio_ricerca",
                    "tap_preferiti",
                    "dettaglio_ricerca-aggiunta_preferiti"
                )
                val context = context

                if (context != null) {
                    // If the solution is saved, the tap removes it and switches the star off. If
                    // not, it is added only while the manager allows another bookmark.
                    if (TNBookmarkManager.getInstance().isBookmark(
                            viewModel.tripData.getCurrentTripSolution()!!.solution!!,
                            context
                        )
                    ) {
                        TNBookmarkManager.getInstance().removeFromBookmarks(
                            viewModel.tripData.getCurrentTripSolution()!!.solution!!,
                            context
                        )
                        item.setIcon(R.drawable.ic_24_star_off)
                    } else if (TNBookmarkManager.getInstance().canAddTrainToBookmark(context)) {
                        TNBookmarkManager.getInstance().addToBookmarks(
                            viewModel.tripData.getCurrentTripSolution()!!.solution!!,
                            context,
                            true
                        )
                        item.setIcon(R.drawable.ic_24_star_on)
                        val dialog: CustomInfoDialog
                        val title = getString(R.string.AddBookmarkTripDialogTitle)
                        val message = getString(R.string.AddBookmarkTripDialogMessage)

                        // Build the dialog to show the message
                        dialog = CustomInfoDialog.newInstance(title, message, "OK", null)
                        dialog.setCancelable(true)
                        dialog.show(childFragmentManager, "bookmark_dialog")
                    } else {
                        // When no further train bookmark is allowed, a plain alert reports the
                        // limit and nothing is saved.
                        AlertDialog.Builder(
                            context
                        ).setTitle(R.string.BookmarkMaxTitle)
                            .setMessage(R.string.BookmarkMaxTrainsMessage).setPositiveButton(
                                R.string.ok
                            ) { dialogInterface, _ -> dialogInterface.dismiss() }
                            .setCancelable(true).create().show()
                    }
                }

                true
            }
            R.id.menu_item__reload -> {
                // Nothing is reloaded here; the event is only consumed.
                true
            }
            R.id.menu_item__share -> {
                TNApplication.instance.analytics.send(
                    "Dettaglio ricerca",
                    "dettaglio_ricerca",
                    "tap_condividi",
                    "dettaglio_ricerca-condivisione_ricerca"
                )
                // Times and the arrival station are read from the current trip solution; the !!
                // calls throw if it has none.
                val arrivalTime = viewModel.tripData.getCurrentTripSolution()!!.solution!!.arrivalTime
                val departureTime = viewModel.tripData.getCurrentTripSolution()!!.solution!!.departureTime
                // If either time is missing, the shared text is an empty string.
                val mailText: String = if (arrivalTime != null && departureTime != null) {
                    String.format(
                        getString(R.string.train_share_pattern),
                        TNUtils.formatHour(departureTime),
                        viewModel.tripData.getCurrentTripSolution()!!.solution!!.arrivalStation?.name,
                        TNUtils.formatHour(arrivalTime)
                    )
                } else {
                    ""
                }
                // A plain-text SEND intent opened through a chooser lets the user pick any app
                // that can share text.
                val emailIntent = Intent(Intent.ACTION_SEND)

                emailIntent.type = "text/plain"
                emailIntent.putExtra(Intent.EXTRA_TEXT, mailText)
                startActivity(
                    Intent.createChooser(
                        emailIntent,
                        resources.getString(R.string.share_using)
                    )
                )
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the full refresh so values changed while the page was hidden, for example in a
        // fare dialog, are shown when it returns.
        updateSolutionInfo()
    }

    companion object {
        /**
         * Passed to the trains detail fragment in onViewCreated.
         */
        const val FRAGMENT_TAG = "SOLUTION_DETAIL_DETAILS_FRAGMENT"

        /**
         * Shows the infobox popup content in a dialog.
         */
        fun showInfoboxPopup(fragment: SolutionDetailDetailsFragment) {
            try {
                // The first value of the pair is the dialog title and the second is the body text.
                // An exception thrown by the view model or while building the dialog is printed
                // and no dialog appears.
                val infoboxContent = fragment.viewModel.infoboxPopupContent

                MaterialDialog(fragment.requireContext()).title(null, infoboxContent.first)
                    .customView(R.layout.dialog__standard_info_dialog, scrollable = true)
                    .positiveButton(
                        null,
                        fragment.getString(R.string.CardInsertionInfoButton)
                    ) { it.dismiss() }
                    .cancelOnTouchOutside(true).lifecycleOwner(fragment).show {
                        findViewById<TextView>(R.id.tv_description).text = infoboxContent.second
                        findViewById<TextView>(R.id.tv_description).setTypeface(bodyFont)
                        // Inter-word justification exists only from API 29, so older devices keep
                        // the default alignment.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            findViewById<TextView>(R.id.tv_description).justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
                        }
                    }
            } catch (invalidSolutionException: Exception) {
                println(invalidSolutionException.localizedMessage)
            }
        }
    }

    /**
     * Updates the selected fares label, the toolbar title and subtitle, and the class prices.
     */
    fun updateFaresTextView() {
        // Each selected tariff becomes "quantity description", and tariffs are joined with " + ",
        // giving something like "2 X + 1 Y" for two tariffs.
        binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
            .findViewById<TextView>(R.id.tv__fares).text =
            viewModel.selectedTariffs.joinToString(separator = " + ") { tariff ->
                "${tariff.quantity} ${
                    tariff.getTariffDescription(
                        requireContext()
                    )
                }"
            }

        // The toolbar belongs to the activity and is found by an id from the buyUserCard module's
        // R class. The safe calls skip the title when there is no activity or view with that id.
        activity?.findViewById<Toolbar>(it.lanrotor.buyUserCard.R.id.toolbar)
            ?.findViewById<TextView>(R.id.tv__toolbar_title)
            ?.text =
            getString(
                R.string.SolutionDetailToolbarTitle,
                WordUtils.capitalizeFully(viewModel.departureStationName, '.', '-', ' '),
                WordUtils.capitalizeFully(viewModel.arrivalStationName, '.', '-', ' ')
            )

        // The tariff count both picks the plural form and fills the count argument, after the
        // departure date formatted with a short day name.
        activity?.findViewById<Toolbar>(it.lanrotor.buyUserCard.R.id.toolbar)
            ?.findViewById<TextView>(R.id.tv__toolbar_sub_title)
            ?.text =
            resources.getQuantityString(
                R.plurals.SolutionDetailToolbarSubtitle,
                // Quantity:
                viewModel.totalNumberOfSelectedTariffs,
                // Format arguments:
                CalendarUtils.formatDateWithShortDayName(viewModel.departureCalendar),
                viewModel.totalNumberOfSelectedTariffs
            )

        // Fare changes can change class prices, so every path that refreshes the fares also
        // rebuilds the prices.
        updateClassPrices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment the system recreated has no view model yet: the parent's pager builds this
        // page's data again.
        if (!::viewModel.isInitialized) {
            // Page 0 of the parent's pager is assumed to be this fragment type; the cast throws if
            // it is not.
            val page = (parentFragment as SolutionDetailFragment).pagerAdapter.getItem(0) as SolutionDetailDetailsFragment
            viewModel = page.viewModel
            redTheme = page.redTheme
        }
        /**
         * Initialise the trains detail fragment
         */
        val trainsDetailFragment = HafasSolutionTrainsDetailFragment.newInstance(
            null,
            viewModel.tripData.getCurrentTripSolution(),
            false,
            FRAGMENT_TAG
        )
        // replace swaps out any trains detail fragment already in the container, so a repeated
        // onViewCreated leaves only one.
        childFragmentManager.beginTransaction()
            .replace(R.id.trains_detail_container, trainsDetailFragment, "trains_detail")
            .commit()

        // Selectors and fare cards get listeners only when editable. Results from both dialogs are
        // observed on the current back stack entry, bound to the view lifecycle so they stop when
        // the view is destroyed.
        if (viewModel.isEditable) {
            binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                .findViewById<RadioButton>(R.id.rb__first_class).setOnClickListener(
                this
            )
            binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                .findViewById<RadioButton>(R.id.rb__second_class).setOnClickListener(
                this
            )
            binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                .findViewById<CardView>(R.id.cv__fare).setOnClickListener(
                this
            )
            binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                .findViewById<CardView>(R.id.cv__tilo_tariff_type).setOnClickListener(
                this
            )

            // Receives the trip data updated by FareSelectionDialog and refreshes the fares.
            navController.currentBackStackEntry?.savedStateHandle?.getLiveData<TripData>(
                FareSelectionDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value
            )?.observe(
                viewLifecycleOwner
            ) { stateHandleTripData ->
                viewModel.tripData = stateHandleTripData
                // The new TripData is stored first, because updateFaresTextView reads the tariffs
                // and prices from the view model.
                updateFaresTextView()
            }

            // Receives the trip data updated by TiloTariffsCategoriesDialog and refreshes the Tilo tariff label.
            navController.currentBackStackEntry?.savedStateHandle?.getLiveData<TripData>(
                TiloTariffsCategoriesDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value
            )?.observe(
                viewLifecycleOwner
            ) { stateHandleTripData ->
                viewModel.tripData = stateHandleTripData
                updateTiloTariffLabel()
            }
        }

        // The buy button and the solution details card are always clickable, whether or not the
        // page is editable.
        binding!!.llButtonsContainer.findViewById<Button>(R.id.btn__buy).setOnClickListener(this)
        binding!!.cvSolutionDetails.setOnClickListener(this)

        // Each alert is paired with the display name of its train, so alerts of all trains can be
        // sorted together without losing where they came from.
        val alerts = viewModel.solutionTrains.map { train ->
            Pair(train.displayTrainName, train)
        }.flatMap {
            it.second.getKnownAlerts().orEmpty().map { alert ->
                Pair(it.first, alert)
            }
        }

        // Sorting newest first lets the selection below keep the most recent alerts.
        val sortedAlerts = alerts.sortedByDescending { it.second.createdAt }

        // At most two alerts; a live news of another train replaces the one already shown without a train name
        val alertsToShow = mutableListOf<Pair<String, TrainAlert>>()
        // Regular alerts fill up to two slots. A live news takes a free slot only if no live news
        // is listed yet. If one is listed with a different train name, the new one replaces it
        // with a blank name. Example, newest first: live news of train 1, live news of train 2,
        // regular alert of train 1 gives [("", live news 2), ("1", regular)].
        sortedAlerts.forEach { (numericTrainName, alert) ->
            if (!alert.isLiveNews()) {
                if (alertsToShow.size < 2) {
                    alertsToShow.add(Pair(numericTrainName, alert))
                }
            } else {
                // Once a blank-named entry is in the list, any later live news whose train name is
                // not blank replaces it again.
                val liveNewsToShow = alertsToShow.firstOrNull { it.second.isLiveNews() }
                if (liveNewsToShow != null) {
                    if (liveNewsToShow.first != numericTrainName) {
                        alertsToShow[alertsToShow.indexOf(liveNewsToShow)] =
                            Pair("", alert)
                    }
                } else {
                    if (alertsToShow.size < 2) {
                        alertsToShow.add(Pair(numericTrainName, alert))
                    }
                }
            }
        }

        binding!!.rvTrainAlerts.apply {
            // A fresh adapter and layout manager are set on each onViewCreated, so items from an
            // earlier view never stay behind.
            adapter = GroupAdapter<GroupieViewHolder>()
            layoutManager = LinearLayoutManager(requireContext())
        }
        ViewUtils.disableRecyclerViewAnimationOnItemUpdate(binding!!.rvTrainAlerts)

        val listAlerts = alertsToShow.map { it.second }
        val listNumTrains = alertsToShow.map { it.first }

        val trainAlertItemListener = object : TrainAlertItem.OnTrainAlertSelected {
            override fun onItemSelected() {
                try {
                    (parentFragment as? SolutionDetailFragment)?.moveToTab(3)
                } catch (exception: Exception) {
                }
            }
        }

        // size equals the loop index at this point, so the first argument is the item's position
        // and isLast is true only for the final alert. Only live news items get the listener,
        // which moves the parent to tab 3.
        val items = mutableListOf<TrainAlertItem>().apply {
            listAlerts.forEachIndexed { index, alert ->
                val isLast = size == listAlerts.lastIndex

                add(
                    TrainAlertItem(
                        size,
                        alert,
                        isLast,
                        if (alert.isLiveNews()) trainAlertItemListener else null,
                        trainName = listNumTrains[index]
                    )
                )
            }
        }

        // When no alert is kept, the list is hidden; otherwise the items are handed to the adapter
        // with updateAsync.
        if (items.isNotEmpty()) {
            binding!!.rvTrainAlerts.visibility = View.VISIBLE
            (binding!!.rvTrainAlerts.adapter as? GroupAdapter<GroupieViewHolder>)?.updateAsync(
                items
            )
        } else {
            binding!!.rvTrainAlerts.visibility = View.GONE
        }

        updateSolutionInfo()

        // The red theme is applied after updateSolutionInfo, so it overrides the green background
        // set for solutions that are not sellable.
        if (redTheme) {
            view.findViewById<LinearLayout>(R.id.ll__solution_details).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.new_home_gradient_red,
                    null
                )

            binding!!.btnBuy.background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_main_background_red, null)
            view.findViewById<ImageView>(R.id.iv__fares)
                .setColorFilter(ResourcesCompat.getColor(resources, R.color.red_mpx, null))
            // The order matches the states below: athens_grey for disabled, red_mpx for enabled.
            val colors = intArrayOf(
                ResourcesCompat.getColor(resources, R.color.athens_grey, null),
                ResourcesCompat.getColor(resources, R.color.red_mpx, null)
            )
            // A state list uses the first matching row, and a negative attribute means that state
            // is absent, so disabled buttons get the grey tint.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled), // disabled
                    intArrayOf(android.R.attr.state_enabled)  // enabled
                ),
                colors
            )
            binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                .findViewById<RadioButton>(R.id.rb__first_class).buttonTintList =
                colorStateList
            // Redraws each radio button so the new tint shows at once.
            binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                .findViewById<RadioButton>(R.id.rb__first_class).invalidate()
            binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                .findViewById<RadioButton>(R.id.rb__second_class).buttonTintList =
                colorStateList
            binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs)
                .findViewById<RadioButton>(R.id.rb__second_class).invalidate()
        }

        // Read-only pages dim the selectors and fare cards, remove their listeners and disable
        // them, so taps on them do nothing.
        if (!viewModel.isEditable) {
            binding!!.llSolutionTariffs.findViewById<View>(R.id.include_buy_product_solution_tariffs).apply {
                findViewById<RadioButton>(R.id.rb__first_class).alpha = 0.5f
                findViewById<RadioButton>(R.id.rb__second_class).alpha = 0.5f
                findViewById<CardView>(R.id.cv__fare).alpha = 0.5f
                findViewById<CardView>(R.id.cv__tilo_tariff_type).alpha = 0.5f

                findViewById<RadioButton>(R.id.rb__first_class).setOnClickListener(null)
                findViewById<RadioButton>(R.id.rb__second_class).setOnClickListener(null)
                findViewById<CardView>(R.id.cv__fare).setOnClickListener(null)
                findViewById<CardView>(R.id.cv__tilo_tariff_type).setOnClickListener(null)

                findViewById<RadioButton>(R.id.rb__first_class).isEnabled = false
                findViewById<RadioButton>(R.id.rb__second_class).isEnabled = false
                findViewById<CardView>(R.id.cv__fare).isEnabled = false
                findViewById<CardView>(R.id.cv__tilo_tariff_type).isEnabled = false
            }
        }

        // The info box card is shown only when the view model gives title and text; the link at
        // its end opens the popup built by showInfoboxPopup.
        if (viewModel.infoboxContent != null) {
            val iVolInfoCardLink = getString(R.string.IvolInfoCardLink)
            val listener = View.OnClickListener { showInfoboxPopup(this) }
            // The span covers the whole link text; INCLUSIVE_EXCLUSIVE also extends it to text
            // typed at its start.
            val clickableSpan = SpannableString(iVolInfoCardLink)

            clickableSpan.setSpan(
                ListenerClickableSpan(listener),
                0,
                iVolInfoCardLink.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The description text is set before the space and the link are appended, so the link
            // always comes after the body.
            binding!!.tvInfoBoxDescription.apply {
                binding!!.tvInfoBoxTitle.text = viewModel.infoboxContent?.first
                binding!!.tvInfoBoxDescription.text = viewModel.infoboxContent?.second
                append(" ")
                append(clickableSpan)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
                }
                // A ClickableSpan gets taps only when the TextView has a LinkMovementMethod, so
                // one is installed if a different method is present and links are clickable.
                if (movementMethod !is LinkMovementMethod && linksClickable) {
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        } else {
            binding!!.cvInfoBox.visibility = View.GONE
        }

        // The downgrade message is shown only when the view model has a tariff message.
        binding!!.llDowngradeMessage.visibility =
            if (viewModel.tariffMessage == null) View.GONE else View.VISIBLE
    }

    /**
     * Lets a plain View.OnClickListener serve as the click action of a text span, as used for the
     * info box link.
     */
    class ListenerClickableSpan(private val mListener: View.OnClickListener) : ClickableSpan() {
        override fun onClick(v: View) {
            mListener.onClick(v)
        }
    }
}
