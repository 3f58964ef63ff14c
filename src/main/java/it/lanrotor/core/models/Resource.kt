/*
 * Older result wrapper pairing a status with optional data, code and message.
 */
package it.lanrotor.core.models

@Deprecated("Use DatastoreResult or NetworkResult instead")
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val code: Int? = null,
    val message: String? = null
) {
    companion object {
        /**
         * A success result never carries a message.
         */
        fun <T> success(code: Int? = null, data: T? = null): Resource<T> {
            return Resource(Status.SUCCESS, data, code, null)
        }

        /**
         * An error result may still carry partial data.
         */
        fun <T> error(code: Int? = null, data: T? = null, message: String? = null): Resource<T> {
            return Resource(Status.ERROR, data, code, message)
        }

        /**
         * A loading result may hold earlier data, but never a code or message.
         */
        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null, null)
        }
    }
}
