/*
 * Product categories that Gson reads from lowercase names. value repeats the same string, so a
 * constant can be turned back into its wire form; for example, CARNET gives "carnet".
 */
package it.lanrotor.catalogue.repositories.models

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
enum class CatalogueProductCategoryResponseBody(val value: String) : Parcelable {
    @SerializedName("ticket") TICKET("ticket"),
    @SerializedName("daily") DAILY("daily"),
    @SerializedName("carnet") CARNET("carnet"),
    @SerializedName("ivol") IVOL("ivol"),
    @SerializedName("pass") PASS("pass"),
    @SerializedName("card") CARD("card"),
}
