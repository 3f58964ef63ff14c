/*
 * Switches the invoicing screen from the list of saved entries into edit mode for one entry. The
 * clicked row's view id picks the entry from the shared list. The fragment's page state, toolbar
 * and tabs are updated, and the form is filled from that entry. The layout differs for private and
 * company entries. Whether a province is present decides if cities come from a list. Suggestion
 * adapters, card colors and listeners are set last, once every field holds its loaded text.
 */
package it.dalrodor.app.ui.invoice.views

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import it.dalrodor.app.R
import it.dalrodor.app.model.InvoiceData
import it.dalrodor.app.validators.AutoCompleteValidator

class EditInvoiceClickListener(
    private val fragment: InvoicingDataFragment,
    private val listInvoicing: ArrayList<*>,
    private val itemView: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each row's view id must equal its position in listInvoicing, and that element must be an
        // InvoiceData. Otherwise the lookup picks the wrong entry or throws.
        val invoiceData = listInvoicing[itemView.id] as InvoiceData
        // Page state for editing an existing entry
        fragment.pageState = 2
        (fragment.activity as InvoicingDataActivity).setToolbarTitle(fragment.getString(R.string.EditInvoiceTitle))
        (fragment.activity as InvoicingDataActivity).setTabVisibility(false)
        fragment.selectedInvoice = invoiceData

        // currentView must be non-null here, or the !! throws before any field is filled.
        val llInvoiceView = fragment.currentView!!.findViewById<LinearLayout>(R.id.ll__invoice_data)
        val bInvoiceDelete = llInvoiceView.findViewById<Button>(R.id.b__delete_invoice_data)
        fragment.editConfirmButton = llInvoiceView.findViewById(R.id.b__confirm_edit_invoice_data)
        // The list is hidden and the scrollable form shown, so the same area now holds the editor.
        fragment.currentView?.findViewById<RelativeLayout>(R.id.rl__invoice_list)?.visibility =
            View.GONE
        fragment.currentView?.findViewById<ScrollView>(R.id.sv__add_invoice_data)?.visibility =
            View.VISIBLE
        // Private entries hide the VAT and SDI cards, use the name title and fill the surname.
        // Company entries show SDI, hide the surname and relabel the VAT title.
        if (fragment.isPrivate) {
            llInvoiceView.findViewById<TextView>(R.id.tv__invoice_iva_title).visibility =
                View.GONE
            fragment.ivaField.visibility = View.GONE
            llInvoiceView.findViewById<CardView>(R.id.cv__invoice_iva).visibility =
                View.GONE
            llInvoiceView.findViewById<TextView>(R.id.tv__invoice_name_title).text =
                fragment.getString(R.string.NameInvoiceTitle)
            llInvoiceView.findViewById<TextView>(R.id.tv__invoice_sdi_title).visibility =
                View.GONE
            llInvoiceView.findViewById<CardView>(R.id.cv__invoice_sdi).visibility =
                View.GONE
            fragment.surnameField.setText(invoiceData.surname)
        } else {
            llInvoiceView.findViewById<TextView>(R.id.tv__invoice_name_title).text =
                fragment.getString(R.string.CompanyInvoiceTitle)
            llInvoiceView.findViewById<TextView>(R.id.tv__invoice_sdi_title).visibility =
                View.VISIBLE
            llInvoiceView.findViewById<CardView>(R.id.cv__invoice_sdi).visibility =
                View.VISIBLE
            llInvoiceView.findViewById<TextView>(R.id.tv__invoice_surname_title).visibility =
                View.GONE
            llInvoiceView.findViewById<CardView>(R.id.cv__invoice_surname).visibility =
                View.GONE
            llInvoiceView.findViewById<TextView>(R.id.tv__invoice_iva_title).text =
                fragment.getString(R.string.VatCompanyInvoiceTitle)
            fragment.sdiField.setText(invoiceData.SDIcode.toString())
        }
        // The add-mode confirm button is hidden and the delete and edit-confirm buttons are shown,
        // so only edit actions are offered.
        fragment.confirmButton.visibility = View.GONE
        bInvoiceDelete?.visibility = View.VISIBLE
        fragment.editConfirmButton?.visibility = View.VISIBLE
        fragment.nameField.setText(invoiceData.name)
        fragment.codeField.setText(invoiceData.fiscalCode)
        // The VAT field is written only when pIva() returns a non-empty value. Otherwise ivaField
        // keeps whatever text it already held.
        if (invoiceData.pIva() != null) {
            if (invoiceData.pIva()!!.isNotEmpty()) {
                fragment.ivaField.setText(invoiceData.pIva())
            }
        }
        fragment.addressField.setText(invoiceData.address)
        fragment.numberField.setText(invoiceData.addressNumber)
        fragment.capField.setText(invoiceData.CAP.toString())

        // Map the stored country value back to its display key
        val stateResourceName = invoiceData.country
        val statesMap = fragment.statesMap
        // statesMap maps display names to stored values. The stored country is uppercased, its
        // position among the values is found, and the key at that same position is shown. For
        // example, a match as the third value shows the third key. This relies on keys and values
        // iterating in matching order. A country that is not found gives null.
        val stateName = if (statesMap.values.contains(stateResourceName?.uppercase())) {
            val index = statesMap.values.indexOf(stateResourceName?.uppercase())
            statesMap.keys.toList().getOrNull(index)
        } else {
            null
        }
        fragment.countryField.setText(stateName)
        fragment.cityField.setText(invoiceData.city)
        // A non-empty province means the entry was saved with a province: the field is enabled,
        // made required and its cities are loaded. Otherwise the city field loses its suggestion
        // list, as CountryItemClickListener does for a country other than ITALIA.
        if (invoiceData.province != null && (invoiceData.province?.length ?: 0) > 0) {
            fragment.provinceField.setText(invoiceData.province)
            fragment.provinceField.isEnabled = true
            fragment.provinceRequired = true
            fragment.loadCities(fragment.provinceField.text.toString())
        } else {
            fragment.provinceField.isEnabled = false
            fragment.provinceRequired = false
            fragment.cityField.setAdapter(null)
            fragment.cityField.validator = AutoCompleteValidator(null)
        }
        fragment.pecField.setText(invoiceData.pecEmail)

        // Country and province suggestions are attached only when both name lists are loaded. The
        // province adapter is attached only if the branch above marked the province as required.
        if (fragment.stateNames != null && fragment.provinceShortNames != null) {
            val adapter1 = ArrayAdapter(
                fragment.requireContext(),
                android.R.layout.select_dialog_item, fragment.stateNames!!
            )
            val adapter2 = ArrayAdapter(
                fragment.requireContext(),
                android.R.layout.select_dialog_item, fragment.provinceShortNames!!
            )
            fragment.countryField.setAdapter(adapter1)
            fragment.countryField.validator = AutoCompleteValidator(fragment.stateNames)
            if (fragment.provinceRequired) {
                fragment.provinceField.setAdapter(adapter2)
                fragment.provinceField.validator = AutoCompleteValidator(fragment.provinceShortNames)
            }
        }
        fragment.updateCardColors()
        // bindListeners runs after every setText above, so those writes from code happen before
        // the fragment's listeners are bound.
        fragment.bindListeners()
        // Both buttons send their clicks to the fragment itself, which must therefore implement
        // View.OnClickListener.
        bInvoiceDelete.setOnClickListener(fragment)
        fragment.editConfirmButton?.setOnClickListener(fragment)
    }
}
