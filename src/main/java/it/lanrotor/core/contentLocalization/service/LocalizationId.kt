/*
 * Domain identifiers of localized texts, pairing one-to-one with LocalizationIdResponseBody
 * constants.
 */
package it.lanrotor.core.contentLocalization.service

import java.io.Serializable

enum class LocalizationId : Serializable {
    EXPLANATION_BUTTON,
    EXPLANATION_SHORT,
    EXPLANATION_FULL,
    MESSAGE_PURCHASE,
    MESSAGE_SUMMARY
}
