/*
 * Stored form of CardStatus, with Gson names for serialization; from maps each domain value
 * one-to-one, and its when has no else branch, so a new CardStatus constant must be added here too
 * or the code won't compile.
 */
package it.lanrotor.repository.repositories.card.models.db

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.card.models.CardStatus
import java.io.Serializable

enum class CardStatusEntity : Serializable {
    @SerializedName("ISSUED")
    ISSUED,

    @SerializedName("NOTINU")
    NOTINU,

    @SerializedName("REISON")
    REISON,

    @SerializedName("REISUD")
    REISUD;

    companion object {
        fun from(cardStatus: CardStatus) = when (cardStatus) {
            CardStatus.ISSUED -> ISSUED
            CardStatus.NOTINU -> NOTINU
            CardStatus.REISON -> REISON
            CardStatus.REISUD -> REISUD
        }
    }
}
