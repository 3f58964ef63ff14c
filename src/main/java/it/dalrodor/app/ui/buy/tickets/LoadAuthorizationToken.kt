/*
 * Fetches the authorization token on the IO dispatcher, returning an empty string on failure, else
 * its value, possibly null.
 */
package it.dalrodor.app.ui.buy.tickets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAuthorizationToken(fragment: OrderSummaryFragment) =
    withContext(Dispatchers.IO) {
        val token = fragment.authenticationService.getAuthorizationToken()
        if (token.isFailure) {
            ""
        } else {
            token.getOrNull()
        }
    }
