/*
 * Implements the service contract with lateinit properties, so reading fiscalCodeValidationResult
 * or userData before it is assigned throws UninitializedPropertyAccessException.
 */
package it.lanrotor.buyUserCard.service.userDataInputFormService

import it.lanrotor.buyUserCard.service.userDataInputFormService.model.FiscalCodeValidationResult
import it.lanrotor.buyUserCard.service.userDataInputFormService.model.UserData

class UserCardService : IUserDataService {
    override lateinit var fiscalCodeValidationResult : FiscalCodeValidationResult
    override fun validateFiscalCode(value: String) {
        TODO("Not yet implemented")
    }

    override lateinit var userData: UserData
}
