/*
 * Lists the accordion kinds. Gson maps them by their lowercase serialized names, value keeps the
 * uppercase name, and Parcelize lets them travel in bundles.
 */
package it.dalrodor.app.ui.buy

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
enum class AccordionType(val value: String) : Serializable, Parcelable {
    @SerializedName("from_to") FROM_TO("FROM_TO"),
    @SerializedName("stibm_zones") STIBM_ZONES("STIBM_ZONES"),
    @SerializedName("ivol") IVOL("IVOL")
}
