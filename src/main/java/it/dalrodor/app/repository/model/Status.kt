/*
 * Deprecated states of a Resource: success, error or still loading.
 */
package it.dalrodor.app.repository.model

@Deprecated("Repository")
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
