/*
 * Contract for the authentication layer: it supplies the login URL, finishes login from a URL the
 * caller intercepts, and then serves tokens, login state and profile data. Outcomes of the token
 * and profile calls are wrapped in AuthenticationServiceResult or Result.
 */
package it.lanrotor.authentication.services

import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.authentication.services.models.JWTUser
import it.lanrotor.authentication.services.models.MIAAuthenticationTokens
import it.lanrotor.authentication.services.models.UserProfile
import java.io.Serializable

interface IAuthenticationService : Serializable {
    val urlThatMustBeIntercepted: String
    fun getLoginRegistrationUrl(): String
    suspend fun terminatesTheLoginProcess(url: String): AuthenticationServiceResult<Unit>
    suspend fun getMiaTokens(): AuthenticationServiceResult<MIAAuthenticationTokens>

    suspend fun getRegistrationUpgradeUrl(userEmail: String): String

    suspend fun forceMiaTokensRefresh(): AuthenticationServiceResult<Unit>

    suspend fun isUserLogged(): Boolean
    /**
     * Wrapped result, unlike isUserLogged, so a failed check can be told apart from false.
     */
    suspend fun isUserFull(): AuthenticationServiceResult<Boolean>
    suspend fun getUserInfo(): AuthenticationServiceResult<UserProfile>

    /**
     * Plain Kotlin Result, unlike the AuthenticationServiceResult used by the calls above.
     */
    suspend fun getAuthorizationToken(): Result<String>

    suspend fun getJWTUserInfo(): Result<JWTUser>

    suspend fun logout()
    suspend fun resetWebViewCookies()
}
