/*
 * Defines a serializable service contract that validates a fiscal code, exposes the resulting
 * verdict as a property, and holds the user's data.
 */
package it.lanrotor.buyUserCard.service.userDataInputFormService

import it.lanrotor.buyUserCard.service.userDataInputFormService.model.FiscalCodeValidationResult
import it.lanrotor.buyUserCard.service.userDataInputFormService.model.UserData
import java.io.Serializable

interface IUserDataService: Serializable {
        val fiscalCodeValidationResult: FiscalCodeValidationResult
        fun validateFiscalCode(value: String)

        val userData: UserData
}
