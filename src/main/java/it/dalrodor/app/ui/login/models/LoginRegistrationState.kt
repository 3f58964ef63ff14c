/*
 * Holds one immutable snapshot of login or registration progress. The error message and both
 * success flags are nullable, so each can also be absent.
 */
package it.dalrodor.app.ui.login.models

import it.lanrotor.sso.service.models.UserProfileLevel

data class LoginRegistrationState(
    val isLoading: Boolean,
    val userToken: String,
    val profileLevel: UserProfileLevel,
    val userId: String,
    val errorMessage: String?,
    val isRegistrationSuccessful: Boolean?,
    val isLoginSuccessful: Boolean?
)
