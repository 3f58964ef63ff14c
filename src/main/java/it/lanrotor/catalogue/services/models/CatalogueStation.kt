/*
 * A station keyed by a required mirCode; the numeric sbmeCode, name and zone may be null.
 */
package it.lanrotor.catalogue.services.models

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogueStation(
    val mirCode: String,
    val sbmeCode: Int?,
    val name: String?,
    val zone: String?
) : Parcelable, Serializable
