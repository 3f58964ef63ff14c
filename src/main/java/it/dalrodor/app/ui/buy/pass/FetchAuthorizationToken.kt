/*
 * Returns the authorization token, or an empty string when retrieval fails.
 */
package it.dalrodor.app.ui.buy.pass

suspend fun PassRenewalOrderSummaryActivity.fetchAuthorizationToken(): String {
    return authenticationService.getAuthorizationToken().getOrElse { "" }
}
