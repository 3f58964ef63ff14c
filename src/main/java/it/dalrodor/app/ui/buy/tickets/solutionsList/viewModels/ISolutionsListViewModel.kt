package it.dalrodor.app.ui.buy.tickets.solutionsList.viewModels

import androidx.lifecycle.LiveData
import it.lanrotor.core.models.Resource
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData

/**
 * Interface to implement in every viewmodel to get the solution
 * they implement the way to get the solutions
 */
interface ISolutionsListViewModel {
    /**
     * Get the solutions which are to come
     * @param oldSolutions are the previous found solutions,
     * it can be used to start from the last one
     */
    fun getNextSolutions(oldSolutions: List<SolutionPurchaseData>)

    /**
     * Get the earlier solutions, going back in time
     * @param oldSolutions are the previous found solutions,
     * it can be used to start from the first one
     */
    fun getPrevSolutions(oldSolutions: List<SolutionPurchaseData>)

    /**
     * Get the solutions
     * @return A LiveData object containing
     * a List of SolutionPurchaseData, which should be collected to observe all the solutions
     */
    fun getSolutions(): LiveData<Resource<List<SolutionPurchaseData>>>

}
