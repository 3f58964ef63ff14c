/*
 * Runnable that either disposes a subscription (kind 0) or rebuilds a trip-solution detail view
 * and ends its pull-to-refresh spinner.
 */
package app.ui.solution

import io.reactivex.rxjava3.disposables.Disposable

import it.dalrodor.app.ui.fragments.solution.TNTripSolutionDetailDetailFragment

class SolutionTask(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as Disposable).dispose()
            else -> {
                val fragment = target as TNTripSolutionDetailDetailFragment
                // Skipped when rootView is null, but the refresh indicator is still cleared.
                fragment.rootView?.let(fragment::setupView)
                fragment.swipeRefreshLayout?.isRefreshing = false
            }
        }
    }
}
