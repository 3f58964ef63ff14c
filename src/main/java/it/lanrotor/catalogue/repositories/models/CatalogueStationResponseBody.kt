/*
 * Holds one station as Gson reads it from the JSON keys mir_code, sbme, name and zone; only
 * mirCode is declared non-null, so the other fields must be null-checked.
 */
package it.lanrotor.catalogue.repositories.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogueStationResponseBody(
    @SerializedName("mir_code") val mirCode: String,
    @SerializedName("sbme") val sbmeCode: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("zone") val zone: String?
): Serializable, Parcelable
