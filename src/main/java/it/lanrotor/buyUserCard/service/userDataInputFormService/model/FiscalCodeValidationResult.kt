/*
 * Pairs a validity flag with the text of its error message.
 */
package it.lanrotor.buyUserCard.service.userDataInputFormService.model

data class FiscalCodeValidationResult(val isValid: Boolean, val errorMessage: String)
