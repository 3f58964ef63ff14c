package it.lanrotor.invoice_form.services

import it.lanrotor.invoice_form.services.models.InvoiceData

/**
 * This service is responsible for invoice data manipulation.
 */
interface IInvoiceService {
    /**
     * Null until an invoice is saved or set.
     */
    var selectedInvoice: InvoiceData?
    val userInvoices: InvoiceData?

    /**
     * Save an [InvoiceData] as the current selected invoice.
     */
    fun saveNewUserInvoice(newInvoiceData: InvoiceData)
}
