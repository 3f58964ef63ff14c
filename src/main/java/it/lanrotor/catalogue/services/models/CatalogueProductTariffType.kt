/*
 * Tariff types with string codes; most codes are Italian words, while the STIBM age bands use the
 * short forms u26 and o65.
 */
package it.lanrotor.catalogue.services.models

enum class CatalogueProductTariffType(val value: String) {
    PHYSICAL_CARD("physical_card"),
    STIBM_UNDER_26("u26"),
    STIBM_OVER_65("o65"),
    STANDARD("standard"),
    ADULT("adulto"),
    CHILD("ragazzo"),
    SENIOR("anziano"),
    FAMILY("family"),
    BIKE("bicicletta"),
    ANIMAL("animale"),
    TRANS_ADULT("trans_adulto"),
    TRANS_REDUCED("trans_ridotto")
}
