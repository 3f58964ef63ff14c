/*
 * Immutable value holder in which only mainButtonTitle may be null.
 */
package it.lanrotor.thank_you_page.screens.models

data class ThankYouPageScreenState(
    val pageTitle: String,
    val title: String,
    val description: String,
    val mainButtonTitle: String?,
    val iconRawId: Int
)
