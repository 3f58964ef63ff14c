/*
 * Product kinds, each with a lowercase code that does not always echo the constant name: CARNET is
 * "carnet_sell", LANROTOR_PASS is "trn", and IO_VIAGGIO_IN_LOMBARDIA_PASS is "ivl".
 */
package it.lanrotor.catalogue.services.models

enum class ProductCategory(val value: String) {
    PHYSICAL_CARD("physical_card"),
    DEMATERIALIZED_CARD("dematerialized_card"),
    STIBM_TICKET("stibm_ticket"),
    STIBM_DAILY("stibm_daily"),
    STIBM_CARNET("stibm_carnet"),
    STIBM_PASS("stibm_pass"),
    IO_VIAGGIO_IN_LOMBARDIA_PASS("ivl"),
    IO_VIAGGIO_IN_LOMBARDIA_TICKET("ivl_ticket"),
    FAST_TRACK_TICKET("ft_ticket"),
    VIP_LOUNGE_TICKET("vp_ticket"),
    IO_VIAGGIO_IN_PROVINCIA_PASS("ivp"),
    LANROTOR_PASS("trn"),
    TRENO_CITTA_PASS("tnc"),
    TUR_TICKET("tur"),
    CARNET("carnet_sell"),
    MALPENSA_T1_T2("mxpt1t2"),
    MALPENSA_ANDATA_RITORNO("mxpar"),
    MALPENSA_STANDARD("mxp"),
    TILO("til"),
    TILO_PASS("til_pass"),
    TILO_FERRO("til_ferro"),
    TILO_FERRO_PASS("til_ferro_pass"),
    /**
     * Shares its "unknown" code with CatalogueProductCategory.UNKNOWN.
     */
    UNKNOWN("unknown")
}
