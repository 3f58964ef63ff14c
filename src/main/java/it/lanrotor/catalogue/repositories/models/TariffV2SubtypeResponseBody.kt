/*
 * Maps tariff subtype strings to constants. Each annotation repeats the constant name exactly, so
 * renaming a constant leaves JSON parsing unchanged. Gson returns null for any subtype string not
 * listed here.
 */
package it.lanrotor.catalogue.repositories.models

import com.google.gson.annotations.SerializedName

enum class TariffV2SubtypeResponseBody {

    @SerializedName("CHILDREN") CHILDREN,
    @SerializedName("SENIOR") SENIOR,
    @SerializedName("ANIMAL") ANIMAL,
    @SerializedName("FAMILY") FAMILY,
    @SerializedName("THREE_DAY") THREE_DAY,
    @SerializedName("DAILY") DAILY,
    @SerializedName("STANDARD") STANDARD,
    @SerializedName("FAST_TRACK") FAST_TRACK,
    @SerializedName("VIP_LOUNGE") VIP_LOUNGE,

    @SerializedName("BICYCLE") BICYCLE,
    @SerializedName("UNDER_26") UNDER_26,
    @SerializedName("OVER_65") OVER_65,
    @SerializedName("PHYSICAL_CARD") PHYSICAL_CARD,
    @SerializedName("VIRTUAL_CARD") VIRTUAL_CARD,
    /**
     * The *_GROUPS values are separate wire strings. Gson does not relate them to their
     * single-passenger counterparts.
     */
    @SerializedName("STANDARD_GROUPS") STANDARD_GROUPS,
    @SerializedName("SENIOR_GROUPS") SENIOR_GROUPS,
    @SerializedName("CHILDREN_GROUPS") CHILDREN_GROUPS,
    @SerializedName("BICYCLE_GROUPS") BICYCLE_GROUPS,
    @SerializedName("FREE_GROUPS") FREE_GROUPS
}
