/*
 * Routes CompoundButton checked changes to one of two handlers chosen by an integer branch. The
 * target is held as Any and cast only when an event fires, so a target that does not match its
 * branch throws ClassCastException on the first toggle, not at construction.
 */
package it.dalrodor.app.model.widget.profilesettings

import android.widget.Button
import android.widget.CompoundButton
import it.dalrodor.app.R
import it.dalrodor.app.ui.fragments.RegistrationFullResidenceFragment

/**
 * Shared checked-change listener: branch 0 forwards to a [ProfileSettingsViewHolder],
 * any other branch updates the residence button of a [RegistrationFullResidenceFragment].
 */
class CheckedChangeRouter(
    val target: Any,
    val branch: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (branch) {
            0 -> ProfileSettingsViewHolder
                .onTrainAutoOrderToggled(
                    target as ProfileSettingsViewHolder,
                    buttonView,
                    isChecked
                )
            else -> {
                // Checked shows the register label and unchecked shows the continue label; view!!
                // throws if the fragment has no view when the event fires.
                if (isChecked) {
                    (target as RegistrationFullResidenceFragment).view!!.findViewById<Button>(R.id.b__residence)
                        .text =
                        (target as RegistrationFullResidenceFragment).getString(R.string.RegistrationResidenceButtonRegister)
                } else {
                    (target as RegistrationFullResidenceFragment).view!!.findViewById<Button>(R.id.b__residence)
                        .text =
                        (target as RegistrationFullResidenceFragment).getString(R.string.RegistrationResidenceButtonContinue)
                }
            }
        }
    }
}
