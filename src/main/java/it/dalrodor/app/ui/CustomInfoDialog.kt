/*
 * Shows an AlertDialog whose title, message and button labels travel in the fragment arguments
 * bundle, which the newInstance factories write. onCreateDialog reads those keys back, parses the
 * message as HTML when it holds a '<', and adds a button only for each label that is present. Each
 * button gets a click listener built with this fragment. show and the dismiss overrides skip their
 * work for a destroyed manager or a finishing activity, and they commit allowing state loss.
 */
package it.dalrodor.app.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import it.dalrodor.app.R
import it.dalrodor.app.Utils
import java.io.Serializable

class CustomInfoDialog : DialogFragment() {
    var customDialogListener: CustomDialogListener? = null

    /**
     * Bundle keys written by newInstance and read by onCreateDialog; they are instance fields, so
     * each factory creates the dialog before it can use them.
     */
    private val TITLE = "TITLE"
    private val MESSAGE = "MESSAGE"
    private val OK = "OK"
    private val NEUTRAL = "NEUTRAL"
    private val CANCEL = "CANCEL"

    override fun dismiss() {
        // Without an attached activity, or while it is finishing, dismissing does nothing instead
        // of running a fragment transaction.
        if (activity != null && !requireActivity().isFinishing) {
            super.dismiss()
        }
    }

    override fun dismissAllowingStateLoss() {
        if (activity != null && !requireActivity().isFinishing) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var alertDialog: AlertDialog? = null
        val builder: AlertDialog.Builder?

        if (activity != null) {
            builder = AlertDialog.Builder(
                requireActivity(),
                R.style.AlertDialogStyle
            )

            val message = arguments?.getString(MESSAGE) ?: ""
            val title = arguments?.getString(TITLE) ?: ""

            builder.setTitle(title)

            // A single '<' is enough to choose HTML: "a <b>b</b>" goes through
            // Utils.getStringFromHTML, while "a > b" stays plain text.
            if (message.contains("<"))
                builder.setMessage(Utils.getStringFromHTML(message))
            else
                builder.setMessage(message)

            // A button appears only when its label is non-null; the four-argument factory never
            // stores NEUTRAL, so its dialogs have no neutral button.
            if (arguments?.getString(OK) != null)
                builder.setPositiveButton(arguments?.getString(OK), OkClickListener(this))

            if (arguments?.getString(CANCEL) != null)
                builder.setNegativeButton(arguments?.getString(CANCEL), CancelClickListener(this))

            if (arguments?.getString(NEUTRAL) != null)
                builder.setNeutralButton(arguments?.getString(NEUTRAL), NeutralClickListener(this))

            alertDialog = builder.create()
        }

        // With no activity, alertDialog stays null and the fragment fails with
        // IllegalStateException instead of returning a dialog.
        return alertDialog
            ?: throw IllegalStateException("Activity cannot be null")
    }

    interface CustomDialogListener : Serializable {
        fun onConfirm()
        fun onCancel()
        fun onNeutral()
    }

    fun setDialogListener(listener: CustomDialogListener) {
        customDialogListener = listener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (manager.isDestroyed || manager.isDestroyed) return

            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ex: IllegalStateException) {
            Log.e(CustomInfoDialog::class.java.name, ex.message!!)
        }
    }

    fun getTITLE(): String {
        return TITLE
    }

    fun getMESSAGE(): String {
        return MESSAGE
    }

    fun getOK(): String {
        return OK
    }

    fun getNEUTRAL(): String {
        return NEUTRAL
    }

    fun getCANCEL(): String {
        return CANCEL
    }

    companion object {
        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            ok: String?,
            cancel: String?
        ): CustomInfoDialog {
            val dialog = CustomInfoDialog()
            val args = Bundle()
            args.putString(dialog.TITLE, title)
            args.putString(dialog.MESSAGE, message)
            args.putString(dialog.OK, ok)
            args.putString(dialog.CANCEL, cancel)
            dialog.arguments = args

            return dialog
        }

        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            ok: String?,
            neutral: String?,
            cancel: String?
        ): CustomInfoDialog {
            val dialog = CustomInfoDialog()
            val args = Bundle()
            args.putString(dialog.TITLE, title)
            args.putString(dialog.MESSAGE, message)
            args.putString(dialog.OK, ok)
            args.putString(dialog.NEUTRAL, neutral)
            args.putString(dialog.CANCEL, cancel)
            dialog.arguments = args

            return dialog
        }
    }
}
