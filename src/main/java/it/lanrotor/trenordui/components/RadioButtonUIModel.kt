/*
 * Holds one radio button's label, checked state and enabled flag.
 */
package it.lanrotor.trenordui.components

data class RadioButtonUIModel(
    val text: String,
    val selected: Boolean,
    val enabled: Boolean = true
)
