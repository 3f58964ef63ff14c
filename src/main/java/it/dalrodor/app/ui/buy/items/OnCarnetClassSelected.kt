/*
 * Callback that receives the carnet class number of a tapped row.
 */
package it.dalrodor.app.ui.buy.items

interface OnCarnetClassSelected {
    fun onItemSelected(selectedClass: Int)
}
