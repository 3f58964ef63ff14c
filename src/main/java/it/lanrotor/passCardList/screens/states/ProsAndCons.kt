/*
 * Pairs a title and body with an isPro flag that separates pros from cons.
 */
package it.lanrotor.passCardList.screens.states

data class ProsAndCons(
    val isPro: Boolean,
    val title: String,
    val body: String,
)
