/*
 * Lists every invoice form field with its label resource and decides, for each invoice type, which
 * fields are shown and which must be filled. Both checks work by exclusion: a field counts as
 * visible or mandatory unless it is in that type's excluded set. A newly added entry is therefore
 * visible and mandatory for both types until it is added to a set.
 */
package it.lanrotor.invoice_form.screens.userDataInputForm.screens.models

import it.lanrotor.invoice_form.services.models.InvoiceType
import it.lanrotor.trenordstrings.R

enum class InvoiceField(val value: InvoiceFormEntryConfigParameters) {
    NAME(InvoiceFormEntryConfigParameters(labelStringId = R.string.Name)),
    SURNAME(InvoiceFormEntryConfigParameters(labelStringId = R.string.Surname)),
    COMPANY_TITLE(InvoiceFormEntryConfigParameters(labelStringId = R.string.CompanyTitle)),
    FISCAL_CODE(InvoiceFormEntryConfigParameters(labelStringId = R.string.TaxCode)),
    VAT_CODE(InvoiceFormEntryConfigParameters(labelStringId = R.string.VatNumber)),
    STREET(InvoiceFormEntryConfigParameters(labelStringId = R.string.Address)),
    STREET_NUMBER(InvoiceFormEntryConfigParameters(labelStringId = R.string.StreetNumber)),
    ZIP_CODE(InvoiceFormEntryConfigParameters(labelStringId = R.string.PostalCode)),
    STATE(InvoiceFormEntryConfigParameters(labelStringId = R.string.Country)),
    PROVINCE(InvoiceFormEntryConfigParameters(labelStringId = R.string.Province)),
    CITY(InvoiceFormEntryConfigParameters(labelStringId = R.string.City)),
    PEC(InvoiceFormEntryConfigParameters(labelStringId = R.string.Pec)),
    SDI_CODE(InvoiceFormEntryConfigParameters(labelStringId = R.string.SdiCode));

    companion object {
        /**
         * Example: PERSONAL with VAT_CODE gives false, yet VAT_CODE stays visible for PERSONAL, so
         * it shows as an optional field.
         */
        fun isMandatory(invoiceType: InvoiceType, invoiceField: InvoiceField): Boolean {
            return when (invoiceType) {
                InvoiceType.PERSONAL ->
                    invoiceField !in setOf(
                        SDI_CODE,
                        VAT_CODE,
                        PEC,
                        COMPANY_TITLE
                    )

                // For COMPANY, FISCAL_CODE is optional but still shown, while NAME and SURNAME are
                // both optional and hidden by isVisibile.
                InvoiceType.COMPANY ->
                    invoiceField !in setOf(
                        FISCAL_CODE,
                        NAME,
                        SURNAME
                    )
            }
        }

        /**
         * Every field hidden here is also in the optional set of isMandatory for the same type, so
         * no field is both hidden and mandatory; keep the sets aligned when editing either one.
         */
        fun isVisibile(invoiceType: InvoiceType, invoiceField: InvoiceField): Boolean {
            return when (invoiceType) {
                InvoiceType.PERSONAL ->
                    invoiceField !in setOf(
                        SDI_CODE,
                        COMPANY_TITLE
                    )

                InvoiceType.COMPANY ->
                    invoiceField !in setOf(
                        NAME,
                        SURNAME
                    )
            }
        }
    }
}
