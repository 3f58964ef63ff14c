/*
 * Maps a train's crowding level to the colours and drawable resources that show it, with NO_DATA
 * falling through each else branch to a neutral fallback; isStatusAvailable tells a real reading
 * from that placeholder.
 */
package it.lanrotor.train.models

import android.graphics.Color
import it.lanrotor.train.R
import java.io.Serializable

enum class TNTrainCrowding : Serializable {
    NO_DATA,
    LOW,
    MEDIUM,
    HIGH;

    /**
     * Only NO_DATA gives false, so LOW still counts as a reading.
     */
    fun isStatusAvailable(): Boolean {
        return this != NO_DATA
    }

    /**
     * Color.parseColor reads these eight-digit strings as #AARRGGBB, giving the three levels a
     * leading alpha byte, while the six-digit fallback is opaque.
     */
    val backgroundColor: Int
        get() = when (this) {
            LOW -> Color.parseColor("#1955af64")
            MEDIUM -> Color.parseColor("#19f2960f")
            HIGH -> Color.parseColor("#19cc0018")
            else -> Color.parseColor("#efeff4")
        }

    val textColor: Int
        get() = when (this) {
            LOW -> Color.parseColor("#55af64")
            MEDIUM -> Color.parseColor("#f69300")
            HIGH -> Color.parseColor("#d1000c")
            else -> Color.parseColor("#5b5b5b")
        }

    val imageDrawable: Int
        get() = when (this) {
            LOW -> R.drawable.treno_poco_affollato
            MEDIUM -> R.drawable.treno_moderatamente_affollato
            HIGH -> R.drawable.treno_molto_affollato
            else -> R.drawable.treno_non_affollato
        }

    /**
     * Each level, NO_DATA included, gets the same resource here, as in moovitImageDrawable.
     */
    val imageDrawableNew: Int
        get() = when (this) {
            LOW -> R.drawable.ic_passengers_crowding_stats
            MEDIUM -> R.drawable.ic_passengers_crowding_stats
            HIGH -> R.drawable.ic_passengers_crowding_stats
            else -> R.drawable.ic_passengers_crowding_stats
        }

    val moovitImageDrawable: Int
        get() = when (this) {
            LOW -> R.drawable.ic_available_seats
            MEDIUM -> R.drawable.ic_available_seats
            HIGH -> R.drawable.ic_available_seats
            else -> R.drawable.ic_available_seats
        }
}
