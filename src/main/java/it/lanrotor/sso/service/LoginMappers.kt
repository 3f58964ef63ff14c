/*
 * Converts repository response models for login, user info and the light and full registries into
 * service-layer models. The mappers chain together: toUserLoginData calls toUserInfo, and
 * toUserFullRegistry calls toUserLight for its nested light registry and toUserGender for its
 * gender. Fields are copied one to one, with two exceptions: the profile level goes through
 * UserProfileLevel.from, and a missing gender gets a default.
 */
package it.lanrotor.sso.service

import it.lanrotor.sso.repository.models.LoginResponseBody
import it.lanrotor.sso.repository.models.UserFullRegistryResponse
import it.lanrotor.sso.repository.models.UserGenderResponse
import it.lanrotor.sso.repository.models.UserInfoResponse
import it.lanrotor.sso.repository.models.UserLightRegistryResponse
import it.lanrotor.sso.service.models.UserFullRegistry
import it.lanrotor.sso.service.models.UserGender
import it.lanrotor.sso.service.models.UserInfo
import it.lanrotor.sso.service.models.UserLightRegistry
import it.lanrotor.sso.service.models.UserLoginData
import it.lanrotor.sso.service.models.UserProfileLevel

fun LoginResponseBody.toUserLoginData(): UserLoginData =
  UserLoginData(
    message = message,
    token = token,
    userInfo = userInfo.toUserInfo()
  )

/**
 * profileLevel is the only field not copied as is, so its result depends entirely on
 * UserProfileLevel.from.
 */
fun UserInfoResponse.toUserInfo(): UserInfo =
  UserInfo(
    displayName = displayName,
    userId = userId,
    username = username,
    profileLevel = UserProfileLevel.from(profileLevel),
    isAuthenticated = isAuthenticated,
    authenticationFailureReason = authenticationFailureReason
  )

fun UserLightRegistryResponse.toUserLight(): UserLightRegistry =
  UserLightRegistry(
    name = name,
    lastname = lastname,
    mobilePhoneNumber = mobilePhoneNumber,
    username = username,
    userType = userType,
    privacy1 = privacy1,
    privacy2 = privacy2,
    privacy3 = privacy3,
    privacy4 = privacy4,
    privacy5 = privacy5
  )

/**
 * A null gender in the response falls back to UserGender.M, so the service model never carries a
 * missing gender.
 */
fun UserFullRegistryResponse.toUserFullRegistry(): UserFullRegistry =
  UserFullRegistry(
    fiscalCode = fiscalCode,
    citizenship = citizenship,
    residentialAddress = residentialAddress,
    residentialAddressNumber = residentialAddressNumber,
    residentialAddressCap = residentialAddressCap,
    cityOfResidence = cityOfResidence,
    provinceOfResidence = provinceOfResidence,
    stateOfResidence = stateOfResidence,
    homeAddress = homeAddress,
    homeAddressNumber = homeAddressNumber,
    homeCap = homeCap,
    homeCity = homeCity,
    homeProvince = homeProvince,
    cityOfBirth = cityOfBirth,
    dateOfBirth = dateOfBirth,
    stateOfBirth = stateOfBirth,
    userLight = userLight.toUserLight(),
    gender = gender?.toUserGender() ?: UserGender.M
  )

/**
 * This when is an expression with no else branch, so it must cover every UserGenderResponse value,
 * and any new value needs its own branch here.
 */
fun UserGenderResponse.toUserGender(): UserGender =
  when (this) {
    UserGenderResponse.M -> UserGender.M
    UserGenderResponse.F -> UserGender.F
  }
