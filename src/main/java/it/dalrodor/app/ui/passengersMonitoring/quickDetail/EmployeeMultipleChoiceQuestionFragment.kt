/*
 * Shows one multiple-choice survey question in a bottom sheet, then advances when an answer is
 * picked or the question is skipped. onViewCreated reads the train, feedback, question list,
 * current index and answers collected so far from the arguments, and dismisses the sheet when a
 * required entry is missing. It then lists the question's answers in a RecyclerView. Picking an
 * answer builds an EmployeePostAnswerBody and hands it to showNextScreen. That method copies all
 * state into a new bundle with the answer appended and slides forward to an open-question
 * fragment, another instance of this fragment, or the thank-you screen.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import it.dalrodor.app.R
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.recyclerView.EmployeeMultipleChoiceAnswerItem
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.utils.ViewUtils
import it.lanrotor.train.models.passengersMonitoring.EmployeePostAnswerBody
import it.lanrotor.train.models.passengersMonitoring.EmployeeSurveyQuestion
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import it.lanrotor.train.models.passengersMonitoring.UserFeedback
import org.apache.commons.text.WordUtils

class EmployeeMultipleChoiceQuestionFragment(private val crowdingBottomSheetInterface: BottomSheetFragmentUtils.IBottomSheetManager) :
    Fragment() {
    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    private lateinit var currentView: View
    var train: NextTrain? = null
    var userFeedback: UserFeedback? = null
    var surveyQuestions: ArrayList<EmployeeSurveyQuestion>? = null
    var selectedQuestionPosition: Int? = null
    var surveyAnswers: ArrayList<EmployeePostAnswerBody>? = ArrayList()

    /**
     * Expects train, userFeedback, surveyAnswers, surveyQuestions and selectedQuestionPosition to
     * be set. It is only reached from listeners registered after onViewCreated has checked them. A
     * null answerSelected means the question was skipped and nothing is recorded.
     */
    fun showNextScreen(
        surveyQuestions: ArrayList<EmployeeSurveyQuestion>,
        answerSelected: EmployeePostAnswerBody?
    ) {
        val bundle = Bundle()
        bundle.putParcelable("train", train!!)
        bundle.putParcelable("user_feedback", userFeedback!!)
        bundle.putParcelableArrayList("survey_questions", ArrayList(surveyQuestions))
        if (answerSelected != null) {
            bundle.putParcelableArrayList(
                "survey_answers",
                ArrayList(surveyAnswers!! + answerSelected)
            )
        } else {
            bundle.putParcelableArrayList("survey_answers", ArrayList(surveyAnswers!!))
        }
        // An answered question with notes goes to the open-question screen with the same index, so
        // the note belongs to this question. A skip (null answer) bypasses the note step and falls
        // through to the checks below.
        if (this.surveyQuestions!![selectedQuestionPosition!!].isMultipleChoiceWithNotes() && answerSelected != null) {
            bundle.putInt("survey_question_selected", selectedQuestionPosition!!)

            crowdingBottomSheetInterface.slideForward(
                EmployeeOpenQuestionFragment(
                    crowdingBottomSheetInterface
                ),
                bundle,
                "OPEN-QUESTION-FRAGMENT",
                BottomSheetFragmentUtils.NINETY,
                animate = true
            )
        } else if (selectedQuestionPosition == this.surveyQuestions!!.size - 1) {
            // With three questions, index 2 is the last one and leads to the thank-you screen; the
            // bundle carries no question index here.
            crowdingBottomSheetInterface.slideForward(
                CrowdingStatusThankYouFragment(
                    crowdingBottomSheetInterface
                ),
                bundle,
                "CROWDING-STATUS-THANK-YOU",
                BottomSheetFragmentUtils.SEVENTY,
                animate = true
            )
        } else {
            // Any other case moves to the following question, for example from index 0 to index 1.
            bundle.putInt("survey_question_selected", selectedQuestionPosition!! + 1)

            // The type of the next question decides whether this same fragment class or the
            // open-question fragment shows it.
            if (this.surveyQuestions!![selectedQuestionPosition!! + 1].isMultipleChoice()) {
                crowdingBottomSheetInterface.slideForward(
                    EmployeeMultipleChoiceQuestionFragment(
                        crowdingBottomSheetInterface
                    ),
                    bundle,
                    FRAGMENT_TAG,
                    BottomSheetFragmentUtils.NINETY,
                    animate = true
                )
            } else {
                crowdingBottomSheetInterface.slideForward(
                    EmployeeOpenQuestionFragment(
                        crowdingBottomSheetInterface
                    ),
                    bundle,
                    "OPEN-QUESTION-FRAGMENT",
                    BottomSheetFragmentUtils.NINETY,
                    animate = true
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment__employee_multiple_choice_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("FCA", "$FRAGMENT_TAG onViewCreated")

        currentView = view


        // Each required argument is checked in turn; the first missing one is logged and dismisses
        // the sheet, and the remaining reads are skipped.
        val bundle = arguments
        if (bundle == null) {
            Log.d("FCA", "$FRAGMENT_TAG arguments null")
            crowdingBottomSheetInterface.dismissBottomSheet()
        } else {
            train = bundle.getParcelable("train")

            if (train == null) {
                Log.d("FCA", "$FRAGMENT_TAG train null")
                crowdingBottomSheetInterface.dismissBottomSheet()
            } else {
                userFeedback = bundle.getParcelable("user_feedback")

                if (userFeedback == null) {
                    Log.d("FCA", "$FRAGMENT_TAG feedback null")
                    crowdingBottomSheetInterface.dismissBottomSheet()
                } else {
                    surveyQuestions = bundle.getParcelableArrayList("survey_questions")

                    if (surveyQuestions == null) {
                        Log.d("FCA", "$FRAGMENT_TAG survey questions null")
                        crowdingBottomSheetInterface.dismissBottomSheet()
                    } else {
                        // getInt yields 0 when the key is absent, so a missing index shows the
                        // first question.
                        selectedQuestionPosition = bundle.getInt("survey_question_selected")

                        if (selectedQuestionPosition == null) {
                            Log.d("FCA", "$FRAGMENT_TAG survey question position null")
                            crowdingBottomSheetInterface.dismissBottomSheet()
                        } else {
                            // A missing answer list means nothing has been answered yet, so it
                            // starts empty.
                            surveyAnswers = bundle.getParcelableArrayList("survey_answers") ?: ArrayList()
                        }
                    }
                }
            }
        }

        // The view is only populated when parsing succeeded, because the dismiss calls above do
        // not return from this method.
        if (train != null && userFeedback != null && surveyQuestions != null && selectedQuestionPosition != null) {
            currentView.findViewById<RecyclerView>(R.id.rvMultipleChoiceSelection).apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = GroupAdapter<GroupieViewHolder>()
            }
            // Item updates then redraw without change animations.
            currentView.findViewById<RecyclerView>(R.id.rvMultipleChoiceSelection).run {
                ViewUtils.disableRecyclerViewAnimationOnItemUpdate(this)
            }

            val surveyQuestion = surveyQuestions!![selectedQuestionPosition!!]

            if (surveyQuestion.topic != null) {
                currentView.findViewById<ConstraintLayout>(R.id.clQuestionWithTopic).visibility = View.VISIBLE
                if (!surveyQuestion.title.isNullOrBlank()) {
                    currentView.findViewById<TextView>(R.id.tvTodayTopicLabel).text = surveyQuestion.title
                }
                currentView.findViewById<TextView>(R.id.tvTopic).text = surveyQuestion.topic
                // Questions with notes take two steps in the topic progress counter
                currentView.findViewById<TextView>(R.id.tv__topic_total).text =
                    "/${surveyQuestions!!.filter { it.topic == surveyQuestion.topic }.sumOf { (if (it.isMultipleChoiceWithNotes()) 2 else 1).toInt() }}"
                // Sums the steps of same-topic questions that come before this one, then adds 1.
                // In the example above, the third question shows 1 + 2 + 1 = 4. takeWhile stops at
                // the first question equal to this one.
                currentView.findViewById<TextView>(R.id.tv__topic_current).text =
                    "${surveyQuestions!!.takeWhile { it != surveyQuestion }.filter { it.topic == surveyQuestion.topic }.sumOf { (if (it.isMultipleChoiceWithNotes()) 2 else 1).toInt() } + 1}"
            } else {
                // Questions without a topic show a prompt with the train destination.
                // capitalizeFully treats '-', '.' and space as word breaks, so "ROMA-TERMINI"
                // becomes "Roma-Termini".
                currentView.findViewById<TextView>(R.id.tvShareExperience).visibility = View.VISIBLE
                currentView.findViewById<TextView>(R.id.tvShareExperience).text =
                    getString(R.string.ShareExperienceOnTrainX, WordUtils.capitalizeFully(train!!.trainDestination, '-', '.', ' '))
            }

            currentView.findViewById<TextView>(R.id.tvMultipleChoiceQuestion).text = surveyQuestion.text

            val items: MutableList<EmployeeMultipleChoiceAnswerItem> = mutableListOf()

            // One listener is shared by all answer items, and each item reports its own index.
            val answerSelectedListener = object : EmployeeMultipleChoiceAnswerItem.OnAnswerSelected {
                override fun onAnswerSelected(position: Int) {
                    val currentQuestion = surveyQuestions!![selectedQuestionPosition!!]
                    // The position is the index given to the item below, so it maps straight back
                    // into this question's answers.
                    val answerSelected = currentQuestion.answers!![position]

                    val deviceToken: String = TNUtils.getDeviceToken(requireContext())

                    Log.d("FCA", "device_token obtained")

                    // A missing answer value or transport code is sent as an empty string; the
                    // topic may stay null.
                    val surveyAnswerBody = EmployeePostAnswerBody(
                        questionId = currentQuestion.id,
                        answerKey = answerSelected.key,
                        answer = answerSelected.value ?: "",
                        deviceToken = deviceToken,
                        trainId = train!!.trainName,
                        transportCode = train!!.trainTransportCode ?: "",
                        topic = currentQuestion.topic
                    )

                    // Passes the new answer on instead of storing it here; the next screen
                    // receives it through the bundle.
                    showNextScreen(surveyQuestions!!, surveyAnswerBody)
                }
            }

            // The index becomes the item's position for the listener. Each answer must have a
            // non-null value, or building the list throws.
            surveyQuestion.answers?.forEachIndexed { index, crowdingOption ->
                items.add(
                    EmployeeMultipleChoiceAnswerItem(
                        index,
                        crowdingOption.value!!,
                        answerSelectedListener
                    )
                )
            }

            (currentView.findViewById<RecyclerView>(R.id.rvMultipleChoiceSelection).adapter as? GroupAdapter<GroupieViewHolder>)?.updateAsync(
                items
            )

            // Skip advances with no answer, so nothing is added to the answers passed forward.
            currentView.findViewById<Button>(R.id.btnMultipleChoiceQuestionSkip).setOnClickListener {
                showNextScreen(surveyQuestions!!, null)
            }
        }
    }

    companion object {
        /**
         * Used both for logging and as the tag when chaining to the next instance of this
         * fragment.
         */
        const val FRAGMENT_TAG = "MULTIPLE-CHOICE-QUESTION-FRAGMENT"
    }
}
