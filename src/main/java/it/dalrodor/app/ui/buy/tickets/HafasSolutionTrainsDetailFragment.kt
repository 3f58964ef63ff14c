/*
 * Shows the legs of one train solution as a vertical list of rows. onCreate reads the arguments
 * and keeps the solution. onViewCreated then appends views to llGeneric in screen order: a Moovit
 * card for the departure station, one row for each TRAIN or WALK journey, and a Moovit card for
 * the arrival station. Journeys of any other type add nothing. Each row is inflated straight into
 * the container, so the order of the calls is the order on screen. The binding exists only between
 * onCreateView and onDestroyView.
 */
package it.dalrodor.app.ui.buy.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.databinding.FragmentSolutionTrainDetailBinding
import it.dalrodor.app.databinding.ItemSolutionMoovitBinding
import it.dalrodor.app.databinding.ItemSolutionTrainBinding
import it.dalrodor.app.databinding.ItemSolutionWalkBinding
import it.dalrodor.app.helper.TNPresentationLogicHelper
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.repository.services.hafas.models.TNJourney
import it.lanrotor.tariffmanager.tariff.TariffManagerFactory
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.utility.DateUtility

/**
 * The legs of one solution, one row each: trains with times, stations, platforms and the crowding
 * button, walks with their length and duration, and a Moovit card before the first and after the
 * last leg to get to the departure station and away from the arrival station.
 */
@AndroidEntryPoint
class HafasSolutionTrainsDetailFragment : Hilt_HafasSolutionTrainsDetailFragment() {

    /**
     * The solution shown; a bare HafasSolution from the old search is wrapped with its own tariff
     * manager.
     */
    var trainSolution: SolutionPurchaseData? = null
        /**
         * Written only in onCreate from the arguments. Other classes can read it but not change
         * it.
         */
        private set

    /** True when shown inside the quick details dialog. */
    var isQuickDetail: Boolean = false
        private set

    /** Tag of the screen that hosts this fragment. */
    var fragmentTag: String? = null
        private set

    /**
     * Set to null in onDestroyView so no views are held after the view is gone. The !! reads
     * assume they run between onCreateView and onDestroyView.
     */
    private var binding: FragmentSolutionTrainDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        isQuickDetail = args.getBoolean(ARG_IS_QUICK_DETAIL, false)
        fragmentTag = args.getString(ARG_FRAGMENT_TAG)
        // selected_solution wins when both keys hold a value. Otherwise a HafasSolution is wrapped
        // with a tariff manager built from its products and cross-selling products. With neither,
        // trainSolution stays null and onViewCreated adds no rows.
        trainSolution = args.getSerializable(ARG_SELECTED_SOLUTION) as SolutionPurchaseData?
            ?: (args.getSerializable(ARG_HAFAS_SOLUTION) as HafasSolution?)?.let {
                SolutionPurchaseData(
                    it,
                    TariffManagerFactory.createSolutionTariffManager(it.products, it.crossSellingProducts)
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSolutionTrainDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a solution the layout is left exactly as inflated.
        val solution = trainSolution?.solution ?: return
        val container = binding!!.llGeneric
        // Clears llGeneric so it holds only the cards and rows added below.
        container.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())

        addMoovitCard(inflater, container, solution, isFirst = true)
        val journeys = solution.journeyList
        // afterChange depends on the journey index, not on how many trains came before. For [WALK,
        // TRAIN, TRAIN], both trains, at indexes 1 and 2, show the change marker.
        journeys.forEachIndexed { index, journey ->
            when (journey.getType()) {
                TNJourney.TNJourneyType.TRAIN -> addTrainRow(inflater, container, journey, index > 0)
                TNJourney.TNJourneyType.WALK -> addWalkRow(inflater, container, journey)
                else -> Unit
            }
        }
        addMoovitCard(inflater, container, solution, isFirst = false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun addTrainRow(
        inflater: LayoutInflater,
        container: ViewGroup,
        journey: TNJourney,
        afterChange: Boolean
    ) {
        // attachToParent is true, so the row is already in the container when its fields are
        // filled.
        val row = ItemSolutionTrainBinding.inflate(inflater, container, true)
        val firstPass = journey.getFirstPassInJourney()
        val lastPass = journey.getLastPassInJourney()
        val train = journey.train

        // Times and stations come from the first and last stop of the journey. A missing stop
        // passes null on to the formatter or the text.
        row.tvDepartureTime.text = TNUtils.formatHour(firstPass?.getDepartureDateDuration())
        row.tvArrivalTime.text = TNUtils.formatHour(lastPass?.getArrivalDateDuration())
        row.tvFrom.text = firstPass?.tnStation?.getFormattedName()
        row.tvTo.text = lastPass?.tnStation?.getFormattedName()
        row.tvFromPlatform.text = journey.getFirstPlatform().orEmpty()
        row.tvToPlatform.text = journey.getLastPlatform().orEmpty()
        row.tvTrainCode.text = train?.displayTrainName
        // With no direction the text is set to null, which leaves the field empty.
        row.tvTrainDirection.text = train?.direction?.let { getString(R.string.to_pattern, it) }

        // Every train after the first one is a change.
        row.llChange.visibility = if (afterChange) View.VISIBLE else View.GONE

        // The delay, bike and accessibility icons and the crowding button all need the train
        // object. Without it they are hidden rather than left in their layout state.
        if (train != null) {
            // Delay, suppression and status as the other train lists show them.
            TNPresentationLogicHelper.setTrainDelayTextView(
                row.tvTrainDelay,
                train.delay != null,
                train.delay,
                train.trainStatus,
                train.getKnownAlerts().orEmpty()
            )
            row.ivInfoBike.visibility = if (train.hasByke()) View.VISIBLE else View.GONE
            row.ivInfoHandicap.visibility = if (train.hasHandicap()) View.VISIBLE else View.GONE

            row.cvCrowdingButton.visibility = View.VISIBLE
            // The listener gets this fragment and the journey of this row.
            row.cvCrowdingButton.setOnClickListener(CrowdingMonitoringClickListener(this, journey))
        } else {
            row.tvTrainDelay.visibility = View.GONE
            row.ivInfoBike.visibility = View.GONE
            row.ivInfoHandicap.visibility = View.GONE
            row.cvCrowdingButton.visibility = View.GONE
        }
    }

    private fun addWalkRow(inflater: LayoutInflater, container: ViewGroup, journey: TNJourney) {
        val row = ItemSolutionWalkBinding.inflate(inflater, container, true)
        row.tvWalkDestination.text = getString(R.string.to_pattern, journey.walkInfo?.direction)
        row.tvWalkDescription.text = getString(
            R.string.walk_info,
            journey.walkInfo?.length,
            DateUtility.formatDuration(journey.walkInfo?.getDuration())
        )
    }

    /**
     * The first card leads to the departure station, the last one away from the arrival station;
     * a tap opens Moovit, or its store page when it is not installed.
     */
    private fun addMoovitCard(
        inflater: LayoutInflater,
        container: ViewGroup,
        solution: HafasSolution,
        isFirst: Boolean
    ) {
        // The card is added to the container at once, so the first call places it above all
        // journey rows and the second below them.
        val card = ItemSolutionMoovitBinding.inflate(inflater, container, true)
        val station = if (isFirst) solution.departureStation else solution.arrivalStation
        card.tvWalkDestination.text = station?.getFormattedName()
        // The map area and the whole card each get their own listener with the same isFirst, so a
        // tap on either leads to the same station.
        card.rlMoovitMap.setOnClickListener(MoovitDirectionsClickListener(this, isFirst))
        card.root.setOnClickListener(MoovitDirectionsClickListener(this, isFirst))
    }

    companion object {
        private const val ARG_HAFAS_SOLUTION = "hafas_solution"
        private const val ARG_SELECTED_SOLUTION = "selected_solution"
        private const val ARG_IS_QUICK_DETAIL = "is_quick_detail"
        private const val ARG_FRAGMENT_TAG = "fragment_tag"

        /**
         * Either [hafasSolution] (old search) or [selectedSolution] (purchase flow) is given.
         */
        @JvmStatic
        fun newInstance(
            hafasSolution: HafasSolution? = null,
            selectedSolution: SolutionPurchaseData? = null,
            isQuickDetail: Boolean = false,
            fragmentTag: String
        ): HafasSolutionTrainsDetailFragment = HafasSolutionTrainsDetailFragment().apply {
            // Both solution keys are always written, with null when not given. onCreate's
            // preference for selected_solution settles any case where both are set.
            arguments = Bundle().apply {
                putSerializable(ARG_HAFAS_SOLUTION, hafasSolution)
                putSerializable(ARG_SELECTED_SOLUTION, selectedSolution)
                putBoolean(ARG_IS_QUICK_DETAIL, isQuickDetail)
                // fragmentTag is required here but is read back as nullable in onCreate.
                putString(ARG_FRAGMENT_TAG, fragmentTag)
            }
        }
    }
}
