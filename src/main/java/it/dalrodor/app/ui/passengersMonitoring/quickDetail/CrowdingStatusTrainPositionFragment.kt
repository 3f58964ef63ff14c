/*
 * Shows a train-position question with clickable cards for a train once the user has picked a
 * crowding level, then submits the feedback and moves the bottom sheet forward. onViewCreated
 * reads the train and the level from the fragment arguments and dismisses the sheet if either is
 * missing. Otherwise it sets the texts for the current app variant and gives each card and the
 * skip button a click listener that holds this fragment. submitFeedback posts the feedback on the
 * IO dispatcher and, without waiting for it, slides the sheet on to a thank-you page or an
 * employee survey page. nextTrain is set only in onViewCreated, so submitFeedback must run after
 * it.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.repository.PassengersMonitoringRepository
import it.dalrodor.app.ui.buy.carnet.CarnetClickListener
import it.dalrodor.app.ui.buy.carnet.FragmentClickListener
import it.dalrodor.app.ui.fragments.TrainHeadClickListener
import it.dalrodor.app.ui.fragments.TrainPositionClickListener
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.ui.passengersMonitoring.PassengersMonitoringManager
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.viewmodel.PassengersMonitoringViewModel
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel
import it.lanrotor.train.models.passengersMonitoring.CrowdingTrainPosition
import it.lanrotor.train.models.passengersMonitoring.LeaveCrowdingFeedbackBody
import it.lanrotor.train.models.passengersMonitoring.LeaveCrowdingFeedbackInner
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import it.lanrotor.train.models.passengersMonitoring.UserFeedback

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.apache.commons.text.WordUtils

@AndroidEntryPoint
class CrowdingStatusTrainPositionFragment(crowdingBottomSheetInterface: BottomSheetFragmentUtils.IBottomSheetManager) : Hilt_CrowdingStatusTrainPositionFragment() {
    private val bottomSheetManager: BottomSheetFragmentUtils.IBottomSheetManager = crowdingBottomSheetInterface
    private var nextTrain: NextTrain? = null
    /**
     * This field is filled from the "feedbackTrainCrowdingLevel" argument, but submitFeedback uses
     * its own level parameter and never reads it.
     */
    var crowdingLevel: CrowdingLevel? = null

    @Inject
    lateinit var ssoService: ISSOService

    /**
     * Assigned at the start of onViewCreated; calling clearClickListeners before then throws,
     * because the lateinit is still uninitialized.
     */
    private lateinit var currentView: View

    companion object {
        const val FRAGMENT_TAG = "CROWDING-STATUS-TRAIN-POSITION"
    }

    /**
     * Detaches the listeners from all five views wired in onViewCreated, so further taps on them
     * do nothing.
     */
    fun clearClickListeners() {
        currentView.findViewById<CardView>(R.id.cv_train_all).setOnClickListener(null)
        currentView.findViewById<CardView>(R.id.cv_train_head).setOnClickListener(null)
        currentView.findViewById<CardView>(R.id.cv_train_center).setOnClickListener(null)
        currentView.findViewById<CardView>(R.id.cv_train_tail).setOnClickListener(null)
        currentView.findViewById<Button>(R.id.btn__train_position_skip).setOnClickListener(null)
    }

    /**
     * position may be null; it is passed as it is into both the request body and the UserFeedback
     * argument.
     */
    fun submitFeedback(level: CrowdingLevel, position: CrowdingTrainPosition?) {
        val userId = ssoService.legacyUserId
        Log.d("FCA", "user_id: $userId")
        Log.d("FCA", "device_token: ${TNUtils.getDeviceToken(requireContext())}")
        val feedbackDeviceToken = PassengersMonitoringManager.getInstance().getFeedbackDeviceToken(requireActivity().contentResolver)
        Log.d("FCA", "feedback_device_token: $feedbackDeviceToken")
        // A blank user id is sent as null
        val feedbackUserId = userId.takeIf { !it.isNullOrBlank() }
        // The post runs in GlobalScope on the IO dispatcher, so it is not cancelled with this
        // fragment. Any exception inside, such as a null nextTrain or a null request body, is
        // swallowed, and the navigation below runs either way.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val body = LeaveCrowdingFeedbackBody(
                    feedbackUserId,
                    feedbackDeviceToken,
                    LeaveCrowdingFeedbackInner(
                        level,
                        null,
                        position
                    ),
                    nextTrain!!.trainTransportCode,
                    nextTrain!!.trainName,
                )
                val strBody = Gson().toJson(body)
                val requestBody = TNUtils.createRawBodyFromJson(strBody)!!
                var ekey: String? = null
                // The key is chosen by app variant: the controllers app is checked first, then the
                // employee app, and in any other variant ekey stays null.
                if (TNUtils.isControllersApp) ekey = getString(R.string.controllers_engagement_key)
                else if (TNUtils.isEmployeeApp(requireContext())) ekey = getString(R.string.secret_employees)
                PassengersMonitoringRepository
                    .getInstance()
                    .postCrowdingFeedbackAsync(this, requestBody, ekey)
            } catch (_: Exception) {}
        }

        val args = Bundle()
        // This line is outside any try, unlike the coroutine above, so a null nextTrain throws
        // here.
        args.putParcelable("train", nextTrain!!)
        try {
            // If trainTransportCode is null, the !! throws and the catch leaves user_feedback out,
            // while train is still passed.
            args.putParcelable("user_feedback", UserFeedback(level, position, nextTrain!!.trainTransportCode!!))
        } catch (_: Exception) { }
        // The employee app goes to the survey loader at the NINETY height, and every other variant
        // goes to the thank-you page at SEVENTY; both calls pass true as the last argument.
        if (TNUtils.isEmployeeApp(requireContext())) {
            bottomSheetManager.slideForward(
                EmployeeSurveyLoaderFragment(bottomSheetManager),
                args,
                "EMPLOYEE-SURVEY-LOADER-FRAGMENT",
                BottomSheetFragmentUtils.NINETY,
                true
            )
        } else {
            bottomSheetManager.slideForward(
                CrowdingStatusThankYouFragment(bottomSheetManager),
                args,
                "CROWDING-STATUS-THANK-YOU",
                BottomSheetFragmentUtils.SEVENTY,
                true
            )
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view: View = inflater.inflate(R.layout.fragment__crowding_train_position, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("FCA", "$FRAGMENT_TAG onViewCreated")

        currentView = view
        // Using arguments
        if (arguments == null) {
            Log.d("FCA", "$FRAGMENT_TAG arguments null")
            bottomSheetManager.dismissBottomSheet()
        } else {
            var args = arguments
            nextTrain = args?.getParcelable("train")
            if (nextTrain == null) {
                Log.d("FCA", "$FRAGMENT_TAG train null")
                bottomSheetManager.dismissBottomSheet()
            } else {
                var args = arguments
                crowdingLevel = args?.getParcelable("feedbackTrainCrowdingLevel")
                if (crowdingLevel == null) {
                    Log.d("FCA", "$FRAGMENT_TAG feedbackTrainCrowdingLevel null")
                    bottomSheetManager.dismissBottomSheet()
                }
            }
        }

        // Checked again here because dismissing the sheet does not return early; if either value
        // is null, the view keeps its layout texts and gets no listeners.
        if (nextTrain != null && crowdingLevel != null) {
            val passengersMonitoringViewModel = ViewModelProvider(this)[PassengersMonitoringViewModel::class.java]

            if (TNUtils.isControllersApp) {
                currentView.findViewById<TextView>(R.id.tv_share_experience).text =
                    getString(R.string.ControllersShareCrowdingStatus)
                currentView.findViewById<TextView>(R.id.tv_train_position_question).text =
                    getString(R.string.ControllersCrowdingTrainPositionQuestion)
                // cv_train_all is made visible only in the controllers app; in other variants it
                // keeps the visibility set in the layout.
                currentView.findViewById<CardView>(R.id.cv_train_all).visibility = View.VISIBLE
            } else {
                currentView.findViewById<TextView>(R.id.tv_share_experience).text =
                    getString(
                            R.string.ShareExperienceOnTrainX,
                            WordUtils.capitalizeFully(nextTrain!!.trainDestination, '-', '.', ' ')
                        )
                currentView.findViewById<TextView>(R.id.tv_train_position_question).text =
                    getString(R.string.CrowdingTrainPositionQuestion)
                if (TNUtils.isEmployeeApp(requireContext())) currentView.findViewById<RelativeLayout>(R.id.rl_gradient_cover).visibility = View.VISIBLE
            }

            // Each card gets a different listener class built with this fragment and an integer: 1
            // for all and head, 2 for center and tail. What a tap does is decided inside those
            // listener classes.
            currentView.findViewById<CardView>(R.id.cv_train_all).setOnClickListener(TrainPositionClickListener(this, 1))
            currentView.findViewById<CardView>(R.id.cv_train_head).setOnClickListener(TrainHeadClickListener(this, 1))
            currentView.findViewById<CardView>(R.id.cv_train_center).setOnClickListener(FragmentClickListener(this, 2))
            currentView.findViewById<CardView>(R.id.cv_train_tail).setOnClickListener(CarnetClickListener(this, 2))
            // The skip button uses the same listener type and integer as cv_train_all.
            currentView.findViewById<Button>(R.id.btn__train_position_skip).setOnClickListener(
                TrainPositionClickListener(
                    this,
                    1
                )
            )
        }
    }
}
