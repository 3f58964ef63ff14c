/*
 * Handles a pick from the city suggestions: it writes the chosen text into the city field, unlocks
 * the address, number and CAP fields, and then refreshes the card colors.
 */
package it.dalrodor.app.ui.invoice.views

import android.view.View
import android.widget.AdapterView

class CityItemClickListener(private val fragment: InvoicingDataFragment) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.cityField.setText(parent.getItemAtPosition(position).toString())
        fragment.addressField.isEnabled = true
        fragment.numberField.isEnabled = true
        fragment.capField.isEnabled = true
        fragment.updateCardColors()
    }
}
