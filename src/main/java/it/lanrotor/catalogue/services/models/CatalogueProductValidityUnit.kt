/*
 * Unit codes matched case-sensitively, so months "M" and minutes "m" stay distinct.
 */
package it.lanrotor.catalogue.services.models

enum class CatalogueProductValidityUnit(val value: String) {
    MINUTES("m"),
    DAYS("d"),
    WEEKS("w"),
    MONTHS("M"),
    YEARS("y")
}
