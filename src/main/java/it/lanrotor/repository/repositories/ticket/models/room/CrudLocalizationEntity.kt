/*
 * Holds one localization record for Room: a localization id plus two strings stored in columns
 * named it and en, filled by copying a CrudLocalization.
 */
package it.lanrotor.repository.repositories.ticket.models.room

import androidx.room.ColumnInfo
import it.lanrotor.repository.repositories.ticket.models.CrudLocalization

data class CrudLocalizationEntity(
    @ColumnInfo(name = "localization_id") val localizationId: String,
    @ColumnInfo(name = "it") val it: String,
    @ColumnInfo(name = "en") val en: String
) {
    /**
     * Copies the three values in the same order as the primary constructor, so every column needs
     * a string from the source.
     */
    constructor(crudLocalization: CrudLocalization) : this(
        crudLocalization.localizationId,
        crudLocalization.it,
        crudLocalization.en
    )
}
