/*
 * Shows news for one selected travel solution: live alerts taken from the solution's trains go in
 * a horizontal list, and news fetched through SolutionsViewModel goes in a vertical list. The
 * solution arrives as a serialized fragment argument and is read in onCreate. onViewCreated
 * attaches adapters to both lists before any loadNews call, because loadNews casts those adapters
 * to GroupAdapter. loadNews runs on view creation, on each resume, on swipe and from the reload
 * menu item. The swipe layout's spinner follows the status of the observed LiveData.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment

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
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.model.TNNews
import it.dalrodor.app.ui.buy.items.SolutionDetailLegacyNewsItem
import it.dalrodor.app.ui.buy.items.SolutionDetailLiveNewsItem
import it.dalrodor.app.utils.ViewUtils
import it.dalrodor.app.viewmodel.SolutionsViewModel
import it.dalrodor.app.viewmodel.SolutionsViewModelFactory
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Status
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.train.models.TrainAlert
import javax.inject.Inject

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class SolutionDetailNewsFragment() : Hilt_SolutionDetailNewsFragment(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreate from the arguments, so reading it before onCreate throws.
     */
    private lateinit var selectedSolution: HafasSolution

    /**
     * Puts the solution in the arguments bundle instead of a field, so it is still there when the
     * system recreates the fragment through the no-argument constructor.
     */
    constructor(selectedSolution: HafasSolution) : this() {
        arguments = Bundle().apply { putSerializable("ARG_SOLUTION", selectedSolution) }
    }

    @Inject
    lateinit var authenticationService: IAuthenticationService
    /**
     * Created lazily on first access, so it needs the attached activity and the injected
     * authenticationService by then.
     */
    private val solutionsViewModel: SolutionsViewModel by viewModels {
        SolutionsViewModelFactory(
            requireActivity().application, listOf(), authenticationService
        )
    }

    /**
     * Last successful fetch result, replaced with an empty list when the response carries no data.
     */
    private var news: List<TNNews> = listOf()

    // Views of fragment__station_detail_news, looked up in the fragment's view.
    private val View.sc__live_news get() = findViewById<SwipeRefreshLayout>(R.id.sc__live_news)
    private val View.cl__journey_live_news get() = findViewById<ConstraintLayout>(R.id.cl__journey_live_news)
    private val View.iv__live_news_alert_icon get() = findViewById<ImageView>(R.id.iv__live_news_alert_icon)
    private val View.ll__no_alerts_placeholder get() = findViewById<LinearLayout>(R.id.ll__no_alerts_placeholder)
    private val View.rv__live_news get() = findViewById<RecyclerView>(R.id.rv__live_news)
    private val View.cv__legacy_news_detail get() = findViewById<CardView>(R.id.cv__legacy_news_detail)
    private val View.tv__legacy_news_label get() = findViewById<TextView>(R.id.tv__legacy_news_label)
    private val View.rv__legacy_news get() = findViewById<RecyclerView>(R.id.rv__legacy_news)


    /**
     * A swipe always forces a fetch.
     */
    override fun onRefresh() {
        loadNews(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments or the key are missing, or if the stored value is not a
        // HafasSolution.
        selectedSolution = requireArguments().getSerializable("ARG_SOLUTION") as HafasSolution

        // Without this, onCreateOptionsMenu is not called and the reload item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu__reload, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item__reload) {
            // The value is null only if the swipe layout is missing. A load starts only when no
            // spinner is showing, so repeated taps do not stack fetches, but the item is consumed
            // either way.
            val isRefreshing = requireView().sc__live_news?.isRefreshing
            if (isRefreshing != null && !isRefreshing) {
                requireView().sc__live_news?.isRefreshing = true
                loadNews(true)
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment__station_detail_news, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Not forced, so the view model may serve what it already holds. On first display this
        // runs right after the forced load from onViewCreated.
        loadNews(false)

    }


    /**
     * The live section is built synchronously from the solution's own alerts. The news section is
     * filled later, when the observed LiveData reports success.
     */
    private fun loadNews(forceFetch: Boolean) {
        // show only alerts whose news = true
        val listOfTrainNewsForLiveNewsRecyclerview: ArrayList<Pair<String, TrainAlert>> = arrayListOf()
        selectedSolution.allTrains.forEach { leg ->
            leg.getKnownAlerts()?.forEach { alert ->
                if (alert.isLiveNews()) {
                    listOfTrainNewsForLiveNewsRecyclerview.add(Pair(leg.displayTrainName, alert))
                }
            }
        }

        val liveNewsSectionList = ArrayList<SolutionDetailLiveNewsItem>()
        // Sorted newest first by createdAt, and the index is the position after sorting. Alerts
        // created at 10:00 and 12:00 get indices 1 and 0.
        listOfTrainNewsForLiveNewsRecyclerview.sortedByDescending { it.second.createdAt}.forEachIndexed { index, pair -> liveNewsSectionList.add(
            SolutionDetailLiveNewsItem(index, pair))
        }

        if (liveNewsSectionList.isNotEmpty()) {
            requireView().cl__journey_live_news.visibility = View.VISIBLE
            // Restarts the blinking on every load while live news exists.
            requireView().iv__live_news_alert_icon.startAnimation(
                ViewUtils.getBlinkingAnimation(300L, 200L)
            )

            // Hidden here and again in setupLegacyNewsRecyclerView, and nothing in this fragment
            // makes it visible.
            requireView().ll__no_alerts_placeholder.visibility = View.GONE

            requireView().rv__live_news.visibility = View.VISIBLE
            (requireView().rv__live_news.adapter as GroupAdapter<*>).updateAsync(
                liveNewsSectionList
            )
        } else {
            /**
             *  If the live news section is not applicable, it also hides the rv__live_news recyclerview
             *  and moves the legacy news card up
             */
            requireView().cl__journey_live_news.visibility = View.GONE
            requireView().rv__live_news.visibility = View.GONE

            // Passes -20 as the top margin of the news card, pulling it into the space the hidden
            // live section leaves.
            ViewUtils.updateViewMargins(requireContext(), requireView().cv__legacy_news_detail, 0, -20, 0, 0)
        }


        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed.
        solutionsViewModel.getHafasSolutionNews(
            update = forceFetch,
            solution = selectedSolution
        ).observe(viewLifecycleOwner) { news ->
            when (news.status) {
                Status.SUCCESS -> {

                    this.news = news.data ?: listOf()

                    // The swipe listener is attached only on success, so before the first
                    // successful fetch a swipe does not call onRefresh.
                    requireView().sc__live_news?.setColorSchemeResources(R.color.tn_green)
                    requireView().sc__live_news?.setOnRefreshListener(this)
                    setupLegacyNewsRecyclerView(this.news)
                    requireView().sc__live_news?.isRefreshing = false
                }

                Status.LOADING -> {
                    // Shows the spinner for loads that do not come from a swipe or the menu, such
                    // as the one from onResume.
                    requireView().sc__live_news?.isRefreshing = true

                }

                Status.ERROR -> {
                    // On failure only the spinner stops, and the lists keep whatever they showed
                    // before.
                    requireView().sc__live_news?.isRefreshing = false
                }

                else -> {}
            }
        }
    }

    /**
     * Wraps each item with its list position. An empty list hides the whole card, so a fetch that
     * returns nothing clears a card shown earlier.
     */
    private fun setupLegacyNewsRecyclerView(list: List<TNNews>) {
        val legacyNewsSectionList = ArrayList<SolutionDetailLegacyNewsItem>()

        list.forEachIndexed { index, tnNews -> legacyNewsSectionList.add(
            SolutionDetailLegacyNewsItem(index, tnNews)) }
        if (legacyNewsSectionList.isNotEmpty()) {
            requireView().cv__legacy_news_detail.visibility = View.VISIBLE

            requireView().tv__legacy_news_label.visibility = View.VISIBLE
            requireView().rv__legacy_news.visibility = View.VISIBLE
            (requireView().rv__legacy_news.adapter as GroupAdapter<*>).updateAsync(
                legacyNewsSectionList
            )
            // Same rule as in loadNews: the placeholder goes away as soon as either section has
            // content.
            requireView().ll__no_alerts_placeholder.visibility = View.GONE
        } else {
            requireView().cv__legacy_news_detail.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //init live news rv
        requireView().rv__live_news.adapter = GroupAdapter<GroupieViewHolder>()
        requireView().rv__live_news.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Applied to both lists so that updateAsync refreshes do not animate item changes.
        ViewUtils.disableRecyclerViewAnimationOnItemUpdate(
            requireView().rv__live_news
        )

        //init legacy news rv
        requireView().rv__legacy_news.adapter = GroupAdapter<GroupieViewHolder>()
        requireView().rv__legacy_news.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        ViewUtils.disableRecyclerViewAnimationOnItemUpdate(
            requireView().rv__legacy_news
        )

        // Initial forced fetch, made once the adapters above exist.
        loadNews(true)

    }
}
