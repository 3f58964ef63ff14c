/*
 * Deprecated result wrapper that pairs a Status with optional data, code and message; the
 * factories set a message only for errors and leave the code null while loading.
 */
package it.dalrodor.app.repository.model

@Deprecated("repository")
data class Resource<T>(val status: Status, val data: T?, val code: Int? = null, val message: String? = null) {

    companion object {

        fun <T> success(code: Int?, data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, code, null)
        }

        fun <T> error(code: Int?, data: T?, message: String?): Resource<T> {
            return Resource(Status.ERROR, data, code, message)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null, null)
        }
    }

}
