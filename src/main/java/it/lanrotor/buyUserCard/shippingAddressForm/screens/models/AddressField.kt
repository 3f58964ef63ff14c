/*
 * Holds one address input's text and cursor with its enabled, loading, error and
 * suggestion-dropdown state, serializable as one value.
 */
package it.lanrotor.buyUserCard.shippingAddressForm.screens.models

import androidx.compose.ui.text.input.TextFieldValue

import java.io.Serializable

data class AddressField(
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val value: TextFieldValue,
    val dropdownSuggestions: List<String> = emptyList(),
    val dropDownExpanded: Boolean = false,
) : Serializable
