/*
 * Handles a pick from the province suggestions. It writes the chosen text into the province field
 * and loads that province's cities from the field's text.
 */
package it.dalrodor.app.ui.invoice.views

import android.view.View
import android.widget.AdapterView

class ProvinceItemClickListener(private val fragment: InvoicingDataFragment) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.provinceField.setText(parent.getItemAtPosition(position).toString())
        fragment.loadCities(fragment.provinceField.text.toString())
    }
}
