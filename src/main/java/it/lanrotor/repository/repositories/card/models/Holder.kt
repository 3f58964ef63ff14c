/*
 * Holds a card holder's identity and Base64 photo. Its fields map to snake_case JSON keys through
 * Gson, and it can be handed between Android components as a Parcelable or as a Serializable.
 */
package it.lanrotor.repository.repositories.card.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.card.models.db.HolderEntity
import java.io.Serializable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Holder(
    @SerializedName("holder_id")
    val holderId: String,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("birthday")
    val birthday: Date?,
    @SerializedName("photo_base_64")
    val photoBase64: String?
) : Serializable , Parcelable {
    /**
     * Copies the five values of a HolderEntity one to one, so a stored holder turns back into this
     * model without any conversion.
     */
    constructor(holderEntity: HolderEntity) : this (
        holderEntity.holderId,
        holderEntity.firstName,
        holderEntity.lastName,
        holderEntity.birthday,
        holderEntity.photoBase64
    )
}
