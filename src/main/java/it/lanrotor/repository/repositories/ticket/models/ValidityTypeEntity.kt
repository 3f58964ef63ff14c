/*
 * Lists the two validity kinds; each Gson name equals its constant's name.
 */
package it.lanrotor.repository.repositories.ticket.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class ValidityTypeEntity : Serializable {
    @SerializedName("STANDARD")
    STANDARD,

    @SerializedName("UNTIL_MIDNIGHT")
    UNTIL_MIDNIGHT
}
