/*
 * Builds an alert dialog around an inflated layout whose close button gets a FragmentClickListener
 * created with this fragment and 2.
 */
package it.lanrotor.addPassCard.layout

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import it.dalrodor.app.ui.fragments.FragmentClickListener
import it.lanrotor.addPassCard.R

public class PassAddNewCardDialog() : DialogFragment() {
    /**
     * Set only inside onCreateDialog, so it is unusable before the dialog is created.
     */
    public lateinit var currentView: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        val inflater: LayoutInflater = LayoutInflater.from(getActivity())
        // A null parent means no root layout params are applied; the builder takes the view.
        currentView = inflater.inflate(R.layout.dialog__buy_pass_add_card, null, false)
        builder.setView(currentView)

        val b_info =
            currentView.findViewById<Button>(R.id.b__close_info)
        b_info.setOnClickListener(FragmentClickListener(this, 2))

        // Creates the dialog without showing it; DialogFragment shows it.
        val dialogBuilder = builder.create()

        return dialogBuilder
    }
}
