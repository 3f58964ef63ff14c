/*
 * Lists the tariff kinds; each constant's value repeats its Gson serialized name, and Parcelize
 * makes the enum Parcelable.
 */
package it.lanrotor.orderhistory.repositories.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
enum class TariffTypeResponseBody(val value: String) : Parcelable {
    @SerializedName("TICKET")
    TICKET("TICKET"),

    @SerializedName("CARNET")
    CARNET("CARNET"),

    @SerializedName("PASS")
    PASS("PASS"),

    @SerializedName("CARD")
    CARD("CARD"),

    @SerializedName("OTHER")
    OTHER("OTHER"),
}
