/*
 * JSON model of one day: a selected_date string plus its optional time slots.
 */
package it.dalrodor.app.model.crud

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializing a Day also serializes each TimeSlot.
 */
data class Day(
    @SerializedName("timeslots") val timeslots: ArrayList<TimeSlot>?,
    @SerializedName("selected_date") val date: String
) : Serializable
