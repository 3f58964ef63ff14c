package it.lanrotor.trenordui.components.searchBar.states

import androidx.compose.ui.text.input.TextFieldValue

/**
 * State data class for SearchBar component.
 */
data class SearchBarState(
    val placeholder: String,
    val searchBarValue: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit
)
