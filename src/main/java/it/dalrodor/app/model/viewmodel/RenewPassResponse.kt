/*
 * Pairs a possibly null buy response with an optional error message.
 */
package it.dalrodor.app.model.viewmodel

import it.dalrodor.app.model.network.BuyResponse

data class RenewPassResponse(
    val response: BuyResponse?,
    val errorMessage: ErrorMessage? = null
)
