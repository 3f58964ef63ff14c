/*
 * Declares the view model contract for the invoice form. Subclasses expose mutable form state, and
 * save takes a handler receiving InvoiceData and returns a no-argument callback.
 */
package it.lanrotor.invoice_form.screens.userDataInputForm.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.invoice_form.screens.userDataInputForm.screens.models.InvoiceFormFieldsState
import it.lanrotor.invoice_form.services.models.InvoiceData

abstract class IInvoiceDataForm(application: Application) : AndroidViewModel(application) {
    abstract var invoiceFormFieldsState: InvoiceFormFieldsState

    abstract fun save(nextScreen: (invoiceData: InvoiceData) -> Unit): () -> Unit
}
