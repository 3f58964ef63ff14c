/*
 * Abstract contract for the view model behind a user data input form, tied to the Android
 * Application through AndroidViewModel. Each text field has its own update method taking a
 * TextFieldValue, while the birthdate comes in as a Date and the gender field has open and dismiss
 * events. saveAndContinue hands the collected data onward as SelectedUserData.
 */
package it.lanrotor.buyUserCard.userDataInputForm.viewModels

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.userDataInputForm.screens.models.UserDataInputFormUIModel
import it.lanrotor.catalogue.repositories.ICatalogueRepository
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel
import java.util.Date

abstract class IUserDataInputFormViewModel
constructor(application: Application) : AndroidViewModel(application = application) {
    // Declared var, so an implementation can replace the whole form model rather than only change
    // its fields.
    abstract var userDataInputFormUIModel: UserDataInputFormUIModel
    abstract val userCardWithValidityAndPriceUIModel: UserCardWithValidityAndPriceUIModel
    abstract val catalogueService: ICatalogueRepository
    abstract fun isPhoneEntryEditable(): Boolean
    abstract fun updateGender(value: TextFieldValue)
    abstract fun updateName(value: TextFieldValue)
    abstract fun updateSurname(value: TextFieldValue)
    abstract fun updateFiscalCode(value: TextFieldValue)
    // Takes a plain String, unlike the update methods, so it can be run on the text alone.
    abstract fun fiscalCodeValidation(value: String)
    abstract fun updateBirthplace(value: TextFieldValue)
    abstract fun updateBirthdate(selectedDate: Date)
    abstract fun updateEmail(value: TextFieldValue)
    abstract fun updatePhoneNumber(value: TextFieldValue)
    abstract fun onClickOnGenderField()
    abstract fun onDismissGenderRequest()
    // Does not run at once: it returns a no-argument function for the caller to invoke later, and
    // that function passes the collected SelectedUserData to nextScreen.
    abstract fun saveAndContinue(nextScreen: (SelectedUserData) -> Unit): () -> Unit
}
