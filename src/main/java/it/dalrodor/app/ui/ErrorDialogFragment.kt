/*
 * Shows an error message from the dialog_fragment__error layout inside an AlertDialog, with the
 * confirm view wired to a ListUpdateClickListener built with this fragment. show adds the fragment
 * in its own transaction, committed allowing state loss, and logs an IllegalStateException instead
 * of throwing it.
 */
package it.dalrodor.app.ui

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.click.ListUpdateClickListener
import it.dalrodor.app.R

/**
 *
 * Dialog for error cases
 *
 **/

class ErrorDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If the fragment is not attached here, the !! throws a NullPointerException.
        val activity = activity!!
        val builder = AlertDialog.Builder(activity)
        val dialogView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_fragment__error, null)
        builder.setView(dialogView)

        dialogView.findViewById<TextView>(R.id.tv__confirm).setOnClickListener(ListUpdateClickListener(this, 1))

        return builder.create()
    }

    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ex: IllegalStateException) {
            Log.e(LoadingDialog::class.java.name, ex.message!!)
        }
    }
}
