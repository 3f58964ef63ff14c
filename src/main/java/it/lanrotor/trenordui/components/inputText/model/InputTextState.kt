/*
 * Pairs the label state and the field state that InputText hands to its two children.
 */
package it.lanrotor.trenordui.components.inputText.model

import it.lanrotor.trenordui.components.inputTextAsset.model.InputTextAssetState
import it.lanrotor.trenordui.components.label.model.LabelState

data class InputTextState(
    val labelState: LabelState,
    val inputTextAssetState: InputTextAssetState,
)
