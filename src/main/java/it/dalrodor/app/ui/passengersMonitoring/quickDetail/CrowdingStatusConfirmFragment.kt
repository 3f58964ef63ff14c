/*
 * Shows one page of a bottom sheet that asks the user to confirm a train's displayed crowding
 * level, and optionally sends that confirmation. onViewCreated reads a NextTrain from the
 * arguments, dismisses the sheet if it is missing, and fills the question text and icon from the
 * train's crowding level. It may also start a 15-second countdown animator that dismisses the
 * sheet when it finishes. submitFeedback needs nextTrain set by onViewCreated first; it stops the
 * countdown, posts the feedback on a background coroutine and slides forward to the thank-you
 * page.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.model.widget.homeControllersTrainCrowding.CrowdingClickListener
import it.dalrodor.app.repository.PassengersMonitoringRepository
import it.dalrodor.app.ui.activity.SubmitCrowdingFeedbackClickListener
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.ui.passengersMonitoring.PassengersMonitoringManager
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.viewmodel.PassengersMonitoringViewModel
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel
import it.lanrotor.train.models.passengersMonitoring.LeaveCrowdingFeedbackBody
import it.lanrotor.train.models.passengersMonitoring.LeaveCrowdingFeedbackInner
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import it.lanrotor.train.models.passengersMonitoring.UserFeedback

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.apache.commons.text.WordUtils

/**
 * The bottom-sheet manager comes through the constructor and is used both to dismiss the sheet and
 * to move to the next page.
 */
@AndroidEntryPoint
class CrowdingStatusConfirmFragment(
    val  bottomSheetManager: BottomSheetFragmentUtils.IBottomSheetManager
) : Hilt_CrowdingStatusConfirmFragment(){

    /**
     * Injected by Hilt; submitFeedback reads the legacy user id from it.
     */
    @Inject
    lateinit var ssoService: ISSOService

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentView: View
    /**
     * Stays null when the arguments lack a "train" parcelable, and the rest of onViewCreated is
     * then skipped.
     */
    var nextTrain : NextTrain? = null
    /**
     * Read from the "disableAutoClose" argument and consulted only outside the controllers app.
     */
    private var autoCloseDisabled = false
    /**
     * Stays null when no countdown runs, which is why every use goes through a safe call.
     */
    var closeAnimator : ValueAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment__crowding_confirm_feedback, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancel because ValueAnimator.cancel also fires
        // onAnimationEnd, which would otherwise dismiss the sheet after the view is gone.
        closeAnimator?.removeAllListeners()
        closeAnimator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("FCA", "$FRAGMENT_TAG onViewCreated")

        currentView = view

        // Missing arguments or a missing train both dismiss the sheet, and the nextTrain check
        // below then returns early.
        if (arguments == null){
            Log.d("FCA", "$FRAGMENT_TAG arguments null")
            bottomSheetManager.dismissBottomSheet()
        }
        else {
            nextTrain = arguments?.getParcelable("train")
            if (nextTrain == null) {
                Log.d("FCA", "$FRAGMENT_TAG train null")
                bottomSheetManager.dismissBottomSheet()
            }
            else {
                // The elvis default applies only if arguments turned null in between; getBoolean
                // already yields false for an absent key.
                autoCloseDisabled = arguments?.getBoolean("disableAutoClose") ?: false
            }
        }

        if (nextTrain == null)
            return

        // In the controllers app the countdown bar is hidden and no animator is created, so the
        // sheet never auto-closes.
        if (TNUtils.isControllersApp) {
            currentView.findViewById<ProgressBar>(R.id.pb__close_ui).visibility = View.INVISIBLE
        }
        else {
            if(autoCloseDisabled) {
                Log.d("FCA", "Disable auto close -> $autoCloseDisabled")
                currentView.findViewById<ProgressBar>(R.id.pb__close_ui).visibility = View.INVISIBLE
            }
            else {

                // Counts the progress bar down and closes the sheet when it reaches zero
                closeAnimator = ValueAnimator.ofInt(
                    currentView.findViewById<ProgressBar>(R.id.pb__close_ui).max,
                    0
                )
                // The count runs from the bar's max down to 0 over 15000 ms; with a max of 100, it
                // drops about one unit every 150 ms.
                closeAnimator?.duration = 15000L
                closeAnimator?.addUpdateListener(CloseProgressUpdateListener(this))
                closeAnimator?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // This also runs when the animator is cancelled while still holding this
                        // listener, so the other code paths remove listeners before cancelling.
                        bottomSheetManager.dismissBottomSheet()
                    }
                })
                closeAnimator?.start()
            }
        }


        // capitalizeFully lowercases the text and then capitalizes the first letter after each
        // '.', '-' or space, so "S.MARIA-NORD" becomes "S.Maria-Nord".
        val trainDestination = WordUtils.capitalizeFully(nextTrain!!.trainDestination,'.','-',' ')

        // Every level fills the same question template with the train name, destination and
        // lowercased level phrase. Locale.ROOT keeps the lowercasing independent of the device
        // locale. Any other value leaves the layout's default text and icon.
        when (nextTrain!!.crowdingLevel) {

            CrowdingLevel.LOW -> {
                currentView.findViewById<TextView>(R.id.tv__train_crowding_status)
                    .setText(
                        getString(
                            R.string.CrowdingLevelTrainQuestion,
                            nextTrain!!.trainName,
                            trainDestination,
                            getString(R.string.CrowdingLevelLowQuestion).lowercase(Locale.ROOT)
                        )
                    )

                currentView.findViewById<AppCompatImageView>(R.id.iv__crowding_status).setImageResource(R.drawable.ic_passengers_crowding_low)
            }

            CrowdingLevel.MODERATE -> {
                currentView.findViewById<TextView>(R.id.tv__train_crowding_status)
                    .setText(
                        getString(
                            R.string.CrowdingLevelTrainQuestion,
                            nextTrain!!.trainName,
                            trainDestination,
                            getString(R.string.CrowdingLevelAverageQuestion).lowercase(Locale.ROOT)
                        )
                    )

                currentView.findViewById<AppCompatImageView>(R.id.iv__crowding_status).setImageResource(R.drawable.ic_passengers_crowding_average)
            }

            CrowdingLevel.HIGH -> {
                currentView.findViewById<TextView>(R.id.tv__train_crowding_status)
                    .setText(
                        getString(
                            R.string.CrowdingLevelTrainQuestion,
                            nextTrain!!.trainName,
                            trainDestination,
                            getString(R.string.CrowdingLevelHighQuestion).lowercase(Locale.ROOT)

                        )
                    )

                currentView.findViewById<AppCompatImageView>(R.id.iv__crowding_status).setImageResource(R.drawable.ic_passengers_crowding_high)
            }

            CrowdingLevel.VERY_HIGH -> {
                currentView.findViewById<TextView>(R.id.tv__train_crowding_status)
                    .setText(
                        getString(
                            R.string.CrowdingLevelTrainQuestion,
                            nextTrain!!.trainName,
                            trainDestination,
                            getString(R.string.CrowdingLevelVeryHighQuestion).lowercase(Locale.ROOT)
                        )
                    )

                currentView.findViewById<AppCompatImageView>(R.id.iv__crowding_status).setImageResource(R.drawable.ic_passengers_crowding_very_high)
            }

            else -> {}
        }

        val vm: PassengersMonitoringViewModel =
            ViewModelProvider(this)[PassengersMonitoringViewModel::class.java]


        currentView.findViewById<Button>(R.id.btn__no)
            .setOnClickListener(CrowdingClickListener(this, 1))

        currentView.findViewById<Button>(R.id.btn__yes).setOnClickListener(
            SubmitCrowdingFeedbackClickListener(this, 1))
    }


    companion object {

        /**
         * Prefixes the log messages in this class.
         */
        const val FRAGMENT_TAG = "CROWDING-STATUS-CONFIRM"

        /**
         * Expects nextTrain to be non-null, because both the request body and the thank-you
         * arguments dereference it with !!.
         */
        fun submitFeedback(fragment: CrowdingStatusConfirmFragment) {

            // Stops the countdown first so its end listener cannot dismiss the sheet while the
            // next page is shown.
            fragment.closeAnimator?.also {
                it.removeAllListeners()
                it.cancel()
            }

            val userId = fragment.ssoService.legacyUserId

            Log.d("FCA", "user_id: $userId")

            val deviceToken = TNUtils.getDeviceToken(fragment.requireContext())

            Log.d("FCA", "device_token: $deviceToken")

            val feedbackDeviceToken = PassengersMonitoringManager.getInstance()
                .getFeedbackDeviceToken(fragment.requireActivity().contentResolver)

            Log.d("FCA", "feedback_device_token: $feedbackDeviceToken")

            // A null or blank id is sent as null rather than as an empty string.
            val userTokenSafe = if (userId.isNullOrBlank()) null else userId

            // The request runs on the IO dispatcher in GlobalScope, so it is not tied to the
            // fragment's lifecycle. Any exception inside is caught with no further action.
            GlobalScope.launch(Dispatchers.IO) {

                try {
                    // The JSON body carries the user id, feedback device token, the train's
                    // crowding level with two null fields, the transport code and the train name.
                    val rawBody =
                        TNUtils.createRawBodyFromJson(
                            Gson().toJson(
                                LeaveCrowdingFeedbackBody(

                                    userTokenSafe,
                                    feedbackDeviceToken,
                                    LeaveCrowdingFeedbackInner(
                                        fragment.nextTrain!!.crowdingLevel,
                                        null,
                                        null
                                        ),
                                    fragment.nextTrain!!.trainTransportCode,
                                    fragment.nextTrain!!.trainName

                                )
                            )
                        )!!

                    // The controllers app sends the controllers_engagement_key string, an employee
                    // app sends secret_employees, and any other build sends no key.
                    val key = if (TNUtils.isControllersApp) fragment.getString(
                        R.string.controllers_engagement_key
                    ) else if (TNUtils.isEmployeeApp(fragment.requireContext())) fragment.getString(
                        R.string.secret_employees
                    ) else null

                    // The coroutine's own scope is passed to the repository call along with the
                    // body and key.
                    PassengersMonitoringRepository.getInstance().postCrowdingFeedbackAsync(
                        this,
                        rawBody, key
                    )
                } catch (e: Exception) {
                }
            }


            // This runs right after launch without waiting for the post to finish. A null crowding
            // level or transport code throws inside the !! calls, and the catch then leaves the
            // sheet on this page.
            try {
                fragment.bottomSheetManager.slideForward(CrowdingStatusThankYouFragment(fragment.bottomSheetManager),
                    Bundle().apply {
                        putParcelable(
                            "train", fragment.nextTrain!!
                        )
                        putParcelable(
                            "user_feedback", UserFeedback(
                                fragment.nextTrain!!.crowdingLevel!!, null,
                                fragment.nextTrain!!.trainTransportCode!!
                            )
                        )
                    }, "CROWDING-STATUS-THANK-YOU", BottomSheetFragmentUtils.SEVENTY, true
                )
            }
            catch (e: Exception){
            }
        }
    }
}
