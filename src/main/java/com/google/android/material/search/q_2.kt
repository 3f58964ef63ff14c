/*
 * Routes one click to one of three actions chosen by a: showing a search view, going back from a
 * registration screen, or discarding the photo on an open question.
 */
package com.google.android.material.search

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import it.dalrodor.app.R
import it.dalrodor.app.ui.fragments.RegistrationFullRegistryFragment
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.EmployeeOpenQuestionFragment

public class q_2(
    public final val b: Any,
    public final val a: Int,
) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (a) {
            0 -> (b as SearchView).show()
            1 -> {
                val fragment: RegistrationFullRegistryFragment = b as RegistrationFullRegistryFragment
                // The host activity must be a non-null AppCompatActivity, or the cast throws.
                val activity: FragmentActivity? = fragment.activity
                (activity as AppCompatActivity).onBackPressed()
            }
            else -> {
                // Any a other than 0 and 1 lands here, so b must then be an
                // EmployeeOpenQuestionFragment.
                val fragment: EmployeeOpenQuestionFragment = b as EmployeeOpenQuestionFragment
                fragment.photoUri = null
                // Swaps to the layout without a photo: 8 is View.GONE and 0 is View.VISIBLE.
                fragment.currentView.findViewById<ConstraintLayout>(R.id.cl__open_question_with_photo).setVisibility(8)
                fragment.currentView.findViewById<ConstraintLayout>(R.id.cl__open_question_without_photo).setVisibility(0)
                fragment.refreshConfirmButton()
            }
        }
    }
}
