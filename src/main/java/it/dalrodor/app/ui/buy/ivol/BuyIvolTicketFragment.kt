/*
 * Drives the purchase form for an ivol product. onResume observes the product load from
 * IvolViewModel, fades a loading overlay in and out, and shows the first selected product's
 * description. setupView wires the click handlers and watches the back-stack entry's
 * savedStateHandle for TripData that the period and fare dialogs send back, and writes that data
 * into the shared view model. updateView then renders the activation date, total price and ticket
 * count from this shared state. onClick sends each tap to the date picker, a dialog or the next
 * checkout screen.
 */
package it.dalrodor.app.ui.buy.ivol

import android.animation.Animator
import android.app.DatePickerDialog
import android.graphics.text.LineBreaker
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.BuyFragmentDirections
import it.dalrodor.app.ui.buy.BuyProductFragmentDirections
import it.dalrodor.app.ui.buy.ivol.viewModel.IvolViewModel
import it.dalrodor.app.ui.buy.ivol.viewModel.IvolViewModelFactory
import it.dalrodor.app.ui.fragments.dialog.DatePickerFragment
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.it.dialogs.FareSelectionDialog
import it.lanrotor.it.dialogs.ProductPeriodDialog
import it.lanrotor.services.sellingBlock.SellingBlockService
import it.lanrotor.tariffmanager.tariff.SelectedProduct
import it.lanrotor.tariffmanager.trip.TripData

import java.math.BigDecimal
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 * The fragment is its own DatePickerDialog listener and click listener, so the date picker and all
 * four form views call back into it.
 */
@AndroidEntryPoint
class BuyIvolTicketFragment : Hilt_BuyIvolTicketFragment(),
    DatePickerDialog.OnDateSetListener, View.OnClickListener {

    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var contentLocalizationService: IContentLocalizationService

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentView: View

    /**
     * Null until a SUCCESS result arrives, or when the selected-product list is null or empty; in
     * that case the ticket type text is cleared.
     */
    private var selectedProduct: CatalogueProductResponseBody? = null
    /**
     * Starts at 0 and is updated only by updateViewHeight after the form has been measured.
     */
    override val viewHeight: MutableLiveData<Int> = MutableLiveData(0)

    @Inject
    lateinit var sellingBlockService: SellingBlockService

    /**
     * Scoped to the nav__buy_product graph, so activationDate and tripData are shared with the
     * other destinations in that graph and survive navigation to the dialogs; the factory runs
     * only when the instance is first created.
     */
    private val ivolViewModel: IvolViewModel by navGraphViewModels(R.id.nav__buy_product) {
        IvolViewModelFactory(
            requireActivity().application,
            sellingBlockService,
            authenticationService,
            contentLocalizationService
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(
            R.layout.fragment__buy_ivol_accordion,
            container,
            false
        )
        currentView = view
        return view
    }

    /**
     * month is zero-based, as Calendar.MONTH expects; only the date fields are set, so the stored
     * time keeps the current time of day.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // time here is the Calendar's own property (the apply receiver), not a fragment field.
            ivolViewModel.activationDate = time
            updateView()
        }
    }

    override fun onResume() {
        super.onResume()

        ivolViewModel.getIvolProducts(false).observe(this.viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> {
                    // The overlay starts fully transparent so that it fades in; a missing overlay
                    // is skipped by the safe call.
                    currentView.findViewById<RelativeLayout>(R.id.fl__loading)?.apply {
                        alpha = 0f
                        visibility = View.VISIBLE
                        animate().alpha(1f)
                    }
                    // Wires the listeners while data is still loading; setupView calls updateView
                    // only once tripData already holds SUCCESS.
                    setupView()
                }
                Status.SUCCESS -> {
                    // Fades the overlay out, then sets it to GONE when the animation ends; the
                    // listener uses view? because the fragment's view may already be destroyed by
                    // then.
                    currentView.findViewById<RelativeLayout>(R.id.fl__loading)?.animate()
                        ?.alpha(0f)
                        ?.setListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(animation: Animator) {
                                view?.findViewById<RelativeLayout>(R.id.fl__loading)?.visibility =
                                    View.GONE
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationStart(animation: Animator) {}
                        })
                    val selectedProducts: List<SelectedProduct>? =
                        result.data?.getWaySolutionSelectedProducts(false)

                    // Only the first selected product is used, even when the solution holds
                    // several.
                    selectedProduct = selectedProducts?.firstOrNull()?.catalogueProductResponseBody

                    requireView().findViewById<TextView>(
                        R.id.tv__ticket_type
                    ).text = selectedProduct?.localizedDescription

                    // updateView reads the view model's tripData, not this result, for price and
                    // quantity.
                    updateView()
                }
                Status.ERROR -> {
                    currentView.findViewById<RelativeLayout>(R.id.fl__loading)?.animate()
                        ?.alpha(0f)
                        ?.setListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(animation: Animator) {
                                view?.findViewById<RelativeLayout>(R.id.fl__loading)?.visibility =
                                    View.GONE
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationStart(animation: Animator) {}
                        })

                    // Every error shows the same generic dialog; the cause in result is not
                    // displayed.
                    MaterialDialog(requireContext()).show {
                        title(text = context.getString(R.string.GenericErrorTitle))
                        message(text = getString(R.string.GenericErrorMessage))
                        positiveButton(text = context.getString(R.string.GenericErrorOk))
                    }
                }
            }
        }

        setupView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists; the measurement itself is deferred by a post inside
        // updateViewHeight.
        updateViewHeight()
    }

    fun setupView() {
        requireView().findViewById<LinearLayout>(R.id.ll__activation_date).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cv__product_type).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cv__ticket_number).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn__buy).setOnClickListener(this)

        // The dialogs leave their result under this key on the current entry's savedStateHandle;
        // the value is removed after use so it is not applied again when the observer is
        // registered again on a later setupView call.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<TripData>(
            ProductPeriodDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value
        )?.observe(viewLifecycleOwner) { updatedTripData ->
            ivolViewModel.tripData.value =
                Resource.success(ivolViewModel.tripData.value?.code, updatedTripData)
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<TripData>(
                (ProductPeriodDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value)
            )
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<TripData>(
            FareSelectionDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value
        )?.observe(viewLifecycleOwner) { updatedTripData ->
            ivolViewModel.tripData.value =
                Resource.success(ivolViewModel.tripData.value?.code, updatedTripData)
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<TripData>(
                (FareSelectionDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value)
            )
        }

        // A single span covers the whole link text, so a tap anywhere on it reaches
        // IvolInfoClickListener through InfoLinkSpan.
        val infoLink = getString(R.string.IvolInfoCardLink)
        val listener = IvolInfoClickListener(this)
        val spannableString = SpannableString(infoLink)
        spannableString.setSpan(
            InfoLinkSpan(
                listener
            ), 0, infoLink.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        requireView().findViewById<TextView>(R.id.tv__ivol_accordion_description).apply {
            // Setting the text first and then appending means repeated setupView calls do not
            // stack extra copies of the link.
            text = getString(R.string.IvolInfoCardText)
            append(spannableString)
            // Inter-word justification exists only from API 29, so older devices keep the default
            // alignment.
            if (Build.VERSION.SDK_INT >= 29) {
                justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
            }

            // ClickableSpan taps are delivered only through LinkMovementMethod, so it is installed
            // here unless it is already set.
            if (movementMethod !is LinkMovementMethod && linksClickable) {
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // Without loaded trip data, updateView would show a zero price and a quantity of 1.
        if (ivolViewModel.tripData.value?.status == Status.SUCCESS) {
            updateView()
        }
    }


    fun updateView() {
        // Uses the default locale; day and month are zero-padded to two digits and the year has
        // four.
        val formatter: Format = SimpleDateFormat("dd/MM/yyyy")

        requireView().findViewById<TextView>(R.id.tv__activation_date).text =
            formatter.format(ivolViewModel.activationDate.time)

        // Falls back to zero when tripData or its data is missing; R.string.Buy takes the
        // formatted price as its only argument.
        requireView().findViewById<Button>(R.id.btn__buy).text = String.format(
            getString(R.string.Buy),
            TNUtils.currencyFormat(
                ivolViewModel.tripData.value?.data?.getTotalPrice() ?: BigDecimal.ZERO
            )
        )

        // Quantity comes from the first selected product and defaults to 1; for example, 3 picks
        // the plural form and fills it with "3".
        val totalNumber = ivolViewModel.tripData.value?.data?.getWaySolutionSelectedProducts(false)
            ?.firstOrNull()?.quantity ?: 1

        requireView().findViewById<TextView>(R.id.tv__ticket_number).text = String.format(
            resources.getQuantityString(R.plurals.TicketsNumber, totalNumber),
            totalNumber.toString()
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cv__product_type -> {
                // Each navigating branch returns early while trip data is still absent, so a tap
                // before loading does nothing.
                val tripData = ivolViewModel.tripData.value?.data ?: return
                val action =
                    BuyFragmentDirections.showProductsDurationPopup(tripData)
                findNavController().navigate(action)
            }
            R.id.ll__activation_date -> {
                // The calendar@ label lets the nested Bundle and DatePickerFragment lambdas refer
                // to this Calendar.
                Calendar.getInstance().apply calendar@{
                    time = ivolViewModel.activationDate

                    val bundle = Bundle().apply {
                        // DatePickerFragment receives the current activation date as Gson JSON of
                        // the Calendar under "ARG_DATE".
                        putString("ARG_DATE", Gson().toJson(this@calendar))
                    }

                    val datePicker =
                        DatePickerFragment().apply {
                            arguments = bundle
                            // Registers this fragment as the callback, so the chosen date comes
                            // back through onDateSet.
                            setListener(
                                this@BuyIvolTicketFragment,
                                this@calendar,
                                null,
                                Date()
                            )
                        }

                    // Shown with childFragmentManager, so the picker belongs to this fragment.
                    datePicker.show(childFragmentManager, null)
                }
            }

            R.id.cv__ticket_number -> {
                val tripData = ivolViewModel.tripData.value?.data ?: return
                val action =
                    BuyProductFragmentDirections.getSolutionFares(tripData)
                findNavController().navigate(action)
            }

            R.id.btn__buy -> {
                val tripData = ivolViewModel.tripData.value?.data ?: return
                // Without a way solution the button does nothing.
                val solution = tripData.wayTripSolution ?: return
                // WEEKLY validity goes to the passenger info screen first; every other validity
                // goes straight to the order summary.
                if (solution.selectedProductValidity == CatalogueProductDurationResponseBody.WEEKLY) {
                    val action =
                        BuyFragmentDirections.showPassengerInfo(tripData)
                    findNavController().navigate(action)
                } else {
                    val action =
                        BuyProductFragmentDirections.showOrderSummary(tripData)
                    findNavController().navigate(action)
                }
            }
        }
    }

    /**
     * A nested, not inner, class: it holds no reference to the fragment and only forwards the tap
     * to the listener it was given.
     */
    class InfoLinkSpan(private val listener: View.OnClickListener) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.onClick(widget)
        }
    }

    override fun updateViewHeight() {
        // post defers the work until after layout, so form.width is already set; view? guards
        // against a destroyed view.
        currentView.post {
            // Measures the form at its current width to publish its full height
            view?.findViewById<RelativeLayout>(R.id.ll__ivol_form)?.let { form ->
                val widthSpec = View.MeasureSpec.makeMeasureSpec(form.width, View.MeasureSpec.EXACTLY)
                // With UNSPECIFIED the size passed in is ignored, so measuredHeight is the
                // content's own height; a form laid out at 300 whose content needs 520 publishes
                // 520.
                val heightSpec = View.MeasureSpec.makeMeasureSpec(form.height, View.MeasureSpec.UNSPECIFIED)
                form.measure(widthSpec, heightSpec)
                viewHeight.value = form.measuredHeight
            }
        }
    }
}
