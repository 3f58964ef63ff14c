/*
 * Lists the dialog kinds. Each SerializedName gives the lowercase string Gson uses for that
 * constant, and Serializable lets a value be stored in a Bundle.
 */
package it.lanrotor.it.dialogs

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class DialogType : Serializable {

    @SerializedName("fare_selection")
    FARE_SELECTION,

    @SerializedName("tilo_tariff_category")
    TILO_TARIFF_CATEGORY,

    @SerializedName("pass_duration")
    PASS_DURATION,

    @SerializedName("product_duration")
    PRODUCT_DURATION,

    @SerializedName("product_type")
    PRODUCT_TYPE,

    @SerializedName("class_selection")
    CLASS_SELECTION

}
