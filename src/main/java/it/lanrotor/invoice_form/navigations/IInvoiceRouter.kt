/*
 * Navigation actions the invoice form needs, generic over the controller that performs them.
 */
package it.lanrotor.invoice_form.navigations

import it.lanrotor.invoice_form.services.models.InvoiceData

interface IInvoiceRouter<T> {
    val navigationController: T

    fun navigationUp(): Boolean
    fun save(invoiceData: InvoiceData)
    fun back()
}
