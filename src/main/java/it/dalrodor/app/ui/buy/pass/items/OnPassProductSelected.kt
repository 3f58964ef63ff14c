/*
 * Single-method callback that receives the composed pass product picked from the list, and can be
 * written as a lambda.
 */
package it.dalrodor.app.ui.buy.pass.items

import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct

fun interface OnPassProductSelected {
    fun onItemSelected(product: ComposedPassProduct)
}
