package it.lanrotor.invoice_form.navigations

import androidx.navigation.NavHostController
import it.lanrotor.invoice_form.services.models.InvoiceData

internal class InvoiceRouter(override val navigationController: NavHostController) :
    IInvoiceRouter<NavHostController> {
    override fun navigationUp(): Boolean {
        return navigationController.navigateUp()
    }

    /**
     * The result is written into the previous entry's saved state before leaving, so the caller can
     * read it once it is back on top.
     */
    override fun save(invoiceData: InvoiceData) {
        val previousBackStackEntry = navigationController.previousBackStackEntry
        // With no previous entry the data is dropped silently, but navigation up still happens.
        previousBackStackEntry?.savedStateHandle?.set(
            InvoiceInputForm.INVOICE_DATA,
            invoiceData
        )
        navigationController.navigateUp()
    }

    /**
     * Unlike navigationUp, this pops the stack without passing any result.
     */
    override fun back() {
        navigationController.popBackStack()
    }
}
