/*
 * Holds a serializable service-layer copy of a card holder, filled by copying each field of the
 * repository holder unchanged.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService.model

import java.io.Serializable
import java.util.Date

data class Holder(
    val holderId: String,
    val firstName: String?,
    val lastName: String?,
    val birthday: Date?,
    val photoBase64: String?
) : Serializable {
    constructor(holder: it.lanrotor.repository.repositories.card.models.Holder) : this(
        holder.holderId,
        holder.firstName,
        holder.lastName,
        holder.birthday,
        holder.photoBase64
    )
}
