/*
 * Outcome of a remote call: a payload, an error code with optional message, or a thrown exception.
 */
package it.lanrotor.core.models

import java.io.Serializable

sealed class NetworkResult<out T> : Serializable {
    class NetworkSuccess<out T>(val data: T) : NetworkResult<T>()
    class NetworkError<out T>(val code: Int, val message: String?) : NetworkResult<T>()
    class NetworkException<out T>(val e: Throwable) : NetworkResult<T>()
}
