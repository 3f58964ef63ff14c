/*
 * Draws the kit's search field as a Material OutlinedTextField. Its value, placeholder and change
 * callback all come from SearchBarState. The field keeps no text of its own, so if the caller does
 * not write the new value back into searchBarValue, what the user types does not appear. The field
 * fills the available width, has a 4 dp shadow and rounded corners, and carries the test tag
 * search_bar.
 */
package it.lanrotor.trenordui.components.searchBar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.components.searchBar.states.SearchBarState

/**
 * Single-line search field with a leading search icon. The text lives in the state: every edit is
 * handed to onValueChange, and the field shows searchBarValue as given back by the caller.
 */
@Composable
fun SearchBar(
    searchBarState: SearchBarState,
    modifier: Modifier = Modifier
) {
    // Both the unfocused border and the background use the surface colour, so the border blends
    // into the field at rest and only the shadow outlines it. The default focused border is still
    // drawn. The caller's modifier comes first, so fillMaxWidth, shadow and testTag are applied
    // after anything the caller chained.
    OutlinedTextField(
        value = searchBarState.searchBarValue,
        onValueChange = searchBarState.onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation = 4.dp)
            .testTag("search_bar"),
        placeholder = { Text(text = searchBarState.placeholder) },
        leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
        singleLine = true,
        shape = RoundedCornerShape(4.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            unfocusedBorderColor = MaterialTheme.colors.surface,
            backgroundColor = MaterialTheme.colors.surface
        )
    )
}
