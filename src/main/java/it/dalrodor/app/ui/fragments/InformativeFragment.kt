/*
 * Shows a one-off informational dialog whose content comes from the fragment arguments, in one of
 * two forms: a serialized InformativeMessage with Italian and English texts and an optional remote
 * image, or plain title, body, drawable resource and button labels. newInstance fills the
 * arguments and onCreateDialog reads them back through the shared key constants, then stores the
 * inflated view in currentView. setupView binds both buttons to the current listener, so it runs
 * again whenever the view is created or restored, or the listener is replaced. show adds the
 * fragment with a state-loss-tolerant commit instead of the default one.
 */
package it.dalrodor.app.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.squareup.picasso.Picasso
import it.dalrodor.app.R
import it.dalrodor.app.model.network.InformativeMessage
import it.dalrodor.app.ui.LoadingDialog
import java.io.Serializable
import java.util.Locale

class InformativeFragment : DialogFragment() {

    /**
     * Read only when setupView builds the click handlers, so assigning it directly does not reach
     * the buttons until setupView runs again; setDialogListener does both.
     */
    var listener: InformativeDialogListener? = null
    /**
     * Null until onCreateDialog has inflated the layout, which lets setDialogListener and
     * onViewStateRestored skip binding when there are no buttons yet.
     */
    var currentView: View? = null

    interface InformativeDialogListener : Serializable {
        fun onConfirm()
        fun onDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.dialog__informative_message, null, false)
        // A present message selects the InformativeMessage form; a null one, from a missing key or
        // a missing arguments bundle, falls through to the plain-string form.
        val message = arguments?.getSerializable(MESSAGE) as InformativeMessage?

        if (message != null) {
            // A null, empty or whitespace-only URL hides the image view instead of trying to load
            // it.
            val hideImage = message.imageUrl.isNullOrBlank()

            val tvTitle = view.findViewById<TextView>(R.id.tv__title)
            val ivImage = view.findViewById<ImageView>(R.id.iv__image)
            val tvMessage = view.findViewById<TextView>(R.id.tv__message)

            // Language is taken from the default locale at creation time: "it" picks the Italian
            // texts, while any other value, for example "fr", falls back to English.
            if (Locale.getDefault().language == "it") {
                tvTitle.text = message.titleIt
                tvMessage.text = message.messageIt
            } else {
                tvTitle.text = message.titleEn
                tvMessage.text = message.messageEn
            }

            if (hideImage) {
                ivImage.visibility = View.GONE
            } else {
                // The catch only covers exceptions thrown while the request is being set up; when
                // one occurs the image view stays visible but empty.
                try {
                    val picasso = Picasso.get()
                    picasso.load(message.imageUrl).into(ivImage)
                } catch (e: Exception) {
                    // Failures while loading the image are ignored
                }
            }
        } else {
            val title = arguments?.getString(TITLE, null)
            val body = arguments?.getString(BODY, null)
            // Missing key yields -1, so an absent image and a resource id of 0 are both hidden by
            // the check below, which accepts only positive ids.
            val image = arguments?.getInt(IMAGE, -1)
            val confirmButton = arguments?.getString(CONFIRM, null)
            val dismissButton = arguments?.getString(DISMISS, null)

            view.findViewById<TextView>(R.id.tv__title).text = title
            view.findViewById<TextView>(R.id.tv__message).text = body

            if (image != null && image > 0) {
                view.findViewById<ImageView>(R.id.iv__image).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.iv__image).setImageDrawable(
                    ContextCompat.getDrawable(requireActivity(), image)
                )
            } else {
                view.findViewById<ImageView>(R.id.iv__image).visibility = View.GONE
            }

            // Button labels are set only in this branch; in the message branch the buttons keep
            // whatever text the layout gives them.
            view.findViewById<Button>(R.id.b__confirm).text = confirmButton
            view.findViewById<Button>(R.id.b__dismiss).text = dismissButton
        }

        builder.setView(view)
        // Must be stored before setupView, which looks the buttons up through currentView and
        // would bind nothing if it were still null.
        currentView = view
        setupView()
        return builder.create()
    }

    /**
     * Rebinds the buttons after a restore so they point at the listener held now rather than a
     * stale one.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (currentView != null) {
            setupView()
        }
    }

    fun setDialogListener(listener: InformativeDialogListener) {
        this.listener = listener

        if (currentView != null) {
            setupView()
        }
    }

    /**
     * Each call builds new click handlers that capture the listener value at that moment; with a
     * null listener taps do nothing, and neither button dismisses the dialog on its own.
     */
    fun setupView() {
        currentView?.findViewById<Button>(R.id.b__confirm)?.setOnClickListener(FragmentClickListener(
            listener
        ))

        currentView?.findViewById<Button>(R.id.b__dismiss)?.setOnClickListener(FragmentDismissListener(listener))
    }

    /**
     * commitAllowingStateLoss avoids the exception a normal commit throws after the host has saved
     * its state; any IllegalStateException that still occurs is logged and the dialog is not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.e(LoadingDialog::class.java.name, e.message!!)
        }
    }

    private class FragmentClickListener constructor(private val listener: InformativeDialogListener?) : View.OnClickListener {

        override fun onClick(view: View?) {
            listener?.onConfirm()
        }
    }

    private class FragmentDismissListener constructor(
        private val listener: InformativeDialogListener?,
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            listener?.onDismiss()
        }
    }

    /**
     * Argument keys written by the newInstance factories and read back in onCreateDialog; both
     * sides must use the same constants.
     */
    companion object {
        const val TITLE = "TITLE"
        const val BODY = "BODY"
        const val IMAGE = "IMAGE"
        const val CONFIRM = "CONFIRM"
        const val DISMISS = "DISMISS"
        const val MESSAGE = "MESSAGE"

        @JvmStatic
        fun newInstance(message: InformativeMessage): InformativeFragment {
            return InformativeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(MESSAGE, message)
                }
            }
        }

        @JvmStatic
        fun newInstance(title: String, body: String, imageResource: Int, confirmButton: String, dismissButton: String): InformativeFragment {
            return InformativeFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(BODY, body)
                    putInt(IMAGE, imageResource)
                    putString(CONFIRM, confirmButton)
                    putString(DISMISS, dismissButton)
                }
            }
        }
    }
}
