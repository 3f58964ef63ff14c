/*
 * Pricing models as received in JSON. Each serialized name equals the constant name, and Gson
 * turns an unrecognised string into null.
 */
package it.lanrotor.catalogue.repositories.models

import com.google.gson.annotations.SerializedName

enum class CataloguePricingModelResponseBody {
    @SerializedName("TUR") TUR,
    @SerializedName("MXP") MXP,
    @SerializedName("MXP_30DAYS") MXP_30DAYS,
    @SerializedName("TRS") TRS,
    @SerializedName("TIL") TIL,
    @SerializedName("STIBM") STIBM,
    @SerializedName("IVOL") IVOL,

}
