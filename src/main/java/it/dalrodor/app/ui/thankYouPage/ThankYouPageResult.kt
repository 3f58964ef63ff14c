/*
 * Two outcome values that Gson serializes under their own constant names.
 */
package it.dalrodor.app.ui.thankYouPage

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class ThankYouPageResult : Serializable {
    @SerializedName("SUCCESS")
    SUCCESS,

    @SerializedName("ERROR")
    ERROR
}
