/*
 * Zero-argument handler that forwards a dismiss action straight to the view model's
 * onDismissGenderRequest, keeping no state of its own.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

import it.lanrotor.buyUserCard.userDataInputForm.viewModels.IUserDataInputFormViewModel

private class UserDataInputFormDismissGenderRequest(
    private val model: IUserDataInputFormViewModel
) : Function0<Unit> {
    override fun invoke() = model.onDismissGenderRequest()
}
