/*
 * Holds the immutable values a travel-title detail screen renders, from card and NFC visuals to
 * pass and trip details.
 */
package it.lanrotor.treveltitledetail.layouts.states

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import it.lanrotor.trenordui.components.userCard.models.UserCardType

/**
 * The annotated Int fields hold resource IDs; only isLoading and isNfcEnabled have defaults, and
 * qr may be null.
 */
data class TravelTitleDetailState(
    val isLoading: Boolean = true,
    val isNfcEnabled: Boolean = false,

    @DrawableRes
    val switchIconOne: Int,
    @DrawableRes
    val switchIconTwo: Int,
    val cardType: UserCardType,
    @DrawableRes
    val cardIcon: Int,
    val cardTypeDescription: String,

    @DrawableRes
    val nfcAnimation: Int,

    val qr: Bitmap?,

    @DrawableRes
    val warningIcon: Int,
    @StringRes
    val warningMessage: Int,

    val passType: String,
    val passNumber: String,
    val originStation: String,
    val destinationStation: String,
    val validityStart: String,
    val validityEnd: String,
    val tripClass: String,
    val price: String
)
