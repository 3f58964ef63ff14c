/*
 * Singleton in-memory holder of one selected invoice: saving replaces it, and userInvoices reads
 * back that same value, null until the first save.
 */
package it.lanrotor.invoice_form.services

import it.lanrotor.invoice_form.services.models.InvoiceData

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InvoiceService @Inject constructor() : IInvoiceService {
    override var selectedInvoice: InvoiceData? = null

    override val userInvoices: InvoiceData?
        get() = selectedInvoice

    override fun saveNewUserInvoice(newInvoiceData: InvoiceData) {
        selectedInvoice = newInvoiceData
    }
}
