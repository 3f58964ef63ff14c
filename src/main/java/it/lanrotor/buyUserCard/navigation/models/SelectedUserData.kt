/*
 * Carries the user's personal data as plain strings that can be parcelled or serialized to pass
 * between screens, filled from the user data form model.
 */
package it.lanrotor.buyUserCard.navigation.models

import android.os.Parcelable
import it.lanrotor.buyUserCard.userDataInputForm.screens.models.UserDataUIModel
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every field is a var, so screens can edit the copy after it is built.
 */
@Parcelize
data class SelectedUserData(
    var name: String,
    var surname: String,
    var fiscalCode: String,
    var birthplace: String,
    var birthDate: String,
    var email: String,
    var phoneNumber: String,
    var gender: String,
) : Parcelable, Serializable {
    /**
     * Snapshots each form field's current text; gender is read from its value rather than from a
     * text field.
     */
    constructor(userDataUIModel: UserDataUIModel) : this(
        name = userDataUIModel.name.text,
        surname = userDataUIModel.surname.text,
        fiscalCode = userDataUIModel.fiscalCode.text,
        birthplace = userDataUIModel.birthplace.text,
        birthDate = userDataUIModel.birthDate.text,
        email = userDataUIModel.email.text,
        phoneNumber = userDataUIModel.phoneNumber.text,
        gender = userDataUIModel.gender.value,
    )
}
