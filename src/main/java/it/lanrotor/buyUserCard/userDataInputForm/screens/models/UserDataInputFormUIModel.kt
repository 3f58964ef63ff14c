/*
 * Bundles the form screen's state; userData is the only field that can be reassigned after
 * construction.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens.models

data class UserDataInputFormUIModel (
    val isLoading: Boolean,
    val hasError: Boolean,
    val nextButtonIsEnabled: Boolean,
    val nextButtonText: String,
    val isFormEditable: Boolean,
    val userRegistryOptionSelectsUIModels: List<UserRegistryOptionSelectUIModel>,
    var userData: UserDataUIModel
)
