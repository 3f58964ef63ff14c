package it.dalrodor.app.ui.buy.tickets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same as [loadAuthorizationToken]: empty string on failure, else the token value, possibly null.
 */
internal suspend fun loadAuthorizationTokenCopy(fragment: OrderSummaryFragment) =
    withContext(Dispatchers.IO) {
        // The lookup runs on the IO dispatcher even when called from the main thread.
        val token = fragment.authenticationService.getAuthorizationToken()
        if (token.isFailure) {
            ""
        } else {
            token.getOrNull()
        }
    }
