/*
 * Forwards a click on an invoice menu card to the fragment's selectCard, along with the invoice
 * list container.
 */
package it.dalrodor.app.ui.invoice.views

import android.view.View
import android.widget.LinearLayout

class InvoiceMenuClickListener(
    private val fragment: InvoicingDataFragment,
    private val invoiceListView: LinearLayout
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.selectCard(view, invoiceListView)
    }
}
