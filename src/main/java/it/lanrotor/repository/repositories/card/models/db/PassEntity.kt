package it.lanrotor.repository.repositories.card.models.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import it.lanrotor.repository.repositories.card.models.Pass
import it.lanrotor.repository.repositories.card.models.PassTypeEntity
import it.lanrotor.repository.repositories.ticket.models.room.LocalizationDetailsEntity
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody

import java.util.Date

/**
 * Deleting a card row cascades to every pass whose card_id matches it. Inserting a pass whose
 * card_id matches no card row fails the foreign-key check, so the card must be stored first.
 */
@Entity(
    tableName = "passes",
    foreignKeys = [ForeignKey(
        entity = CardEntity::class,
        parentColumns = ["card_id"],
        childColumns = ["card_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * When journeyInformation is null, all journey_information_ columns are written as null, and on
 * read Room gives back null if those columns are all null. localizationDetails works the same way
 * under its own prefix.
 */
data class PassEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "pass_id")
    val passId: Long = 0,
    @ColumnInfo(name = "status")
    val status: PassStatusEntity,
    @ColumnInfo(name = "type")
    val type: PassTypeEntity,
    @Embedded(prefix = "journey_information_")
    val journeyInformation: PassJourneyInformationEntity?,
    @ColumnInfo(name = "tariff_id")
    val tariffId: Int,
    @ColumnInfo(name = "validity_start")
    val validityStart: Date,
    @ColumnInfo(name = "validity_end")
    val validityEnd: Date,
    @ColumnInfo(name = "validity_limit")
    val validityLimit: Date? = null,
    @ColumnInfo(name = "whitelist_end")
    val whitelistEnd: Date? = null,
    @ColumnInfo(name = "is_renewable")
    val isRenewable: Boolean,

    @ColumnInfo(name = "card_id")
    val cardId: Long,

    @ColumnInfo(name = "travel_class")
    val travelClass: TravelClassResponseBody,

    @Embedded(prefix = "localiziation_details_")
    val localizationDetails: LocalizationDetailsEntity? = null
) {

    /**
     * Maps a domain pass onto a new row. passId 0 lets Room generate the key on insert.
     */
    constructor(pass: Pass, cardId: Long) : this(
        passId = 0,
        status = PassStatusEntity.from(pass.status),
        type = PassTypeEntity.fromPassStatus(pass.type),
        journeyInformation = pass.journeyInformation?.let { PassJourneyInformationEntity(it) },
        tariffId = pass.tariffId,
        validityStart = pass.validityStart,
        validityEnd = pass.validityEnd,
        validityLimit = pass.validityLimit,
        whitelistEnd = pass.whitelistEnd,
        isRenewable = pass.isRenewable,
        cardId = cardId,
        travelClass = pass.travelClass,
        localizationDetails = pass.localizationDetails?.let { LocalizationDetailsEntity(it) }
    )
}
