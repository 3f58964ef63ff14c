/*
 * Gson fills a state's id, name and nationality, and maps the JSON "ISO_A2" field into stateCode.
 */
package it.lanrotor.repository.repositories.place.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements java.io.Serializable, unlike the city and province models.
 */
data class StateResponse (
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("nationality")
    var nationality: String,

    @SerializedName("ISO_A2")
    var stateCode: String

): Serializable
