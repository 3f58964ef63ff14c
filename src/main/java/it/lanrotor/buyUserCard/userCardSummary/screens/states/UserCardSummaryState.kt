/*
 * Holds the immutable values that the user-card summary screen renders: page texts, loading and
 * error flags, user data entries, invoice card and switch states, and an optional Base64 photo
 * exposed as a Bitmap.
 */
package it.lanrotor.buyUserCard.userCardSummary.screens.states

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import it.lanrotor.trenordui.components.summaryCard.models.SummaryCardState
import it.lanrotor.trenordui.components.switchEntry.models.SwitchEntryState
import it.lanrotor.trenordui.components.textEntry.models.TextEntryState

data class UserCardSummaryState(
    val pageTitle: String,
    val isLoading: Boolean,
    val hasError: Boolean,
    val nextButtonIsEnabled: Boolean,
    val nextButtonText: String,
    val userData: List<TextEntryState>,
    private val _photoBase64: String?,
    val photoUploadResultMessageTitle: String,
    val photoUploadResultMessageBody: String,
    val userPhotoSpecs: String,
    val userPhotoSpecsSubtitle: String,
    val invoiceCardState: SummaryCardState,
    val invoiceSwitchState: SwitchEntryState,
    val isInvoiceCardVisible: Boolean
) {

    /**
     * Has no backing field, so every read decodes the Base64 text again. BitmapFactory returns
     * null when the bytes are not a decodable image.
     */
    val userPhoto: Bitmap?
        get() {
            val decodedString = Base64.decode(_photoBase64, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        }
}
