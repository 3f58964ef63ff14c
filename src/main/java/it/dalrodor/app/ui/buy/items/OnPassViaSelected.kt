/*
 * Callback that receives the pass via the user picked.
 */
package it.dalrodor.app.ui.buy.items

import it.lanrotor.cardPassRepositoryAndService.services.passService.models.Via

interface OnPassViaSelected {
    fun onItemSelected(pathItem: Via)
}
