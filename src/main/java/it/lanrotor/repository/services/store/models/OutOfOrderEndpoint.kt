/*
 * Holds one out-of-order notice read from JSON by Gson field names, with Italian and English
 * texts, path strings and from/to date strings, and can move between Android components as
 * Parcelable or Serializable; message picks one text from the device-wide system locale.
 */
package it.lanrotor.repository.services.store.models

import android.content.res.Resources
import android.os.Build
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Parcelize
class OutOfOrderEndpoint(
    @SerializedName("message_it")
    var messageIt: String? = null,

    @SerializedName("message_en")
    var messageEn: String? = null,

    @SerializedName("path")
    var path: ArrayList<String>? = null,

    @SerializedName("from_date")
    var fromDate: String = "",

    @SerializedName("to_date")
    var toDate: String = ""
) : Serializable, Parcelable {

    // Italian message when the system language is Italian, English otherwise
    val message: String?
        get() {
            // From API 24 the first entry of the locale list is used, while older releases expose
            // only the single locale field.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales.get(0)
            } else Resources.getSystem().configuration.locale

            return if (locale.language == "it") {
                messageIt
            } else {
                messageEn
            }
        }
}
