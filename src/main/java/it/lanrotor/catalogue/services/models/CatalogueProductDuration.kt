package it.lanrotor.catalogue.services.models

/**
 * DAILY and WEEKLY both carry "week", so value alone cannot tell them apart.
 */
enum class CatalogueProductDuration(val value: String) {
    MINUTES("minutes"),
    DAILY("week"),
    TWO_DAYS("two_days"),
    THREE_DAYS("three_days"),
    MONTHLY("month"),
    WEEKLY("week"),
    QUARTERLY("quarter"),
    YEARLY("year")

}
