/*
 * Outcome of an authentication service call: success with optional data, an error code with
 * optional message, a caught Throwable, or missing headers.
 */
package it.lanrotor.authentication.services.models

import java.io.Serializable

sealed class AuthenticationServiceResult<T> : Serializable {
    class AuthenticationServiceSuccess<T>(val data: T? = null) : AuthenticationServiceResult<T>()
    class AuthenticationServiceError<T>(val code: Int, val message: String? = null) :
        AuthenticationServiceResult<T>()

    class AuthenticationException<T>(val e: Throwable) : AuthenticationServiceResult<T>()
    class AuthenticationServiceMissingHeaders<T> : AuthenticationServiceResult<T>()
}
