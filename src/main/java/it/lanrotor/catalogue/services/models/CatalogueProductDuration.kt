/*
 * Duration buckets that CatalogueProductValidity.duration derives, each with its string form.
 */
package it.lanrotor.catalogue.services.models

enum class CatalogueProductDuration(val value: String) {
    MINUTES("minutes"),
    DAILY("day"),
    TWO_DAYS("two_days"),
    THREE_DAYS("three_days"),
    MONTHLY("month"),
    WEEKLY("week"),
    QUARTERLY("quarter"),
    YEARLY("year")

}
