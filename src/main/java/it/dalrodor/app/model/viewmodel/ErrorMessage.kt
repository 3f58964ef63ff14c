/*
 * Holds a title and body describing an error to show.
 */
package it.dalrodor.app.model.viewmodel

data class ErrorMessage(
    val title: String,
    val body: String
)
