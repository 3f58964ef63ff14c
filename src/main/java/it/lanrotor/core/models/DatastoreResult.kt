/*
 * Outcome of a local data read: a value, nothing found, a coded error, or a caught throwable.
 */
package it.lanrotor.core.models

import java.io.Serializable

sealed class DatastoreResult<out T> : Serializable {
    /**
     * Only a non-null payload is allowed, so an absent value is reported as the empty result
     * instead.
     */
    class DatastoreSuccess<out T : Any>(val data: T) : DatastoreResult<T>()
    class DatastoreEmpty<out T> : DatastoreResult<T>()
    class DatastoreError<out T>(val code: Int, val message: String?) : DatastoreResult<T>()
    class DatastoreException<out T>(val e: Throwable) : DatastoreResult<T>()
}
