/*
 * Immutable record in which every field may be null: first and last name, mobile phone, username,
 * numeric user type and five privacy flags.
 */
package it.lanrotor.sso.service.models

data class UserLightRegistry(
    val name: String?,
    val lastname: String?,
    val mobilePhoneNumber: String?,
    val username: String?,
    val userType: Int?,
    val privacy1: Boolean?,
    val privacy2: Boolean?,
    val privacy3: Boolean?,
    val privacy4: Boolean?,
    val privacy5: Boolean?,
)
