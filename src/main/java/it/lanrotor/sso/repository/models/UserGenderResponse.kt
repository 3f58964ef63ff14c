/*
 * Maps the JSON gender codes M and F onto enum constants.
 */
package it.lanrotor.sso.repository.models

import com.google.gson.annotations.SerializedName

enum class UserGenderResponse {
    @SerializedName("M")
    M,
    @SerializedName("F")
    F
}
