/*
 * Immutable card value with serial number, validity end date and holder.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService.model

import java.util.Date

data class VirtualCard(
    val serialNumber: Long,
    val cardValidityEnd: Date,
    val holder: Holder
)
