/*
 * Groups a button-loading flag, a screen status, a dialog and pass details into one immutable
 * value.
 */
package it.lanrotor.passCardList.screens.states

data class PhonePassWithPassesScreenState(
    val isButtonLoading: Boolean,
    val screenState: UserVirtualCardsStatus,
    val dialogState: PhonePassDialog,
    val phonePassWithPasses: PhonePassWithPassesState
)
