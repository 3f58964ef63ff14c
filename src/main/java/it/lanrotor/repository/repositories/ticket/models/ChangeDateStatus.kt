/*
 * Three change-date states that Gson matches by their exact names; a string matching none of them
 * deserializes to null.
 */
package it.lanrotor.repository.repositories.ticket.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class ChangeDateStatus : Serializable {

    @SerializedName("NOT_CHANGEABLE")
    NOT_CHANGEABLE,

    @SerializedName("CHANGEABLE")
    CHANGEABLE,

    @SerializedName("NOT_CHANGEABLE_WITH_EXPLANATION")
    NOT_CHANGEABLE_WITH_EXPLANATION
}
