/*
 * Request payload whose only field is the pnr string.
 */
package it.lanrotor.carnetServiceRepository.repository

data class DetachRequestBody(
    val pnr: String
)
