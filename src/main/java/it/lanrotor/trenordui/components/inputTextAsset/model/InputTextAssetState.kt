package it.lanrotor.trenordui.components.inputTextAsset.model

import androidx.compose.ui.text.input.TextFieldValue
import it.lanrotor.trenordui.components.baseIcon.model.BaseIconState

/**
 * Class that represents the state of the input text asset.
 */

data class InputTextAssetState(
    val isEnable: Boolean = true,
    val isLoading: Boolean = false,
    val value: TextFieldValue,
    val error: String = "",
    val isMandatory: Boolean = false,
    val readOnly: Boolean = false,
    val hint: String,
    val onValueChanged: ((TextFieldValue) -> Unit)? = null,
    val leadingIcon: BaseIconState? = null
)
