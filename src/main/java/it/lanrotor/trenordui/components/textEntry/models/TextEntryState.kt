/*
 * Holds a required value plus an optional label and two optional integer ids.
 */
package it.lanrotor.trenordui.components.textEntry.models

data class TextEntryState(
    val labelIconId: Int? = null,
    val valueIconId: Int? = null,
    val label: String? = null,
    val value: String,
)
