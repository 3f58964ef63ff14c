package it.dalrodor.app.ui.buy.tickets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same as the first variant: empty string on failure, else the token value, possibly null.
 */
internal suspend fun ticketCarnetPaymentViewModel2(fragment: OrderSummaryFragment) =
    withContext(Dispatchers.IO) {
        val token = fragment.authenticationService.getAuthorizationToken()
        if (token.isFailure) {
            ""
        } else {
            token.getOrNull()
        }
    }
