/*
 * Declares the Retrofit endpoints for the user registry, login and registration as suspend calls
 * returning Response. HTTP error statuses therefore come back as values for the caller to check
 * instead of being thrown.
 */
package it.lanrotor.sso.repository.oldSSO

import it.lanrotor.sso.repository.models.LoginRequestBody
import it.lanrotor.sso.repository.models.LoginResponseBody
import it.lanrotor.sso.repository.models.RegistrationRequestBody
import it.lanrotor.sso.repository.models.UserFullRegistryResponse
import it.lanrotor.sso.repository.models.UserLightRegistryResponse
import java.io.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SSORestInterface: Serializable {
    /**
     * Both registry calls send the user token in the User-Token header.
     */
    @GET("/sso/user/full")
    suspend fun getUserFullRegistry(
        @Header("User-Token") userToken: String
    ): Response<UserFullRegistryResponse>

    @GET("/sso/user/light")
    suspend fun getUserLightRegistry(
        @Header("User-Token") userToken: String
    ): Response<UserLightRegistryResponse>

    @POST("/sso/login")
    suspend fun login(
        @Body loginRequestBody: LoginRequestBody
    ): Response<LoginResponseBody>

    /**
     * Registration uses a different path prefix and replies with the same body type as login.
     */
    @POST("/nordcomuser/register")
    suspend fun register(
        @Body registrationRequestBody: RegistrationRequestBody
    ): Response<LoginResponseBody>
}
