/*
 * Service-side copy of a repository card holder.
 */
package it.lanrotor.buyUserCard.service.userCard.model

import it.lanrotor.repository.repositories.card.models.Holder as HolderRepo
import java.util.Date

data class Holder(
    val holderId: String,
    val firstName: String?,
    val lastName: String?,
    val birthday: Date?,
    val photoBase64: String?
) {
    /**
     * Copies by position, so the argument order must match the order of the primary constructor's
     * parameters.
     */
    constructor(holder: HolderRepo) : this(
        holder.holderId,
        holder.firstName,
        holder.lastName,
        holder.birthday,
        holder.photoBase64
    )
}
