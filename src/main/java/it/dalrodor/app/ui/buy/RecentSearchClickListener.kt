/*
 * Runs a buy search from a tapped recent-search entry. It shows the loading overlay, sends an
 * analytics event naming both stations, and swaps the from and to labels with a fade out and back
 * in. It then asks the view model for products compatible with the pair. TripDataResourceObserver
 * handles the result, hides the overlay and updates the view.
 */
package it.dalrodor.app.ui.buy

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.mappers.toStation
import it.lanrotor.repository.repositories.station.TNStation

class RecentSearchClickListener(val fragment: BuyProductFromToFragment,
                                val from: TNStation,
                                val to: TNStation) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Alpha is set to 1 before showing, so the overlay appears fully opaque whatever alpha it
        // had before.
        fragment.view!!.findViewById<RelativeLayout>(R.id.fl__loading)?.alpha = 1f
        fragment.view!!.findViewById<RelativeLayout>(R.id.fl__loading)?.visibility =
            View.VISIBLE
        // For stations named A and B the event label becomes acquista_biglietti-A;B.
        val repl = from.name+";"+to.name
        var analyticMsg = "ricerca_home-%@;%@"
        analyticMsg =  analyticMsg.replace("%@;%@", repl, false)
        analyticMsg = "acquista_biglietti-%@;%@"
        analyticMsg =  analyticMsg.replace("%@;%@", repl, false)

        TNApplication.instance.analytics.send(
            "Acquista",
            "acquista_biglietti",
            "tap_ultime_ricerche",
            analyticMsg
        )
        // The text is replaced in the end action, so it changes while the label is fully
        // transparent and then fades back in.
        ViewCompat.animate(fragment.currentView.findViewById<TextView>(R.id.tv__starting_point))
            .alpha(0f).withEndAction {
                fragment.currentView.findViewById<TextView>(R.id.tv__starting_point).text = from.name
                ViewCompat.animate(fragment.currentView.findViewById<TextView>(R.id.tv__starting_point))
                    .alpha(1f).start()
            }
            .start()
        ViewCompat.animate(fragment.currentView.findViewById<TextView>(R.id.tv__destination_point))
            .alpha(0f).withEndAction {
                fragment.currentView.findViewById<TextView>(R.id.tv__destination_point).text = to.name
                ViewCompat.animate(fragment.currentView.findViewById<TextView>(R.id.tv__destination_point))
                    .alpha(1f).start()
            }
            .start()
        // The observer is tied to the fragment's view lifecycle, so it is removed when that view
        // is destroyed.
        fragment.viewModel.getCompatibleProductsCategories(true, from.toStation(), to.toStation()).observe(fragment.viewLifecycleOwner,
            FunctionObserver(TripDataResourceObserver(fragment))
        )
    }

}
