/*
 * Enum of travel classes that Gson reads from the listed JSON strings and that can be passed as
 * Parcelable or Serializable; it has no from converter.
 */
package it.lanrotor.repository.repositories.ticket.repository.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TravelClassResponseBody: Serializable, Parcelable {
    @SerializedName("FIRST")
    FIRST,
    @SerializedName("SECOND")
    SECOND,
    @SerializedName("UNIQUE")
    UNIQUE;
}
