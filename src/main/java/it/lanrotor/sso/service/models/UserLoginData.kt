/*
 * Bundles a login message and token with the matching UserInfo.
 */
package it.lanrotor.sso.service.models

data class UserLoginData (
    val message: String,
    val token: String,
    val userInfo: UserInfo
)
