/*
 * Holds optional type and product descriptions, each a CrudLocalization, filled either by Gson or
 * from the entity form.
 */
package it.lanrotor.repository.repositories.ticket.models

import com.google.gson.annotations.SerializedName

import it.lanrotor.repository.repositories.ticket.models.room.LocalizationDetailsEntity

import java.io.Serializable

data class LocalizationDetails(
    @SerializedName("type_description")
    val typeDescription: CrudLocalization?,
    @SerializedName("product_description")
    val productDescription: CrudLocalization?
) : Serializable {

    /**
     * A null description in the entity stays null, and a present one is rebuilt through the
     * CrudLocalization entity constructor.
     */
    constructor(localizationDetailsEntity: LocalizationDetailsEntity): this(
        typeDescription = localizationDetailsEntity.typeDescription?.let { CrudLocalization(it) },
        productDescription = localizationDetailsEntity.productDescription?.let { CrudLocalization(it) }
    )
}
