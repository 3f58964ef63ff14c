/*
 * Stored form of a pass status, with a one-to-one mapping from the domain PassStatus that
 * PassEntity uses when it converts a Pass.
 */
package it.lanrotor.repository.repositories.card.models.db

import android.util.Log

import com.google.gson.annotations.SerializedName

import it.lanrotor.repository.repositories.card.models.PassStatus

import java.io.Serializable

enum class PassStatusEntity : Serializable {
    /**
     * Each serialized name equals the constant's own name, so Gson reads and writes the same text
     * as name().
     */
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
        fun from(passStatus: PassStatus): PassStatusEntity {
            Log.i("PASS STATUS", passStatus.toString())
            // The when has no else branch, so adding a PassStatus constant breaks compilation
            // until it gets a mapping here.
            return when (passStatus) {
                PassStatus.PENDING -> PENDING
                PassStatus.RE_CHARGE_FAILED -> RE_CHARGE_FAILED
                PassStatus.WAITING_FOR_USER_ACTIVATION -> WAITING_FOR_USER_ACTIVATION
                PassStatus.ACTIVE -> ACTIVE
                PassStatus.EXPIRED -> EXPIRED
            }
        }
    }
}
