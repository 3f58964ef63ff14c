/*
 * Immutable value holder for loading, error and enabled flags, an icon id, two texts and two
 * optional callbacks defaulting to null.
 */
package it.lanrotor.trenordui.components.summaryCard.models

data class SummaryCardState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val isEnabled: Boolean,
    val iconId: Int,
    val title: String,
    val subtitle: String,
    val onSubtitleClicked: (() -> Unit)? = null,
    val onIconButtonClicked: (() -> Unit)? = null
)
