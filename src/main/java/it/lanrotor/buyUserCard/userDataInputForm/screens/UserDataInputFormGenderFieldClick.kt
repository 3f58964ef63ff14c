/*
 * Zero-argument click handler that forwards each tap on the gender field to the view model's
 * onClickOnGenderField.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

import it.lanrotor.buyUserCard.userDataInputForm.viewModels.IUserDataInputFormViewModel

private class UserDataInputFormGenderFieldClick(
    private val model: IUserDataInputFormViewModel
) : Function0<Unit> {
    override fun invoke() = model.onClickOnGenderField()
}
