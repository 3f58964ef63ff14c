/*
 * Suspends on the SSO token request and returns only its data field.
 */
package it.dalrodor.app.ui.buy.tickets

internal suspend fun OrderSummaryFragment.userTokenData() = ssoService.getUserToken().data
