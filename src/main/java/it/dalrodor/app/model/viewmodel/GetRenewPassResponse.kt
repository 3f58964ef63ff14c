/*
 * Pairs a possibly null catalogue product response with an optional error message.
 */
package it.dalrodor.app.model.viewmodel

import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody

data class GetRenewPassResponse(
    val response: CatalogueProductResponseBody?,
    val errorMessage: ErrorMessage? = null
)
