/*
 * Returns the user token carried in the SSO service result, possibly null.
 */
package it.dalrodor.app.ui.buy.pass

suspend fun PassRenewalOrderSummaryActivity.fetchUserToken(): String? {
    val ssoResult = ssoService.getUserToken()
    return ssoResult.data
}
