package it.dalrodor.app.helper

import android.view.View
import android.widget.TextView
import it.lanrotor.train.models.TNTrainCompact

/**
 * The delay label of the older train rows.
 */
object DelayHelper {

    /**
     * Shows delay or status of a train (see TNPresentationLogicHelper.setTrainDelayTextViewLegacy);
     * a deleted or limited train shows the status description the server sent, when there is one.
     */
    @JvmStatic
    fun showDelay(
        textView: TextView,
        isRealTime: Boolean,
        delay: Int?,
        status: TNTrainCompact.TNTrainStatus,
        statusDescription: String?,
    ) {
        TNPresentationLogicHelper.setTrainDelayTextViewLegacy(textView, isRealTime, delay, status)
        val suppressed = status == TNTrainCompact.TNTrainStatus.DELETED || status == TNTrainCompact.TNTrainStatus.LIMITED
        // Keeps the legacy text unless the data is real-time and the legacy helper left the view
        // visible; a null or blank description also keeps it.
        if (isRealTime && suppressed && !statusDescription.isNullOrBlank() && textView.visibility == View.VISIBLE) {
            textView.text = statusDescription
        }
    }
}
