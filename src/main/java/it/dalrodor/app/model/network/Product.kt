/*
 * Holds one product as Gson reads it from JSON, each property bound to its key by @SerializedName.
 * The origins, destinations and cards lists may be null when absent, while activation is a single
 * Station.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Product(
    @SerializedName("code")
    val code: String = "",

    @SerializedName("origins")
    val origins: ArrayList<Station>?,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("destinations")
    val destinations: ArrayList<Station>?,

    @SerializedName("short_name")
    val shortName: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("activation")
    val activation: Station,

    @SerializedName("cards")
    val cards: ArrayList<String>?
) : Serializable
