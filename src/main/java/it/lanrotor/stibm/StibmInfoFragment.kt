/*
 * Shows an info dialog in one of two modes chosen from its arguments. Confirmation mode needs
 * non-empty confirm and dismiss labels: it hides the show-more button and calls a registered
 * listener when the close button is pressed. Informative mode offers show-more, which opens
 * StibmInfoPageActivity, and its close button stores a flag in preferences. onCreateDialog
 * inflates currentView and reads the labels, so every view helper depends on it running first.
 * setDialogListener and onViewStateRestored rebind the confirm click later.
 */
package it.lanrotor.stibm

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import dagger.hilt.android.AndroidEntryPoint

import it.lanrotor.stibm.activties.StibmInfoPageActivity

import java.io.Serializable

@AndroidEntryPoint
class StibmInfoFragment : Hilt_StibmInfoFragment() {
    /**
     * Each factory fills a Bundle of arguments. Inside apply, the TITLE, MESSAGE and ISIMAGESHOWN
     * keys resolve to the new instance's properties. The no-argument variant sets ISIMAGESHOWN
     * true and adds no title, so the layout's image and titles stay as inflated.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            StibmInfoFragment().apply {
                val args = Bundle()
                args.putBoolean(ISIMAGESHOWN, true)
                arguments = args
            }

        @JvmStatic
        fun newInstance(title: String, body: String): StibmInfoFragment {
            return StibmInfoFragment().apply {
                val args = Bundle()
                args.putString(TITLE, title)
                args.putString(MESSAGE, body)
                args.putBoolean(ISIMAGESHOWN, false)
                arguments = args
            }
        }

        /**
         * Only this variant stores confirm and dismiss labels, and only when both are non-empty
         * does the dialog enter confirmation mode.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            body: String,
            confirm: String,
            dismiss: String
        ): StibmInfoFragment {
            return StibmInfoFragment().apply {
                val args = Bundle()
                args.putString(TITLE, title)
                args.putString(MESSAGE, body)
                args.putBoolean(ISIMAGESHOWN, false)
                args.putString("confirm", confirm)
                args.putString("dismiss", dismiss)
                arguments = args
            }
        }
    }

    val TITLE = "TITLE"
    val MESSAGE = "MESSAGE"
    val ISIMAGESHOWN = "ISIMAGESHOWN"
    /**
     * Both labels stay empty until onCreateDialog reads them from the arguments, and an empty
     * value in either one selects informative mode.
     */
    private var confirm = ""
    private var dismiss = ""
    /**
     * Assigned only in onCreateDialog. Each helper below dereferences it, so none may run before
     * the dialog is built.
     */
    private lateinit var currentView: View

    private fun setConfirmationDialogListeners() {
        // The dismiss button closes without notifying the listener. The close button doubles as
        // the confirm button and notifies the listener after closing.
        currentView.findViewById<Button>(R.id.b__dismiss)!!.setOnClickListener { dismissAllowingStateLoss() }
        currentView.findViewById<Button>(R.id.b__close_info)?.setOnClickListener {
            dismissAllowingStateLoss()
            customDialogListener?.onConfirm()
        }
    }

    private fun setConfirmationDialogView() {
        currentView.findViewById<Button>(R.id.b__show_more)!!.visibility = View.GONE
        currentView.findViewById<Button>(R.id.b__dismiss)!!.visibility = View.VISIBLE
        // The close button is relabelled with the confirm text rather than a separate button being
        // shown.
        currentView.findViewById<Button>(R.id.b__close_info)!!.text = confirm
        currentView.findViewById<Button>(R.id.b__dismiss)!!.text = dismiss
    }

    private fun setInformativeDialogListeners() {
        currentView.findViewById<Button>(R.id.b__show_more)!!.setOnClickListener {
            dismissAllowingStateLoss()
            startActivity(Intent(context, StibmInfoPageActivity::class.java))
        }
        currentView.findViewById<Button>(R.id.b__close_info)!!.setOnClickListener {
            // Writes NeverShowStibmInfoDialog as true to the default shared preferences before
            // closing. Show-more closes without writing it.
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("NeverShowStibmInfoDialog", true).apply()
            dismissAllowingStateLoss()
        }
    }

    private fun setInformativeDialogView() {
        currentView.findViewById<Button>(R.id.b__show_more)!!.visibility = View.VISIBLE
        currentView.findViewById<Button>(R.id.b__dismiss)!!.visibility = View.GONE
    }

    /**
     * Hides the image and the second title, then puts the given title and body into the remaining
     * text views.
     */
    private fun setNoImageView(title: String?, body: String?) {
        currentView.findViewById<ImageView>(R.id.iv__stibm_info)!!.visibility = View.GONE
        currentView.findViewById<TextView>(R.id.tv__second_title)!!.visibility = View.GONE
        currentView.findViewById<TextView>(R.id.tv__main_title)!!.text = title
        currentView.findViewById<TextView>(R.id.tv__stibm_info_body)!!.text = body
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = LayoutInflater.from(activity)
        // Inflated with no parent because the AlertDialog takes it through setView.
        currentView = inflater.inflate(R.layout.dialog_stibm_info, null, false)
        try {
            // For example, newInstance("T", "B") stores ISIMAGESHOWN false plus both strings, so
            // the image is hidden and the texts are applied. With null arguments the !! throws a
            // NullPointerException, which the catch below handles.
            if (!arguments?.getBoolean(ISIMAGESHOWN)!! && arguments?.getString(
                    TITLE
                ) != null && arguments?.getString(
                    MESSAGE
                ) != null
            ) {
                setNoImageView(arguments?.getString(TITLE), arguments?.getString(MESSAGE))
            }
            confirm = arguments?.getString("confirm", "") ?: ""
            dismiss = arguments?.getString("dismiss", "") ?: ""
        } catch (e: Exception) {
            // Repeats the reads with ISIMAGESHOWN defaulting to true. When arguments is null the
            // run block is skipped, so both labels stay empty and informative mode follows.
            arguments?.run {
                if (getBoolean(ISIMAGESHOWN, true) == false) {
                    setNoImageView(getString(TITLE), getString(MESSAGE))
                }
                confirm = getString("confirm", "")
                dismiss = getString("dismiss", "")
            }
        }
        builder.setView(currentView)

        // For example, confirm "OK" with dismiss "" falls to informative mode.
        if (confirm.isNotEmpty() && dismiss.isNotEmpty()) {
            setConfirmationDialogView()
            setConfirmationDialogListeners()
        } else {
            setInformativeDialogView()
            setInformativeDialogListeners()
        }
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Rebinds the confirm click after state restoration when confirmation mode applies.
        setupView()
    }

    interface CustomStibmDialogListener : Serializable {
        fun onConfirm()
    }

    /**
     * Kept only in this field and never in the arguments. A recreated instance starts with null,
     * so confirm just closes the dialog until setDialogListener is called again.
     */
    private var customDialogListener: CustomStibmDialogListener? = null

    /**
     * Works before or after the dialog exists, because the click lambda reads the field at click
     * time.
     */
    fun setDialogListener(listener: CustomStibmDialogListener) {
        customDialogListener = listener
        setupView()
    }

    private fun setupView() {
        // Before onCreateDialog both labels are empty, so this check also keeps the uninitialised
        // currentView from being read.
        if (dismiss.isNotEmpty() && confirm.isNotEmpty()) {
            currentView.findViewById<Button>(R.id.b__close_info)?.setOnClickListener {
                dismissAllowingStateLoss()
                customDialogListener?.onConfirm()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.let {
                val transaction = it.beginTransaction()
                // commitAllowingStateLoss lets the add go through even after the manager has saved
                // its state. If that state is restored, the add is not kept.
                transaction.add(this, tag)
                transaction.commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            // Fragment is already added; the same instance is not shown twice
        }
    }
}
