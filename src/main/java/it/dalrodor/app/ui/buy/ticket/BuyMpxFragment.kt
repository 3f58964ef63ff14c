/*
 * Drives a red-themed train-ticket search screen: the user picks departure and arrival stations, a
 * departure date and, when the round-trip switch is on, a return date, then searches or taps a
 * prebuilt popular route. Stations and dates live in fields that survive recreation through the
 * saved-instance Bundle, are moved forward to the present on view creation and resume, and are
 * painted by refreshUi, which every change funnels through. Station choices return from
 * StationSearchActivity through onActivityResult, and dates return from DateTimePickerDialog
 * through onDateSet with a 0/1 tag. searchTrains validates the selection, loads it into the
 * nav-graph-scoped SolutionsViewModel and navigates to the solutions list.
 */
package it.dalrodor.app.ui.buy.ticket

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.HistoryManager
import it.dalrodor.app.R
import it.dalrodor.app.databinding.FragmentBuyMpxBinding
import it.dalrodor.app.databinding.ItemMpxPopularBinding
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.mappers.toStation
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.ErrorBackOrMpxInfoClickListener
import it.dalrodor.app.ui.activity.StationSearchActivity
import it.dalrodor.app.ui.buy.BuyFragmentDirections
import it.dalrodor.app.ui.fragments.dialog.DateTimePickerDialog
import it.dalrodor.app.ui.stationDetail.TNStationDetailActivity
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.viewmodel.SolutionsViewModel
import it.dalrodor.app.viewmodel.SolutionsViewModelFactory
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.tariffmanager.tariff.tariffManagers.StibmTariffManager
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.tariffmanager.trip.TripSearchData
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.Pair

/**
 * Listens to its own header views for clicks, the date picker for chosen dates and the round-trip
 * switch for toggles, and dispatches each by view id or tag.
 */
@AndroidEntryPoint
class BuyMpxFragment : Hilt_BuyMpxFragment(),
    View.OnClickListener,
    DateTimePickerDialog.TNDatePickerDialogInterface,
    CompoundButton.OnCheckedChangeListener {

    @Inject
    lateinit var analytics: IAnalytics

    @Inject
    lateinit var authenticationService: IAuthenticationService

    /**
     * Chosen departure station; null until the user picks one, a popular row sets it, or it is
     * restored from saved state.
     */
    internal var startStation: TNStation? = null
    /**
     * Departure date; refreshUi fills in the current time when null, so after the first refresh it
     * stays non-null.
     */
    private var startDate: Calendar? = null
    internal var endStation: TNStation? = null
    private var endDate: Calendar? = null
    /**
     * Set in onCreateView and read with !! everywhere else, so view code only works between
     * onCreateView and the view's destruction.
     */
    internal var binding: FragmentBuyMpxBinding? = null
    /**
     * Holds strings added and removed by the bike checkbox in onCheckedChanged.
     */
    private val tripOptions = ArrayList<String>()
    /**
     * Kept in step with the round-trip switch; searchTrains passes its negation into
     * TripSearchData.
     */
    private var oneWay = true
    /**
     * Tracks the swap arrow's rotation so each tap turns it the other way: 0 degrees when true,
     * 180 when false.
     */
    private var arrowCollapsed = true
    /**
     * Key passed to TNDataManager.getBanner to find this screen's banner.
     */
    private val malpensaCode = "malpensa"

    /**
     * Scoped to the nav__buy_product graph, so every fragment in that graph that asks the same way
     * shares one instance and the trip data set in searchTrains outlives this fragment.
     */
    private val viewModel: SolutionsViewModel by navGraphViewModels(R.id.nav__buy_product) {
        SolutionsViewModelFactory(
            requireActivity().application,
            listOf(CatalogueProductCategoryResponseBody.TICKET),
            authenticationService
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HistoryManager(requireActivity().applicationContext)
        // Each key is read separately so one missing value does not block the others: a missing
        // key gives null, the non-null cast throws, the catch swallows it and that field stays
        // null.
        if (savedInstanceState != null) {
            try {
                startStation = savedInstanceState.getSerializable("start_station") as TNStation
            } catch (e: Exception) {
            }
            try {
                endStation = savedInstanceState.getSerializable("end_station") as TNStation
            } catch (e: Exception) {
            }
            try {
                startDate = savedInstanceState.getSerializable("start_date") as Calendar
            } catch (e: Exception) {
            }
            try {
                endDate = savedInstanceState.getSerializable("end_date") as Calendar
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs after onCreateView, so binding is already set; restyles the shared buy header in red
     * and wires its listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last-purchase block of the shared header is hidden on this screen.
        binding!!.includeBuyHeader.iLastBuy.root.visibility = View.GONE
        binding!!.includeBuyHeader.ivStartDate.setColorFilter(ResourcesCompat.getColor(resources, R.color.red_mpx, null))

        // Starts with the faded search button; refreshUi switches to the solid one once both
        // stations are set.
        binding!!.includeBuyHeader.bSearch.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.btn_main_background_red_opacity,
            null
        )

        binding!!.includeBuyHeader.ivSwap.setColorFilter(ResourcesCompat.getColor(resources, R.color.red_mpx, null))

        binding!!.includePopularSearch.ivPopularInfo.visibility = View.VISIBLE
        // Tapping the info icon is handled by ErrorBackOrMpxInfoClickListener with mode 1.
        binding!!.includePopularSearch.ivPopularInfo.setOnClickListener(
            ErrorBackOrMpxInfoClickListener(
                this,
                1
            )
        )

        // Index-aligned with the color arrays below: index 0 matches the unchecked state, index 1
        // the checked state, and ColorStateList uses the first entry that matches.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
        )
        val thumbColors = intArrayOf(
            ResourcesCompat.getColor(resources, R.color.athens_grey, null),
            ResourcesCompat.getColor(resources, R.color.red_mpx, null),
        )
        val trackColors = intArrayOf(
            ResourcesCompat.getColor(resources, R.color.chateau_grey, null),
            ResourcesCompat.getColor(resources, R.color.mordant_red_20, null),
        )
        val roundTripSwitch = binding!!.includeBuyHeader.swRoundtrip
        // The switch drawables are wrapped so they can take a tint list, and the two tints follow
        // the switch's checked state.
        val thumbDrawable = DrawableCompat.wrap(roundTripSwitch.thumbDrawable)
        DrawableCompat.setTintList(thumbDrawable, ColorStateList(states, thumbColors))

        val trackDrawable = DrawableCompat.wrap(roundTripSwitch.trackDrawable)
        DrawableCompat.setTintList(trackDrawable, ColorStateList(states, trackColors))

        // A restored date may lie in the past; it is moved to the current time. For example, a
        // saved 09:00 restored at 10:30 becomes 10:30.
        startDate?.let {
            val now = Calendar.getInstance()
            if (now.after(it)) {
                startDate = now
            }
        }

        endDate?.let {
            val now = Calendar.getInstance()
            if (now.after(it)) {
                endDate = now
            }
        }

        // The banner image loads asynchronously, and only a successful load makes the view visible
        // and clickable; on error nothing changes, so the view keeps its layout visibility.
        val banner = TNDataManager.getInstance().getBanner(malpensaCode)
        banner?.let { homeBanner ->
            Picasso.get().load(homeBanner.image).into(
                binding!!.ivBannerMpx,
                object : Callback {
                    override fun onSuccess() {
                        binding!!.ivBannerMpx.visibility = View.VISIBLE
                        binding!!.ivBannerMpx.setOnClickListener(HomeBannerClickListener(this@BuyMpxFragment, homeBanner))
                    }

                    override fun onError(e: Exception) {
                    }
                }
            )
        }

        binding!!.includePopularSearch.tvLastSearchTitle.text = this.resources.getString(R.string.SearchMostPopular)

        // The search button is not wired here; refreshUi attaches its listener once both stations
        // exist.
        binding!!.includeBuyHeader.llStartStationContainer.setOnClickListener(this)
        binding!!.includeBuyHeader.llEndStationContainer.setOnClickListener(this)
        binding!!.includeBuyHeader.llStartDate.setOnClickListener(this)
        binding!!.includeBuyHeader.llEndDate.setOnClickListener(this)
        binding!!.includeBuyHeader.ivSwap.setOnClickListener(this)
        binding!!.includeBuyHeader.swRoundtrip.setOnCheckedChangeListener(this)
    }

    /**
     * Inflates the binding and keeps it in the field that all later methods use.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBuyMpxBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Time passes while the screen is paused, so past dates are moved to now again before the UI
     * is redrawn.
     */
    override fun onResume() {
        super.onResume()
        analytics.sendScreenName("Malpensa Express")
        startDate?.let {
            val now = Calendar.getInstance()
            if (now.after(it)) {
                startDate = now
            }
        }

        endDate?.let {
            val now = Calendar.getInstance()
            if (now.after(it)) {
                endDate = now
            }
        }
        refreshUi()
    }

    /**
     * Only non-null values are written, so onCreate's restore finds missing keys and leaves those
     * fields null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        startStation?.let {
            outState.putSerializable("start_station", it)
        }
        endStation?.let {
            outState.putSerializable("end_station", it)
        }
        startDate?.let {
            outState.putSerializable("start_date", it)
        }
        endDate?.let {
            outState.putSerializable("end_date", it)
        }
    }

    /**
     * The tag is the one passed to showDatePicker: 0 sets the departure date, 1 the return date,
     * and any other tag changes nothing, though the UI is still redrawn.
     */
    override fun onDateSet(tag: Int, calendar: Calendar) {
        when (tag) {
            0 -> {
                startDate = calendar
            }
            1 -> {
                endDate = calendar
            }
        }
        refreshUi()
    }

    /**
     * Repaints the header and rebuilds the popular-route list from the current fields. It runs on
     * resume, after a date or station result and after a swap, so each pass must give the same
     * result.
     */
    internal fun refreshUi() {
        if (startDate == null) {
            startDate = Calendar.getInstance()
        }
        // Default return time is one hour after now; for example, a refresh at 14:20 with no
        // return date sets 15:20.
        if (endDate == null) {
            val defaultEndDate = Calendar.getInstance()
            defaultEndDate.add(Calendar.HOUR, 1)
            endDate = defaultEndDate
        }
        // A set station shows its name in red; an unset one shows the placeholder string. The red
        // tint is never reset here, so once tinted it stays red.
        if (startStation != null) {
            binding!!.includeBuyHeader.tvTripPlanner.text = startStation?.name
            binding!!.includeBuyHeader.ivStartStation.setColorFilter(
                ResourcesCompat.getColor(resources, R.color.red_mpx, null)
            )
            binding!!.includeBuyHeader.tvTripPlanner.setTextColor(
                ResourcesCompat.getColor(resources, R.color.red_mpx, null)
            )
        } else {
            binding!!.includeBuyHeader.tvTripPlanner.text = getString(R.string.departure_station)
        }

        if (endStation != null) {
            binding!!.includeBuyHeader.tvEndStation.text = endStation?.name
            binding!!.includeBuyHeader.ivEndStation.setColorFilter(
                ResourcesCompat.getColor(resources, R.color.red_mpx, null)
            )
            binding!!.includeBuyHeader.tvEndStation.setTextColor(
                ResourcesCompat.getColor(resources, R.color.red_mpx, null)
            )
        } else {
            binding!!.includeBuyHeader.tvEndStation.text = getString(R.string.arrival_station)
        }
        // The swap icon and the active search button appear only when both ends are chosen; with
        // one or none they keep their earlier state.
        if (startStation != null && endStation != null) {
            binding!!.includeBuyHeader.ivSwap.visibility = View.VISIBLE
            binding!!.includeBuyHeader.bSearch.setOnClickListener(this)

            binding!!.includeBuyHeader.bSearch.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.btn_main_background_red,
                null
            )
        }

        // Short date and time in the device's default locale.
        val shortDateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)

        binding!!.includeBuyHeader.tvStartDate?.let {
            it.text = shortDateFormat.format(startDate?.time)
        }
        binding!!.includeBuyHeader.tvEndDate?.let {
            it.text = shortDateFormat.format(endDate?.time)
        }

        // Cleared first because every refresh re-adds the rows, which would otherwise pile up.
        binding!!.includePopularSearch.llHistory.removeAllViews()
        // Stations are looked up by exact name; any lookup that returns null drops the routes that
        // need it.
        val malpensa = TNDataManager.getInstance().getStationFromName("MALPENSA AEROPORTO T1")
        val milanoCentrale = TNDataManager.getInstance().getStationFromName("MILANO CENTRALE")
        val milanoCadornaNorth = TNDataManager.getInstance().getStationFromName("MILANO CADORNA")
        val milanoGaribaldi = TNDataManager.getInstance().getStationFromName("MILANO PORTA GARIBALDI")
        val milanoDuomo = TNDataManager.getInstance().getStationFromName("MILANO")

        // Holds up to four routes, all from the same origin; none are added if the origin lookup
        // fails.
        val popularTrips: MutableList<Pair<TNStation, TNStation>> = ArrayList()
        malpensa?.let { malpensaStation ->
            milanoCentrale?.let { destination ->
                popularTrips.add(Pair(malpensaStation, destination))
            }
            milanoCadornaNorth?.let { destination ->
                popularTrips.add(Pair(malpensaStation, destination))
            }
            milanoGaribaldi?.let { destination ->
                popularTrips.add(Pair(malpensaStation, destination))
            }
            milanoDuomo?.let { destination ->
                popularTrips.add(Pair(malpensaStation, destination))
            }
        }

        // Each route gets its own row; the start label is fixed text, the end label is the
        // destination's name, and the click is handled by PopularTripClickListener with both
        // stations.
        for (trip in popularTrips) {
            val binding2 = ItemMpxPopularBinding.inflate(
                LayoutInflater.from(activity),
                binding!!.includePopularSearch.llHistory,
                false
            )

            val station1 = trip.first
            val station2 = trip.second
            binding2.tvPopularStartStation.text = "Malpensa"
            binding2.tvPopularEndStation.text = station2.name
            binding2.root.setOnClickListener(PopularTripClickListener(this, station1, station2))
            binding!!.includePopularSearch.llHistory.addView(binding2.root)
        }

        // The extra row is inflated every time but added only when the origin and the first
        // destination were both found. It uses fixed labels, a fixed price text and the two-way
        // arrow icon.
        val binding3 = ItemMpxPopularBinding.inflate(
            LayoutInflater.from(activity),
            binding!!.includePopularSearch.llHistory,
            false
        )
        if (malpensa != null && milanoCentrale != null) {
            binding3.tvPopularStartStation.text = "Malpensa"
            binding3.tvPopularEndStation.text = "Milano A/R [entro 30gg]"
            binding3.tvPriceMpx.text = "20 €"
            binding3.ivArrowRight.setImageResource(R.drawable.ic_icons_16_both_directions)
            binding3.root.setOnClickListener(ReturnTripClickListener(this, malpensa, milanoCentrale))
            binding!!.includePopularSearch.llHistory.addView(binding3.root)
        }
    }

    /**
     * Shows a CustomInfoDialog built with its default constructor under the tag "customdialog".
     */
    fun showDialog() {
        val dialogFragment = CustomInfoDialog()
        dialogFragment.show(childFragmentManager, "customdialog")
    }

    /**
     * The round-trip switch shows or hides the return-date row and its divider, updates oneWay and
     * logs the new state. The bike checkbox adds the first entry of trip_options when checked and
     * removes the item at index 0 when unchecked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.swRoundtrip -> {
                val eventStatus: String
                if (isChecked) {
                    oneWay = false
                    binding!!.includeBuyHeader.llEndDate.visibility = View.VISIBLE
                    binding!!.includeBuyHeader.viewDivider2.visibility = View.VISIBLE
                    eventStatus = "abilita"
                } else {
                    oneWay = true
                    binding!!.includeBuyHeader.llEndDate.visibility = View.GONE
                    binding!!.includeBuyHeader.viewDivider2.visibility = View.GONE
                    eventStatus = "disabilita"
                }
                analytics.send("Malpensa Express", "acquista_malpensa", eventStatus, "acquista_malpensa-ritorno")
            }
            R.id.cb__bike -> if (isChecked) tripOptions.add(
                resources.getStringArray(
                    R.array.trip_options
                )[0]
            ) else tripOptions.removeAt(0)
            else -> {
            }
        }
    }

    /**
     * View ids follow view binding naming, so ll__start_station_container is the view bound as
     * llStartStationContainer.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll__start_station_container -> {
                // Records which end is being searched before the search screen opens: true for
                // departure, false for arrival.
                PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit().putBoolean("DepartureBox", true).apply()
                val startStationIntent = Intent(activity, StationSearchActivity::class.java)
                // The search type depends on the station already chosen at the other end
                val sourceType = when {
                    // Search type 4 when the other end's mirCode is one of the two listed codes, 5
                    // when the other end is any other station, and 3 when it is unset.
                    endStation != null && (endStation?.mirCode.equals("S01139") || endStation?.mirCode.equals("S01146")) -> 4
                    endStation != null -> 5
                    else -> 3
                }
                startStationIntent.putExtra("ARG_SEARCH_TYPE", sourceType)
                startStationIntent.putExtra("ARG_RED_THEME", true)
                // The result returns to onActivityResult under FROM_STATION_CODE.
                startActivityForResult(startStationIntent, FROM_STATION_CODE)
            }
            R.id.ll__end_station_container -> {
                PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit().putBoolean("DepartureBox", false).apply()
                val endStationIntent = Intent(activity, StationSearchActivity::class.java)
                // Same rule as for the departure box, applied to the chosen departure station.
                val sourceType = when {
                    startStation != null && (startStation?.mirCode.equals("S01139") || startStation?.mirCode.equals("S01146")) -> 4
                    startStation != null -> 5
                    else -> 3
                }
                endStationIntent.putExtra("ARG_SEARCH_TYPE", sourceType)
                endStationIntent.putExtra("ARG_RED_THEME", true)
                startActivityForResult(endStationIntent, END_STATION_CODE)
            }
            // The stations are swapped at once, and each label fades out, calls refreshUi when
            // fully transparent, then fades back in, so the new names appear while hidden.
            R.id.iv_swap -> {
                if (arrowCollapsed) {
                    view!!.animate().rotation(180f).interpolator = AccelerateDecelerateInterpolator()
                    arrowCollapsed = false
                } else {
                    view!!.animate().rotation(0f).interpolator = AccelerateDecelerateInterpolator()
                    arrowCollapsed = true
                }
                val previousStartStation = startStation
                startStation = endStation
                endStation = previousStartStation
                ViewCompat.animate(binding!!.includeBuyHeader.tvTripPlanner)
                    .alpha(0f)
                    .withEndAction(Runnable {
                        refreshUi()
                        ViewCompat.animate(binding!!.includeBuyHeader.tvTripPlanner).alpha(1f).start()
                    })
                    .start()
                ViewCompat.animate(binding!!.includeBuyHeader.tvEndStation)
                    .alpha(0f)
                    .withEndAction(Runnable {
                        refreshUi()
                        ViewCompat.animate(binding!!.includeBuyHeader.tvEndStation).alpha(1f).start()
                    })
                    .start()
            }
            R.id.ll__start_date -> {
                showDatePicker(0)
            }
            R.id.ll__end_date -> {
                showDatePicker(1)
            }
            R.id.b__add_passenger -> {
                analytics.send(
                    "Malpensa Express",
                    "acquista_malpensa",
                    "tap_passeggeri",
                    "acquista_malpensa-aggiunta_passeggeri"
                )
                // Builds trip data with no search, empty tariff and passenger lists and the
                // MALPENSA_STANDARD category, and opens the fares screen directly.
                val data = TripData(
                    null,
                    CatalogueProductCategoryResponseBody.TICKET,
                    SolutionPurchaseData(
                        null,
                        StibmTariffManager(ArrayList(), ArrayList()),
                        ArrayList(),
                        ArrayList(),
                        ProductCategoryResponseBody.MALPENSA_STANDARD
                    )
                )
                val action = BuyFragmentDirections.getSolutionFares(data)
                findNavController().navigate(action)
            }
            R.id.b__search -> {
                // When the day count between the two dates exceeds 30, a dialog asks first:
                // confirm runs searchTrains and cancel does nothing. For example, 31 days shows
                // the dialog and 30 goes straight on. The return keeps searchTrains from running
                // without confirmation.
                if (startDate != null && endDate != null) {
                    val days: Long = TNUtils.daysBetween(startDate!!, endDate!!)
                    if (days > 30) {
                        val title = getString(R.string.Mxp30DaysInfoTitle)
                        val message = getString(R.string.Mxp30DaysInfoMessage)
                        val ok = getString(R.string.Mxp30DaysInfoOk)
                        val ko = getString(R.string.Mxp30DaysInfoKo)
                        val dialog = CustomInfoDialog.newInstance(title, message, ok, ko, null)
                        dialog.isCancelable = true
                        dialog.setDialogListener(object : CustomInfoDialog.CustomDialogListener {
                            override fun onConfirm() {
                                searchTrains()
                            }
                            override fun onCancel() {}
                            override fun onNeutral() {}
                        })
                        dialog.show(childFragmentManager, "mxp_30_info")
                        return
                    }
                }
                searchTrains()
            }
            else -> {
            }
        }
    }

    /**
     * Reads the stations and dates set by the other methods; it is called from the search button
     * directly or after the 30-day dialog is confirmed.
     */
    private fun searchTrains() {
        val startName = startStation?.name
        val endName = endStation?.name
        // The analytics event is sent only when both names exist, and any exception from it is
        // swallowed so a failed event cannot stop the search.
        if (startName != null && endName != null) {
            try {
                Log.d("searched_train", "$startName - $endName")
                val eventBundle = Bundle()
                eventBundle.putString("station_from", startName)
                eventBundle.putString("station_to", endName)
                analytics.sendOnFirebase("searched_train", eventBundle)
            } catch (e: Exception) {
            }
        }

        // Checks run in this order, and each failure shows a toast and stops: arrival station,
        // then departure station, then departure date.
        endStation ?: run {
            Toast.makeText(activity, R.string.destination_not_set, Toast.LENGTH_SHORT)
                .show()
            return
        }
        startStation ?: run {
            Toast.makeText(activity, R.string.from_not_set, Toast.LENGTH_SHORT).show()
            return
        }
        startDate ?: run {
            Toast.makeText(activity, R.string.date_not_set, Toast.LENGTH_SHORT).show()
            return
        }
        // The same station at both ends is rejected unless the departure station is named Besnate,
        // in any letter case.
        if (startStation!!.mirCode == endStation?.mirCode &&
            !startStation?.name.equals("Besnate", ignoreCase = true)
        ) {
            Toast.makeText(activity, R.string.same_dep_dest, Toast.LENGTH_SHORT).show()
            return
        }

        // Arguments are positional: the stations are converted with toStation, the departure date
        // falls back to now, the return date may be null, and the last flag is the round-trip
        // state.
        val search = TripSearchData(
            startStation!!.toStation(),
            endStation!!.toStation(),
            startDate?.time ?: Date(),
            endDate?.time,
            true,
            !oneWay,
        )

        // Must run before the navigation below, which reads the trip data back from this shared
        // view model.
        viewModel.initLegacyFlowTripData(
            TripData(search, CatalogueProductCategoryResponseBody.TICKET),
        )
        val action = BuyFragmentDirections.showHafasSolutionsList(
            0,
            tripData = viewModel.tripData.value?.data,
            redTheme = true
        )
        findNavController().navigate(action)

        // Puts "start;end" in place of the placeholder, matched with ignoreCase false. For
        // example, stations A and B give "inizia_ricerca_acquista_malpensa-A;B".
        val searchLabel = "inizia_ricerca_acquista_malpensa-%@;%@".replace(
            "%@;%@",
            startStation?.name + ";" + endStation?.name, false
        )

        analytics.send(
            "Malpensa Express",
            "acquista_malpensa",
            "tap_inizia_ricerca",
            searchLabel
        )
    }

    /**
     * Tag 0 edits the departure date and 1 the return date. The current value goes to the dialog
     * as Gson JSON, which is "null" when unset, and the same tag comes back through onDateSet.
     */
    private fun showDatePicker(tag: Int) {
        var date: Calendar? = null
        if (tag == 0) date = startDate
        else if (tag == 1) date = endDate
        val extras = Bundle()
        extras.putString("ARG_DATE", Gson().toJson(date))
        val dialog = DateTimePickerDialog()
        dialog.arguments = extras
        dialog.setListener(this, tag)
        dialog.show(childFragmentManager, null)
    }

    /**
     * Results are matched by the request codes in the companion object.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful station-search result under this code opens the station detail screen with
        // the returned JSON.
        if (requestCode == FROM_STATIONS_SEARCH) {
            if (resultCode != Activity.RESULT_OK) return
            if (data == null) return
            val stationJson = data.getStringExtra("ARG_STATION") ?: return
            val stationDetailIntent = Intent(activity, TNStationDetailActivity::class.java)
            stationDetailIntent.putExtra("ARG_STATION", stationJson)
            startActivity(stationDetailIntent)
        }
        // Any OK result redraws the screen. A departure or arrival result is decoded from JSON
        // with Gson, and a missing extra decodes to null, which clears that station.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FROM_STATION_CODE) {
                startStation = Gson().fromJson(
                    data?.getStringExtra("ARG_STATION"),
                    TNStation::class.java
                )
            } else if (requestCode == END_STATION_CODE) {
                endStation = Gson().fromJson(
                    data?.getStringExtra("ARG_STATION"),
                    TNStation::class.java
                )
            }
            refreshUi()
        }
    }

    /**
     * Request codes that tie startActivityForResult calls to their results in onActivityResult;
     * each value is distinct.
     */
    companion object {
        val FROM_STATION_CODE = 1200
        val END_STATION_CODE = 1201
        val FROM_STATIONS_SEARCH = 1300
        val FROM_FARES_SELECTION = 1400
    }
}
