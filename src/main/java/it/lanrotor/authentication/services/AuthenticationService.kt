/*
 * Turns the repository's datastore and network results into AuthenticationServiceResult or Kotlin
 * Result values for callers. A login ends in terminatesTheLoginProcess, which trades the
 * callback's code and state for tokens, saves them and then sends an analytics login event. Later
 * reads go through getMiaTokens. getAuthorizationToken and getJWTUserInfo check the saved access
 * token's expiry, refresh through refreshMiaTokens when needed and retry, and call logout when a
 * refresh is refused. The saved tokens behind the repository are the only shared state, so a save
 * must finish before any read that expects the new session.
 */
package it.lanrotor.authentication.services

import android.net.Uri
import android.webkit.CookieManager

import it.lanrotor.analytics.IAnalytics
import it.lanrotor.authentication.repositories.IAuthenticationRepository
import it.lanrotor.authentication.services.exception.AuthenticationServiceExceptions.GenericError
import it.lanrotor.authentication.services.exception.AuthenticationServiceExceptions.InvalidSession
import it.lanrotor.authentication.services.exception.AuthenticationServiceExceptions.JWTParsingError
import it.lanrotor.authentication.services.exception.AuthenticationServiceExceptions.NetworkError
import it.lanrotor.authentication.services.mappers.toMIAAuthenticationTokens
import it.lanrotor.authentication.services.mappers.toUserProfile
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.authentication.services.models.AuthenticationServiceResult.AuthenticationException
import it.lanrotor.authentication.services.models.AuthenticationServiceResult.AuthenticationServiceError
import it.lanrotor.authentication.services.models.AuthenticationServiceResult.AuthenticationServiceMissingHeaders
import it.lanrotor.authentication.services.models.AuthenticationServiceResult.AuthenticationServiceSuccess
import it.lanrotor.authentication.services.models.JWTUser
import it.lanrotor.authentication.services.models.MIAAuthenticationTokens
import it.lanrotor.authentication.services.models.MiaJWT
import it.lanrotor.authentication.services.models.UserProfile
import it.lanrotor.authentication.services.models.UserProfile.Metadata.UserType.FULL
import it.lanrotor.core.models.DatastoreResult
import it.lanrotor.core.models.NetworkResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import javax.inject.Inject

/**
 * Holds no mutable state of its own; every token read, write and removal goes through the injected
 * repository.
 */
class AuthenticationService
    @Inject
    constructor(
        private val authenticationRepository: IAuthenticationRepository,
        private val analytics: IAnalytics,
    ) : IAuthenticationService {
        // Same value as the redirect_uri parameter inside registrationUpgradeUrl, so the login
        // flow and the upgrade flow both return to this one URL.
        override val urlThatMustBeIntercepted = "https://login/callback/android"
        override fun getLoginRegistrationUrl() = "https://cloud.mobility.example/authorize?appId=app-android&providerId=microsoft"
        // Already carries a query string, which is why getRegistrationUpgradeUrl can append
        // login_hint with a plain '&'.
        private val registrationUpgradeUrl = "https://login.mobility.example/YOUR_TENANT_ID/oauth2/v2.0/authorize?p=B2C_1A_PROFILE_EDIT_FULL&client_id=YOUR_CLIENT_ID&nonce=defaultNonce&redirect_uri=https://login/callback/android&scope=openid&response_type=code"

        // Every outcome of getMiaTokens other than success (empty store, datastore error or
        // exception, missing headers) falls into the else branch and becomes error 500. Callers
        // therefore see an error, not an exception, so getAuthorizationToken logs out instead of
        // keeping the tokens.
        private suspend fun refreshMiaTokens(): AuthenticationServiceResult<Unit> {
            // Get the old refresh token
            val oldTokens = getMiaTokens()
            if (oldTokens is AuthenticationServiceSuccess) {
                val refreshToken = oldTokens.data!!.refreshToken

                // Get new tokens from the backend
                when (val result = authenticationRepository.getRefreshedMIATokens(refreshToken)) {
                    is NetworkResult.NetworkError -> return AuthenticationServiceError(result.code, result.message)
                    is NetworkResult.NetworkException -> return AuthenticationException(result.e)
                    is NetworkResult.NetworkSuccess -> {
                        val accessToken = result.data.accessToken
                        val newRefreshToken = result.data.refreshToken
                        val expiresAt = result.data.expiresAt
                        // The refresh result is whatever saving the new pair yields, so a refresh
                        // that succeeded on the network but failed to save still reports a
                        // failure.
                        return updateSavedMIATokens(accessToken, newRefreshToken, expiresAt)
                    }
                }
            } else {
                return AuthenticationServiceError(code = 500)
            }
        }

        // An empty datastore answer on save maps to 400, unlike the 401 that getMiaTokens returns
        // for an empty store on read.
        private suspend fun updateSavedMIATokens(
            accessToken: String,
            refreshToken: String,
            expiresAt: Long,
        ): AuthenticationServiceResult<Unit> =
            when (val result = authenticationRepository.saveMIATokens(accessToken, refreshToken, expiresAt)) {
                is DatastoreResult.DatastoreEmpty -> AuthenticationServiceError(400)
                is DatastoreResult.DatastoreError -> AuthenticationServiceError(result.code, result.message)
                is DatastoreResult.DatastoreException -> AuthenticationException(result.e)
                is DatastoreResult.DatastoreSuccess -> AuthenticationServiceSuccess()
            }

        // On success this returns "Bearer " followed by the access token. Reading errors map to
        // GenericError, datastore exceptions pass through unchanged, and missing headers map to
        // NetworkError.
        override suspend fun getAuthorizationToken(): Result<String> {
            try {
                return when (val savedTokens = getMiaTokens()) {
                    is AuthenticationServiceError -> Result.failure(
                        GenericError(),
                    )
                    is AuthenticationException -> Result.failure(savedTokens.e)
                    is AuthenticationServiceMissingHeaders -> Result.failure(NetworkError())
                    is AuthenticationServiceSuccess -> {
                        // Check if the tokens are expired and refresh them if necessary
                        val isTokenExpired = MiaJWT(savedTokens.data!!.accessToken).isExpired()
                        if (!isTokenExpired) {
                            // The access token isn't expired! get the authentication token headers
                            Result.success(
                                "Bearer ${savedTokens.data.accessToken}",
                            )
                        } else {
                            // A refresh has three outcomes. Success re-enters this method, which
                            // rereads the newly saved tokens. An exception returns NetworkError
                            // and keeps the tokens. An error or missing headers logs out and
                            // returns InvalidSession.
                            val refreshResult = refreshMiaTokens()
                            if (refreshResult is AuthenticationServiceSuccess) {
                                // We have new tokens now, try to get the authentication headers again
                                return getAuthorizationToken()
                            } else if (refreshResult is AuthenticationException) {
                                // A refresh that could not complete keeps the saved tokens for a later retry
                                return Result.failure(NetworkError())
                            } else {
                                logout()
                                return Result.failure(InvalidSession())
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Every exception thrown in the block ends up here as JWTParsingError. That
                // includes token parsing, and also anything thrown by refreshMiaTokens or logout.
                return Result.failure(JWTParsingError())
            }
        }

        // Skips the expiry check and never logs out on failure; the caller gets the raw refresh
        // result and decides what to do.
        override suspend fun forceMiaTokensRefresh(): AuthenticationServiceResult<Unit> = refreshMiaTokens()

        // Follows the same branches as getAuthorizationToken, but on success it returns the user
        // decoded from the access token's payload, not a header string.
        override suspend fun getJWTUserInfo(): Result<JWTUser> {
            try {
                return when (val savedTokens = getMiaTokens()) {
                    is AuthenticationServiceError -> Result.failure(
                        GenericError(),
                    )
                    is AuthenticationException -> Result.failure(savedTokens.e)
                    is AuthenticationServiceMissingHeaders -> Result.failure(NetworkError())
                    is AuthenticationServiceSuccess -> {
                        // Check if the tokens are expired and refresh them if necessary
                        val isTokenExpired = MiaJWT(savedTokens.data!!.accessToken).isExpired()
                        if (!isTokenExpired) {
                            // The access token isn't expired! return the user stored in it
                            Result.success(
                                MiaJWT(savedTokens.data.accessToken).userData.user,
                            )
                        } else {
                            val refreshResult = refreshMiaTokens()
                            if (refreshResult is AuthenticationServiceSuccess) {
                                // We have new tokens now, try to get the user info again
                                return getJWTUserInfo()
                            } else if (refreshResult is AuthenticationException) {
                                // A refresh that could not complete keeps the saved tokens for a later retry
                                return Result.failure(NetworkError())
                            } else {
                                logout()
                                return Result.failure(InvalidSession())
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                return Result.failure(JWTParsingError())
            }
        }

        // An empty store maps to 401, so "no saved session" reaches callers as an ordinary error
        // result, not an exception.
        override suspend fun getMiaTokens(): AuthenticationServiceResult<MIAAuthenticationTokens> =
            when (val result = authenticationRepository.getSavedMIATokens()) {
                is DatastoreResult.DatastoreEmpty -> AuthenticationServiceError(401)
                is DatastoreResult.DatastoreError -> AuthenticationServiceError(result.code, result.message)
                is DatastoreResult.DatastoreException -> AuthenticationException(result.e)
                is DatastoreResult.DatastoreSuccess -> AuthenticationServiceSuccess(
                    result.data.toMIAAuthenticationTokens(),
                )
            }

        override suspend fun getRegistrationUpgradeUrl(userEmail: String): String {
            return "$registrationUpgradeUrl&login_hint=${Uri.encode(userEmail)}"
        }

        // Any failure to get the header, including InvalidSession after a forced logout, collapses
        // into error 500.
        override suspend fun getUserInfo(): AuthenticationServiceResult<UserProfile> {
            val authorizationToken = getAuthorizationToken()
            try {
                if (authorizationToken.isFailure) {
                    return AuthenticationServiceError(code = 500)
                } else {
                    // Cannot throw here, because the failure case returned just above. The catch
                    // covers exceptions from the repository call or from toUserProfile.
                    val authToken = authorizationToken.getOrThrow()
                    return when (val result = authenticationRepository.getUserInfo(authToken)) {
                        is NetworkResult.NetworkError -> AuthenticationServiceError(result.code, result.message)
                        is NetworkResult.NetworkException -> AuthenticationException(result.e)
                        is NetworkResult.NetworkSuccess -> AuthenticationServiceSuccess(result.data.toUserProfile())
                    }
                }
            } catch (e: Exception) {
                return AuthenticationException(e)
            }
        }

        override suspend fun isUserFull(): AuthenticationServiceResult<Boolean> {
            // Error, exception and missing-headers results pass through as they are. Success is
            // true only when the profile's userType equals FULL.
            return when (val result = getUserInfo()) {
                is AuthenticationServiceSuccess -> AuthenticationServiceSuccess(result.data!!.metadata.userType == FULL)
                is AuthenticationException -> AuthenticationException(result.e)
                is AuthenticationServiceError -> AuthenticationServiceError(result.code, result.message)
                is AuthenticationServiceMissingHeaders -> AuthenticationServiceMissingHeaders()
            }
        }

        // Not read-only: it can refresh and save tokens, or log out when a refresh is refused. A
        // refresh that throws returns false without clearing tokens.
        override suspend fun isUserLogged(): Boolean {
            val jwtInfo = getJWTUserInfo()
            return jwtInfo.isSuccess
        }

        override suspend fun logout() {
            // Cookies are cleared first, so the WebView starts the next login without the old
            // session even if a later step throws.
            resetWebViewCookies()
            val savedTokens = getMiaTokens()
            // The backend logout needs the bearer token, so the tokens are read before
            // removeSavedMIATokens deletes them. When they cannot be read, that call is skipped.
            if (savedTokens is AuthenticationServiceSuccess) {
                val accessToken = "Bearer ${savedTokens.data!!.accessToken}"
                authenticationRepository.logoutFromLanrotorBE(accessToken)
            }
            // The repository results are ignored. Removal and logoutFromAzureBE run whether or not
            // the backend logout succeeded, as long as nothing throws.
            authenticationRepository.removeSavedMIATokens()
            authenticationRepository.logoutFromAzureBE()
        }

        override suspend fun resetWebViewCookies() {
            // All cookies, persistent ones too, are removed on the main thread. The removal is not
            // awaited: callers that block the main thread while a token is read would never see it end.
            CoroutineScope(Dispatchers.Main).launch {
                // The callback only receives the result of the removal, and this code does not use
                // it.
                CookieManager.getInstance().removeAllCookies { }
            }
        }

        // For example, "…/callback/android?code=abc&state=xyz" yields code "abc" and state "xyz".
        // If either parameter is absent, the method returns AuthenticationServiceMissingHeaders
        // before any network call.
        override suspend fun terminatesTheLoginProcess(url: String): AuthenticationServiceResult<Unit> {
            val parts = Uri.parse(url)
            val params = mutableMapOf<String, String>()
            // If a key repeats, getQueryParameter returns its first value, so later duplicates are
            // dropped.
            for (key in parts.queryParameterNames) {
                parts.getQueryParameter(key)?.let { params[key] = it }
            }
            val code = params["code"] ?: return AuthenticationServiceMissingHeaders()
            val state = params["state"] ?: return AuthenticationServiceMissingHeaders()

            when (val networkResult = authenticationRepository.getMIATokens(code, state)) {
                is NetworkResult.NetworkError -> return AuthenticationServiceError(
                    networkResult.code,
                    networkResult.message,
                )
                is NetworkResult.NetworkException -> return AuthenticationException(networkResult.e)
                is NetworkResult.NetworkSuccess -> {
                    val accessToken = networkResult.data.accessToken
                    val refreshToken = networkResult.data.refreshToken
                    val expiresAt = networkResult.data.expiresAt
                    val saveResult = updateSavedMIATokens(accessToken, refreshToken, expiresAt)
                    if (saveResult is AuthenticationServiceSuccess) {
                        try {
                            // Analytics runs after the new tokens are saved, so getUserInfo here
                            // reads the tokens of this login. Any failure it causes is swallowed.
                            analyticsUserInfo()
                        } catch (e: Exception) {
                            // A failed analytics event must not stop the login
                        }
                    }
                    // The save result is returned unchanged. Analytics runs only after a
                    // successful save and has no effect on what the caller receives.
                    return saveResult
                }
            }
        }

        private suspend fun analyticsUserInfo() {
            // When getUserInfo fails for any reason, no login event is sent.
            val userProfileResult = getUserInfo() as? AuthenticationServiceSuccess ?: return
            // A missing field is sent as an empty string, so the event still goes out with the
            // fields that are known.
            val userType = userProfileResult.data?.metadata?.userType?.stringValue ?: ""
            val email = userProfileResult.data?.email ?: ""
            val ssoid = userProfileResult.data?.metadata?.legacySSOUserId?.toString() ?: ""
            analytics.sendLoginEvent(userType, ssoid, email)
        }
    }
