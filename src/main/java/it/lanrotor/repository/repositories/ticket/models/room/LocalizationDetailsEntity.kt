/*
 * Groups two optional CrudLocalizationEntity values into columns embedded in the owning Room row,
 * built from a LocalizationDetails.
 */
package it.lanrotor.repository.repositories.ticket.models.room

import androidx.room.Embedded
import it.lanrotor.repository.repositories.ticket.models.LocalizationDetails

data class LocalizationDetailsEntity(
    @Embedded(prefix = "type_description_")
    val typeDescription: CrudLocalizationEntity?,

    @Embedded(prefix = "product_description_")
    val productDescription: CrudLocalizationEntity?
) {
    /**
     * A missing description stays null; a present one is copied through the CrudLocalizationEntity
     * constructor.
     */
    constructor(localizationDetails: LocalizationDetails) : this(
        localizationDetails.typeDescription?.let { CrudLocalizationEntity(it) },
        localizationDetails.productDescription?.let { CrudLocalizationEntity(it) }
    )
}
