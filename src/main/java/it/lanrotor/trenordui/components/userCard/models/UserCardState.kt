/*
 * Holds the display data of a user card and turns the raw dates into formatted strings and the
 * Base64 photo into a bitmap. All three are recomputed on every read.
 */
package it.lanrotor.trenordui.components.userCard.models

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import it.lanrotor.utility.DateUtility
import java.util.Date

data class UserCardState(
    val isEnabled: Boolean = true,
    val name: String?,
    val surname: String?,
    val cardNumber: String?,
    val cardType: UserCardType,
    private val _endValidity: Date,
    private val _birthDay: Date?,
    val photoBase64: String?,
    val vToken: String? = null,
    val deviceName: String?,
    val deviceCode: String?,
    val userCode: String?,
) {
    val birthDay: String?
        get() = _birthDay?.let { DateUtility.formatDate(it) }
    val endValidity: String
        get() = DateUtility.formatDate(_endValidity)

    /**
     * Null when no photo string is set.
     */
    val userPhoto: Bitmap?
        get() = photoBase64?.let {
            // Base64.decode throws IllegalArgumentException on malformed input, and
            // decodeByteArray returns null when the bytes are not a decodable image.
            val decodedBytes = Base64.decode(it, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        }
}
