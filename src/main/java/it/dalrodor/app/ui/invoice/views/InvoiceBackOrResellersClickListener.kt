package it.dalrodor.app.ui.invoice.views

import android.content.Intent
import android.view.View
import it.dalrodor.app.R
import it.dalrodor.app.ui.stationDetail.services.ResellerActivity
import it.dalrodor.app.ui.stationDetail.services.StationDetailInfoNewFragment

// kind 0: toolbar back navigation of the invoicing screen; otherwise: opens the resellers of the station
class InvoiceBackOrResellersClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 expects an InvoicingDataActivity as target and any other kind a
            // StationDetailInfoNewFragment; the wrong pairing fails the cast at click time.
            0 -> {
                val activity = target as InvoicingDataActivity
                activity.onBackPressed()
            }
            else -> {
                with (target as StationDetailInfoNewFragment) {
                    // Inside with, activity is the fragment's host activity and may be null when
                    // detached.
                    val intent = Intent(activity, ResellerActivity::class.java)
                    // The reseller screen gets the station's mirCode under "ARG_DEPARTURE_MIR". A
                    // null station or mirCode throws NullPointerException.
                    intent.putExtra(
                        "ARG_DEPARTURE_MIR",
                        station!!.mirCode!!
                    )
                    // Fragment.startActivity throws IllegalStateException when the fragment is not
                    // attached.
                    startActivity(intent)
                    // accediamo alla Activity per l'animazione di transizione
                    // Applied right after startActivity so the slide animation replaces the
                    // default transition; skipped when the fragment is detached.
                    activity?.overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_left
                    )
                }
            }
        }
    }
}
