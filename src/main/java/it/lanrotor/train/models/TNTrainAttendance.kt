/*
 * Maps each train crowding level to the colours, label string and drawable used to show it. Each
 * value is worked out on the spot by a `when` on the constant, with no stored state. NO_DATA takes
 * the `else` branch of every mapper, so it gets the neutral grey colours and the "None" label.
 */
package it.lanrotor.train.models

import android.graphics.Color
import it.lanrotor.train.R
import java.io.Serializable

enum class TNTrainAttendance : Serializable {
    NO_DATA, LOW, MEDIUM, HIGH;

    /**
     * `Color.parseColor` reads an eight-digit hex value as alpha first, then red, green and blue,
     * so these backgrounds are drawn see-through over the view behind them.
     */
    fun getBackgroundColor(): Int =
        when (this) {
            LOW -> Color.parseColor("#1955af64")
            MEDIUM -> Color.parseColor("#19f2960f")
            HIGH -> Color.parseColor("#19cc0018")
            else -> Color.parseColor("#efeff4")
        }

    fun getTextColor(): Int =
        when (this) {
            LOW -> Color.parseColor("#55af64")
            MEDIUM -> Color.parseColor("#f69300")
            HIGH -> Color.parseColor("#d1000c")
            else -> Color.parseColor("#5b5b5b")
        }

    fun getTextResourceId(): Int =
        when (this) {
            LOW -> R.string.TrainCrowdingAverageStatusLow
            MEDIUM -> R.string.TrainCrowdingAverageStatusMedium
            HIGH -> R.string.TrainCrowdingAverageStatusHigh
            else -> R.string.TrainCrowdingAverageStatusNone
        }

    /**
     * NO_DATA falls through to the same drawable as LOW.
     */
    fun getImageDrawable(): Int =
        when (this) {
            LOW -> R.drawable.attendance_low
            MEDIUM -> R.drawable.attendance_medium
            HIGH -> R.drawable.attendance_high
            else -> R.drawable.attendance_low
        }

    /**
     * Only NO_DATA reports false, so callers can hide the badge instead of showing the placeholder
     * colours and label.
     */
    fun isStatusAvailable(): Boolean =
        when (this) {
            NO_DATA -> false
            else -> true
        }
}
