/*
 * Pairs a language with the message text written in it.
 */
package it.lanrotor.repository.services

import it.lanrotor.core.contentLocalization.service.models.Language

data class LocalizedMessage(
    val language: Language,
    val message: String
)
