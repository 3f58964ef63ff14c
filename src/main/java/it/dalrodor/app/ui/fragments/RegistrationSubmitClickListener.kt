/*
 * Collects the full registration form into a Registry when the listener was created with action 0,
 * and hands it to the fragment's registryListener.
 */
package it.dalrodor.app.ui.fragments

import android.view.View
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.andreabaccega.widget.FormEditText

import it.dalrodor.app.R

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Action 0 builds a Registry from the form and passes it to registryListener; other values do
 * nothing.
 */
class RegistrationSubmitClickListener(
    val fragment: Fragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
            val registry: RegistrationFullRegistryFragment.Registry
            (fragment as RegistrationFullRegistryFragment).apply {
                // The birthday text must match dd/MM/yy or parse throws ParseException;
                // SimpleDateFormat's default two-digit-year window decides the century.
                val inF = SimpleDateFormat("dd/MM/yy")
                val outF = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.ITALY)
                // this.view is the fragment's root view and must be non-null, so the click has to
                // arrive while that view exists.
                val bd = inF.parse(this.view!!.findViewById<TextView>(R.id.tv__birthday).text.toString())
                val name = this.view!!.findViewById<FormEditText>(R.id.et__name).text.toString()
                val surname = this.view!!.findViewById<FormEditText>(R.id.et__surname).text.toString()
                // Each spinner's selected item must print as an integer, otherwise toInt throws
                // NumberFormatException and nothing is submitted.
                val gender = this.view!!.findViewById<Spinner>(R.id.sp__gender).selectedItem.toString().toInt()
                // The parsed date has no time part, so every birthday renders as yyyy-MM-dd
                // followed by T00:00:00.000000; SSSSSS pads milliseconds to six digits.
                val birthdate = outF.format(bd).toString()
                val bornState = this.view!!.findViewById<Spinner>(R.id.sp__state).selectedItem.toString().toInt()
                val nationality = this.view!!.findViewById<Spinner>(R.id.sp__nationality).selectedItem.toString().toInt()
                val bornProvince = this.view!!.findViewById<Spinner>(R.id.sp__province).selectedItem.toString().toInt()
                val bornLocation = this.view!!.findViewById<Spinner>(R.id.sp__city).selectedItem.toString().toInt()
                val fiscalCode = this.view!!.findViewById<FormEditText>(R.id.et__fiscal_code).text.toString()
                registry = RegistrationFullRegistryFragment.Registry(
                    name, surname,
                    gender,
                    birthdate,
                    bornState,
                    nationality,
                    bornProvince,
                    bornLocation,
                    fiscalCode
                )
                // If no listener is set, the Registry is built and then discarded.
                registryListener?.onContinueConfirmed(registry)
            }
            }
        }
    }
}
