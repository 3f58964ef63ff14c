/*
 * Immutable holder of a loading flag, a title and two text lines, where secondLine may be null.
 */
package it.lanrotor.trenordui.components.summaryTextEntry.models

data class SummaryTextEntryState(
    val isLoading: Boolean,
    val title: String,
    val firstLine: String,
    val secondLine: String? = null,
)
