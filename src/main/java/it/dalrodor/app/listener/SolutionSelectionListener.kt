package it.dalrodor.app.listener

import it.dalrodor.app.model.TNSolution

/**
 * Host of the solution list and detail screens of a trip search.
 */
interface SolutionSelectionListener {

    /**
     * A solution was chosen at the given step of the search (2 the way, 3 its return).
     */
    fun onSolutionSelected(solution: TNSolution, step: Int)

    /**
     * Unlike onSolutionSelected, this takes a list position rather than a search step.
     */
    fun showSolutionDetail(solution: TNSolution, position: Int, shouldAnimate: Boolean)
}
