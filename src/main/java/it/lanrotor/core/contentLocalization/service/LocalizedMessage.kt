/*
 * Domain message with Italian and English text and an optional identifier.
 */
package it.lanrotor.core.contentLocalization.service

import java.io.Serializable

data class LocalizedMessage(
    val localizedId: LocalizationId?,
    val it: String,
    val en: String
) : Serializable
