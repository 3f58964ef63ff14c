/*
 * Tags a crowding figure as real, estimated, average or feedback, parcelable through Parcelize.
 */
package it.lanrotor.train.models.passengersMonitoring

import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
enum class CrowdingType : Parcelable, Serializable {
    REAL,
    ESTIMATED,
    AVERAGE,
    FEEDBACK
}
