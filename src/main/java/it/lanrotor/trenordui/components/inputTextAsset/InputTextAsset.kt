/*
 * Draws a single-line outlined text field whose text, enabled and read-only flags, hint, leading
 * icon, loading and error state all come from one InputTextAssetState. The field is controlled: it
 * shows state.value, and edits only reach the caller through onValueChange, so the caller must put
 * the new value back into state for the text to change. Focus changes are sent to onDismissRequest
 * or onClick. A shimmer covers the field while loading, and a non-empty error string both marks
 * the field as in error and adds a message below it.
 */
package it.lanrotor.trenordui.components.inputTextAsset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.trenordui.components.baseIcon.BaseIcon
import it.lanrotor.trenordui.components.inputTextAsset.model.InputTextAssetState

/**
 * The caller's modifier styles the outer Column, not the text field itself. onClick is only called
 * when a read-only field gains focus.
 */
@Composable
fun InputTextAsset(
    modifier: Modifier,
    state: InputTextAssetState,
    onClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (TextFieldValue) -> Unit,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {

    // An empty error string means no error. This one flag drives both the field's error colours
    // and the message shown below it.
    val hasError = state.error.isNotEmpty()
    val errorPadding = Modifier.padding()
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .fillMaxWidth()
            .then(errorPadding)
    ) {
        // Losing focus dismisses; gaining focus on a read-only field acts as a click
        val onFocus = remember(onDismissRequest, state, onClick) {
            { focusState: FocusState ->
                if (focusState.isFocused.not()) {
                    // This runs on any focus event where the field is not focused, whatever its
                    // readOnly flag.
                    onDismissRequest()
                }
                if (focusState.isFocused && state.readOnly) {
                    onClick?.invoke()
                }
            }
        }
        // While state.isLoading is true, the shimmer placeholder is drawn over the shadowed field.
        // The tag "text_field" lets UI tests find it.
        OutlinedTextField(
            value = state.value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .shadow(elevation = 4.dp)
                .testTag("text_field")
                .onFocusChanged(onFocus)
                .placeholder(
                    visible = state.isLoading,
                    highlight = PlaceholderHighlight.shimmer()
                ),
            enabled = state.isEnable,
            readOnly = state.readOnly,
            placeholder = placeholder ?: {
                // This default is used only when the caller gives no placeholder composable, so
                // state.hint is ignored whenever a custom placeholder is passed.
                Text(text = state.hint)
            },
            leadingIcon = state.leadingIcon?.let {
                {
                    // The leading slot stays null when state.leadingIcon is null, so no icon space
                    // is reserved.
                    BaseIcon(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        state = it
                    )
                }
            },

            trailingIcon = trailingIcon,
            isError = hasError,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            shape = RoundedCornerShape(4.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                unfocusedBorderColor = if (state.isEnable) {
                    // When enabled, the unfocused border and the background share the surface
                    // colour, so the border blends in. When disabled, both use the background
                    // colour, and the disabled border is transparent.
                    MaterialTheme.colors.surface
                } else {
                    MaterialTheme.colors.background
                },
                backgroundColor = if (state.isEnable) {
                    MaterialTheme.colors.surface
                } else {
                    MaterialTheme.colors.background
                },
                disabledBorderColor = Color.Transparent
            )
        )
        // The message sits below the field with zero top padding. The tag "error_message" lets
        // tests check that it is present or absent.
        if (hasError) {
            Text(
                text = state.error,
                color = MaterialTheme.colors.error,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.4.sp
                ),
                modifier = Modifier
                    .padding(
                        start = 4.dp,
                        top = 0.dp
                    )
                    .testTag("error_message")
            )
        }
    }
}
