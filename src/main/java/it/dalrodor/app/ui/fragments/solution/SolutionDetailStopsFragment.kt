/*
 * Wraps the stops list as a child fragment inside a FrameLayout whose ID is fragment_container.
 * The child is built from the HafasSolution in ARG_SOLUTION the first time the view is created.
 * The updater is kept here so a child created later still receives it, and both the updater and
 * updates are forwarded to the child whenever it exists.
 */
package it.dalrodor.app.ui.fragments.solution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.interfaces.TNUpdateListener
import it.dalrodor.app.interfaces.TNUpdater
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailStopsFragment as StopsListFragment

/**
 * Stops page of the legacy solution detail: shows the stops list of the current flow for the
 * solution passed as ARG_SOLUTION, and passes updates and the updater on to it.
 */
@AndroidEntryPoint
class SolutionDetailStopsFragment : Hilt_SolutionDetailStopsFragment(), TNUpdateListener {

    private var updater: TNUpdater? = null

    /**
     * childFragmentManager throws when the fragment is not attached, so the lookup is made only
     * while isAdded is true.
     */
    private val stopsList: StopsListFragment?
        get() = if (isAdded) childFragmentManager.findFragmentById(R.id.fragment_container) as? StopsListFragment else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the child itself, so a new one is
        // built only when none is found.
        if (stopsList == null) {
            // The cast is to a non-null type, so a missing or null ARG_SOLUTION fails here with an
            // exception.
            val solution = arguments?.getSerializable("ARG_SOLUTION") as HafasSolution
            val stops = StopsListFragment(solution)
            updater?.let { stops.setUpdater(it) }
            // commitNow puts the child in place before returning, so stopsList finds it right away
            // for setUpdater and onUpdate.
            childFragmentManager.beginTransaction().replace(R.id.fragment_container, stops).commitNow()
        }
    }

    /**
     * The updater may arrive before or after the view exists: it is stored for a child created
     * later and handed now to a child that already exists.
     */
    override fun setUpdater(updater: TNUpdater) {
        this.updater = updater
        stopsList?.setUpdater(updater)
    }

    /**
     * Updates that arrive while no child exists are dropped.
     */
    override fun onUpdate(sender: Any?) {
        stopsList?.onUpdate(sender)
    }
}
