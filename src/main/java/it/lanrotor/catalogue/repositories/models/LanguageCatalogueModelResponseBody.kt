/*
 * Lists the two catalogue languages, each carrying its two-letter code in value.
 */
package it.lanrotor.catalogue.repositories.models

enum class LanguageCatalogueModelResponseBody (val value: String) {
    ITALIAN("it"),
    ENGLISH("en")
}
