/*
 * State of a `Resource`: finished well, failed, or still in progress.
 */
package it.lanrotor.core.models

@Deprecated("")
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
