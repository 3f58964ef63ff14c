/*
 * Callback for solution rows that handles selection by position, quick details and paging to
 * earlier or later solutions.
 */
package it.dalrodor.app.ui.buy.items

import it.lanrotor.tariffmanager.trip.SolutionPurchaseData

interface OnSolutionSelected {
    fun onItemSelected(solution: SolutionPurchaseData, position: Int)
    fun showQuickDetail(solution: SolutionPurchaseData)
    fun showPreviousSolutions()
    fun showNextSolutions()
}
