/*
 * Pairs a nullable price with its catalogue product class, plus a compact-description flag that
 * defaults to true.
 */
package it.lanrotor.tariffmanager.tariff.models

import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import java.math.BigDecimal

data class PriceCompactDescription(
    val price: BigDecimal?,
    val catalogueProductClassResponseBody: CatalogueProductClassResponseBody,
    val useCompactDescription: Boolean = true
)
