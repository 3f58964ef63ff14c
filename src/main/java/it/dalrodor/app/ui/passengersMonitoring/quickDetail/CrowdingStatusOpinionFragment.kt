/*
 * Shows a crowding-opinion prompt for one train inside a bottom sheet and hands the chosen
 * crowding level on to the next step. onViewCreated reads the train from the fragment arguments,
 * fills the question texts and wires one click listener to each of the four crowding cards.
 * navigateToTrainPosition then builds a bundle with the train and the chosen level and asks the
 * bottom-sheet manager to slide forward to CrowdingStatusTrainPositionFragment. If the train is
 * missing, the manager is asked to dismiss the sheet and no view setup happens.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import it.dalrodor.app.R
import it.dalrodor.app.ui.fragments.CrowdingHighClickListener
import it.dalrodor.app.ui.fragments.CrowdingModerateClickListener
import it.dalrodor.app.ui.fragments.CrowdingOpinionClickListener
import it.dalrodor.app.ui.fragments.CrowdingVeryHighClickListener
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.viewmodel.PassengersMonitoringViewModel
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel
import it.lanrotor.train.models.passengersMonitoring.NextTrain

import org.apache.commons.text.WordUtils

/**
 * The bottom-sheet manager comes in through the constructor and is used both to dismiss the sheet
 * and to slide to the next fragment.
 */
class CrowdingStatusOpinionFragment(
    private val crowdingBottomSheetInterface: BottomSheetFragmentUtils.IBottomSheetManager
) : Fragment() {

    /**
     * Set only in onViewCreated, so calling clearClickListeners before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentView: View
    /**
     * Stays null until read from the arguments; navigateToTrainPosition dereferences it with !!,
     * so it must run only after a train was loaded.
     */
    private var nextTrain: NextTrain? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment__crowding_opinion_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("FCA", "$FRAGMENT_TAG onViewCreated")
        currentView = view

        // Retrieves arguments from Bundle
        if (arguments == null) {
            Log.d("FCA", "$FRAGMENT_TAG arguments null")
            crowdingBottomSheetInterface.dismissBottomSheet()
        } else {
            nextTrain = arguments?.getParcelable("train")
            // Dismissing does not return from this method, so the null check below is what skips
            // the rest of the setup.
            if (nextTrain == null) {
                Log.d("FCA", "$FRAGMENT_TAG train null")
                crowdingBottomSheetInterface.dismissBottomSheet()
            }
        }

        if (nextTrain != null) {

            // The explanatory text differs between the controllers build and the passenger build.
            if (TNUtils.isControllersApp) {
                currentView.findViewById<TextView>(R.id.tv_share_experience)
                    .text = getString(R.string.ControllersShareCrowdingStatus)
            } else {
                currentView.findViewById<TextView>(R.id.tv_share_experience)
                    .text = getString(R.string.ShareExperience)
            }

            // capitalizeFully lowercases the name and then capitalizes after each '-', '.' or
            // space, so "ROMA-TERMINI" becomes "Roma-Termini".
            val trainDirection = WordUtils.capitalizeFully(nextTrain!!.trainDestination, '-', '.', ' ')

            // Ask how crowded the train is, naming the train and its destination
            currentView.findViewById<TextView>(R.id.tv_how_crowded_train_question).text =
                getString(
                    R.string.CrowdingLevelNowQuestion,
                    nextTrain!!.trainName,
                    trainDirection
                )

            val passengersMonitoringViewModel =
                ViewModelProvider(this)[PassengersMonitoringViewModel::class.java]

            // Set on click listeners
            currentView.findViewById<CardView>(R.id.cv_crowding_low).setOnClickListener(
                CrowdingOpinionClickListener(this, 1)
            )
            currentView.findViewById<CardView>(R.id.cv_crowding_moderate)
                .setOnClickListener(
                    CrowdingModerateClickListener(
                        this,
                        1
                    )
                )
            currentView.findViewById<CardView>(R.id.cv_crowding_high).setOnClickListener(
                CrowdingHighClickListener(this, 1)
            )
            currentView.findViewById<CardView>(R.id.cv_crowding_very_high)
                .setOnClickListener(
                    CrowdingVeryHighClickListener(
                        this,
                        1
                    )
                )
        }
    }

    /**
     * Remove the click listeners from cards
     */
    fun clearClickListeners() {
        // Passing null removes each card's handler.
        currentView.findViewById<CardView>(R.id.cv_crowding_low).setOnClickListener(
            null
        )
        currentView.findViewById<CardView>(R.id.cv_crowding_moderate).setOnClickListener(
            null
        )
        currentView.findViewById<CardView>(R.id.cv_crowding_high).setOnClickListener(
            null
        )
        currentView.findViewById<CardView>(R.id.cv_crowding_very_high).setOnClickListener(
            null
        )
    }

    /**
     * Navigate to train position fragment
     */
    fun navigateToTrainPosition(crowdingLevel: CrowdingLevel) {
        // The keys "train" and "feedbackTrainCrowdingLevel" must match what the next fragment
        // reads from its arguments.
        val bundleTrain = Bundle().apply {
            putParcelable("train", nextTrain!!)
            putParcelable("feedbackTrainCrowdingLevel", crowdingLevel)
        }
        val bStudent =
            CrowdingStatusTrainPositionFragment(
                crowdingBottomSheetInterface
            )
        // Passes the new fragment with its arguments, its tag, BottomSheetFragmentUtils.SEVENTY
        // and true to the manager, which performs the transition.
        crowdingBottomSheetInterface.slideForward(
            bStudent,
            bundleTrain,
            "CROWDING-STATUS-TRAIN-POSITION",
            BottomSheetFragmentUtils.SEVENTY,
            true
        )
    }

    companion object {
        /**
         * Prefixes this fragment's log messages under the "FCA" log tag.
         */
        const val FRAGMENT_TAG = "CROWDING-STATUS-OPINION"
    }
}
