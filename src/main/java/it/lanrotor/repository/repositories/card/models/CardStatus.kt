/*
 * Card status read from JSON, with each constant bound to its own wire string by SerializedName.
 * The from mapper converts the database enum one to one. Because its when has no else branch,
 * adding a CardStatusEntity constant breaks compilation until it is mapped here.
 */
package it.lanrotor.repository.repositories.card.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.card.models.db.CardStatusEntity
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CardStatus: Serializable, Parcelable {
    @SerializedName("ISSUED") ISSUED, //inizializzata
    @SerializedName("NOTINU") NOTINU, //non inizializzata
    @SerializedName("REISON") REISON, //reinizializzata
    @SerializedName("REISUD") REISUD; //reinizializzata

    companion object {
        fun from(cardStatus: CardStatusEntity): CardStatus {
            return when(cardStatus) {
                CardStatusEntity.ISSUED -> ISSUED
                CardStatusEntity.NOTINU -> NOTINU
                CardStatusEntity.REISON -> REISON
                CardStatusEntity.REISUD -> REISUD
            }
        }
    }
}
