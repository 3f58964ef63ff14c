/*
 * Maps the product category codes in catalogue JSON to constants. Gson matches each JSON string
 * against the @SerializedName text, not the constant name. Each constant also keeps the same code
 * in value, so code that builds requests can send it back unchanged. Gson's default enum adapter
 * returns null for a code that is not listed.
 */
package it.lanrotor.catalogue.repositories.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ProductCategoryResponseBody(val value: String) : Parcelable {
    @SerializedName("physical_card")
    PHYSICAL_CARD("physical_card"),

    @SerializedName("virtual_card")
    VIRTUAL_CARD("virtual_card"),

    @SerializedName("stibm_ticket")
    STIBM_TICKET("stibm_ticket"),

    @SerializedName("stibm_daily")
    STIBM_DAILY("stibm_daily"),

    @SerializedName("stibm_carnet")
    STIBM_CARNET("stibm_carnet"),

    @SerializedName("stibm_pass")
    STIBM_PASS("stibm_pass"),

    @SerializedName("ivl")
    IO_VIAGGIO_IN_LOMBARDIA_PASS("ivl"),

    @SerializedName("ivl_ticket")
    IO_VIAGGIO_IN_LOMBARDIA_TICKET("ivl_ticket"),

    @SerializedName("ft_ticket")
    FAST_TRACK_TICKET("ft_ticket"),

    @SerializedName("vp_ticket")
    VIP_LOUNGE_TICKET("vp_ticket"),

    @SerializedName("ivp")
    IO_VIAGGIO_IN_PROVINCIA_PASS("ivp"),

    /**
     * The wire code differs from the constant name. Renaming the constant leaves JSON parsing
     * unchanged, but editing the annotation or value string breaks matching.
     */
    @SerializedName("trn")
    LANROTOR_PASS("trn"),

    @SerializedName("tnc")
    TRENO_CITTA_PASS("tnc"),

    @SerializedName("tur")
    TUR_TICKET("tur"),

    /**
     * carnet_sell and stibm_carnet are separate codes and map to separate constants.
     */
    @SerializedName("carnet_sell")
    CARNET("carnet_sell"),

    @SerializedName("mxpt1t2")
    MALPENSA_T1_T2("mxpt1t2"),

    @SerializedName("mxpar")
    MALPENSA_ANDATA_RITORNO("mxpar"),

    @SerializedName("mxp")
    MALPENSA_STANDARD("mxp"),

    @SerializedName("til")
    TILO("til"),

    @SerializedName("til_pass")
    TILO_PASS("til_pass"),

    @SerializedName("til_ferro")
    TILO_FERRO("til_ferro"),

    @SerializedName("til_ferro_pass")
    TILO_FERRO_PASS("til_ferro_pass"),
}
