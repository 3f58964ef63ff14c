/*
 * Parcelable record holding departure and arrival stations, validity start and end, and a serial
 * number, all kept as strings.
 */
package it.lanrotor.orderSummary.orderSummary.screens.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class COPSummary(
    val departureStation: String,
    val arrivalStation: String,
    val startValidity: String,
    val endValidity: String,
    val serialNumber: String
) : Parcelable
