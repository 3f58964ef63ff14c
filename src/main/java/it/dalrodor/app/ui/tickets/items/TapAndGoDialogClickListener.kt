/*
 * On click, builds the carnet's tap-and-go dialog from the button's context and sends an analytics
 * event. It then shows the dialog on the activity's support fragment manager, so the event is
 * still sent if the fragment has no activity and nothing is shown.
 */
package it.dalrodor.app.ui.tickets.items

import android.view.View
import android.widget.Button
import it.dalrodor.app.app.TNApplication

class TapAndGoDialogClickListener(val carnet: Carnet, val button: Button) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = carnet.createTapAndGoDialog(button.context)
        (TNApplication.instance).analytics.send(
            "I miei biglietti", "carnet", "tap_tap&go",
            "i_miei_biglietti-carnet_tap&go"
        )
        carnet.fragment.activity?.supportFragmentManager?.let {
            dialog.show(
                it,
                "tapandgo_dialog"
            )
        }
    }
}
