/*
 * Named passenger identity with an optional birthday, Parcelable through @Parcelize and also
 * Serializable.
 */
package it.lanrotor.tariffmanager.tariff.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.util.Date

@Parcelize
data class PassengerNominative(
    val name: String,
    val surname: String,
    val birthday: Date? = null,
) : Serializable, Parcelable
