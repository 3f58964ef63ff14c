/*
 * Promotion data made of localized strings and an optional discount value.
 */
package it.lanrotor.services.featureToggling.model

import it.lanrotor.core.contentLocalization.repository.LocalizationIdResponseBody
import it.lanrotor.core.contentLocalization.service.models.Language
import it.lanrotor.repository.services.LocalizedString

data class ScalapayPromo(
    val localizedStrings: List<LocalizedString>?,
    val discountValue: Int?,
) {
    fun getScalapayPaymentDescription(language: Language): String? {
        // A null list yields null. A non-null list must contain a MESSAGE_PURCHASE entry, or first
        // throws NoSuchElementException.
        return this.localizedStrings?.first { it.localizationId == LocalizationIdResponseBody.MESSAGE_PURCHASE }
            ?.getLocalizedMessage(language)?.message
    }
}
