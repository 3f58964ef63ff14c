/*
 * Parsed reply to the consent POST: the new consent's id, its timestamp and the subject's id.
 */
package it.dalrodor.app.gartetro.repository.models

import com.google.gson.annotations.SerializedName

import java.util.Date

data class GartetroConsentResponseBody(
    @SerializedName("id")
    val id: String,

    @SerializedName("timestamp")
    val timestamp: Date,

    @SerializedName("subject_id")
    val subjectId: String,
)
