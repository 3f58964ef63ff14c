/*
 * Single-method callback that receives the Via chosen by the user.
 */
package it.dalrodor.app.ui.buy.dialogs

interface OnViaSelected {
    fun onItemSelected(selectedVia: Via)
}
