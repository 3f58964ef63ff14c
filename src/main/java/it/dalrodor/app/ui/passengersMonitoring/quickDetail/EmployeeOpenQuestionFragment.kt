/*
 * Shows one open survey question inside a bottom sheet and collects a free-text answer, an
 * optional photo, or a skip. The question list, current index, train, user feedback and answers
 * gathered so far all arrive in the fragment arguments; onViewCreated reads them and wires the
 * views. A photo comes from the camera or gallery launchers, which flip between the with-photo and
 * without-photo layouts. Each change to the text or photo calls refreshConfirmButton, and confirm
 * or skip leads to submitAnswer. submitAnswer rebuilds the arguments with the updated answers and
 * asks the bottom-sheet manager to slide to the next question or the thank-you screen.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.textfield.TextInputEditText
import it.dalrodor.app.R
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.train.models.passengersMonitoring.EmployeePostAnswerBody
import it.lanrotor.train.models.passengersMonitoring.EmployeeSurveyQuestion
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import it.lanrotor.train.models.passengersMonitoring.UserFeedback
import java.io.ByteArrayOutputStream
import java.io.File
import org.apache.commons.text.WordUtils

/**
 * The manager passed in is shared with every fragment this one slides to, so the whole survey flow
 * uses the same bottom sheet.
 */
class EmployeeOpenQuestionFragment(
    private val crowdingBottomSheetInterface: BottomSheetFragmentUtils.IBottomSheetManager
) :
    Fragment() {
    companion object {
        /**
         * Tag used when sliding forward to another open question from submitAnswer.
         */
        const val FRAGMENT_TAG = "OPEN-QUESTION-FRAGMENT"
    }

    /**
     * Assigned in onViewCreated; the launcher callbacks, takeImage and the button helpers all read
     * it, so none of them may run before the view exists.
     */
    lateinit var currentView: View

    var train: NextTrain? = null
    var userFeedback: UserFeedback? = null
    /**
     * Holds the full ordered survey, not only this question; selectedQuestionIndex points into it.
     */
    var surveyQuestions: ArrayList<EmployeeSurveyQuestion>? = null
    var selectedQuestionIndex: Int? = null
    /**
     * Answers from earlier screens. The plain-answer path never mutates it, but the
     * multiple-choice-with-notes path edits an element in place.
     */
    var surveyAnswers = arrayListOf<EmployeePostAnswerBody>()
    /**
     * Set before the camera launches so the callback knows where the picture was written; null
     * means no photo is attached.
     */
    var photoUri: Uri? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { imageUri: Uri? ->
            if (imageUri != null) {
                photoUri = imageUri
                currentView.findViewById<ConstraintLayout>(R.id.clOpenQuestionWithoutPhoto).visibility =
                    View.GONE
                currentView.findViewById<ConstraintLayout>(R.id.clOpenQuestionWithPhoto).visibility =
                    View.VISIBLE
                currentView.findViewById<AppCompatImageView>(R.id.ivSurveyQuestionPhoto)
                    .setImageURI(imageUri)
                refreshConfirmButton()
            } else {
                photoUri = null
                currentView.findViewById<ConstraintLayout>(R.id.clOpenQuestionWithPhoto).visibility =
                    View.GONE
                currentView.findViewById<ConstraintLayout>(R.id.clOpenQuestionWithoutPhoto).visibility =
                    View.VISIBLE
            }
        }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
            if (isSuccess) {
                photoUri?.let { uri ->
                    currentView.findViewById<ConstraintLayout>(R.id.clOpenQuestionWithoutPhoto).visibility =
                        View.GONE
                    currentView.findViewById<ConstraintLayout>(R.id.clOpenQuestionWithPhoto).visibility =
                        View.VISIBLE
                    currentView.findViewById<AppCompatImageView>(R.id.ivSurveyQuestionPhoto)
                        .setImageURI(uri)
                    refreshConfirmButton()
                }
            } else {
                // On cancel or failure the temp file URI is discarded so that refreshConfirmButton
                // cannot treat an empty capture as a photo.
                photoUri = null
                currentView.findViewById<ConstraintLayout>(R.id.clOpenQuestionWithPhoto).visibility =
                    View.GONE
                currentView.findViewById<ConstraintLayout>(R.id.clOpenQuestionWithoutPhoto).visibility =
                    View.VISIBLE
            }
        }

    fun takeImage() {
        val items = listOf(
            getString(R.string.SurveyCamera),
            getString(R.string.SurveyGallery)
        )
        // launchWhenStarted holds the dialog until the fragment is at least STARTED, so it is not
        // shown against a stopped UI.
        lifecycleScope.launchWhenStarted {
            MaterialDialog(requireContext()).show {
                title(R.string.SurveyPickPhotoFrom)
                // Index 0 is the camera and index 1 is the gallery, matching the order of items
                // above.
                listItemsSingleChoice(items = items) { _, index, _ ->
                    if (index == 0) {
                        // The camera needs a writable target file, which is exposed through
                        // FileProvider; getUriForFile throws if the authority or path is not
                        // configured for the provider.
                        val newFile = File.createTempFile("tmp_image_file", ".png")
                        newFile.createNewFile()
                        newFile.deleteOnExit()
                        val uri = FileProvider.getUriForFile(
                            requireContext().applicationContext,
                            "it.dalrodor.app.provider",
                            newFile
                        )
                        photoUri = uri
                        cameraLauncher.launch(uri)
                    }
                    if (index == 1)
                        galleryLauncher.launch(
                            "image/*"
                        )
                }
            }
        }
    }

    /**
     * The button is enabled when the text is non-blank or a photo is attached. For example, "   "
     * with no photo disables it, and empty text with a photo enables it.
     */
    private fun refreshConfirmButton() {
        if (currentView.findViewById<TextInputEditText>(R.id.itAnswer).text.toString().isBlank()
            && photoUri == null
        ) {
            disableConfirmButton()
        } else {
            currentView.findViewById<Button>(R.id.btn__confirm).apply {
                background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.btn_main_background_green,
                    null
                )
                // The text and photo are read when the button is clicked, not now, so later edits
                // are included. The photo is Base64-encoded only at that point.
                setOnClickListener {
                    submitAnswer(
                        currentView.findViewById<TextInputEditText>(R.id.itAnswer).text?.toString(),
                        photoUri?.let { encodePhotoToBase64(it) }
                    )
                }
            }
        }
    }

    private fun disableConfirmButton() {
        currentView.findViewById<Button>(R.id.btn__confirm).apply {
            background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.btn_main_background_green_opacity,
                null
            )
        }
        // Removing the listener is what actually disables the button; the background change is
        // only visual.
        currentView.findViewById<Button>(R.id.btn__confirm).setOnClickListener(null)
    }

    /**
     * Expects surveyQuestions, selectedQuestionIndex, train and userFeedback to be set, which
     * onViewCreated guarantees before any button is wired.
     */
    private fun submitAnswer(answerString: String?, photo: String?) {
        val questions = surveyQuestions!!
        val feedback = questions[selectedQuestionIndex!!]

        val deviceToken = TNUtils.getDeviceToken(requireContext())

        val args = Bundle()
        args.putParcelable("train", train!!)
        args.putParcelable("user_feedback", userFeedback!!)
        // The lists are copied into new ArrayLists so the next fragment gets its own instances in
        // the bundle.
        args.putParcelableArrayList("survey_questions", ArrayList(questions))

        // multiple choice with notes: the answer already exists, so notes and photo are set on it
        val multiChoiceWithNotes = feedback.isMultipleChoiceWithNotes()
        if (multiChoiceWithNotes) {
            // first throws if no answer with this question id exists yet, so an earlier screen
            // must already have added it. Skipping lands here too and sets notes and photo to null
            // on that answer.
            val answerData = surveyAnswers.first { it.questionId == feedback.id }
            answerData.notes = answerString
            answerData.photo = photo
            args.putParcelableArrayList("survey_answers", arrayListOf<EmployeePostAnswerBody>().apply {
                addAll(surveyAnswers)
            })
        } else if (answerString == null && photo == null) {
            args.putParcelableArrayList("survey_answers", arrayListOf<EmployeePostAnswerBody>().apply {
                addAll(surveyAnswers)
            })
        } else {
            // pass the answers list with the new answer appended
            val answer = EmployeePostAnswerBody(
                questionId = feedback.id,
                answer = null,
                notes = answerString,
                deviceToken = deviceToken,
                photo = photo,
                trainId = train!!.trainName,
                transportCode = train!!.trainTransportCode ?: "",
                topic = feedback.topic
            )
            // The list concatenation builds a new list, so surveyAnswers in this fragment keeps
            // its previous contents.
            args.putParcelableArrayList("survey_answers", ArrayList(surveyAnswers + answer))
        }

        // The last index ends the survey. For example, with 5 questions, index 4 goes to the
        // thank-you screen at SEVENTY height, and indexes 0 to 3 advance.
        if (selectedQuestionIndex != null && selectedQuestionIndex == surveyQuestions!!.size - 1) {
            // last question
            crowdingBottomSheetInterface.slideForward(
                CrowdingStatusThankYouFragment(crowdingBottomSheetInterface),
                args,
                "CROWDING-STATUS-THANK-YOU",
                BottomSheetFragmentUtils.SEVENTY,
                true
            )
        } else {
            // not last question
            args.putInt("survey_question_selected", selectedQuestionIndex!! + 1)
            // The next screen's type depends on the next question, so open and multiple-choice
            // fragments can alternate in any order.
            if (questions[selectedQuestionIndex!! + 1].isMultipleChoice()) {
                crowdingBottomSheetInterface.slideForward(
                    EmployeeMultipleChoiceQuestionFragment(crowdingBottomSheetInterface),
                    args,
                    "MULTIPLE-CHOICE-QUESTION-FRAGMENT",
                    BottomSheetFragmentUtils.NINETY,
                    true
                )
            } else {
                crowdingBottomSheetInterface.slideForward(
                    EmployeeOpenQuestionFragment(crowdingBottomSheetInterface),
                    args,
                    FRAGMENT_TAG,
                    BottomSheetFragmentUtils.NINETY,
                    true
                )
            }
        }
    }

    /**
     * Returns null if opening or decoding throws, and the answer is then sent without a photo.
     */
    private fun encodePhotoToBase64(photoUri: Uri): String? {
        return try {
            val fileInputStream = requireActivity().contentResolver.openInputStream(photoUri)
            val options = BitmapFactory.Options().apply {
                // inSampleSize 2 decodes at half width and half height. For example, a 4000x3000
                // image decodes as 2000x1500, which is a quarter of the pixels.
                inSampleSize = 2
            }
            val bitmap = BitmapFactory.decodeStream(fileInputStream, null, options)
            val compressediOutputStream = ByteArrayOutputStream()
            // JPEG quality 30 trades detail for size. If decoding returned null, nothing is
            // written and the byte array stays empty.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 30, compressediOutputStream)
            val bytes = compressediOutputStream.toByteArray()
            val encoded = Base64.encodeToString(bytes, Base64.DEFAULT)
            // Base64.DEFAULT breaks lines every 76 characters; removing the newlines gives a
            // single-line string.
            val trimmed = encoded.replace("\n", "")
            trimmed
        } catch (e: Exception) {
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment__employee_open_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("FCA", "OPEN-QUESTION-FRAGMENT onViewCreated")

        currentView = view
        // get data
        val arguments = getArguments()
        // Each required argument is checked in turn. The first one missing closes the bottom
        // sheet, and the guard further down then skips all view setup.
        if (arguments == null) {
            Log.d("FCA", "OPEN-QUESTION-FRAGMENT arguments null")
            crowdingBottomSheetInterface.dismissBottomSheet()
        } else {
            train = arguments.getParcelable("train")
            if (train == null) {
                Log.d("FCA", "OPEN-QUESTION-FRAGMENT train null")
                crowdingBottomSheetInterface.dismissBottomSheet()
            } else {
                userFeedback = arguments.getParcelable("user_feedback")
                if (userFeedback == null) {
                    Log.d("FCA", "OPEN-QUESTION-FRAGMENT feedback null")
                    crowdingBottomSheetInterface.dismissBottomSheet()
                } else {
                    surveyQuestions = arguments.getParcelableArrayList("survey_questions")
                    if (surveyQuestions == null) {
                        Log.d("FCA", "OPEN-QUESTION-FRAGMENT survey questions null")
                        crowdingBottomSheetInterface.dismissBottomSheet()
                    } else {
                        selectedQuestionIndex = arguments.getInt("survey_question_selected")
                        if (selectedQuestionIndex == null) {
                            Log.d("FCA", "OPEN-QUESTION-FRAGMENT survey question position null")
                            crowdingBottomSheetInterface.dismissBottomSheet()
                        } else {
                            // Missing answers are normal for the first question, so this falls
                            // back to an empty list instead of dismissing.
                            surveyAnswers =
                                arguments.getParcelableArrayList("survey_answers") ?: arrayListOf()
                        }
                    }
                }
            }
        }

        if (train != null && userFeedback != null && surveyQuestions != null && selectedQuestionIndex != null) {
            val feedback = surveyQuestions!![selectedQuestionIndex!!]

            // topic
            val topic = feedback.topic
            if (topic != null) {
                currentView.findViewById<ConstraintLayout>(R.id.clQuestionWithTopic).visibility =
                    View.VISIBLE
                currentView.findViewById<TextView>(R.id.tvTopic).text = feedback.topic

                // The label keeps its layout default unless the question has a non-blank title.
                if (feedback.title?.isNullOrBlank() == false) {
                    currentView.findViewById<TextView>(R.id.tvTodayTopicLabel).text = feedback.title
                }

                val total = currentView.findViewById<TextView>(R.id.tv__topic_total)
                // Counts steps in this topic, where a multiple-choice-with-notes question counts
                // as two. For example, topic questions A (plain), B (with notes) and C (plain)
                // give "/4".
                var topicLength = 0
                surveyQuestions?.forEach {
                    if (it.topic == topic) {
                        topicLength += if (it.isMultipleChoiceWithNotes()) 2 else 1
                    }
                }
                total.text = "/$topicLength"

                val current = currentView.findViewById<TextView>(R.id.tv__topic_current)
                var currentPosition = 0
                // Counts steps up to and including the current question. In the example above, at
                // B it shows 3, and at C it shows 4.
                for (question in surveyQuestions!!) {
                    if (question.topic == feedback.topic) {
                        currentPosition += if (question.isMultipleChoiceWithNotes()) 2 else 1
                        if (question == feedback) {
                            break
                        }
                    }
                }
                current.text = currentPosition.toString()
            } else {
                // title share experience on train x
                currentView.findViewById<TextView>(R.id.tvShareExperience).visibility =
                    View.VISIBLE
                currentView.findViewById<TextView>(R.id.tvShareExperience).text = getString(
                    R.string.ShareExperienceOnTrainX,
                    WordUtils.capitalizeFully(train!!.trainDestination, '-', '.', ' ')
                )
            }

            // question
            currentView.findViewById<TextView>(R.id.tvOpenQuestion).text = feedback.text

            // answer listener
            val answerFocusListener = AnswerFocusListener(this)
            currentView.findViewById<TextInputEditText>(R.id.itAnswer)
                .onFocusChangeListener = answerFocusListener

            val answerTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // ignore
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // ignore
                }

                override fun afterTextChanged(s: Editable?) {
                    // Re-evaluates the confirm button on every edit so that clearing the text
                    // disables it again when no photo is attached.
                    refreshConfirmButton()
                }

            }
            currentView.findViewById<TextInputEditText>(R.id.itAnswer)
                .addTextChangedListener(answerTextWatcher)

            currentView.findViewById<Button>(R.id.btnOpenQuestionSkip).setOnClickListener {
                // Skipping submits no text and no photo; see submitAnswer for how each question
                // type treats that.
                submitAnswer(null, null)
            }

            currentView.findViewById<ConstraintLayout>(R.id.clOpenQuestionWithoutPhoto)
                .setOnClickListener {
                    takeImage()
                }
            currentView.findViewById<CardView>(R.id.cvDeletePhoto).setOnClickListener {
                // Clearing the URI and then refreshing the button keeps the enabled state
                // consistent with the remaining text.
                photoUri = null
                currentView.findViewById<ConstraintLayout>(R.id.clOpenQuestionWithPhoto).visibility =
                    View.GONE
                currentView.findViewById<ConstraintLayout>(R.id.clOpenQuestionWithoutPhoto).visibility =
                    View.VISIBLE
                refreshConfirmButton()
            }
            // The button starts disabled because a new screen has neither text nor photo.
            disableConfirmButton()
        }
    }
}
