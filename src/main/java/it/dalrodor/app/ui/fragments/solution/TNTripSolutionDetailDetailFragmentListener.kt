/*
 * Callback for a train click in the deprecated solution detail flow.
 */
package it.dalrodor.app.ui.fragments.solution

import it.lanrotor.train.models.TNTrainCompact

@Deprecated("Use the new flow")
interface TNTripSolutionDetailDetailFragmentListener {

    fun onClick(train: TNTrainCompact)

}
