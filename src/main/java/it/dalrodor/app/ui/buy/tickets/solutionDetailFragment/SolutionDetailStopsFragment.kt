/*
 * Shows the stops of one travel solution in a RecyclerView with sticky section headers and
 * refreshes it on request. onCreate reads the solution from the fragment arguments. Both setupView
 * (once the view exists) and onUpdate (after a refresh) flatten its journeys into shared row
 * structures: a list holding one entry per train pass or a null per walking leg, plus maps from
 * pass to train, pass to its index in the train, train to pass count and row to journey.
 * PassesAdapter, an inner class, reads these structures to draw each row's times, line segments
 * and marker from the train's live status, and to draw one header per train section or walk. A
 * refresh starts from the reload menu or the swipe gesture and goes out through the TNUpdater
 * given in setUpdater; the answer comes back through onUpdate, where the solution is matched by
 * signature.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment

import android.app.Application
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener

import dagger.hilt.android.AndroidEntryPoint

import de.hdodenhof.circleimageview.CircleImageView

import it.dalrodor.app.R
import it.dalrodor.app.Utils
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.helper.TNPresentationLogicHelper
import it.dalrodor.app.interfaces.TNUpdateListener
import it.dalrodor.app.interfaces.TNUpdater
import it.dalrodor.app.ui.stationDetail.TNStationDetailActivity
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.utils.ZoneUtils
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.repository.services.hafas.models.TNJourney
import it.lanrotor.stibm.ZoneLayoutView
import it.lanrotor.train.models.TNTrainCompact
import it.lanrotor.train.models.TrainAlert
import it.lanrotor.train.models.TrainAlertType
import it.lanrotor.utility.DateUtility

import java.text.SimpleDateFormat

import kotlinx.coroutines.launch

import org.apache.commons.text.WordUtils

/**
 * Shows every stop of a travel solution as one list, with a sticky header per train and one per
 * walking leg. The solution comes in through the constructor, is kept in the arguments so a
 * recreated fragment reads it back in onCreate, and is replaced in onUpdate when a refreshed copy
 * arrives.
 */
@AndroidEntryPoint
class SolutionDetailStopsFragment() : Hilt_SolutionDetailStopsFragment(),
    SwipeRefreshLayout.OnRefreshListener, TNUpdateListener {
    /**
     * The solution currently shown. onCreate sets it from the arguments and onUpdate may replace
     * it, so every rebuild reads this field and not the argument bundle.
     */
    private lateinit var solution: HafasSolution

    /**
     * The solution goes into the arguments bundle and not into a field, because the framework
     * recreates fragments through the no-argument constructor and only the arguments survive that;
     * onCreate reads the bundle back under the same key.
     */
    constructor(solution: HafasSolution) : this() {
        arguments = Bundle().apply { putSerializable("ARG_SOLUTION", solution) }
    }

    /**
     * Row model for the RecyclerView, in journey order: a train pass, or null for a walking leg. A
     * train with 3 passes, then a walk, then a train with 2 passes gives 6 rows, with null at
     * index 3.
     */
    private var passes: ArrayList<TNJourney.TNPass?>? = null
    /**
     * Maps each pass to the train of its journey. Header ids, header content and row drawing all
     * use it.
     */
    private var passTrains: HashMap<TNJourney.TNPass, TNTrainCompact>? = null
    /**
     * Position of a pass inside its own train's pass list, counted from 0. Together with
     * trainPassCounts it decides whether a row is the first, the last or an intermediate stop of
     * that train.
     */
    private var passIndexes: HashMap<TNJourney.TNPass, Int>? = null
    /**
     * Number of passes per train. A row is the train's last stop when its index equals this count
     * minus 1.
     */
    private var trainPassCounts: HashMap<TNTrainCompact, Int>? = null
    /**
     * Maps a row position to its journey, for pass rows and walk rows alike. The adapter uses it
     * to tell train rows from walk rows, and the header binder uses it to choose the header
     * layout.
     */
    private var journeysByRow: HashMap<Int, TNJourney>? = null
    private var srlSwipeRefresh: SwipeRefreshLayout? = null
    /**
     * Set when a reload starts from the menu and cleared in onUpdate, so repeated taps do not
     * start a second request while one is pending.
     */
    private var updateRequested = false
    private var srvRecyclerView: RecyclerView? = null
    /**
     * Created once per fragment instance and kept across rebuilds, so only one header decoration
     * is added to the RecyclerView.
     */
    private var stickyRecyclerHeadersDecoration: StickyRecyclerHeadersDecoration? = null
    /**
     * Root view inflated in onCreateView. setupView looks up its children here, so setupView must
     * run after onCreateView.
     */
    private lateinit var currentView: View
    /**
     * Receiver of refresh requests, set through setUpdater. While it is null, onRefresh does
     * nothing.
     */
    private var updateListener: TNUpdater? = null
    private var tariffZones: ArrayList<Any> = ArrayList()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the reload item handled in onOptionsItemSelected. The menu only appears because
        // onViewCreated calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu__reload, menu)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments. The fragment must therefore be
        // created through the one-argument constructor, or be given a bundle with the same key.
        solution = requireArguments().getSerializable("ARG_SOLUTION") as HafasSolution
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentView = inflater.inflate(R.layout.fragment__trip_solution_detail_stops, container, false)
        return currentView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item__reload) {
            // While a request is pending, the tap is ignored but still reported as handled by
            // returning true.
            if (!updateRequested) {
                updateRequested = true
                if (srlSwipeRefresh != null) {
                    // Shows the refresh spinner by hand, because the menu path does not go through
                    // the SwipeRefreshLayout gesture.
                    srlSwipeRefresh!!.isRefreshing = true
                }
                onRefresh()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        // Reached both from the swipe gesture and from the reload menu. The current solution is
        // passed so the updater can look up a fresh copy of it.
        if (updateListener != null) {
            updateListener!!.requestUpdate(solution)
        }
    }

    override fun onUpdate(data: Any?) {
        try {
            // The updater delivers a list of solutions typed as Any. The cast does not check the
            // element types, so a wrong payload fails inside the loop and lands in the catch,
            // which leaves the old solution in place.
            val solutionList = data as ArrayList<HafasSolution?>?
            if (solutionList != null) {
                for (solution in solutionList) {
                    // Solutions are matched by signature and not by identity, since the refreshed
                    // list holds new objects. The first match wins; if nothing matches, the shown
                    // solution stays as it was.
                    if (solution!!.getSignature() == this.solution.getSignature()) {
                        this.solution = solution
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared before the UI work, so a new reload can be requested even when the fragment is
        // detached and nothing is redrawn.
        this.updateRequested = false
        // The row model and the RecyclerView are rebuilt on the main thread, whatever thread
        // delivers the update. If the fragment is no longer attached to an activity, the rebuild
        // is skipped.
        if (activity != null) requireActivity().runOnUiThread(Runnable {
            // New collections are created instead of clearing the old ones, so the rebuild starts
            // from the new solution with no leftover rows or map entries.
            passes = ArrayList()
            passTrains = HashMap()
            passIndexes = HashMap()
            trainPassCounts = HashMap()
            journeysByRow = HashMap()
            for (journey in this@SolutionDetailStopsFragment.solution.journeyList) {
                // Only TRAIN and WALK journeys produce rows. A TRAIN journey whose train is null
                // adds nothing, and journeys of any other type are left out of the list entirely.
                if (journey.getType() === TNJourney.TNJourneyType.TRAIN) {
                    val train = journey.train
                    if (train != null) {
                        if (trainPassCounts != null) {
                            // The count is keyed by the train object. The loop below numbers that
                            // train's passes 0 to count-1 in the same order, so passIndexes and
                            // trainPassCounts always agree.
                            trainPassCounts!!.put(train, journey.passList!!.size)
                        }
                        var i = 0
                        for (pass in journey.passList!!) {
                            passes!!.add(pass)
                            // The row index is read from the list size right after the add, so it
                            // always equals the position of the pass just appended.
                            journeysByRow!!.put(passes!!.size - 1, journey)
                            passTrains!!.put(pass, train)
                            passIndexes!!.put(pass, i++)
                        }
                    }
                } else if (journey.getType() === TNJourney.TNJourneyType.WALK) {
                    // A walking leg becomes a single null row. Its text is drawn by the sticky
                    // header, not by the row.
                    passes!!.add(null)
                    journeysByRow!!.put(passes!!.size - 1, journey)
                }
            }

            // Picks the row to scroll to. The loop walks journeys from last to first and stops at
            // the first train with live info whose chosen pass is part of the journey; if none
            // qualifies, the list stays at the top.
            var autoScrollPass: TNJourney.TNPass? = null
            run {
                var i = this@SolutionDetailStopsFragment.solution.journeyList.size - 1
                while (i >= 0) {
                    val train = this@SolutionDetailStopsFragment.solution.journeyList[i].train
                    // Chooses the pass one before the train's current index, clamped at 0. For
                    // example, actualPassIndex 4 picks pass 3, and actualPassIndex 0 gives -1,
                    // which is clamped to pass 0. Journeys without a train get 0 but are skipped
                    // below.
                    var actualPassIndex = if (train != null) train.actualPassIndex - 1 else 0
                    if (actualPassIndex < 0) actualPassIndex = 0
                    if (train != null) {
                        // An actualPassIndex of -1 means no known position, so such a train is
                        // skipped, as is any train without live info.
                        if (train.actualPassIndex != -1 && train.isHasLiveInfo) {
                            val pass: TNJourney.TNPass? =
                                this@SolutionDetailStopsFragment.solution.journeyList
                                    .get(i).passList!!.getOrNull(actualPassIndex)
                            if (pass != null && pass.isJourney) {
                                autoScrollPass = pass
                                break
                            }
                        }
                    }
                    i--
                }
            }
            // A new layout manager and a new adapter are set on every update, so the list shows
            // the rebuilt rows from position 0.
            srvRecyclerView!!.setLayoutManager(LinearLayoutManager(activity))
            srvRecyclerView!!.setAdapter(PassesAdapter(requireActivity().application))
            if (autoScrollPass != null) {
                // The value used here is the pass's row position in the list.
                srvRecyclerView!!.scrollToPosition(passes!!.indexOf(autoScrollPass))
            }
            // The decoration is built only once and keeps the adapter it was first given. Every
            // PassesAdapter reads the fragment's shared collections, so that first adapter still
            // reports the rebuilt rows and headers.
            if (stickyRecyclerHeadersDecoration == null) {
                stickyRecyclerHeadersDecoration =
                    StickyRecyclerHeadersDecoration(srvRecyclerView!!.getAdapter() as StickyRecyclerHeadersAdapter<*>?)
                srvRecyclerView!!.addItemDecoration(stickyRecyclerHeadersDecoration!!)
            }

            // Activate the RecyclerView touch listener for sticky header so
            // shows onClickListener
            val touch =
                StickyRecyclerHeadersTouchListener(srvRecyclerView!!, stickyRecyclerHeadersDecoration!!)
            srvRecyclerView!!.addOnItemTouchListener(touch)
        })
    }

    fun tintImage(image: ImageView, @ColorInt color: Int) {
        // BlendModeColorFilter exists from API 29 on. Older versions use the PorterDuff SRC_IN
        // mode, which has the same effect.
        if (Build.VERSION.SDK_INT >= 29) {
            // SRC_IN keeps the drawable's shape and alpha and replaces its colour with the given
            // one.
            val filter = BlendModeColorFilter(color, BlendMode.SRC_IN)
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views that load the same drawable resource.
            image.drawable.mutate().setColorFilter(filter)
        } else {
            image.drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Runs after onCreate has read the solution and after onCreateView has set currentView;
        // setupView needs both.
        setupView()
    }

    override fun setUpdater(updater: TNUpdater) {
        // Only stores the updater. No request is sent until onRefresh runs.
        this.updateListener = updater
    }

    /**
     * Builds the same row model as onUpdate from the solution read in onCreate, then hides the
     * zone list.
     */
    fun setupView() {
        srvRecyclerView =
            currentView.findViewById<RecyclerView>(R.id.rv__passes)
        // Initialize SwipeRefreshLayout
        srlSwipeRefresh = currentView.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        // The fragment itself handles the gesture through onRefresh.
        srlSwipeRefresh!!.setOnRefreshListener(this)
        srlSwipeRefresh!!.setColorSchemeResources(R.color.tn_green)
        // The swipe gesture is enabled only when the hosting activity implements TNUpdater. This
        // checks the activity, not the updateListener field, which setUpdater may set separately.
        srlSwipeRefresh!!.setEnabled(activity is TNUpdater)
        passes = ArrayList()
        passTrains = HashMap()
        passIndexes = HashMap()
        trainPassCounts = HashMap()
        journeysByRow = HashMap()
        tariffZones = ArrayList()
        // Fills the same row list and maps in the same way as the loop in onUpdate, so rows built
        // at start-up and after a refresh line up identically.
        for (journey in solution.journeyList) {
            if (journey.getType() === TNJourney.TNJourneyType.TRAIN) {
                val train = journey.train
                if (train != null) {
                    if (trainPassCounts != null) {
                        trainPassCounts!!.put(train, journey.passList!!.size)
                    }
                    var i = 0
                    for (pass in journey.passList!!) {
                        passes?.add(pass)
                        journeysByRow!!.put(passes!!.size - 1, journey)
                        passTrains!!.put(pass, train)
                        passIndexes!!.put(pass, i++)
                    }
                }
            } else if (journey.getType() === TNJourney.TNJourneyType.WALK) {
                passes!!.add(null)
                journeysByRow!!.put(passes!!.size - 1, journey)
            }
        }
        var autoScrollPass: TNJourney.TNPass? = null
        run {
            // The same backward search for the scroll target as in onUpdate: the first qualifying
            // train, counted from the end of the journey list, wins.
            var i = solution.journeyList.size - 1
            while (i >= 0) {
                val train = solution.journeyList[i].train
                var actualPassIndex = if (train != null) train.actualPassIndex - 1 else 0
                if (actualPassIndex < 0) actualPassIndex = 0
                if (train != null && train.actualPassIndex != -1 && train.isHasLiveInfo) {
                    val passList: List<TNJourney.TNPass> = solution.journeyList[i].passList!!
                    val pass = passList.getOrNull(actualPassIndex)
                    if (pass?.isJourney == true) {
                        autoScrollPass = pass
                        break
                    }
                }
                i--
            }
        }
        srvRecyclerView?.layoutManager = LinearLayoutManager(activity)
        srvRecyclerView?.adapter = PassesAdapter(requireActivity().application)
        if (autoScrollPass != null) {
            // indexOf compares passes by equality and returns the first matching row.
            srvRecyclerView!!.scrollToPosition(
                passes!!.indexOf(autoScrollPass)
            )
        }
        if (stickyRecyclerHeadersDecoration == null) {
            stickyRecyclerHeadersDecoration =
                StickyRecyclerHeadersDecoration(srvRecyclerView!!.adapter as StickyRecyclerHeadersAdapter<*>?)
            srvRecyclerView!!.addItemDecoration(stickyRecyclerHeadersDecoration!!)
        }

        // Activate the RecyclerView touch listener for sticky header so
        // shows onClickListener
        val touch =
            StickyRecyclerHeadersTouchListener(srvRecyclerView!!, stickyRecyclerHeadersDecoration)
        srvRecyclerView!!.addOnItemTouchListener(touch)

        // The zone list in the fragment layout is hidden every time the view is set up.
        val zoneList = currentView.findViewById<View>(R.id.ll__zone_list) as LinearLayout
        zoneList.visibility = View.GONE
    }

    /**
     * Adapter over the fragment's shared row model. As an inner class it reads passes and the maps
     * directly. It also serves the sticky header library through getHeaderId and the two header
     * callbacks.
     */
    inner class PassesAdapter(private val application: Application) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val mView: View
            val viewHolder: RecyclerView.ViewHolder

            // If train pass
            if (viewType == 1) {
                mView =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item__solution_pass, viewGroup, false)
                viewHolder = PassViewHolder(mView, application)
            } else {
                // Walk rows get an empty placeholder view, which onBindViewHolder then hides, so
                // the walk header alone represents that leg.
                mView = View(activity)
                viewHolder = object : RecyclerView.ViewHolder(mView) {}
            }
            return viewHolder
        }

        override fun onBindViewHolder(passesViewHolder: RecyclerView.ViewHolder, position: Int) {
            // Rows whose journey is not a TRAIN are collapsed by the else branch at the end of
            // this method.
            val journey = journeysByRow?.get(position)
            if (journey?.getType() == TNJourney.TNJourneyType.TRAIN) {
                // The cast holds because train rows are non-null rows, and getItemViewType gives
                // those type 1, which onCreateViewHolder builds as PassViewHolder.
                val passViewHolder: PassViewHolder = passesViewHolder as PassViewHolder
                passesViewHolder.itemView.setVisibility(View.VISIBLE)
                val pass = passes?.get(position)
                val train = if (pass != null) passTrains?.get(pass) else null
                // True only for the last row of the whole list, not for the last stop of each
                // train. On that row the live departure time is never shown.
                val lastPass: Boolean = this@SolutionDetailStopsFragment.passes?.let {
                    position == it.size - 1
                } ?: false
                // Set actual departure time
                if (train != null && train.isHasLiveInfo && pass != null && pass.departureTime != null && !lastPass) {
                    passViewHolder.actualDepartureTime.visibility = View.VISIBLE
                    val actualTime = pass.actualData?.departureTime
                    val textView = passViewHolder.actualDepartureTime
                    if (actualTime != null) {
                        val sdf1 = SimpleDateFormat("HH:mm")
                        textView.text = sdf1.format(actualTime)
                        val defaultTime = pass.getDepartureDateDuration()
                        // An actual time later than scheduled shows red, otherwise green. With
                        // 10:05 scheduled, an actual 10:07 gives red, and an actual 10:05 or
                        // earlier gives green. The scheduled date must not be null here, or the !!
                        // throws.
                        if (actualTime.time > defaultTime!!.time) {
                            textView.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.red_500
                                )
                            )
                        } else {
                            textView.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.green_500
                                )
                            )
                        }
                    } else {
                        textView.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.tn_text_dark
                            )
                        )
                        // There is live info but no actual time yet, so a dashed placeholder is
                        // shown in the default text colour.
                        textView.text = "--:--"
                    }
                } else {
                    // INVISIBLE rather than GONE, so the view keeps its space in the row layout.
                    passViewHolder.actualDepartureTime.visibility = View.INVISIBLE
                }

                // Set actual arrival time
                val tvActualArrivalTime = passViewHolder.actualArrivalTime
                // Unlike the departure time, the arrival time is also shown on the last row of the
                // list.
                if (train != null && train.isHasLiveInfo && pass?.arrivalTime != null) {
                    tvActualArrivalTime.visibility = View.VISIBLE
                    val actualTime = pass.actualData?.arrivalTime

                    if (actualTime != null) {
                        val sdf1 = SimpleDateFormat("HH:mm")
                        tvActualArrivalTime.text = sdf1.format(actualTime)
                        val defaultTime = pass.getArrivalDateDuration()
                        // The same rule as for departure: an arrival later than scheduled shows
                        // red, on time or early shows green.
                        if (actualTime.time > defaultTime!!.time) {
                            tvActualArrivalTime.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.red_500
                                )
                            )
                        } else {
                            tvActualArrivalTime.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.green_500
                                )
                            )
                        }
                    } else {
                        tvActualArrivalTime.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.tn_text_dark
                            )
                        )
                        tvActualArrivalTime.text = "--:--"
                    }
                } else {
                    tvActualArrivalTime.visibility = View.INVISIBLE
                }


                // Modify the entry accordingly with the train position
                if (train != null && pass != null) {
                    // A missing entry falls back to 0, which makes the row draw as the first stop
                    // of its train.
                    val passIndex = if (passIndexes != null) passIndexes!![pass] ?: 0 else 0
                    val passCount =
                        if (trainPassCounts != null) trainPassCounts!![train] ?: 0 else 0

                    var zoneFromStation: TNStation? = null
                    var zoneCode: String? = null
                    // The zone code is looked up only when the station has a MIR code. It is
                    // passed to the colour helpers, but every call in this file passes
                    // shouldUseZoneColors false, so the fixed colours are used.
                    if (pass.tnStation?.mirCode != null) {
                        zoneFromStation = TNDataManager.getInstance()
                            .getStationFromMIRCode(pass.tnStation?.mirCode)

                        zoneCode = ZoneUtils.getZoneCode(
                            zoneFromStation,
                            solution,
                            requireActivity().application
                        )
                    }

                    // Line, arrow, label and time state is first reset to the upcoming defaults,
                    // because holders are reused. The branches below only change what differs from
                    // these defaults.
                    val before = passViewHolder.beforeLine
                    // The image level selects a state of the line drawable: LEVEL_UPCOMING is 1
                    // and LEVEL_PASSED is 2.
                    before.setImageLevel(LEVEL_UPCOMING)
                    val after = passViewHolder.afterLine
                    after.setImageLevel(LEVEL_UPCOMING)
                    val arrow = passViewHolder.arrow
                    arrow.visibility = View.GONE
                    val lineArrow = passViewHolder.lineArrow
                    lineArrow.visibility = View.GONE
                    tintImage(
                        after,
                        ContextCompat.getColor(
                            passViewHolder.itemView.context,
                            R.color.lavender_grey_50
                        )
                    )
                    tintImage(
                        before,
                        ContextCompat.getColor(
                            passViewHolder.itemView.context,
                            R.color.lavender_grey_50
                        )
                    )
                    val tvArrivalLabel = passViewHolder.arrivalLabel
                    tvArrivalLabel.visibility = View.VISIBLE
                    val tvArrivalTime = passViewHolder.arrivalTime
                    tvArrivalTime.visibility = View.VISIBLE
                    val tvDepartureLabel = passViewHolder.departureLabel
                    tvDepartureLabel.visibility = View.VISIBLE
                    val tvDepartureTime = passViewHolder.departureTime
                    tvDepartureTime.visibility = View.VISIBLE
                    passViewHolder.timesLayout.visibility = View.VISIBLE
                    passViewHolder.suppressionLayout.visibility = View.GONE
                    // capitalizeFully lowercases the name and capitalises the letter after each
                    // delimiter, so "PORTA S.ANGELO-NORD" becomes "Porta S.Angelo-Nord".
                    passViewHolder.stationName.text =
                        WordUtils.capitalizeFully(
                            pass.tnStation?.name,
                            *charArrayOf('.', '-', ' ')
                        )
                    // Show banchine disponibili icon
                    var isBanchineDisponibili = false
                    // A missing MIR code is looked up as an empty string. Any exception from the
                    // lookup is swallowed, which leaves the icon invisible.
                    try {
                        val stationServices =
                            TNDataManager.getInstance().getStationServices(pass.tnStation?.mirCode?:"")
                        isBanchineDisponibili = stationServices?.banchineCorte ?: false
                    } catch (e: Exception) {
                    }
                    val visibility = if (isBanchineDisponibili) View.VISIBLE else View.INVISIBLE
                    passViewHolder.banchineIcon.visibility = visibility
                    // Set platform text
                    val platform = pass.getPlatform()
                    val platformText = passViewHolder.platformText
                    if (platform != null) {
                        platformText.text = pass.getPlatform()
                        platformText.visibility = View.VISIBLE
                    } else {
                        // Without a platform the view gets a placeholder text but is hidden, so it
                        // still takes its space in the row.
                        platformText.text = "1"
                        platformText.visibility = View.INVISIBLE
                    }
                    // The zone view is always collapsed here; setStibmZoneMarker is the only code
                    // that shows it.
                    passViewHolder.zoneLayout.setVisibility(
                        View.GONE
                    )


                    val ivCircleMarker = passViewHolder.passCircle
                    // A deleted pass swaps the times for the suppression block and turns the
                    // background, lines and circle red.
                    if (pass.isDeleted) {
                        passViewHolder.timesLayout.visibility = View.GONE
                        passViewHolder.suppressionLayout.visibility = View.VISIBLE
                        passViewHolder.itemView.setBackgroundColor(
                            ContextCompat.getColor(
                                passViewHolder.itemView.context,
                                R.color.tn_suppression_bg
                            )
                        )
                        tintImage(
                            after,
                            ContextCompat.getColor(context!!, R.color.red_300)
                        )
                        tintImage(
                            before,
                            ContextCompat.getColor(context!!, R.color.red_300)
                        )
                        // setImageResource with a colour resource fills the circle with that
                        // colour.
                        ivCircleMarker.setImageResource(R.color.red_300)
                        ivCircleMarker.setBorderColor(
                            ContextCompat.getColor(
                                passViewHolder.itemView.context,
                                R.color.red_300
                            )
                        )
                        // The holder is kept out of recycling, so its red styling is never handed
                        // on to another row.
                        passViewHolder.setIsRecyclable(false)
                    } else {
                        // Passes that are not deleted get the white background set explicitly.
                        passViewHolder.itemView.setBackgroundResource(R.color.tn_white)
                    }
                    // Passes whose isJourney is false are drawn at half opacity; the others are
                    // reset to full opacity.
                    if (!pass.isJourney) {
                        passViewHolder.itemView.setAlpha(.5f)
                    } else {
                        passViewHolder.itemView.setAlpha(1f)
                    }
                    // Layout depends on the position within the train. Index 0 is the train's
                    // first stop and shows only departure; index passCount-1 is the last and shows
                    // only arrival; the others show both. For 5 passes, 0 shows departure, 4 shows
                    // arrival, and 1 to 3 show both. With a single pass, index 0 takes this first
                    // branch.
                    if (passIndex == 0) {
                        before.visibility = View.INVISIBLE
                        tvArrivalLabel.visibility = View.INVISIBLE
                        tvArrivalTime.visibility = View.INVISIBLE
                        tvDepartureLabel.visibility = View.VISIBLE
                        tvDepartureTime.visibility = View.VISIBLE
                        after.visibility = View.VISIBLE
                        arrow.visibility = View.GONE
                        lineArrow.visibility = View.GONE

                        // This is the first position. That is the departure station.
                        tvArrivalTime.visibility = View.INVISIBLE
                        tvActualArrivalTime.visibility = View.INVISIBLE
                        if (pass.departureTime != null) {
                            // Formats as HH:mm in the default locale; the intermediate branch uses
                            // TNUtils.formatHour instead.
                            val sdf = SimpleDateFormat("HH:mm")
                            val departureTime = sdf.format(pass.getDepartureDateDuration())
                            tvDepartureTime.visibility = View.VISIBLE
                            tvDepartureTime.text = departureTime
                        } else {
                            tvDepartureTime.visibility = View.INVISIBLE
                        }

                        // When an actual departure from the first stop is known, the arrow on the
                        // following segment is shown. The status block below may hide it again.
                        if (pass.actualData?.departureTime != null) {
                            tintImage(
                                after,
                                ContextCompat.getColor(
                                    passViewHolder.itemView.context,
                                    R.color.lavender_grey_50
                                )
                            )
                            arrow.visibility = View.VISIBLE
                            lineArrow.visibility = View.VISIBLE
                            setLineColor(zoneCode, lineArrow, false)
                            setLineColor(zoneCode, arrow, false)
                        }
                    } else if (passIndex == passCount - 1) {
                        // This is the last position.  That is the arrival station.
                        after.visibility = View.INVISIBLE
                        // The last stop has no following segment, so the after line and both
                        // arrows are hidden.
                        arrow.visibility = View.INVISIBLE
                        lineArrow.visibility = View.INVISIBLE
                        before.visibility = View.VISIBLE
                        tvArrivalLabel.visibility = View.VISIBLE
                        tvArrivalTime.visibility = View.VISIBLE
                        tvDepartureLabel.visibility = View.INVISIBLE
                        tvDepartureTime.visibility = View.INVISIBLE
                        if (pass.arrivalTime != null) {
                            val sdf = SimpleDateFormat("HH:mm")
                            val arrivalTime = sdf.format(pass.getArrivalDateDuration())
                            tvArrivalTime.visibility = View.VISIBLE
                            tvArrivalTime.text = arrivalTime
                        } else {
                            tvArrivalTime.visibility = View.INVISIBLE
                        }
                        // Departure stays hidden on a train's last stop, even when a departure
                        // time exists.
                        tvDepartureTime.visibility = View.INVISIBLE
                    } else {
                        // This is an intermediate position.  That is, stations in between.
                        before.visibility = View.VISIBLE
                        after.visibility = View.VISIBLE
                        tvArrivalLabel.visibility = View.VISIBLE
                        tvArrivalTime.visibility = View.VISIBLE
                        tvDepartureLabel.visibility = View.VISIBLE
                        tvDepartureTime.visibility = View.VISIBLE

                        // Set the arrival time
                        if (pass.arrivalTime != null) {
                            val departureTime = TNUtils.formatHour(pass.getArrivalDateDuration())
                            tvArrivalTime.visibility = View.VISIBLE
                            tvArrivalTime.text = departureTime
                        } else {
                            tvArrivalTime.visibility = View.INVISIBLE
                        }

                        // Set the departure time
                        if (pass.departureTime != null) {
                            // Intermediate stops show both times with TNUtils.formatHour; a
                            // missing time only hides its own view.
                            val departureTime = TNUtils.formatHour(pass.getDepartureDateDuration())
                            tvDepartureTime.visibility = View.VISIBLE
                            tvDepartureTime.text = departureTime
                        } else {
                            tvDepartureTime.visibility = View.INVISIBLE
                        }
                    }

                    // Set the relative marker for the pass based on the status of the train
                    if (train.trainStatus === TNTrainCompact.TNTrainStatus.ARRIVED) {
                        before.setImageLevel(LEVEL_PASSED)
                        after.setImageLevel(LEVEL_PASSED)
                        arrow.visibility = View.GONE
                        lineArrow.visibility = View.GONE
                        // The last stop of an arrived train has no segment after it.
                        if (passIndex == passCount - 1) {
                            after.visibility = View.INVISIBLE
                        } else {
                            after.visibility = View.VISIBLE
                        }
                        ivCircleMarker.visibility = View.VISIBLE
                        setLineColor(zoneCode, after, false)
                        setLineColor(zoneCode, before, false)
                        setCircleColor(zoneCode, true, passViewHolder, false)
                    } else if (train.trainStatus === TNTrainCompact.TNTrainStatus.RUNNING || (train.trainStatus === TNTrainCompact.TNTrainStatus.DELETED && (train.trainSuppressionType === TNTrainCompact.TNSuppressionType.START || train.trainSuppressionType === TNTrainCompact.TNSuppressionType.END))) {
                        // The train is running (or only partially suppressed): mark each pass
                        // relative to the train's actual pass index.
                        if (train.actualPassIndex > passIndex) {
                            // Passes the train has already gone through
                            ivCircleMarker.visibility = View.VISIBLE
                            // Filled circle for a stop the train has left.
                            setCircleColor(zoneCode, true, passViewHolder, false)
                            before.setImageLevel(LEVEL_PASSED)
                            after.setImageLevel(LEVEL_PASSED)
                            arrow.visibility = View.GONE
                            lineArrow.visibility = View.GONE
                            setLineColor(zoneCode, after, false)
                            setLineColor(zoneCode, before, false)
                        } else if (train.actualPassIndex < passIndex) {
                            before.setImageLevel(LEVEL_UPCOMING)
                            after.setImageLevel(LEVEL_UPCOMING)
                            arrow.visibility = View.GONE
                            lineArrow.visibility = View.GONE
                            tintImage(
                                after,
                                ContextCompat.getColor(
                                    passViewHolder.itemView.context,
                                    R.color.lavender_grey_50
                                )
                            )
                            tintImage(
                                before,
                                ContextCompat.getColor(
                                    passViewHolder.itemView.context,
                                    R.color.lavender_grey_50
                                )
                            )
                            ivCircleMarker.visibility = View.VISIBLE
                            setCircleColor(zoneCode, false, passViewHolder, false)
                            // Estimated times, when present, overwrite the actual-time text set
                            // earlier, in orange.
                            if (pass.actualData != null) {
                                setEstimatedArrival(pass, passViewHolder)
                                setEstimatedDeparture(pass, passViewHolder)
                            }
                        } else if (train.actualPassIndex == passIndex) {
                            // The current stop: its circle is filled and the line before it counts
                            // as passed.
                            ivCircleMarker.visibility = View.VISIBLE
                            setCircleColor(zoneCode, true, passViewHolder, false)
                            before.setImageLevel(LEVEL_PASSED)
                            setLineColor(zoneCode, before, false)

                            // If the departure time is not set, the only enabled icon is before
                            if (pass.actualData?.departureTime == null) {
                                after.setImageLevel(LEVEL_UPCOMING)
                                arrow.visibility = View.GONE
                                lineArrow.visibility = View.GONE
                                tintImage(
                                    after,
                                    ContextCompat.getColor(
                                        passViewHolder.itemView.context,
                                        R.color.lavender_grey_50
                                    )
                                )
                            } else {
                                // Once the train has left this stop, the after line stays grey and
                                // the arrow is drawn over it to show movement.
                                tintImage(
                                    after,
                                    ContextCompat.getColor(
                                        passViewHolder.itemView.context,
                                        R.color.lavender_grey_50
                                    )
                                )
                                arrow.visibility = View.VISIBLE
                                lineArrow.visibility = View.VISIBLE
                                setLineColor(zoneCode, lineArrow, false)
                                setLineColor(zoneCode, arrow, false)
                            }
                            // The current stop can also carry estimates, which replace the red or
                            // green actual times.
                            if (pass.actualData != null) {
                                setEstimatedArrival(pass, passViewHolder)
                                setEstimatedDeparture(pass, passViewHolder)
                            }
                        }
                        // The first stop gets a filled circle whenever the train has live info,
                        // even when the branch above drew it hollow. An actualPassIndex of -1
                        // would otherwise leave it empty.
                        if (passIndex == 0) {
                            if (train.isHasLiveInfo) {
                                ivCircleMarker.visibility = View.VISIBLE
                                setCircleColor(
                                    zoneCode,
                                    true,
                                    passViewHolder,
                                    false
                                )
                            }
                        }
                    } else {
                        // The train has not started yet: every pass is shown as upcoming.
                        after.setImageLevel(LEVEL_UPCOMING)
                        before.setImageLevel(LEVEL_UPCOMING)
                        arrow.visibility = View.GONE
                        lineArrow.visibility = View.GONE
                        // Only this branch sets the after line's width from R.dimen.line_width;
                        // the params object is changed in place.
                        val lp = after.layoutParams
                        lp.width = resources.getDimensionPixelSize(R.dimen.line_width)
                        tintImage(
                            after,
                            ContextCompat.getColor(
                                passViewHolder.itemView.context,
                                R.color.lavender_grey_50
                            )
                        )
                        tintImage(
                            before,
                            ContextCompat.getColor(
                                passViewHolder.itemView.context,
                                R.color.lavender_grey_50
                            )
                        )
                        // Every stop gets a hollow circle while the train is in any status not
                        // handled above.
                        ivCircleMarker.visibility = View.VISIBLE
                        setCircleColor(zoneCode, false, passViewHolder, false)
                    }
                }
                // Stored for the row's click handler, which opens the station detail for this
                // code.
                val selectedMirCode = pass?.tnStation?.mirCode
                if (selectedMirCode != null) {
                    passViewHolder.selectedMirCode = pass?.tnStation?.mirCode ?: ""
                }
            } else {
                // Walk rows and rows with no journey entry are collapsed.
                passesViewHolder.itemView.setVisibility(View.GONE)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Must agree with onCreateViewHolder: 1 builds a PassViewHolder, and anything else
            // builds an empty placeholder.
            return if (passes!![position] != null) {
                // At this position there is a train pass
                1
            } else {
                // At this position there is a walking segment
                0
            }
        }

        override fun getItemCount(): Int {
            // One row per list entry, counting the null entries for walks.
            return passes!!.size
        }

        /**
         * All rows of one train share a header id taken from the train's hash, so they form one
         * sticky section. Each walk row gets its own id above the Int range.
         */
        override fun getHeaderId(position: Int): Long {
            // A walk at position 4 gets 2147483647 + 1 + 4 = 2147483652, which no Int hash can
            // reach, so walk headers never merge with train sections or with each other. The train
            // branch throws if a pass has no train entry.
            return if (passes!![position] != null) {
                passTrains!![passes!![position]]!!.hashCode().toLong()
            } else Int.MAX_VALUE.toLong() + 1 + position
        }

        override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            // One header layout serves both train and walk sections; onBindHeaderViewHolder shows
            // one part and hides the other.
            val solutionPassItem = LayoutInflater.from(parent.context)
                .inflate(R.layout.item__solution_pass_header, parent, false)
            return StopHeaderViewHolder(solutionPassItem)
        }

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val stopHeaderViewHolder = holder as StopHeaderViewHolder
            // The library passes a row position, and that row's journey decides which part of the
            // header is shown.
            val journey = journeysByRow!![position]
            if (journey!!.getType() == TNJourney.TNJourneyType.TRAIN) {
                stopHeaderViewHolder.header.visibility = View.VISIBLE
                stopHeaderViewHolder.divider.visibility = View.VISIBLE
                stopHeaderViewHolder.walkRow.visibility = View.GONE
                val pass = passes!![position]
                val train = passTrains!![pass]
                // First set the direction
                val format =
                    stopHeaderViewHolder.trainDirection.context.getString(R.string.to_pattern)
                // to_pattern is a format string taking one argument, here the capitalised
                // direction.
                stopHeaderViewHolder.trainDirection.text = String.format(
                    format,
                    WordUtils.capitalizeFully(train!!.direction, '.', '-', ' ')
                )


                // Set the train code for the section
                stopHeaderViewHolder.trainCode.text = train.displayTrainName

                // Now set the transportType icon
                stopHeaderViewHolder.transportTypeIcon.setImageResource(train.typeIconResourceId)

                // Now set the last check if it is known.
                if (train.isHasLiveInfo && train.actualCheckName != null && train.actualCheckDate != null) {
                    // The last-check line needs live info plus both a name and a date. If
                    // formatting fails, the line is hidden instead of showing partial text.
                    stopHeaderViewHolder.lastCheck.visibility = View.VISIBLE
                    try {
                        val pattern = getString(R.string.last_check_pattern)
                        val text = String.format(
                            pattern,
                            WordUtils.capitalizeFully(train.actualCheckName, '.', '-', ' '),
                            TNUtils.formatHour(train.actualCheckDate)
                        )
                        stopHeaderViewHolder.lastCheck.text = text
                    } catch (e: Exception) {
                        e.printStackTrace()
                        stopHeaderViewHolder.lastCheck.visibility = View.GONE
                    }
                } else {
                    stopHeaderViewHolder.lastCheck.visibility = View.GONE
                }
                var info: TrainAlert? = null
                // Only the first known alert is used for the header.
                val alerts = train.getKnownAlerts()
                if (alerts != null) {
                    info = alerts.firstOrNull()
                }
                // Se la corsa è stata cancellata  non mostro info sui ritardi
                if (info == null || !info.isCancelled()) {

                    // The delay text is set only when that first alert is not a cancellation.
                    TNPresentationLogicHelper.setTrainDelayTextViewLegacy(
                        stopHeaderViewHolder.trainDelay, train.isHasLiveInfo,
                        train.delay, train.trainStatus

                    )
                }
                val trainAlert: TextView = stopHeaderViewHolder.trainAlert
                // The checks below run in order, and each later match overwrites the text and
                // colour. When several flags hold, live news wins, then custom notices, bus
                // replacement, guaranteed and suppression, in that order.
                if (info != null) {
                    if (info.isSuppressed()) {
                        // A suppressed alert reads as deleted when it is also a cancellation, and
                        // as limited otherwise, both in torch red.
                        if (info.isCancelled()) {
                            trainAlert.text = getString(R.string.train_deleted)
                        } else {
                            trainAlert.text = getString(R.string.train_limited)
                        }
                        trainAlert.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.torch_red
                            )
                        )
                    }
                    if (info.isGuaranteed()) {
                        trainAlert.text = getString(R.string.train_guaranteed)
                        trainAlert.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                    }
                    if (info.isSubstitutedWithBus()) {
                        trainAlert.text = getString(R.string.ReplacedByBus)
                        trainAlert.setTextColor(ContextCompat.getColor(requireContext(), R.color.tangerine))
                    }



                    // Custom alerts share the Notice text; the colour follows the severity: low is
                    // blue, moderate tangerine and high torch red.
                    if (info.isCustom()) if (info.type == TrainAlertType.CUSTOM_LOW_SEVERITY.value) {
                        trainAlert.text = getString(R.string.Notice)
                        trainAlert.setTextColor(ContextCompat.getColor(requireContext(), R.color.live_news_blue))
                    }
                    if (info.isCustom()) if (info.type == TrainAlertType.CUSTOM_MODERATE_SEVERITY.value) {
                        trainAlert.text = getString(R.string.Notice)
                        trainAlert.setTextColor(ContextCompat.getColor(requireContext(), R.color.tangerine))
                    }
                    if (info.isCustom()) if (info.type == TrainAlertType.CUSTOM_HIGH_SEVERITY.value) {
                        trainAlert.text = getString(R.string.Notice)
                        trainAlert.setTextColor(ContextCompat.getColor(requireContext(), R.color.torch_red))
                    }
                    if (info.isLiveNews()) {
                        trainAlert.text = getString(R.string.LiveNews)
                        trainAlert.setTextColor(ContextCompat.getColor(requireContext(), R.color.torch_red))
                    }
                }
            } else if (journey.getType() == TNJourney.TNJourneyType.WALK) {
                // A walk section hides the train header and the divider and shows the walk row.
                stopHeaderViewHolder.header.visibility = View.GONE
                stopHeaderViewHolder.walkRow.visibility = View.VISIBLE
                stopHeaderViewHolder.divider.visibility = View.GONE
                // Both strings are filled from walkInfo. When walkInfo is null, the format
                // arguments are null.
                var text = getString(R.string.to_pattern, journey.walkInfo?.direction)
                stopHeaderViewHolder.walkDestination.text = text
                // walk_info receives the walk length and the duration formatted by
                // DateUtility.formatDuration.
                text = getString(
                    R.string.walk_info,
                    journey.walkInfo?.length,
                    DateUtility.formatDuration(journey.walkInfo?.getDuration())
                )
                stopHeaderViewHolder.walkDescription.text = text
            }
        }

        /**
         * Shows the estimated arrival in orange over whatever the bind set earlier. When no
         * estimate exists, the view keeps its previous text, colour and visibility.
         */
        fun setEstimatedArrival(pass: TNJourney.TNPass, passViewHolder: PassViewHolder) {
            val estimatedClock = pass.actualData?.estimatedArrivalTime
            if (estimatedClock != null) {
                passViewHolder.actualArrivalTime.visibility = View.VISIBLE
                val color = ContextCompat.getColor(context!!, R.color.orange_500)
                passViewHolder.actualArrivalTime.setTextColor(color)
                passViewHolder.actualArrivalTime.text = TNUtils.formatHour(estimatedClock)
            }
        }

        /**
         * The departure counterpart of setEstimatedArrival: an orange estimate when present,
         * otherwise no change.
         */
        fun setEstimatedDeparture(pass: TNJourney.TNPass, passViewHolder: PassViewHolder) {
            val estimatedClock = pass.actualData?.estimatedDepartureTime
            if (estimatedClock != null) {
                passViewHolder.actualDepartureTime.visibility = View.VISIBLE
                val color = ContextCompat.getColor(context!!, R.color.orange_500)
                passViewHolder.actualDepartureTime.setTextColor(color)
                passViewHolder.actualDepartureTime.text = TNUtils.formatHour(estimatedClock)
            }
        }

        // Not called: zone markers stay hidden
        fun setStibmZoneMarker(holder: PassViewHolder, zoneCode: String) {
            // Work launched in lifecycleScope runs on the main thread and is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch {
                holder.zoneLayout.visibility = View.VISIBLE
                val codes = ArrayList<String>()
                codes.add(zoneCode)

                // The zone view is initialised with a list holding only this one code.
                holder.zoneLayout.initZones(codes, requireActivity().application)
            }
        }
    }

    /**
     * With zone colours on and a non-blank code, this tints with the first colour from ZoneUtils,
     * parsed by Color.parseColor. An empty or missing colour returns early and leaves the old
     * tint. Otherwise the line is tinted chicago, which is skipped when the fragment has no
     * context.
     */
    private fun setLineColor(zoneCode: String?, line: ImageView, shouldUseZoneColors: Boolean) {
        if (shouldUseZoneColors && zoneCode != null && !zoneCode.isBlank()
        ) {
            val colors =
                ZoneUtils.getZoneColors(zoneCode)
            val color = colors?.get(0)
            if (color == null || color.isEmpty()) {
                return
            }
            tintImage(line, Color.parseColor(color))
        } else {
            context?.let {
                tintImage(
                    line,
                    ContextCompat.getColor(
                        it,
                        R.color.chicago
                    )
                )
            }
        }
    }

    /**
     * Filled draws the fill and the border in one colour; hollow draws a white fill with a
     * coloured border. The zone branch works like setLineColor but rejects only an empty code, not
     * a blank one.
     */
    private fun setCircleColor(
        zoneCode: String?,
        isFilled: Boolean,
        passViewHolder: PassViewHolder,
        shouldUseZoneColors: Boolean
    ) {
        // For STIBM lines eventually change color
        if (shouldUseZoneColors && zoneCode != null && !zoneCode.isEmpty()) {
            val colors =
                ZoneUtils.getZoneColors(zoneCode)
            val color = colors?.getOrNull(0)
            if (color == null || color.isEmpty()) {
                return
            }
            if (isFilled) {
                Utils.applyColorToMarker(color, passViewHolder.passCircle)
                passViewHolder.passCircle.setBorderColor(Color.parseColor(color))
            } else {
                passViewHolder.passCircle.setImageResource(R.color.white)
                passViewHolder.passCircle.setBorderColor(Color.parseColor(color))
            }
        } else {
            if (isFilled) {
                passViewHolder.passCircle.setImageResource(R.color.chicago)
                passViewHolder.passCircle.setBorderColor(
                    ContextCompat.getColor(
                        passViewHolder.itemView.context,
                        R.color.chicago
                    )
                )
            } else {
                passViewHolder.passCircle.setImageResource(R.color.white)
                passViewHolder.passCircle.setBorderColor(
                    ContextCompat.getColor(
                        passViewHolder.itemView.context,
                        R.color.chicago
                    )
                )
            }
        }
    }

    /**
     * Finds each child view once per holder and makes the whole row clickable.
     */
    class PassViewHolder(itemView: View, application: Application) : RecyclerView.ViewHolder(
        itemView
    ), View.OnClickListener {
        val arrivalTime: TextView = itemView.findViewById<TextView>(R.id.tv__arrival_time)
        val departureTime: TextView = itemView.findViewById<TextView>(R.id.tv__departure_time)
        val stationName: TextView = itemView.findViewById<TextView>(R.id.tv__station)
        val passCircle: CircleImageView = itemView.findViewById<CircleImageView>(R.id.iv__circle_pass)
        val afterLine: ImageView = itemView.findViewById<ImageView>(R.id.view__after)
        val beforeLine: ImageView = itemView.findViewById<ImageView>(R.id.view__before)
        val departureLabel: TextView = itemView.findViewById<TextView>(R.id.tv__departure_label)
        val arrivalLabel: TextView = itemView.findViewById<TextView>(R.id.tv__arrival_label)
        val suppressionLayout: View = itemView.findViewById(R.id.ll__suppression)
        val timesLayout: View = itemView.findViewById(R.id.rl__times)
        val actualArrivalTime: TextView = itemView.findViewById<TextView>(R.id.tv__actual_arrival_time)
        val actualDepartureTime: TextView = itemView.findViewById<TextView>(R.id.tv__actual_departure_time)
        val platformText: TextView = itemView.findViewById<TextView>(R.id.tv__from_platform)
        val banchineIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv__banchine)
        val zoneLayout: ZoneLayoutView = itemView.findViewById<View>(R.id.zlv__zones) as ZoneLayoutView
        val lineArrow: ImageView = itemView.findViewById<ImageView>(R.id.view__line_arrow)
        val arrow: ImageView = itemView.findViewById<ImageView>(R.id.view__arrow)

        /**
         * Set by onBindViewHolder for a pass with a MIR code, and read when the row is tapped.
         */
        var selectedMirCode: String? = null

        init {
            val vSuppressionText: TextView = itemView.findViewById<TextView>(R.id.tv__suppression)
            itemView.setOnClickListener(this)
        }

        /**
         * Looks up the station by MIR code. If it is found, TNStationDetailActivity is started
         * with it; otherwise a short toast says the station is not in the database.
         */
        override fun onClick(v: View) {
            val showStation = TNDataManager.getInstance().getStationFromMIRCode(selectedMirCode)
            if (showStation != null) {
                val context = arrivalTime.context
                val stationDetailActivity =
                    Intent(context, TNStationDetailActivity::class.java)
                val gson = Gson()
                // Gson turns the station into a JSON string, which travels as a String extra under
                // ARG_STATION.
                stationDetailActivity.putExtra("ARG_STATION", gson.toJson(showStation))
                context.startActivity(stationDetailActivity)
            } else {
                Toast.makeText(v.context, R.string.station_not_in_database, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Holds both the train header part and the walk part of a section header; binding shows one
     * and hides the other.
     */
    class StopHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val trainCode: TextView
        val trainDirection: TextView
        val transportTypeIcon: ImageView
        val trainDelay: TextView
        val lastCheck: TextView
        val walkDescription: TextView
        val walkDestination: TextView
        val walkRow: View
        val header: View
        val divider: View
        val trainAlert: TextView

        init {
            trainCode = itemView.findViewById<TextView>(R.id.tv__train_code)
            trainDirection = itemView.findViewById<TextView>(R.id.tv__train_direction)
            transportTypeIcon = itemView.findViewById<ImageView>(R.id.iv__moovit_transport_type)
            trainDelay = itemView.findViewById<TextView>(R.id.tv__train_delay)
            lastCheck = itemView.findViewById<TextView>(R.id.tv__last_check)
            walkDescription = itemView.findViewById<TextView>(R.id.tv__walk_description)
            walkDestination = itemView.findViewById<TextView>(R.id.tv__walk_destination)
            walkRow = itemView.findViewById(R.id.rl__walk)
            header = itemView.findViewById(R.id.ll__header)
            divider = itemView.findViewById(R.id.view__divider)
            trainAlert = itemView.findViewById(R.id.tv__train_alert) as TextView
        }
    }

    companion object {
        /**
         * Key for the solution in the arguments bundle. The constructor and onCreate write the
         * same string as a literal.
         */
        val ARG_SOLUTION = "ARG_SOLUTION"
        /**
         * Image levels passed to setImageLevel on the line views: 1 for segments still ahead and 2
         * for segments already passed.
         */
        private const val LEVEL_UPCOMING = 1
        private const val LEVEL_PASSED = 2
    }
}
