/*
 * Builds one ThankYouPageScreenState with fixed Italian texts and the raw success icon. Being a
 * property of an object, it is created once, the first time the object is used.
 */
package it.lanrotor.thank_you_page.screens

import it.lanrotor.thank_you_page.screens.models.ThankYouPageScreenState

/**
 * Sample state for the thank-you page preview.
 */
internal object ThankYouPageFixtures {
    val defaultScreen = ThankYouPageScreenState(
        pageTitle = "Acquisto",
        title = "Grazie!",
        description = "Il tuo acquisto è andato a buon fine.",
        mainButtonTitle = "Vai ai tuoi biglietti",
        iconRawId = it.lanrotor.trenorddrawables.R.raw.success
    )
}
