package it.lanrotor.sso.repository

import it.lanrotor.core.models.Resource
import it.lanrotor.sso.repository.models.LoginResponseBody
import it.lanrotor.sso.repository.models.RegistrationRequestBody
import it.lanrotor.sso.repository.models.UserFullRegistryResponse
import it.lanrotor.sso.repository.models.UserLightRegistryResponse
import java.io.Serializable

/**
 * Implementations are Serializable, so any state they hold must be serializable too. Every call is
 * suspend and reports failure through the Resource status rather than by throwing, at least for
 * login.
 */
interface ISSONetworkRepository : Serializable {

    /**
     * This methods allows you to know all user information, calling a rest endpoint.
     *
     * @param userToken is the token provided from the login
     * @return a Resource, containing the [UserFullRegistryResponse], User Full Info
     */
    suspend fun getUserFullRegistry(userToken: String): Resource<UserFullRegistryResponse>

    /**
     * This methods allows you to know all user information, calling a rest endpoint.
     *
     * @param userToken is the token provided from the login
     * @return a Resource, containing the [UserLightRegistryResponse], User Light Info
     */
    suspend fun getUserLightRegistry(userToken: String): Resource<UserLightRegistryResponse>

    /**
     * This methods allows you to register a new user in rest.
     *
     * @param registrationRequestBody is the body of the endpoint, that contains the information about the registration
     */
    suspend fun register(registrationRequestBody: RegistrationRequestBody): Resource<Any>

    /**
     * This methods allows you to log in a user, calling a rest endpoint.
     * If the username or password are wrong, the [Resource] is in status [Resource.Status.ERROR]
     *
     * @param username is the username/email of the account
     * @param password is the password of the account
     * @return a Resource, containing the [LoginResponseBody] and, in case errors, an error code
     */
    suspend fun login(username: String, password: String): Resource<LoginResponseBody>
}
