/*
 * Bundles an info box's optional title, annotated text and Int icon.
 */
package it.lanrotor.trenordui.components.infoBox.models

import androidx.compose.ui.text.AnnotatedString

data class InfoBoxUiModel(
    val title: String? = null,
    val textToDisplay: AnnotatedString,
    val infoIcon: Int,
)
