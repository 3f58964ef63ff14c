/*
 * Reacts to a tap on a train row: packs the train and destination into a bundle, hides the
 * keyboard, saves a feedback record for the train on an IO coroutine, and slides the bottom sheet
 * forward to the crowding-opinion screen. The save is launched without waiting, so the screen
 * change does not depend on it finishing.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail.recyclerView

import android.os.Bundle
import android.util.Log
import android.view.View
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusOpinionFragment
import it.dalrodor.app.utils.ViewUtils
import it.lanrotor.train.models.TNTrainCompact
import it.lanrotor.train.models.passengersMonitoring.ControllerFeedbackTrain
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrainClickListener(
    private val train: TNTrainCompact,
    private val destinationName: String?,
    private val viewHolder: GroupieViewHolder,
    private val trainItem: ControllerTrainItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            val bundle = Bundle().apply {
                // The !! on name and destination throw before anything else runs, and the catch
                // below only logs, so such a tap changes nothing on screen.
                putParcelable(
                    "train",
                    NextTrain(train.transportCode, train.name!!, "", null, destinationName!!, null)
                )
            }

            ViewUtils.hideKeyboard(viewHolder.itemView, viewHolder.itemView.context)

            // A new scope tied to no lifecycle; an exception thrown inside this coroutine is not
            // caught by the surrounding try.
            CoroutineScope(Dispatchers.IO).launch {
                trainItem.bottomSheetInterface.savePreferenceObject(
                    ControllerFeedbackTrain(
                        train.name!!,
                        train.transportCode,
                        destinationName!!,
                        trainItem.getSolutionArrivalMillis(trainItem.solution)
                    )
                )
            }

            trainItem.bottomSheetInterface.slideForward(
                CrowdingStatusOpinionFragment(trainItem.bottomSheetInterface),
                bundle,
                "CROWDING-STATUS-OPINION",
                BottomSheetFragmentUtils.NINETY,
                true
            )
        } catch (e: Exception) {
            Log.d("ERROR", e.toString())
        }
    }

}
