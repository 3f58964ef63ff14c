/*
 * Adapts a one-argument text-change callback to the view model, passing each edited TextFieldValue
 * unchanged to updateName.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

import androidx.compose.ui.text.input.TextFieldValue
import it.lanrotor.buyUserCard.userDataInputForm.viewModels.IUserDataInputFormViewModel

private class UserDataInputFormNameChange(
    private val model: IUserDataInputFormViewModel
) : Function1<TextFieldValue, Unit> {

    override fun invoke(value: TextFieldValue) {
        model.updateName(value)
    }
}
