/*
 * Holds a user's full profile, made of fiscal, residence, home and birth data, together with the
 * light registry nested as userLight and a non-null gender.
 */
package it.lanrotor.sso.service.models

import java.util.Date

data class UserFullRegistry(
  val fiscalCode: String,
  val citizenship: String,
  val residentialAddress: String,
  val residentialAddressNumber: String,
  val residentialAddressCap: String,
  val cityOfResidence: String,
  val provinceOfResidence: String,
  val stateOfResidence: String,
  val homeAddress: String,
  val homeAddressNumber: String,
  val homeCap: String,
  val homeCity: String,
  val homeProvince: String,
  val cityOfBirth: String,
  val dateOfBirth: Date,
  val stateOfBirth: String,
  val userLight: UserLightRegistry,
  val gender: UserGender
)
