/*
 * Carries the holder's personal and card details plus a list of pass card states; the Base64 photo
 * field is nullable.
 */
package it.lanrotor.passCardList.screens.states

import it.lanrotor.trenordui.components.passCard.models.PassCardState

data class PhonePassWithPassesState(
    val name: String,
    val surname: String,
    val model: String,
    val cardValidityEnd: String,
    val serialNumber: String,
    val passes: List<PassCardState>,
    val photoBase64: String?,
    val userCode: String,
)
