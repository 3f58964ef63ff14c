/*
 * Holds a dropdown's open flag, chosen text and options, and can be written to a Parcel or
 * Java-serialized.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class UserDataDropDownSelect (
    val expanded: Boolean = false,
    val value: String,
    val dropdownElements: List<String> = listOf()
): Parcelable, Serializable
