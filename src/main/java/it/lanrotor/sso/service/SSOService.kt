/*
 * Wraps a network SSO repository and keeps the signed-in user's session in memory. login fills the
 * cached login data, and the token it holds feeds the registry and token lookups. A feature toggle
 * sends several calls to a separate authentication service instead. On that path the calls first
 * run logout, which wipes the cached session and the stored preferences. Both caches stay filled
 * until logout clears them, so the legacy lookups depend on a prior successful login.
 */
package it.lanrotor.sso.service

import android.app.Application
import android.preference.PreferenceManager

import com.google.android.gms.auth.api.credentials.Credentials

import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.repository.ISSONetworkRepository
import it.lanrotor.sso.repository.models.RegistrationRequestBody
import it.lanrotor.sso.service.models.UserFullRegistry
import it.lanrotor.sso.service.models.UserInfo
import it.lanrotor.sso.service.models.UserLightRegistry
import it.lanrotor.sso.service.models.UserLoginData
import it.lanrotor.sso.service.models.UserProfileLevel

import java.net.HttpURLConnection

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

/**
 * A singleton, so one cached session is shared by every injected caller.
 */
@Deprecated(message = "Use AuthenticationService instead")
@Singleton
class SSOService @Inject constructor(
    val application: Application,
    private val ssoRepository: ISSONetworkRepository,
    private val authenticationService: IAuthenticationService,
    private val featureToggleService: IFeatureTogglingService,
) : ISSOService {

    /**
     * getUserToken returns this code when the toggle sends callers to the new authentication flow.
     */
    override val NEW_LOGIN: Int = 418

    /**
     * Set only by login and cleared only by logout. Being non-null is the legacy logged-in signal
     * and the source of the token.
     */
    private var userLoginData: UserLoginData? = null
    /**
     * Filled by getUserFullRegistry on its first success and cleared by logout.
     */
    private var userFullRegistry: UserFullRegistry? = null

    override suspend fun login(
        username: String,
        password: String,
    ): Resource<UserLoginData> {
        // A cached session ends the call early without checking the credentials. A second login
        // with other credentials returns the first user until logout runs.
        userLoginData?.let {
            return Resource.success(HttpURLConnection.HTTP_OK, it)
        }

        val loginResponse = try {
            ssoRepository.login(username, password)
        } catch (e: Exception) {
            // A repository exception becomes a 400 error with no data.
            return Resource.error(HttpURLConnection.HTTP_BAD_REQUEST, null, null)
        }

        try {
            if (loginResponse.status == Status.SUCCESS) {
                // A success is taken to carry a body. A null body throws here and the outer catch
                // turns it into a 400.
                val response = loginResponse.data!!

                this.userLoginData = UserLoginData(
                    response.message,
                    response.token,
                    UserInfo(
                        response.userInfo.displayName,
                        response.userInfo.userId,
                        response.userInfo.username,
                        UserProfileLevel.from(response.userInfo.profileLevel),
                        response.userInfo.isAuthenticated,
                        response.userInfo.authenticationFailureReason,
                    )
                )
                // The code is the repository's own response code, not a fixed 200.
                return Resource.success(
                    loginResponse.code!!,
                    this.userLoginData!!
                )
            }
            // The failure reason passes through as the error code for 2 and 3. For example, reason
            // 3 gives Resource.error(3, null, null). Any other reason, including null when there
            // is no body, gives 500.
            return loginResponse.data?.userInfo?.authenticationFailureReason.let {
                when (it) {
                    2 -> Resource.error(2, null, null)
                    3 -> Resource.error(3, null, null)
                    else -> Resource.error(
                        HttpURLConnection.HTTP_INTERNAL_ERROR,
                        null,
                        null
                    )
                }
            }
        } catch (e: Exception) {
            return Resource.error(HttpURLConnection.HTTP_BAD_REQUEST, null, null)
        }
    }

    override fun isUserLogged(): Boolean =
        runBlocking {
            // With the toggle off, the answer comes only from the in-memory session. runBlocking
            // blocks the calling thread while the toggle is read.
            if (!featureToggleService.isNewAuthenticationServiceEnabled())
                return@runBlocking userLoginData != null

            // On the toggled path, legacy state is cleared before the question is sent to the
            // authentication service.
            logout()

            return@runBlocking authenticationService.isUserLogged()
        }

    override fun getUserId(): Resource<Long> =
        if (userLoginData == null) {
            runBlocking {
                // With no legacy session, the id comes from the legacySSOUserId metadata. A
                // success with missing metadata still returns 200 with null data.
                when (val result = authenticationService.getUserInfo()) {
                    is AuthenticationServiceResult.AuthenticationServiceSuccess -> {
                        Resource.success(
                            HttpURLConnection.HTTP_OK,
                            result.data?.metadata?.legacySSOUserId?.toLong()
                        )
                    }
                    else -> Resource.error(HttpURLConnection.HTTP_FORBIDDEN, null, null)
                }
            }
        } else {
            Resource.success(HttpURLConnection.HTTP_OK, userLoginData!!.userInfo.userId)
        }

    /**
     * Falls back to an empty string when getUserId yields no id, whether it failed or had null
     * data.
     */
    override val legacyUserId: String
        get() = getUserId().data?.toString() ?: ""

    override fun isFull(): Resource<Boolean> =
        when (userLoginData?.userInfo?.profileLevel) {
            // A null profile level means no login data, so the call reports 401 with a message
            // rather than false.
            null -> {
                Resource.error(HttpURLConnection.HTTP_UNAUTHORIZED, null, "Unauthorized")
            }
            else -> {
                Resource.success(
                    HttpURLConnection.HTTP_OK,
                    userLoginData!!.userInfo.profileLevel == UserProfileLevel.FULL
                )
            }
        }

    override suspend fun getUserLightRegistry(): Resource<UserLightRegistry> {
        if (featureToggleService.isNewAuthenticationServiceEnabled()) {
            logout()

            // The JWT claims supply only the name and email. The other fields are fixed values,
            // and a failed lookup still returns success with null name and email.
            val userInfo = authenticationService.getJWTUserInfo()
                .getOrNull()

            return Resource.success(
                HttpURLConnection.HTTP_OK,
                UserLightRegistry(
                    userInfo?.name,
                    "",
                    "",
                    userInfo?.email,
                    1,
                    false,
                    false,
                    false,
                    false,
                    false,
                )
            )
        }

        // The legacy path needs a prior login and returns 401 without one.
        val token = if (userLoginData == null) {
            return Resource.error(HttpURLConnection.HTTP_UNAUTHORIZED, null, null)
        } else {
            userLoginData!!.token
        }
        val userLightResponse = ssoRepository.getUserLightRegistry(token)

        return if (userLightResponse.status == Status.SUCCESS) {
            Resource.success(
                userLightResponse.code,
                userLightResponse.data!!.toUserLight()
            )
        } else {
            // Any non-success becomes 500, whatever code the repository returned.
            Resource.error(HttpURLConnection.HTTP_INTERNAL_ERROR, null, null)
        }
    }

    override suspend fun getUserFullRegistry(): Resource<UserFullRegistry> {
        // The token is checked before the cache, so a call with no session returns 401.
        val token = userLoginData?.token ?: run { return Resource.error(HttpURLConnection.HTTP_UNAUTHORIZED, null, null) }

        // A cached result is returned with 200, not the code from the original fetch.
        if (userFullRegistry != null) return Resource.success(HttpURLConnection.HTTP_OK, userFullRegistry)

        val userFullRegistryResponse = ssoRepository.getUserFullRegistry(token)

        return if (userFullRegistryResponse.status == Status.SUCCESS) {
            userFullRegistry = userFullRegistryResponse.data!!.toUserFullRegistry()
            Resource.success(
                userFullRegistryResponse.code,
                userFullRegistry
            )
        } else {
            Resource.error(HttpURLConnection.HTTP_INTERNAL_ERROR, null, null)
        }
    }

    override suspend fun getUserToken(): Resource<String> {
        if (featureToggleService.isNewAuthenticationServiceEnabled()) {
            // On the toggled path, the legacy token is never handed out. The session is wiped, and
            // NEW_LOGIN tells the caller to use the new flow.
            logout()
            return Resource.error(NEW_LOGIN, null, null)
        }

        return userLoginData?.token?.let {
            Resource.success(
                HttpURLConnection.HTTP_OK,
                it
            )
        } ?: Resource.error(HttpURLConnection.HTTP_UNAUTHORIZED, null, null)
    }

    override suspend fun logout(): Resource<*> {
        // Turns off credential auto sign-in, so the next launch does not silently sign the user
        // back in.
        Credentials.getClient(application.applicationContext).disableAutoSignIn()
        // Sets the logout flag through the framework PreferenceManager. The saved keys are then
        // removed through the androidx PreferenceManager, and both resolve the default shared
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
            .edit()
            .putBoolean("user_has_logout", true)
            .apply()

        androidx.preference.PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
            .edit()
            .remove("key_user")
            .remove("key_name")
            .remove("key_pw")
            .apply()
        // Clearing both caches makes the next login go to the repository and the next
        // full-registry call fetch again. The method returns success in every case and does not
        // call the authentication service.
        userLoginData = null
        userFullRegistry = null
        return Resource.success(HttpURLConnection.HTTP_OK, null)
    }

    override suspend fun register(
        name: String,
        surname: String,
        email: String,
        password: String,
        acceptLoyaltyTermAndConditions: Boolean,
        acceptTicketTermAndConditions: Boolean,
        acceptLoyaltyPrivacyPolicy: Boolean,
        acceptTicketPrivacyPolicy: Boolean,
        acceptNewsletterRegistration: Boolean,
    ): Resource<UserLoginData> {
        // The email is sent as the username. The five consent flags map in order to privacy1
        // through privacy5.
        val registrationResponse = ssoRepository.register(
            RegistrationRequestBody(
                userName = email,
                password = password,
                name = name,
                surname = surname,
                privacy1 = acceptLoyaltyTermAndConditions,
                privacy2 = acceptTicketTermAndConditions,
                privacy3 = acceptLoyaltyPrivacyPolicy,
                privacy4 = acceptTicketPrivacyPolicy,
                privacy5 = acceptNewsletterRegistration,
            )
        )

        // Registration leaves userLoginData untouched, so only a later login creates the session.
        // A success carries no data.
        val userLightRegistry = if (registrationResponse.status == Status.SUCCESS) {
            Resource.success(
                registrationResponse.code,
                null
            )
        } else {
            // A failure keeps the repository's code and message.
            Resource.error(
                registrationResponse.code,
                null,
                registrationResponse.message
            )
        }

        return userLightRegistry
    }
}
