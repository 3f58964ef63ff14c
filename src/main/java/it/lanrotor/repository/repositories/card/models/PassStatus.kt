/*
 * Models the lifecycle state of a pass. Gson names match the constant names, and kotlinx.parcelize
 * makes it Parcelable. A companion mapper turns the database-layer PassStatusEntity into this
 * type.
 */
package it.lanrotor.repository.repositories.card.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import it.lanrotor.repository.repositories.card.models.db.PassStatusEntity

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class PassStatus : Serializable, Parcelable {
    @SerializedName("PENDING")
    PENDING,

    @SerializedName("RE_CHARGE_FAILED")
    RE_CHARGE_FAILED,

    @SerializedName("WAITING_FOR_USER_ACTIVATION")
    WAITING_FOR_USER_ACTIVATION,


    @SerializedName("ACTIVE")
    ACTIVE,

    @SerializedName("EXPIRED")
    EXPIRED;

    companion object {
        /**
         * Maps each entity constant to the one with the same name. The when has no else branch, so
         * adding a constant to PassStatusEntity stops compilation here until a mapping is added.
         */
        fun from(passStatusEntity: PassStatusEntity): PassStatus {
            return when (passStatusEntity) {
                PassStatusEntity.PENDING -> PENDING
                PassStatusEntity.RE_CHARGE_FAILED -> RE_CHARGE_FAILED
                PassStatusEntity.ACTIVE -> ACTIVE
                PassStatusEntity.WAITING_FOR_USER_ACTIVATION -> WAITING_FOR_USER_ACTIVATION
                PassStatusEntity.EXPIRED -> EXPIRED
            }
        }
    }
}
