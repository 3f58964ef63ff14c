/*
 * Adapts a one-argument text-change callback to the view model, handing each edited
 * TextFieldValue, with its selection, to updateBirthplace.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

import androidx.compose.ui.text.input.TextFieldValue
import it.lanrotor.buyUserCard.userDataInputForm.viewModels.IUserDataInputFormViewModel

private class UserDataInputFormBirthplaceChange(
    private val model: IUserDataInputFormViewModel
) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        model.updateBirthplace(value)
    }
}
