/*
 * Handles a pick from the country suggestions. The chosen value switches the form between looking
 * up cities by province and typing the city freely.
 */
package it.dalrodor.app.ui.invoice.views

import android.view.View
import android.widget.AdapterView
import it.dalrodor.app.validators.AutoCompleteValidator

class CountryItemClickListener(private val fragment: InvoicingDataFragment) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.countryField.setText(parent.getItemAtPosition(position).toString())
        // Only the exact text "ITALIA" turns the province field on and marks it required. Any
        // other choice, including other casing, takes the else branch.
        if (fragment.countryField.text.toString() == "ITALIA") {
            fragment.provinceField.isEnabled = true
            fragment.provinceRequired = true
            fragment.updateCardColors()
        } else {
            fragment.provinceField.isEnabled = false
            fragment.provinceField.setText("")
            // With no province there is no city list, so the city adapter is removed and the
            // validator is rebuilt with null. The city field stays enabled.
            fragment.cityField.setAdapter(null)
            fragment.cityField.validator = AutoCompleteValidator(null)
            fragment.cityField.isEnabled = true
            fragment.provinceRequired = false
            fragment.updateCardColors()
        }
    }
}
