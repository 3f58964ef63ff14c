/*
 * Holds one localization id with its messages per language and picks the message for a requested
 * language.
 */
package it.lanrotor.repository.services

import it.lanrotor.core.contentLocalization.repository.LocalizationIdResponseBody
import it.lanrotor.core.contentLocalization.repository.LocalizedMessageResponseBody
import it.lanrotor.core.contentLocalization.service.models.Language

data class LocalizedString(
    val localizationId: LocalizationIdResponseBody,
    val localizedMessages: List<LocalizedMessage>?
) {

    /**
     * Builds exactly one English and one Italian entry from the response body; a null localizedId
     * throws here.
     */
    constructor(localizedMessage: LocalizedMessageResponseBody): this(
        localizedMessage.localizedId!!,
        listOf(
            LocalizedMessage(Language.ENGLISH, localizedMessage.en),
            LocalizedMessage(Language.ITALIAN, localizedMessage.it)
        )
    )

    /**
     * Italian gets the Italian entry and every other language falls back to English; returns null
     * only when the list is null, and first throws if no entry matches.
     */
    fun getLocalizedMessage(language: Language): LocalizedMessage? {
        return when (language) {
            Language.ITALIAN -> localizedMessages?.first { it?.language == Language.ITALIAN }
            else -> localizedMessages?.first { it?.language == Language.ENGLISH }
        }
    }
}
