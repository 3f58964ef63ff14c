package it.dalrodor.app.ui.buy.pass

suspend fun PassRenewalOrderSummaryActivity.fetchAuthorizationToken(): String {
    val kresult = authenticationService.getAuthorizationToken()
    // A failed result becomes an empty string, so callers never receive null.
    return kresult.getOrElse { "" }
}
