/*
 * Immutable state with a label, a required first line, an optional second line and a loading flag.
 */
package it.lanrotor.trenordui.components.textEntry.models

data class TextEntry2State(
    val isLoading: Boolean,
    val label: String,
    val line1: String,
    val line2: String? = null,
)
