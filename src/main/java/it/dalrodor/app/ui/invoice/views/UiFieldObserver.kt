/*
 * Applies an InvoicingDataUIModel to the fragment's name fields. On error it sets a too-long
 * message, on both name and surname for a private entry and on name alone otherwise. Without an
 * error it clears both errors.
 */
package it.dalrodor.app.ui.invoice.views

import it.dalrodor.app.R
import it.dalrodor.app.ui.invoice.models.InvoicingDataUIModel

class UiFieldObserver(
    private val fragment: InvoicingDataFragment
) : (InvoicingDataUIModel) -> Unit {
    override fun invoke(uiModel: InvoicingDataUIModel) {

        if (uiModel.hasError) {
            if (fragment.isPrivate) {
                fragment.nameField.error = fragment.resources.getString(R.string.error_full_name_too_large)
                fragment.surnameField.error = fragment.resources.getString(R.string.error_full_name_too_large)
            } else {
                fragment.nameField.error = fragment.resources.getString(R.string.error_company_name_too_large)
            }
        } else {
            fragment.nameField.error = null
            fragment.surnameField.error = null
        }

        // setText is skipped when the field already shows the model value, so an unchanged value
        // does not reset the field.
        if (uiModel.name != fragment.nameField.text.toString()) {
            fragment.nameField.setText(uiModel.name)
        }
        if (uiModel.surname != fragment.surnameField.text.toString()) {
            fragment.surnameField.setText(uiModel.surname)
        }
    }

}
