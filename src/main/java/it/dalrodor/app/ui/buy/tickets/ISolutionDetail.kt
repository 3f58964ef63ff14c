/*
 * A single-method callback, usable as a lambda, that signals a solution was selected and passes no
 * data.
 */
package it.dalrodor.app.ui.buy.tickets

fun interface ISolutionDetail {
    fun onSolutionSelected()
}
