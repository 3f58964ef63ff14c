/*
 * Maps a domain Card to a row of the cards table, keeping only the holder's id and converting
 * status and type through their entity enums. Each row points at a holders row through holder_id,
 * and both card information objects are stored as prefixed columns in the same table.
 */
package it.lanrotor.repository.repositories.card.models.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import it.lanrotor.repository.repositories.card.models.Card
import it.lanrotor.repository.repositories.card.models.PhysicalCardInformation
import it.lanrotor.repository.repositories.card.models.VirtualCardInformation
import java.util.Date

/**
 * Deleting a holders row also deletes its cards; a null holder_id is not checked against holders
 * by SQLite.
 */
@Entity(
    tableName = "cards",
    foreignKeys = [ForeignKey(
        entity = HolderEntity::class,
        parentColumns = ["holder_id"],
        childColumns = ["holder_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class CardEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "card_id")
    val cardId: Long = 0,

    @ColumnInfo(name = "holder_id")
    val holder: String?,
    @ColumnInfo(name = "holder_profile_id")
    val holderProfileId: Int,
    @ColumnInfo(name = "card_validity_end")
    val cardValidityEnd: Date,
    @ColumnInfo(name = "status")
    val status: CardStatusEntity,
    @ColumnInfo(name = "card_type")
    val cardType: CardTypeEntity,
    @Embedded(prefix = "virtual_card_information_")
    val virtualCardInformation: VirtualCardInformation?,
    @Embedded(prefix = "physical_card_information_")
    val physicalCardInformation: PhysicalCardInformation?
) {
    /**
     * Always passes cardId 0, which Room's autoGenerate treats as unset, so inserting the result
     * creates a new row with a new id.
     */
    constructor(card: Card) : this(
        cardId = 0,
        holder = card.holder?.holderId,
        holderProfileId = card.holderProfileId,
        cardValidityEnd = card.cardValidityEnd,
        status = CardStatusEntity.from(card.status),
        cardType = CardTypeEntity.from(card.cardType),
        virtualCardInformation = card.virtualCardInformation,
        physicalCardInformation = card.physicalCardInformation
    )
}
