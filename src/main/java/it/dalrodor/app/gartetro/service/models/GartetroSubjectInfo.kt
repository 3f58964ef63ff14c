/*
 * Plain data holder for a subject's numeric id, email and first and last name.
 */
package it.dalrodor.app.gartetro.service.models

data class GartetroSubjectInfo(
    val id: Int,
    val email: String,
    val firstName: String,
    val lastName: String
)
