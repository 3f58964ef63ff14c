/*
 * Holds what a pass card displays as a parcelable, serializable value, and turns its validity
 * dates into display text on each read.
 */
package it.lanrotor.trenordui.components.passCard.models

import android.os.Parcelable
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.utility.DateUtility
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The raw validity dates stay private, so callers see only the formatted strings below.
 */
@Parcelize
data class PassCardState(
    val name: String?,
    val surname: String?,
    val stibmZones: List<String>?,
    private val _startValidity: Date,
    private val _endValidity: Date,
    val departureStation: String?,
    val arrivalStation: String?,
    val passDescription: String,
    val isRenewable: Boolean,
    val passPrice: BigDecimal?,
    val travelClass: String,
    val cardType: UserCardType,
    val cardNumber: String,
    val passStatus: String? = null,
    val vToken: String? = null,
    val onClickRenewButton: () -> Unit,
    val isExpired: Boolean
) : Serializable, Parcelable {
    // Null when no name is set
    val passenger: String? get() = name?.plus(" ")?.plus(surname)

    /**
     * Passes the start date's epoch milliseconds to DateUtility.formatDate again on every access,
     * so nothing formatted is stored.
     */
    val startValidity: String get() = DateUtility.formatDate(_startValidity.time)

    /**
     * Same formatting as startValidity, applied to the end date.
     */
    val endValidity: String get() = DateUtility.formatDate(_endValidity.time)
}
