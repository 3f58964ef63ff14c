package it.lanrotor.cardPassRepositoryAndService.services.passService.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.io.Serializable

/**
 * A route of a pass: the SBME codes of the stations it passes through and its length in km.
 */
@Parcelize
data class Via(
    val sbmeCodes: List<Int>,
    val zones: ArrayList<String>,
    val km: Int
) : Parcelable, Serializable {

    /**
     * Joins two routes of the same length into one: the codes of both, without repeats, in the
     * order they first appear. Routes of different length cannot be joined and give null.
     */
    fun merge(other: Via): Via? {
        // Zones are joined the same way as the codes, and the shared km is kept.
        if (km != other.km) return null
        // Builds a new Via and leaves both inputs unchanged.
        return Via(
            (sbmeCodes + other.sbmeCodes).distinct(),
            ArrayList((zones + other.zones).distinct()),
            km
        )
    }
}
