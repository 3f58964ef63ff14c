/*
 * JSON model of extraordinary closures, given as single days and a Period.
 */
package it.dalrodor.app.model.crud

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Either field may be null, so callers must check both.
 */
data class ExceptionPeriodAndDates(
    @SerializedName("days") val days: ArrayList<Day>?,
    @SerializedName("periods") val periods: Period?
) : Serializable
