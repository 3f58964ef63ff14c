/*
 * Runs fetchUserToken on the IO dispatcher, passing through its nullable token.
 */
package it.dalrodor.app.ui.buy.pass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PassRenewalOrderSummaryActivity.loadUserTokenOnIo(): String? =
    withContext(Dispatchers.IO) { fetchUserToken() }
