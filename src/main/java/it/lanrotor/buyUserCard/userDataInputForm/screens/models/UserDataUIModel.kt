/*
 * Keeps the current value of each text field plus the gender dropdown, all reassignable, and
 * checks whether the form is complete.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens.models

import androidx.compose.ui.text.input.TextFieldValue
import java.io.Serializable

data class UserDataUIModel(
    var name: TextFieldValue,
    var surname: TextFieldValue,
    var fiscalCode: TextFieldValue,
    var birthplace: TextFieldValue,
    var birthDate: TextFieldValue,
    var email: TextFieldValue,
    var phoneNumber: TextFieldValue,
    var gender: UserDataDropDownSelect,
) : Serializable {

    /**
     * True only when all seven text fields and the chosen gender value have a non-whitespace
     * character; for example "  " fails.
     */
    fun isFormFullFilled(): Boolean {
        return name.text.isNotBlank() &&
                surname.text.isNotBlank() &&
                fiscalCode.text.isNotBlank() &&
                birthplace.text.isNotBlank() &&
                birthDate.text.isNotBlank() &&
                email.text.isNotBlank() &&
                phoneNumber.text.isNotBlank() &&
                gender.value.isNotBlank()
    }

}
