/*
 * Pairs an optional validity range with the time slots that apply during it, as Gson reads them
 * from JSON.
 */
package it.dalrodor.app.model.crud

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class Period(
    @SerializedName("validity") val validity: PeriodValidity?,
    @SerializedName("timeslots") val timeslots: ArrayList<TimeSlot>?,
) : Serializable
