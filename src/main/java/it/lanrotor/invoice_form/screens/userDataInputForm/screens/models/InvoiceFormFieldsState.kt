/*
 * Holds the UI state of the invoice form and turns it into invoice data for a chosen invoice type.
 * getInvoiceData keeps the text only of fields that InvoiceField.isVisibile allows for that type.
 * isFormFullFilled checks that every field InvoiceField.isMandatory marks for the type has
 * non-blank text.
 */
package it.lanrotor.invoice_form.screens.userDataInputForm.screens.models

import it.lanrotor.invoice_form.services.models.InvoiceData
import it.lanrotor.invoice_form.services.models.InvoiceType

data class InvoiceFormFieldsState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val nextButtonIsEnabled: Boolean,
    val nextButtonText: String,
    val isFormEditable: Boolean,
    val invoiceFields: List<InvoiceFormEntryState>,
    val invoiceTypes: List<InvoiceTypeEntryState>
) {
    /**
     * Hidden fields map to null, so optional properties become null. Each !! property throws
     * NullPointerException if its field is hidden, missing from invoiceFields, or has null text.
     */
    fun getInvoiceData(selectedInvoiceType: InvoiceType): InvoiceData {
        return invoiceFields
            .associate {
                // If invoiceFields holds the same invoiceField twice, associate keeps the last
                // entry.
                it.invoiceField to it.takeIf {
                    InvoiceField.isVisibile(
                        selectedInvoiceType,
                        it.invoiceField
                    )
                }?.outlinedTextFieldState?.value?.text
            }
            .let { fields ->
                InvoiceData(
                    type = selectedInvoiceType,
                    name = fields[InvoiceField.NAME],
                    surname = fields[InvoiceField.SURNAME],
                    companyTitle = fields[InvoiceField.COMPANY_TITLE],
                    fiscalCode = fields[InvoiceField.FISCAL_CODE],
                    vatCode = fields[InvoiceField.VAT_CODE],
                    street = fields[InvoiceField.STREET]!!,
                    streetNumber = fields[InvoiceField.STREET_NUMBER]!!,
                    postalCode = fields[InvoiceField.ZIP_CODE]!!,
                    country = fields[InvoiceField.STATE]!!,
                    province = fields[InvoiceField.PROVINCE],
                    city = fields[InvoiceField.CITY]!!,
                    pec = fields[InvoiceField.PEC]!!,
                    sdiCode = fields[InvoiceField.SDI_CODE]
                )
            }
    }

    fun isFormFullFilled(selectedInvoiceType: InvoiceType): Boolean {
        return invoiceFields
            .filter {
                // With no mandatory fields, the filtered list is empty and all returns true.
                InvoiceField.isMandatory(selectedInvoiceType, it.invoiceField)
            }
            .all {
                // isNullOrEmpty guards null before isBlank, which also rejects "" and
                // whitespace-only text such as "  ".
                !it.outlinedTextFieldState.value.text.isNullOrEmpty() && !it.outlinedTextFieldState.value.text.isBlank()
            }
    }
}
