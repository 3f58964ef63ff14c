/*
 * Holds a passenger's name, surname and birthdate as serializable fields. The birthdate is kept as
 * epoch milliseconds and formatted only when asked for.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class PassengerData(

    @SerializedName(
        value="name")
    var name : String? = null,

    @SerializedName(
        value="surname")
    var surname : String? = null,

    @SerializedName(
        value="birthdate") var birthdate : Long? = null) : Serializable {

    /**
     * Returns null when there is no birthdate. Otherwise it formats the date as dd/MM/yyyy in the
     * device's default time zone, so 0 ms gives 01/01/1970 in UTC but 31/12/1969 west of it.
     */
    fun getBirthdateString() : String? {
        birthdate?.let {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = it
            return SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(calendar.time)
        }
        return null
    }
}
