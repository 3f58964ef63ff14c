/*
 * Gson model of a titled, described entry tied to a section and language code, with optional
 * internal links.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implementing Serializable lets instances be written with Java serialization, for example into a
 * Bundle.
 */
data class Informative(
    @SerializedName("_id")
    val id : String,
    @SerializedName("section")
    val section : String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("internal_links")
    val internalLinks: List<String>?,
) : Serializable
