/*
 * Error dialog data, where the accept and dismiss callbacks default to null.
 */
package it.lanrotor.passCardList.screens.states

data class ErrorState(
    val isError: Boolean,
    val errorTitle: String,
    val errorMessage: String,
    val onAccept: (() -> Unit)? = null,
    val onDismiss: (() -> Unit)? = null
)
