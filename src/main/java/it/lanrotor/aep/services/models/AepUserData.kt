/*
 * Carries one user's profile, password and identifiers as a read-only data class whose every field
 * may be null.
 */
package it.lanrotor.aep.services.models

import it.lanrotor.aep.models.AepGender
import java.util.Date

data class AepUserData(
  val firstName: String?,
  val lastName: String?,
  val birthDate: Date?,
  val phoneNumber: String?,
  val sex: AepGender?,
  val fiscalCode: String?,
  val email: String?,
  val userPassword: String?,
  val holderID: String?,
  val userId: String?
)
