/*
 * Crowding severity in declared order from LOW to VERY_HIGH, parcelable through Parcelize.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
enum class CrowdingLevel : Parcelable, Serializable {
    LOW,
    MODERATE,
    HIGH,
    VERY_HIGH
}
