/*
 * Fetches the user's saved card tokens and hands the response to updateSavedCards on the main
 * thread. Null is handed over when no usable token exists.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import it.dalrodor.app.app.TNApplication
import it.lanrotor.core.models.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SagaPaymentMethodsActivity.loadSavedCards() {
    val userTokenResource = ssoService.getUserToken()
    val response = when {
        // Any user token result that is not an error uses the old-authentication endpoint with the
        // token data.
        userTokenResource.status != Status.ERROR -> TNApplication.instance.restInterface
            .getCreditCardTokensOldAuthentication(userTokenResource.data)
        // A NEW_LOGIN error uses the authorization token instead, and a failure to get that token
        // gives null.
        userTokenResource.code == ssoService.NEW_LOGIN -> authenticationService.getAuthorizationToken()
            .fold(
                onFailure = { null },
                onSuccess = { TNApplication.instance.restInterface.getCreditCardTokens(it) }
            )

        else -> null
    }
    withContext(Dispatchers.Main) {
        updateSavedCards(response)
    }
}
