/*
 * Shows a success message from the dialog_fragment__success layout inside an AlertDialog, with the
 * tv_confirm view wired to a ListFilterClickListener built with this fragment. show commits its
 * own add transaction allowing state loss and logs an IllegalStateException rather than throwing
 * it.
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
import app.click.ListFilterClickListener
import it.dalrodor.app.R

/**
 *
 * Dialog for successful cases
 *
 **/

class SuccessDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // dialog is built.
        val builder = AlertDialog.Builder(requireActivity())
        val dialogView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.dialog_fragment__success, null)
        builder.setView(dialogView)

        dialogView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(ListFilterClickListener(this, 1))

        return builder.create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ex: IllegalStateException) {
            Log.e(SuccessDialogFragment::class.java.name, ex.message!!)
        }
    }
}
