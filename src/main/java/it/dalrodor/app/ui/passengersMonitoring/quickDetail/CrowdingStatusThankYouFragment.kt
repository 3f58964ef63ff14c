/*
 * Shows the thank-you step of a crowding-feedback bottom sheet and merges the user's just-sent
 * vote into the train's community statistics. onViewCreated reads the train, the user feedback and
 * optional survey answers from the arguments, and dismisses the sheet when the train or feedback
 * is missing. A main-thread coroutine fetches the train's solutions on the IO dispatcher and posts
 * the survey answers from there. Back on the main thread it fills per-level counts and head,
 * center and tail images, each adding the user's own vote to the server figures. The feedback and
 * chosen train are also stored through PassengersMonitoringManager.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.repository.PassengersMonitoringRepository
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.ui.passengersMonitoring.PassengersMonitoringManager
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.train.models.passengersMonitoring.ControllerFeedbackTrain
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel
import it.lanrotor.train.models.passengersMonitoring.CrowdingTrainPosition
import it.lanrotor.train.models.passengersMonitoring.EmployeePostAnswerBody
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import it.lanrotor.train.models.passengersMonitoring.UserFeedback
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The injected bottom-sheet manager is the only way this fragment closes itself, both on bad
 * arguments and from the close button.
 */
class CrowdingStatusThankYouFragment(
    val crowdingBottomSheetInterface: BottomSheetFragmentUtils.IBottomSheetManager,
) : Fragment() {
    /**
     * Assigned in onViewCreated and read later by the coroutine, so it must be set before that
     * coroutine starts.
     */
    private lateinit var currentView: View
    private var nextTrain: NextTrain? = null
    private var userFeedback: UserFeedback? = null
    /**
     * Starts empty and is replaced from the arguments, with an empty list as fallback; an empty
     * list means nothing is posted.
     */
    private var surveyAnswers: ArrayList<EmployeePostAnswerBody>? = ArrayList()

    // Averages the reported level with the user's one; without a user level the reported level is kept
    private fun getAverageLevel(
        waggonLevel: CrowdingLevel?,
        userLevel: CrowdingLevel?,
    ): CrowdingLevel? {
        if (userLevel == null) {
            return waggonLevel
        }
        if (waggonLevel == null) {
            return userLevel
        }
        // Each level maps to a score of 25, 50, 75 or 100 so two levels can be averaged as
        // integers.
        val waggonLevelInt =
            when (waggonLevel) {
                CrowdingLevel.LOW -> 25
                CrowdingLevel.MODERATE -> 50
                CrowdingLevel.HIGH -> 75
                CrowdingLevel.VERY_HIGH -> 100
            }
        val userLevelInt =
            when (userLevel) {
                CrowdingLevel.LOW -> 25
                CrowdingLevel.MODERATE -> 50
                CrowdingLevel.HIGH -> 75
                CrowdingLevel.VERY_HIGH -> 100
            }
        // Integer division, then bucketed by the ranges below: MODERATE and HIGH give (50+75)/2 =
        // 62, which is HIGH, and LOW with MODERATE gives 37, which is MODERATE, so a mixed pair
        // lands in the upper of the two buckets.
        val average = (waggonLevelInt + userLevelInt) / 2

        return if (average == 0) {
            null
        } else if (average in 0..25) {
            CrowdingLevel.LOW
        } else if (average in 26..50) {
            CrowdingLevel.MODERATE
        } else if (average in 51..75) {
            CrowdingLevel.HIGH
        } else {
            CrowdingLevel.VERY_HIGH
        }
    }

    /**
     * Takes the calendar day from solution.date and the hour and minute from solution.arrivalTime,
     * with seconds zeroed; returns 0 when either value is missing. For example, an arrivalTime of
     * 14:35 gives that day at 14:35:00 in the device time zone.
     */
    private fun getSolutionArrivalMillis(solution: HafasSolution): Long {
        var passengerArrivalMillis = 0L
        if (solution.date != null && solution.arrivalTime != null) {
            val arrivalTime = Calendar.getInstance()
            arrivalTime.time = solution.arrivalTime!!
            val arrivalDate = Calendar.getInstance()
            arrivalDate.time = solution.date!!
            arrivalDate.set(Calendar.HOUR_OF_DAY, arrivalTime[Calendar.HOUR_OF_DAY])
            arrivalDate.set(Calendar.MINUTE, arrivalTime[Calendar.MINUTE])
            arrivalDate.set(Calendar.SECOND, 0)
            passengerArrivalMillis = arrivalDate.timeInMillis
        }
        return passengerArrivalMillis
    }

    /**
     * Picks the front or center artwork for the given level; a null level shows the "none"
     * variant. Both center and tail positions use the center set.
     */
    private fun setTrainImage(
        view: AppCompatImageView,
        isFront: Boolean,
        level: CrowdingLevel?,
    ) {
        if (isFront) {
            view.setImageResource(
                when (level) {
                    null -> R.drawable.ic_train_front_none
                    CrowdingLevel.LOW -> R.drawable.ic_train_front_low
                    CrowdingLevel.MODERATE -> R.drawable.ic_train_front_moderate
                    CrowdingLevel.HIGH -> R.drawable.ic_train_front_high
                    CrowdingLevel.VERY_HIGH -> R.drawable.ic_train_front_very_high
                },
            )
        } else {
            view.setImageResource(
                when (level) {
                    null -> R.drawable.ic_train_center_none
                    CrowdingLevel.LOW -> R.drawable.ic_train_center_low
                    CrowdingLevel.MODERATE -> R.drawable.ic_train_center_moderate
                    CrowdingLevel.HIGH -> R.drawable.ic_train_center_high
                    CrowdingLevel.VERY_HIGH -> R.drawable.ic_train_center_very_high
                },
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment__crowding_thank_you, container, false)
    }

    /**
     * Runs from inside the IO block of onViewCreated. With a solution, each answer gets the
     * solution's station names and today's device date as yyyy/MM/dd. With a null solution the
     * answers are posted as they are. Any exception is swallowed.
     */
    fun sendEmployeeSurveyAnswers(solution: HafasSolution?) {
        try {
            if (surveyAnswers == null || surveyAnswers!!.isEmpty()) {
                return
            }
            if (solution != null) {
                val date = SimpleDateFormat("yyyy/MM/dd")
                surveyAnswers!!.forEach { answer ->
                    answer.departureStation = solution.departureStation?.name
                    answer.arrivalStation = solution.arrivalStation?.name
                    answer.date = date.format(Calendar.getInstance().time)
                }
            }
            // The post runs in its own coroutine, and its scope is handed to the repository as
            // `this`; the caller does not wait for the result.
            GlobalScope.launch(Dispatchers.IO) {
                PassengersMonitoringRepository.getInstance()
                    .postEmployeeSurveyAnswersAsync(this, surveyAnswers!!)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("FCA", "CROWDING-STATUS-THANK-YOU onViewCreated")
        currentView = view
        // Each required argument is checked in turn. The first missing one dismisses the sheet,
        // and the fields after it stay null.
        if (arguments == null) {
            Log.d("FCA", "CROWDING-STATUS-THANK-YOU arguments null")
            crowdingBottomSheetInterface.dismissBottomSheet()
        } else {
            nextTrain = arguments?.getParcelable("train")
            if (nextTrain == null) {
                Log.d("FCA", "CROWDING-STATUS-THANK-YOU train null")
                crowdingBottomSheetInterface.dismissBottomSheet()
            } else {
                userFeedback = arguments?.getParcelable("user_feedback")
                if (userFeedback == null) {
                    Log.d("FCA", "CROWDING-STATUS-THANK-YOU feedback null")
                    crowdingBottomSheetInterface.dismissBottomSheet()
                } else {
                    // Survey answers are optional; without them the list is empty and
                    // sendEmployeeSurveyAnswers returns early.
                    surveyAnswers = arguments?.getParcelableArrayList("survey_answers")
                            ?: ArrayList()
                }
            }
        }
        // Only a valid train and feedback reach the UI setup; after a dismiss nothing else is
        // filled in.
        if (nextTrain != null && userFeedback != null) {
            try {
                currentView.findViewById<TextView>(R.id.tv_share_experience).text =
                    getString(R.string.FeedbackCrowdingThanksParticipation)
                currentView.findViewById<TextView>(R.id.tv_crowding_thank_you_label).text =
                    getString(R.string.CrowdingThankYou)

                // Read before the coroutine starts. A null code makes the `!!` below throw inside
                // the IO try, which still posts the answers without stations.
                val trainId = nextTrain!!.trainTransportCode

                // The coroutine runs on the main dispatcher so view updates are on the UI thread,
                // and only the network call is moved to IO.
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        currentView.findViewById<ProgressBar>(R.id.pb__loading_dialog)
                            .visibility = View.VISIBLE
                        // Set inside the IO block and read after withContext returns, so the
                        // values below see the fetched list or null.
                        var solutions: ArrayList<HafasSolution>? = null

                        withContext(Dispatchers.IO) {
                            try {
                                val solutionsResponse =
                                    TNApplication.instance.getRestInterface()
                                        .getSolutionByTrainAsync(
                                            trainId!!,
                                            TNUtils.appLanguageParam,
                                        )

                                if (solutionsResponse.isSuccessful) {
                                    solutions = solutionsResponse.body()
                                    // The answers are posted on every outcome of the lookup; only
                                    // whether stations are attached differs.
                                    sendEmployeeSurveyAnswers(solutions?.firstOrNull())
                                } else {
                                    sendEmployeeSurveyAnswers(null)
                                }
                            } catch (ignored: Exception) {
                                sendEmployeeSurveyAnswers(null)
                            }
                        }

                        // Reached on success and failure alike, because the inner try catches
                        // every error from the lookup.
                        currentView.findViewById<ProgressBar>(R.id.pb__loading_dialog)
                            .visibility = View.GONE

                        val solution = solutions?.firstOrNull()
                        // Only the first train of the first solution supplies the server-side
                        // crowding data; without it every count below starts at 0.
                        val crowdingData = solution?.allTrains?.getOrNull(0)?.feedbacks?.crowding
                        currentView.findViewById<ConstraintLayout>(R.id.cl__thank_you_train_layout).visibility =
                            View.VISIBLE

                        currentView.findViewById<AppCompatTextView>(R.id.tv__thank_you_feedback_detail).text =
                            getString(R.string.FeedbackCrowdingKeepCommunityUpdated)
                        currentView.findViewById<AppCompatTextView>(R.id.tv__thank_you_train_layout_description).text =
                            getString(R.string.FeedbackCrowdingCommunityCurrentSituation)

                        // The +1 counts the user's own vote, so a train with no server data shows
                        // a total of 1.
                        val total = (crowdingData?.total ?: 0) + 1

                        currentView.findViewById<AppCompatTextView>(R.id.tv__thank_you_train_layout_feedback_total).text =
                            getString(R.string.FeedbackCrowdingLevelDistribution, total.toString())

                        // Kept in its own try so a failure here does not stop the counts and
                        // images. With no solution the feedback is saved, but building
                        // ControllerFeedbackTrain throws at `solution!!`, so the chosen train is
                        // not saved.
                        try {
                            PassengersMonitoringManager.getInstance().saveUserFeedbackForTrain(requireContext(), userFeedback!!)
                            PassengersMonitoringManager.getInstance().saveControllerChosenTrain(
                                requireContext(),
                                ControllerFeedbackTrain(
                                    trainName = nextTrain!!.trainName,
                                    trainTransportCode = nextTrain!!.trainTransportCode,
                                    trainDestination = nextTrain!!.trainDestination,
                                    arrivalDateMillis = getSolutionArrivalMillis(solution!!),
                                ),
                            )
                        } catch (ignored: Exception) {
                        }

                        // Each bucket is the server count plus one when it matches the user's
                        // level. For example, 3 LOW reports and a LOW vote show 4.
                        var trainFeedbacksLevelLow = crowdingData?.levelDistribution?.low ?: 0
                        if (userFeedback?.level == CrowdingLevel.LOW) {
                            trainFeedbacksLevelLow += 1
                        }
                        var trainFeedbacksLevelModerate = crowdingData?.levelDistribution?.moderate ?: 0
                        if (userFeedback?.level == CrowdingLevel.MODERATE) {
                            trainFeedbacksLevelModerate += 1
                        }
                        var trainFeedbacksLevelHigh = crowdingData?.levelDistribution?.high ?: 0
                        if (userFeedback?.level == CrowdingLevel.HIGH) {
                            trainFeedbacksLevelHigh += 1
                        }
                        var trainFeedbacksLevelVeryHigh = crowdingData?.levelDistribution?.veryHigh ?: 0
                        if (userFeedback?.level == CrowdingLevel.VERY_HIGH) {
                            trainFeedbacksLevelVeryHigh += 1
                        }

                        currentView.findViewById<AppCompatTextView>(R.id.tv__thank_you_total_feedbacks_low).text =
                            trainFeedbacksLevelLow.toString()
                        currentView.findViewById<AppCompatTextView>(R.id.tv__thank_you_total_feedbacks_moderate).text =
                            trainFeedbacksLevelModerate.toString()
                        currentView.findViewById<AppCompatTextView>(R.id.tv__thank_you_total_feedbacks_high).text =
                            trainFeedbacksLevelHigh.toString()
                        currentView.findViewById<AppCompatTextView>(R.id.tv__thank_you_total_feedbacks_very_high).text =
                            trainFeedbacksLevelVeryHigh.toString()

                        // The user's level enters a position's average only when the feedback has
                        // no position, in which case it enters all three, or when its position
                        // matches. For example, a HIGH vote at TAIL with a MODERATE tail gives
                        // (50+75)/2 = 62, which is HIGH, while head and center keep their server
                        // levels.
                        val frontLevel =
                            getAverageLevel(
                                crowdingData?.trainPositionDistribution?.head,
                                if (userFeedback?.position == null || userFeedback?.position == CrowdingTrainPosition.HEAD) {
                                    userFeedback?.level
                                } else {
                                    null
                                },
                            )

                        val centerLevel =
                            getAverageLevel(
                                crowdingData?.trainPositionDistribution?.center,
                                if (userFeedback?.position == null || userFeedback?.position == CrowdingTrainPosition.CENTER) {
                                    userFeedback?.level
                                } else {
                                    null
                                },
                            )

                        val rearLevel =
                            getAverageLevel(
                                crowdingData?.trainPositionDistribution?.tail,
                                if (userFeedback?.position == null || userFeedback?.position == CrowdingTrainPosition.TAIL) {
                                    userFeedback?.level
                                } else {
                                    null
                                },
                            )

                        setTrainImage(
                            view = currentView.findViewById<AppCompatImageView>(R.id.iv___thank_you_train_front),
                            isFront = true,
                            level = frontLevel,
                        )
                        setTrainImage(
                            view = currentView.findViewById<AppCompatImageView>(R.id.iv___thank_you_train_center),
                            isFront = false,
                            level = centerLevel,
                        )
                        // The tail image reuses the center artwork via isFront = false.
                        setTrainImage(
                            view = currentView.findViewById<AppCompatImageView>(R.id.iv___thank_you_train_tail),
                            isFront = false,
                            level = rearLevel,
                        )
                    } catch (ignored: Exception) {
                    }
                }
            } catch (ignored: Exception) {
            }
            // The close listener is attached at once, because launch returns before the network
            // call completes. The outer try around the launch only covers the setup lines.
            currentView.findViewById<Button>(R.id.btn__close).setOnClickListener {
                crowdingBottomSheetInterface.dismissBottomSheet()
            }
        }
    }

    companion object {
        /**
         * Tag for adding this fragment to the sheet; it matches the prefix used in this class's
         * log messages.
         */
        const val FRAGMENT_TAG = "CROWDING-STATUS-THANK-YOU"
    }
}
