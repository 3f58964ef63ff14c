/*
 * Converts localization data between the Gson response types and the domain types, and picks a
 * message's text for a language. The enum mappers pair constants by name in exhaustive whens, so a
 * new constant in either enum stops compilation until the when that switches on it is extended.
 * The message mappers reuse them, pass a null identifier through as null and copy both texts
 * unchanged, so a round trip gives an equal data object.
 */
package it.lanrotor.core.contentLocalization.service.mappers

import it.lanrotor.core.contentLocalization.repository.LocalizationIdResponseBody
import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody
import it.lanrotor.core.contentLocalization.service.LocalizationId
import it.lanrotor.core.contentLocalization.service.LocalizedMessage
import it.lanrotor.core.contentLocalization.service.models.Language

/**
 * This when covers every Language, so adding a language stops compilation here until its text
 * field is chosen.
 */
fun LocalizedMessage.getLocalizedString(language: Language): String {
    return when (language) {
        Language.ITALIAN -> this.it
        Language.ENGLISH -> this.en
    }
}

fun LocalizationIdResponseBody.toLocalizationId() =
    when (this) {
        LocalizationIdResponseBody.EXPLANATION_BUTTON -> LocalizationId.EXPLANATION_BUTTON
        LocalizationIdResponseBody.EXPLANATION_SHORT -> LocalizationId.EXPLANATION_SHORT
        LocalizationIdResponseBody.EXPLANATION_FULL -> LocalizationId.EXPLANATION_FULL
        LocalizationIdResponseBody.MESSAGE_PURCHASE -> LocalizationId.MESSAGE_PURCHASE
        LocalizationIdResponseBody.MESSAGE_SUMMARY -> LocalizationId.MESSAGE_SUMMARY
    }

fun LocalizationId.toLocalizationIdResponseBody() =
    when (this) {
        LocalizationId.EXPLANATION_BUTTON -> LocalizationIdResponseBody.EXPLANATION_BUTTON
        LocalizationId.EXPLANATION_SHORT -> LocalizationIdResponseBody.EXPLANATION_SHORT
        LocalizationId.EXPLANATION_FULL -> LocalizationIdResponseBody.EXPLANATION_FULL
        LocalizationId.MESSAGE_PURCHASE -> LocalizationIdResponseBody.MESSAGE_PURCHASE
        LocalizationId.MESSAGE_SUMMARY -> LocalizationIdResponseBody.MESSAGE_SUMMARY
    }

/**
 * Example: a body with a null localizedId and texts "Ciao" and "Hi" yields LocalizedMessage(null,
 * "Ciao", "Hi").
 */
fun LocalizedMessageResponseBody.toLocalizedMessage() =
    LocalizedMessage(
        localizedId = this.localizedId?.toLocalizationId(),
        it = this.it,
        en = this.en
    )

fun LocalizedMessage.toLocalizedMessageResponseBody() =
    LocalizedMessageResponseBody(
        localizedId = this.localizedId?.toLocalizationIdResponseBody(),
        it = this.it,
        en = this.en
    )
