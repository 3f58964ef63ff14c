/*
 * Pairs a status tag's text with one StatusTagColor; both values are required and immutable.
 */
package it.lanrotor.trenordui.components.statusTag.state

data class StatusTagState(
    val text: String,
    val status: StatusTagColor
)
