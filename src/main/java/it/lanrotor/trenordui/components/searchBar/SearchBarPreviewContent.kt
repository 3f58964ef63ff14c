/*
 * Supplies a preview lambda that draws a SearchBar with a placeholder and an empty text value,
 * padded by 16 dp.
 */
package it.lanrotor.trenordui.components.searchBar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.components.searchBar.states.SearchBarState

// Sample search bar with a remembered state and a no-op value handler
internal val searchBarPreviewContent: @Composable () -> Unit = {
    SearchBar(
        remember {
            // Keeps one state object across recompositions; since onValueChange ignores input, the
            // state's searchBarValue stays the empty TextFieldValue.
            SearchBarState(
                placeholder = "Dove vuoi andare?",
                searchBarValue = TextFieldValue(),
                onValueChange = {}
            )
        },
        Modifier.padding(16.dp)
    )
}
