/*
 * Travel classes with their string codes; LONE carries "unica", not a digit.
 */
package it.lanrotor.catalogue.services.models

enum class CatalogueProductClass(val value: String) {
    FIRST("1"),
    SECOND("2"),
    LONE("unica")
}
