/*
 * Carries one compatibility result: a yes/no flag plus the title and body text for it.
 */
package it.lanrotor.supportSelector.screens.models

data class CompatibilityMessage(
    val isCompatible: Boolean,
    val compatibilityTitle: String,
    val compatibilityBody: String,
)
