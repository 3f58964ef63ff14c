/*
 * Wraps each call of the SSO REST interface in a Resource that keeps the HTTP status code on both
 * success and error. Each method awaits the call, checks the response, then builds success or
 * error. Any thrown exception becomes an error with code 400 and no data or message.
 */
package it.lanrotor.sso.repository.oldSSO

import it.lanrotor.core.models.Resource
import it.lanrotor.sso.repository.ISSONetworkRepository
import it.lanrotor.sso.repository.models.LoginRequestBody
import it.lanrotor.sso.repository.models.LoginResponseBody
import it.lanrotor.sso.repository.models.RegistrationRequestBody
import it.lanrotor.sso.repository.models.UserFullRegistryResponse
import it.lanrotor.sso.repository.models.UserLightRegistryResponse
import javax.inject.Inject

class SSONetworkRepository @Inject constructor(private val ssoRestInterface: SSORestInterface) :
    ISSONetworkRepository {
    override suspend fun getUserFullRegistry(userToken: String) = try {
        val response = ssoRestInterface.getUserFullRegistry(userToken)
        if (response.isSuccessful) {
            Resource.success(response.code(), response.body())
        } else Resource.error(response.code(), null, "registration full error")
    } catch (e: Exception) {
        // A thrown exception carries no HTTP status, so 400 is used in its place.
        Resource.error(400, null, null)
    }

    override suspend fun getUserLightRegistry(userToken: String) = try {
        val response = ssoRestInterface.getUserLightRegistry(userToken)
        if (response.isSuccessful) {
            Resource.success(response.code(), response.body())
        } else Resource.error(response.code(), null, "registration light error")
    } catch (e: Exception) {
        Resource.error(400, null, null)
    }

    override suspend fun login(username: String, password: String) =
        try {
            val response = ssoRestInterface.login(LoginRequestBody(username, password))
            // A 2xx reply still needs an authenticated user. A 2xx with no body throws here and
            // ends in the catch as 400. Retrofit gives no body for non-2xx replies, so the error
            // data is non-null only when a 2xx login was rejected.
            if (response.isSuccessful && response.body()!!.userInfo.isAuthenticated) {
                Resource.success(response.code(), response.body());
            } else Resource.error(response.code(), response.body(), "Login error");
        } catch (e: Exception) {
            Resource.error(400, null, null)
        }

    override suspend fun register(registrationRequestBody: RegistrationRequestBody) =
        try {
            val response = ssoRestInterface.register(registrationRequestBody)
            // Success needs the message "Success" in any letter case. Otherwise the error message
            // is the lowercased error key, which is null for non-2xx replies.
            if (response.isSuccessful && response.body()!!.message.equals(
                    "Success",
                    ignoreCase = true
                )
            ) {
                Resource.success(response.code(), response.body());
            } else Resource.error(
                response.code(),
                null,
                response.body()?.userInfo?.errorKey?.lowercase()
            );
        } catch (e: Exception) {
            Resource.error(400, null, null)
        }
}
