/*
 * Holds weekly opening hours that Gson parses from short day keys, plus holidays and notes; each
 * day is a list of time slots.
 */
package it.dalrodor.app.model.crud

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * A null day list means its key was absent from the JSON, which differs from an empty list.
 */
data class OpeningTimes (
    @SerializedName("mon") val monday: ArrayList<TimeSlot>?,
    @SerializedName("tue") val tuesday: ArrayList<TimeSlot>?,
    @SerializedName("wed") val wednesday: ArrayList<TimeSlot>?,
    @SerializedName("thu") val thursday: ArrayList<TimeSlot>?,
    @SerializedName("fri") val friday: ArrayList<TimeSlot>?,
    @SerializedName("sat") val saturday: ArrayList<TimeSlot>?,
    @SerializedName("sun") val sunday: ArrayList<TimeSlot>?,
    @SerializedName("holidays") val holidays: ArrayList<TimeSlot>?,
    @SerializedName("notes") val notes: String?,
) : Serializable
