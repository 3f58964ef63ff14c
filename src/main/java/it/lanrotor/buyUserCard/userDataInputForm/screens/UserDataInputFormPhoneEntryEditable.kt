/*
 * Asks the view model afresh on each call whether the phone entry is editable, so no answer is
 * cached.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

import it.lanrotor.buyUserCard.userDataInputForm.viewModels.IUserDataInputFormViewModel

private class UserDataInputFormPhoneEntryEditable(
    private val model: IUserDataInputFormViewModel
) : Function0<Boolean> {
    override fun invoke() = model.isPhoneEntryEditable()
}
