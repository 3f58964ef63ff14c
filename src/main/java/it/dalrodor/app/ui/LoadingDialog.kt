/*
 * Covers the screen with a white, title-less, full-size Dialog showing the
 * default_placeholder_loading layout. onCreateDialog builds the window and onCreateView supplies
 * the content, which DialogFragment places into that window. show adds the fragment only when it
 * is not already added and its manager is alive.
 */
package it.dalrodor.app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import it.dalrodor.app.R

class LoadingDialog : DialogFragment() {
    override fun dismissAllowingStateLoss() {
        if (activity != null && !requireActivity().isFinishing) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty RelativeLayout only gives the window match-parent content until DialogFragment
        // sets the view from onCreateView.
        val rl = RelativeLayout(activity)
        rl.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(activity as Context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(rl)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Setting the layout after setContentView stretches the window to fill the screen rather
        // than wrapping its content.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.default_placeholder_loading, container, false)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A repeated call would add the same instance twice, which a fragment transaction
            // rejects, so show returns early.
            if (isAdded) return

            if (manager.isDestroyed) return

            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ex: Exception) {
            Log.e(LoadingDialog::class.java.name, ex.message!!)
        }
    }
}
