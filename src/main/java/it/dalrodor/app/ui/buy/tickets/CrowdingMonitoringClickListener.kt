/*
 * Opens the crowding-monitoring screen for one journey when a view is tapped. onClick builds a
 * NextTrain from the journey's train and the last stop of its pass list, puts it in the Intent
 * under "train", and starts the activity from the host fragment. Any exception raised while
 * building or launching is caught and only logged.
 */
package it.dalrodor.app.ui.buy.tickets

import android.content.Intent
import android.util.Log
import android.view.View
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingMonitoringActivity
import it.lanrotor.repository.services.hafas.models.TNJourney
import it.lanrotor.train.models.passengersMonitoring.NextTrain

class CrowdingMonitoringClickListener(
    private val fragment: HafasSolutionTrainsDetailFragment,
    private val journey: TNJourney
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment) {
            try {
                val intent = Intent(requireContext(), CrowdingMonitoringActivity::class.java)
                // An instance of the activity that is already running is brought to the front
                // instead of a new one being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // The destination name comes from passList.last(), so an empty passList or any
                // null train, name or station throws inside the try and ends in the log.
                val nextTrain =
                    NextTrain(
                        journey.train!!.transportCode,
                        journey.train!!.name!!,
                        "",
                        null,
                        journey.passList!!.last().tnStation!!.name!!,
                        null,
                        journey.train!!.feedbacks
                    )
                intent.putExtra("train", nextTrain)
                Log.d("FCA", "Start Crowding monitoring Activity")
                startActivity(intent)
            } catch (e: Exception) {
                Log.d("ERROR", e.toString())
            }
        }
    }
}
