/*
 * Immutable value holding a user's identity, profile level and authentication outcome with a
 * numeric failure reason.
 */
package it.lanrotor.sso.service.models

data class UserInfo (
    val displayName: String?,
    val userId: Long,
    val username: String,
    val profileLevel: UserProfileLevel,
    val isAuthenticated: Boolean,
    val authenticationFailureReason: Int
)
