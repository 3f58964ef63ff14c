/*
 * Loads the employee survey questions for a train inside the crowding bottom sheet, then moves the
 * sheet to the fitting next page. On view creation it reads the train and the user feedback from
 * its arguments, and dismisses the sheet if either is missing. With both present, it fetches the
 * questions in a coroutine. A successful, non-empty list opens a multiple-choice or an open
 * question page. Any other result slides to the thank-you page, and every move goes through the
 * bottom sheet manager given to the constructor.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import it.dalrodor.app.R
import it.dalrodor.app.repository.PassengersMonitoringRepository
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils.IBottomSheetManager
import it.lanrotor.core.models.Status
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import it.lanrotor.train.models.passengersMonitoring.UserFeedback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The manager dismisses the sheet or slides to the next page, and this same instance is handed to
 * whichever fragment is created next.
 */
class EmployeeSurveyLoaderFragment(
	private val crowdingBottomSheetInterface: IBottomSheetManager
) : Fragment() {

    companion object {
        const val FRAGMENT_TAG = "EMPLOYEE-SURVEY-LOADER-FRAGMENT"
    }

    /**
     * Both fields are set only from the arguments in onViewCreated, must both be non-null before
     * the survey is requested, and are copied into the next page's bundle.
     */
    private var nextTrain : NextTrain? = null
    private var userFeedback : UserFeedback? = null

    // *****************
    // ** OVERRIDES **
    // *****************

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
   ): View? {
        return inflater
           .inflate(R.layout.fragment__employee_survey_loader, container, false)
    }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       super.onViewCreated(view, savedInstanceState)
        Log.d("FCA", "$FRAGMENT_TAG onViewCreated")

       // Get args
       if (arguments == null) {
           // The checks are nested, so only the first missing input logs and dismisses, and a
           // field left null blocks the load below.
           Log.d("FCA", "$FRAGMENT_TAG arguments null")
           crowdingBottomSheetInterface.dismissBottomSheet()
       } else {
           // Train
           nextTrain = arguments?.getParcelable("train")
           if (nextTrain == null) {
               Log.d("FCA", "$FRAGMENT_TAG train null")
               crowdingBottomSheetInterface.dismissBottomSheet()
           } else {
               // Feedback
               userFeedback = arguments?.getParcelable("user_feedback")
               if (userFeedback == null) {
                   Log.d("FCA", "$FRAGMENT_TAG feedback null")
                   crowdingBottomSheetInterface.dismissBottomSheet()
               }
           }
       }

       // Fine
       if (nextTrain != null && userFeedback != null) {
           // The coroutine is bound to the fragment's lifecycleScope, so it is cancelled when the
           // fragment is destroyed. Main dispatch lets the slide calls touch the UI, and the null
           // check just above is what the later !! uses rely on.
           lifecycleScope.launch(Dispatchers.Main) {
               // This passes the coroutine's own scope to the repository and suspends until the
               // deferred result arrives, without blocking the main thread. A failed status or an
               // empty list falls through to the thank-you page, which gets only train and
               // feedback at the SEVENTY peek height.
               val response = PassengersMonitoringRepository.getInstance().getEmployeeSurveyQuestionsAsync(this).await()

               // Data loaded
               if (response.status == Status.SUCCESS && response.data!!.isNotEmpty()) {
                   // Parametri da passare al fragment successivo
                   val bundle = Bundle().apply {
                       // Train
                       putParcelable("train", nextTrain!!)
                       // Feedback
                       putParcelable("user_feedback", userFeedback!!)
                       // Questions
                       putParcelableArrayList("survey_questions", ArrayList(response.data!!))
                       // Selected question index
                       putInt("survey_question_selected", 0)
                   }

                   // Controllo tipo domanda
                   val isMultipleChoice = response.data!!.first().isMultipleChoice()

                   // Multiple choice
                   if (isMultipleChoice) {
                       // Only the first question decides the page type. For example, with the
                       // questions [multiple-choice, open], the multiple-choice page opens with
                       // index 0 and the full list in its bundle.
                       crowdingBottomSheetInterface.slideForward(
                           fragment        = EmployeeMultipleChoiceQuestionFragment(crowdingBottomSheetInterface),
                           bundle      = bundle,
                           fragmentTag   = "MULTIPLE-CHOICE-QUESTION-FRAGMENT",
                           peekHeightPercentage  = BottomSheetFragmentUtils.NINETY,
                           animate  = true
                       )
                   }
                   // Open question
                   else {
                       // This opens the open-question page with the same bundle and the NINETY
                       // peek height. The return after it keeps the thank-you branch from also
                       // running.
                       crowdingBottomSheetInterface.slideForward(
                           fragment        = EmployeeOpenQuestionFragment(crowdingBottomSheetInterface),
                           bundle      = bundle,
                           fragmentTag   = "OPEN-QUESTION-FRAGMENT",
                           peekHeightPercentage  = BottomSheetFragmentUtils.NINETY,
                           animate  = true
                       )
                   }

                   // Fine
                   return@launch
               }

               // Mostro la schermata grazie
               try {
                   // Parametri da passare al fragment successivo
                   val bundle = Bundle().apply {
                       // Train
                       putParcelable("train", nextTrain!!)
                       // Feedback
                       putParcelable("user_feedback", userFeedback!!)
                   }

                   // Mostro il fragment
                   crowdingBottomSheetInterface.slideForward(
                       fragment		= CrowdingStatusThankYouFragment(crowdingBottomSheetInterface),
                       bundle		= bundle,
                       fragmentTag	= "CROWDING-STATUS-THANK-YOU",
                       peekHeightPercentage	= BottomSheetFragmentUtils.SEVENTY,
                       animate	= true
                   )
               }
               catch (ex : Exception) { }
           }
       }
   }
}
