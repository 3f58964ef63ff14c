/*
 * Adapts a one-argument text-change callback to the view model, passing each edited TextFieldValue
 * unchanged to updateGender.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

import androidx.compose.ui.text.input.TextFieldValue
import it.lanrotor.buyUserCard.userDataInputForm.viewModels.IUserDataInputFormViewModel

private class UserDataInputFormGenderChange(
    private val model: IUserDataInputFormViewModel
) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        model.updateGender(value)
    }
}
