/*
 * Catalogue product categories, each paired with a lowercase string value, plus UNKNOWN.
 */
package it.lanrotor.catalogue.services.models

enum class CatalogueProductCategory(val value: String) {
    TICKET("ticket"),
    DAILY("daily"),
    CARNET("carnet"),
    IVOL("ivol"),
    PASS("pass"),
    CARD("card"),
    UNKNOWN("unknown")
}
