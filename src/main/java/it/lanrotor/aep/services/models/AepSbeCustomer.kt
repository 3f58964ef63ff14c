/*
 * Holds one customer record; every field is nullable and mutable, so a partly filled instance is
 * valid.
 */
package it.lanrotor.aep.services.models

import it.lanrotor.aep.models.AepGender
import java.util.Date

/**
 * Since the fields are var, equals and hashCode change whenever any field is set.
 */
data class AepSbeCustomer(
  var customerId: Long?,
  var lastName: String?,
  var firstName: String?,
  var fiscalCode: String?,
  var birthDate: Date?,
  var sex: AepGender?,
  var status: String?,
  var email: String?,
  var insertDate: String?,
  var lastUpdate: String?,
  var photoImage: String?,
  var phoneNumber: String?,
  var secPhoneNumber: String?,
  var address: String?,
  var house: String?,
  var locality: String?,
  var city: String?,
  var district: String?,
  var zipCode: String?,
  var birthPlace: String?,
  var nationality: String?
)
