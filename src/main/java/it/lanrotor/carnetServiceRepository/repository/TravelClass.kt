/*
 * Travel class values serialized by Gson and Parcelable; fromEntity converts a
 * TravelClassResponseBody into the matching constant.
 */
package it.lanrotor.carnetServiceRepository.repository

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TravelClass : Serializable, Parcelable {
    @SerializedName("FIRST")
    FIRST,

    @SerializedName("SECOND")
    SECOND,

    @SerializedName("UNIQUE")
    UNIQUE;

    companion object {

        fun fromEntity(travelClass: TravelClassResponseBody): TravelClass =
            when (travelClass) {
                TravelClassResponseBody.FIRST -> FIRST
                TravelClassResponseBody.SECOND -> SECOND
                TravelClassResponseBody.UNIQUE -> UNIQUE
            }
    }
}
