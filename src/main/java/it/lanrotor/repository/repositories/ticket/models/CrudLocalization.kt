/*
 * Pairs an id with it and en texts, filled by Gson or copied from a Room entity, and returns one
 * text for a language code.
 */
package it.lanrotor.repository.repositories.ticket.models

import com.google.gson.annotations.SerializedName

import it.lanrotor.repository.repositories.ticket.models.room.CrudLocalizationEntity

import java.io.Serializable

data class CrudLocalization(
    @SerializedName("localization_id")
    val localizationId: String,
    @SerializedName("it")
    val it: String,
    @SerializedName("en")
    val en: String
) : Serializable {

    constructor(crudLocalizationEntity: CrudLocalizationEntity): this(
        localizationId = crudLocalizationEntity.localizationId,
        it = crudLocalizationEntity.it,
        en = crudLocalizationEntity.en
    )

    /**
     * Only the exact code "en" selects en, so "EN", "en-US" or an empty code all fall back to the
     * it text.
     */
    fun fromLanguage(language: String): String = when (language) {
        "en" -> en
        else -> it
    }
}
