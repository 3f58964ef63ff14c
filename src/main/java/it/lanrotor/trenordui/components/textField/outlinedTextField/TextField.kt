/*
 * Renders a labeled outlined text field with validation feedback, and a variant that adds a
 * dropdown of suggestions under it. OutlinedTextFieldValidation takes everything it shows from an
 * OutlinedTextFieldState and only reports edits through onValueChange, so the caller owns the text
 * and must pass the new value back in through the state. OutlinedTextFieldWithDropdown converts
 * its AutocompleteOutlinedTextFieldState with toOutlinedTextFieldState, hands the field to the
 * first composable, and puts a DropdownMenu in the same Box. Picking a suggestion goes through the
 * same onValueChange as typing, and losing focus asks the caller to close the menu through
 * onDismissRequest.
 */
package it.lanrotor.trenordui.components.textField.outlinedTextField

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.trenordui.components.textField.outlinedTextField.models.AutocompleteOutlinedTextFieldState
import it.lanrotor.trenordui.components.textField.outlinedTextField.models.OutlinedTextFieldState

/**
 * A non-empty error string drives all error feedback: it sets isError on the field, makes the
 * default trailing icon appear and adds the message below. An empty string hides all three. The
 * default colors keep disabled text black and use the surface color as background only when the
 * state is enabled, otherwise the theme background.
 */
@Composable
fun OutlinedTextFieldValidation(
    outlinedTextFieldState: OutlinedTextFieldState,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    leadingIcon: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = {
        if (outlinedTextFieldState.error.isNotEmpty()) Icon(
            imageVector = Icons.Filled.Error,
            contentDescription = "error",
            tint = MaterialTheme.colors.error
        )
    },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        disabledTextColor = Color.Black,
        backgroundColor = if (outlinedTextFieldState.isEnable) MaterialTheme.colors.surface else MaterialTheme.colors.background
    ),
    onValueChange: (TextFieldValue) -> Unit,
    onClick: (() -> Unit)? = null
) {
    // With no placeholder given, the state's hint text is used instead.
    val defaultPlaceholder: @Composable () -> Unit = placeholder ?: {
        Text(text = outlinedTextFieldState.hint)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label is drawn as plain Text above the field, which is why label = null is passed to
        // OutlinedTextField below, so no floating label ever sits in the border.
        Text(
            text = outlinedTextFieldState.label,
            modifier = Modifier
                .padding(start = 4.dp, bottom = 4.dp)
                .testTag("label"),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.25.sp,
                lineHeight = 20.sp
            )
        )
        // The value comes only from the state and edits are forwarded unchanged, so if the caller
        // ignores onValueChange the shown text does not change.
        OutlinedTextField(
            value = outlinedTextFieldState.value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("text_field")
                .onFocusChanged {
                    // In read-only mode, gaining focus counts as a click, since the text can't be
                    // edited. onClick is optional, so nothing happens without it. The callback
                    // reacts to focus changes, so a second tap while the field keeps focus does
                    // not call onClick again. The placeholder modifier that follows overlays a
                    // shimmer while isLoading is true.
                    if (it.isFocused && outlinedTextFieldState.readOnly) onClick?.let { onClick() }
                }
                .placeholder(
                    visible = outlinedTextFieldState.isLoading,
                    highlight = PlaceholderHighlight.shimmer(),
                ),
            enabled = outlinedTextFieldState.isEnable,
            readOnly = outlinedTextFieldState.readOnly,
            textStyle = style,
            label = null,
            placeholder = defaultPlaceholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = outlinedTextFieldState.error.isNotEmpty(),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors
        )
        // Shown only for a non-empty error, so the column's height grows by this line when an
        // error appears.
        if (outlinedTextFieldState.error.isNotEmpty()) Text(
            text = outlinedTextFieldState.error,
            modifier = Modifier
                .padding(start = 4.dp, top = 0.dp)
                .testTag("error_message"),
            color = MaterialTheme.colors.error,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.4.sp
            )
        )
    }
}

/**
 * Here the error check uses isNullOrEmpty, so both a null and an empty errorMessage hide the
 * default error icon.
 */
@Composable
fun OutlinedTextFieldWithDropdown(
    outlinedTextFieldWithAutocompleteUIModel: AutocompleteOutlinedTextFieldState,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    leadingIcon: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = {
        if (!outlinedTextFieldWithAutocompleteUIModel.errorMessage.isNullOrEmpty()) Icon(
            imageVector = Icons.Filled.Error,
            contentDescription = "error",
            tint = MaterialTheme.colors.error
        )
    },
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        disabledTextColor = Color.Black,
        backgroundColor = if (outlinedTextFieldWithAutocompleteUIModel.isEnabled) MaterialTheme.colors.surface else MaterialTheme.colors.background
    ),
    onDismissRequest: () -> Unit,
    onValueChange: (TextFieldValue) -> Unit,
    onClick: () -> Unit
) {
    // The Box is the DropdownMenu's parent, so the menu opens from the field's top-start corner
    // with zero offset.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The clickable uses a new interaction source and null indication, so a tap anywhere on
        // the field, including its label, calls onClick with no ripple. onClick is also passed in
        // for the read-only focus path, so both paths can run for the same tap.
        OutlinedTextFieldValidation(
            outlinedTextFieldState = outlinedTextFieldWithAutocompleteUIModel.toOutlinedTextFieldState(),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null
                ) { onClick() }
                .onFocusChanged {
                    // Whenever the focus state reported here is not focused, the caller is asked
                    // to collapse the menu.
                    if (!it.isFocused) {
                        onDismissRequest()
                    }
                },
            style = style,
            leadingIcon = leadingIcon,
            placeholder = placeholder,
            trailingIcon = trailingIcon,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors,
            onValueChange = onValueChange,
            onClick = onClick
        )
        // The menu opens only when the expanded flag is set and the list has entries. With the
        // flag true but no suggestions, it stays closed. focusable = false keeps keyboard input
        // going to the text field while the menu is open. A back press or an outside click calls
        // onDismissRequest.
        DropdownMenu(
            expanded = outlinedTextFieldWithAutocompleteUIModel.isDropdownBoxExpanded && outlinedTextFieldWithAutocompleteUIModel.dropdownElements.isNotEmpty(),
            onDismissRequest = onDismissRequest,
            modifier = Modifier.fillMaxWidth(),
            offset = DpOffset.Zero,
            properties = PopupProperties(
                focusable = false,
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            // Each element becomes one menu item. Picking one emits TextFieldValue(label), whose
            // default selection puts the cursor at index 0. For suggestions "A" and "B", tapping
            // "B" sends onValueChange(TextFieldValue("B")). The menu is not closed here, so the
            // caller must clear the expanded flag in its state.
            outlinedTextFieldWithAutocompleteUIModel.dropdownElements.forEach { label ->
                DropdownMenuItem(
                    onClick = {
                        onValueChange(TextFieldValue(label))
                    },
                    content = {
                        Text(label)
                    })
            }
        }
    }
}
