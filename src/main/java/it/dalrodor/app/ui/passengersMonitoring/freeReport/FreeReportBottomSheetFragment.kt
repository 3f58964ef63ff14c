/*
 * Shows a bottom sheet where an employee writes a free-text report, can attach a photo from the
 * camera or the gallery, can pick a topic, and then sends the report. The dialog's show listener
 * receives a setup callback. That callback reads the navigation arguments, fills the header, loads
 * topics into a spinner whose first row is a hint, and wires the input listeners. The text
 * watcher, both photo launchers and the delete button all call updateConfirmState, which enables
 * confirm only while there is text or a photo. Sending encodes the photo as Base64 JPEG and posts
 * it with a device-derived UUID on the IO dispatcher; dismissal then navigates up or finishes the
 * activity.
 */
package it.dalrodor.app.ui.passengersMonitoring.freeReport

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import it.dalrodor.app.R
import it.dalrodor.app.repository.PassengersMonitoringRepository
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.lanrotor.core.models.Status
import it.lanrotor.train.models.passengersMonitoring.FreeReportBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.text.WordUtils

class FreeReportBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Both values are filled from the navigation arguments during dialog setup. If either one is
     * null, the header switches to a generic message, and trainName is sent as it stands in the
     * report.
     */
    private var trainName: String? = null
    private var trainDestination: String? = null
    /**
     * There are two ways this gets set. For the camera, it is set to the FileProvider target
     * before capture; for the gallery, it is set from the returned URI. Any non-null value counts
     * as report content for updateConfirmState, and sendFreeReport encodes it.
     */
    var photoUri: Uri? = null
    /**
     * Set only when a spinner position above 0 is chosen, so it stays null while the hint row is
     * selected. It holds the topic's display name, not an id.
     */
    private var employeeTopic: String? = null

    companion object {
        const val FRAGMENT_TAG = "FREE-REPORT-BOTTOM-SHEET"
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment starts. A null
     * URI means the picker was cancelled, so the photo is cleared and the empty placeholder is
     * shown again.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                photoUri = uri
                requireView().findViewById<ConstraintLayout>(R.id.cl__question_without_photo)
                    .visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.iv__survey_question_photo)
                    .setImageURI(uri)
                requireView().findViewById<ConstraintLayout>(R.id.cl__question_with_photo)
                    .visibility = View.VISIBLE

                updateConfirmState()
            } else {
                photoUri = null
                requireView().findViewById<ConstraintLayout>(R.id.cl__question_with_photo)
                    .visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl__question_without_photo)
                    .visibility = View.VISIBLE
            }
        }

    /**
     * TakePicture reports only a Boolean. That is why photoUri must already point at the capture
     * file (set in takeImage) before launch; on success this block only shows that URI.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                if (photoUri != null) {
                    requireView().findViewById<ConstraintLayout>(R.id.cl__question_without_photo)
                        .visibility = View.GONE
                    requireView().findViewById<AppCompatImageView>(R.id.iv__survey_question_photo)
                        .setImageURI(photoUri)
                    requireView().findViewById<ConstraintLayout>(R.id.cl__question_with_photo)
                        .visibility = View.VISIBLE

                    updateConfirmState()
                }
            } else {
                photoUri = null
                requireView().findViewById<ConstraintLayout>(R.id.cl__question_with_photo)
                    .visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl__question_without_photo)
                    .visibility = View.VISIBLE
            }
        }

    /**
     * Runs on every dismissal path: cancel, a successful send, or swiping the sheet away. When
     * navigateUp has nothing to pop, the activity is finished instead.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (!findNavController().navigateUp()) {
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment__free_report, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener(
            BottomSheetShowListener(
                this,
                object : BottomSheetFragmentUtils.IBottomSheetSetup {
                    override fun onDialogSetupCompleted() {
                        // An empty Bundle is passed when the fragment has no arguments.
                        val args =
                            FreeReportBottomSheetFragmentArgs.fromBundle(
                                arguments ?: Bundle()
                            )
                        trainName = args.trainName
                        trainDestination = args.trainDestination

                        if (trainName == null || trainDestination == null) {
                            requireView().findViewById<TextView>(R.id.tv__train_destination)
                                .visibility = View.GONE
                            requireView().findViewById<TextView>(R.id.tv__train_name).text =
                                getString(R.string.EmployeeKeepUpdatingYourOpinionMatters)
                        } else {
                            requireView().findViewById<TextView>(R.id.tv__train_name).text =
                                getString(R.string.ControllersSelectedTrainLabel, trainName)
                            // capitalizeFully lowercases the text and then upper-cases the letter
                            // after each of '.', '-' and space. For example, "ROMA-TERMINI"
                            // becomes "Roma-Termini" and "S.MARIA NOVELLA" becomes "S.Maria
                            // Novella".
                            requireView().findViewById<TextView>(R.id.tv__train_destination).text =
                                getString(
                                    R.string.ControllersSelectedTrainDescription,
                                    WordUtils.capitalizeFully(
                                        trainDestination,
                                        '.',
                                        '-',
                                        ' '
                                    )
                                )
                        }

                        // Populate Spinner
                        lifecycleScope.launchWhenCreated {
                            // The topics request is tied to this coroutine's scope and awaited
                            // here. On a non-success status or an empty list, the spinner's
                            // visibility is not changed, no adapter is set, and employeeTopic
                            // stays null.
                            val employeeTopicsResults =
                                PassengersMonitoringRepository.getInstance()
                                    .getEmployeeTopicsAsync(this@launchWhenCreated)

                            val employeeTopicsResource = employeeTopicsResults.await()

                            if (employeeTopicsResource.status == Status.SUCCESS) {
                                val topics = employeeTopicsResource.data!!

                                if (topics.isNotEmpty()) {
                                    // The hint is put at index 0, ahead of the topic names, so
                                    // spinner position n matches topics[n-1]. For example, topics
                                    // [A, B] give the list [hint, A, B].
                                    val display = mutableListOf(getString(R.string.EmployeeSelectCategory))
                                    display.addAll(topics.map { it.name })

                                    requireView().findViewById<AppCompatSpinner>(R.id.spinner__employee_topics)
                                        .visibility = View.VISIBLE

                                    val spinnerArrayAdapter = HintSpinnerAdapter(
                                        requireContext(),
                                        R.layout.employee_spinner_dropdown,
                                        display.toList()
                                    )

                                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                                    requireView().findViewById<AppCompatSpinner>(R.id.spinner__employee_topics)
                                        .adapter = spinnerArrayAdapter

                                    // Selecting 0 shows the hint row. The listener below ignores
                                    // position 0, so this initial selection does not set a topic.
                                    requireView().findViewById<AppCompatSpinner>(R.id.spinner__employee_topics)
                                        .setSelection(0)

                                    requireView().findViewById<AppCompatSpinner>(R.id.spinner__employee_topics)
                                        .onItemSelectedListener =
                                        object : AdapterView.OnItemSelectedListener {
                                            override fun onItemSelected(
                                                parent: AdapterView<*>,
                                                view: View,
                                                position: Int,
                                                id: Long
                                            ) {
                                                if (position > 0) {
                                                    employeeTopic = parent.getItemAtPosition(position) as String
                                                }
                                            }

                                            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                                        }
                                }
                            }
                        }

                        // Only afterTextChanged does any work: after each edit it rechecks whether
                        // confirm should be enabled.
                        val textWatcher = object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                            override fun afterTextChanged(s: Editable?) {
                                updateConfirmState()
                            }
                        }

                        // The listeners are attached inside the setup callback because they need
                        // the inflated view through requireView.
                        requireView().findViewById<TextInputEditText>(R.id.it_answer)
                            .addTextChangedListener(textWatcher)
                        requireView().findViewById<Button>(R.id.btn__cancel)
                            .setOnClickListener(CancelClickListener(this@FreeReportBottomSheetFragment))
                        requireView().findViewById<ConstraintLayout>(R.id.cl__question_without_photo)
                            .setOnClickListener(
                                PickPhotoClickListener(
                                    this@FreeReportBottomSheetFragment
                                )
                            )
                        requireView().findViewById<CardView>(R.id.cv__delete_photo)
                            .setOnClickListener(DeletePhotoClickListener(this@FreeReportBottomSheetFragment))

                        // Runs last in setup, so the confirm button starts inactive until text or
                        // a photo is present.
                        disableConfirmButton()
                    }
                }
            )
        )

        return dialog
    }

    /**
     * The answer is trimmed, and a blank answer is sent as null. Any failure while encoding the
     * photo also yields a null image, so the report is still sent without it.
     */
    fun sendFreeReport() {
        val answer =
            requireView().findViewById<TextInputEditText>(R.id.it_answer).text.toString().trim()

        val encodedImage = try {
            if (photoUri != null) encodeImageToBase64(photoUri!!) else null
        } catch (e: Exception) {
            null
        }

        GlobalScope.launch(Dispatchers.IO) {
            // The device id is a name-based UUID built from the UTF-8 bytes of ANDROID_ID, so the
            // same device always produces the same string. The arguments go in the order
            // FreeReportBody's constructor takes them.
            val result = PassengersMonitoringRepository.getInstance()
                .postEmployeeFreeReportAsync(
                    this,
                    FreeReportBody(
                        answer.ifBlank { null },
                        UUID.nameUUIDFromBytes(
                            Settings.Secure.getString(
                                requireContext().contentResolver,
                                Settings.Secure.ANDROID_ID
                            ).toByteArray(Charsets.UTF_8)
                        ).toString(),
                        trainName,
                        null,
                        encodedImage,
                        employeeTopic
                    )
                ).await()

            // dismiss touches the dialog, so it is switched back to the main thread after the post
            // completes. If the post did not succeed, the sheet stays open so it can be sent again.
            withContext(Dispatchers.Main) {
                if (result.status == Status.SUCCESS && isAdded) {
                    dismiss()
                }
            }
        }
    }

    /**
     * The options list comes from PickPhotoClickListener. The chosen index decides between
     * launching the camera and launching the gallery picker.
     */
    fun takeImage(options: List<String>) {
        val dialog = MaterialDialog(requireContext()).apply {
            title(R.string.SurveyPickPhotoFrom)
            // Index 0 means camera and 1 means gallery, so the order must match the options list
            // built in PickPhotoClickListener.
            listItemsSingleChoice(items = options) { _, index: Int, _ ->
                if (index == 0) {
                    // Take a picture with the camera
                    val tempFile = File.createTempFile("tmp_free_report_file", ".png").apply {
                        createNewFile()
                        deleteOnExit()
                    }

                    // The authority string has to match a FileProvider declared for the app, or
                    // getUriForFile throws. The URI is stored in photoUri before launch because
                    // the camera result does not return it.
                    val uri = FileProvider.getUriForFile(
                        requireContext().applicationContext,
                        "it.dalrodor.app.provider",
                        tempFile
                    )
                    photoUri = uri

                    cameraLauncher.launch(uri)
                }
                // The gallery picker is limited to content with an image MIME type.
                if (index == 1) {
                    // Take from gallery
                    galleryLauncher.launch("image/*")
                }
            }
        }

        dialog.show()
    }

    /**
     * inSampleSize 2 halves each dimension, so a 4000x3000 photo decodes at 2000x1500, a quarter
     * of the pixels. The bitmap is then compressed as JPEG at quality 30. If decoding returns
     * null, compress is skipped and an empty byte array is encoded. Any exception returns null.
     */
    private fun encodeImageToBase64(imageUri: Uri): String? {
        return try {
            val inputStream: InputStream? = requireActivity().contentResolver.openInputStream(imageUri)

            val options = BitmapFactory.Options()
            options.inSampleSize = 2

            val bm = BitmapFactory.decodeStream(inputStream, null, options)
            val baos = ByteArrayOutputStream()

            bm?.compress(Bitmap.CompressFormat.JPEG, 30, baos)

            val b: ByteArray = baos.toByteArray()

            // Base64.DEFAULT inserts line breaks in its output, and they are stripped so the
            // payload is one unbroken string.
            Base64.encodeToString(b, Base64.DEFAULT).replace("\n", "")
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * The button stays enabled as a view. It is made inactive by swapping in the faded background
     * and removing its click listener, so taps do nothing.
     */
    private fun disableConfirmButton() {
        requireView().findViewById<Button>(R.id.btn__confirm).background =
            ResourcesCompat.getDrawable(resources, R.drawable.btn_main_background_green_opacity, null)
        requireView().findViewById<Button>(R.id.btn__confirm).setOnClickListener(null)
    }

    /**
     * Confirm is active when the answer has non-blank text or a photo is attached. For example, "
     * " with no photo disables it, and "ok" or any photo enables it. Each enabling call installs a
     * new send listener.
     */
    fun updateConfirmState() {
        val answer = requireView().findViewById<TextInputEditText>(R.id.it_answer).text.toString()
        if (answer.isBlank() && photoUri == null) {
            disableConfirmButton()
        } else {
            requireView().findViewById<Button>(R.id.btn__confirm).background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_main_background_green, null)

            requireView().findViewById<Button>(R.id.btn__confirm)
                .setOnClickListener(SendReportClickListener(this))
        }
    }

    /**
     * Each listener keeps a reference to the fragment and checks the clicked view's id, so it acts
     * only when attached to its intended view.
     */
    private class PickPhotoClickListener(private val fragment: FreeReportBottomSheetFragment) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            if (view?.id == R.id.cl__question_without_photo) {
                // Camera must stay first and gallery second, because takeImage treats index 0 as
                // camera and index 1 as gallery.
                fragment.takeImage(
                    mutableListOf(
                        fragment.getString(R.string.TodayCommonsCamera),
                        fragment.getString(R.string.TodayCommonsGallery)
                    )
                )
            }
        }
    }

    private class DeletePhotoClickListener(private val fragment: FreeReportBottomSheetFragment) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            if (view?.id == R.id.cv__delete_photo) {
                // After the photo is removed and the placeholder is restored, the confirm state is
                // rechecked. With a blank answer, this disables confirm again.
                fragment.photoUri = null
                fragment.requireView()
                    .findViewById<ConstraintLayout>(R.id.cl__question_with_photo).visibility =
                    View.GONE
                fragment.requireView()
                    .findViewById<ConstraintLayout>(R.id.cl__question_without_photo)
                    .visibility = View.VISIBLE

                fragment.updateConfirmState()
            }
        }
    }

    private class SendReportClickListener(private val fragment: FreeReportBottomSheetFragment) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            if (view?.id == R.id.btn__confirm) {
                fragment.sendFreeReport()
            }
        }
    }

    /**
     * Typed as DialogFragment, so it only dismisses. The navigation that follows comes from
     * onDismiss.
     */
    private class CancelClickListener(
        private val fragment: DialogFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.btn__cancel -> fragment.dismiss()
            }
        }
    }

    /**
     * Row 0 is the hint. In the dropdown it is drawn gray and isEnabled returns false for it, so
     * it cannot be picked from the list; every other row is drawn black.
     */
    class HintSpinnerAdapter(context: Context, resource: Int, items: List<String>) :
        ArrayAdapter<String>(context, resource, items) {
        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val view: View = super.getDropDownView(position, convertView, parent)
            val tv = view as TextView
            if (position == 0) {
                tv.setTextColor(Color.GRAY)
            } else {
                tv.setTextColor(Color.BLACK)
            }
            return view
        }

        override fun isEnabled(position: Int): Boolean = position != 0
    }
}
