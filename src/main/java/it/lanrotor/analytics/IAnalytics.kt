/*
 * Declares the analytics contract that callers use without knowing the implementation: user
 * properties, screen names, timings, tracking on or off, login and purchase-flow events, and named
 * events carried in an Android Bundle. The purchase-flow events take lists of
 * AnalyticPurchaseItem.
 */
package it.lanrotor.analytics

import android.os.Bundle
import it.lanrotor.analytics.models.AnalyticPurchaseItem
import java.math.BigDecimal

interface IAnalytics {
    fun setUserProperty(propertyName: String, propertyValue: String?)

    /**
     * Both generic send overloads are deprecated, so each call site gets a compiler warning.
     */
    @Deprecated("implement specific event function instead of use generic one")
    fun send(screenName: String, category: String?, action: String?, label: String?)

    @Deprecated("implement specific event function instead of use generic one")
    fun send(
        screenName: String,
        category: String?,
        action: String?,
        label: String?,
        bundle: HashMap<String, String>?
    )

    fun sendAddPaymentInfoEvent(
        paymentType: String,
        totalPrice: BigDecimal,
        orderPurchaseItem: List<AnalyticPurchaseItem>
    )
    fun sendScreenName(name: String)
    fun sendTiming(category: String, name: String, interval: Long)
    fun enableTracking(enabled: Boolean)

    fun sendLoginEvent(
        profileLevel: String,
        userId: String,
        username: String
    )

    fun sendBeginCheckoutEvent(
        totalPrice: BigDecimal,
        quantity: Double,
        orderPurchaseItem: List<AnalyticPurchaseItem>
    )

    /**
     * isMalpensa comes before orderPurchaseItem, so a caller that omits isMalpensa must pass
     * orderPurchaseItem by name.
     */
    fun sendBuyEvent(
        totalPrice: BigDecimal,
        orderId: String,
        quantity: Double,
        paymentMethod: String,
        isMalpensa: Boolean = false,
        orderPurchaseItem: List<AnalyticPurchaseItem>
    )
    fun sendGartetroCreationLimitError(errorMessage: String)
    fun sendGartetroRetrieveLimitError(errorMessage: String)
    /**
     * The default Bundle is built again on every call, and its apply block adds nothing, so it is
     * always empty.
     */
    fun sendOnFirebase(eventName: String, firebaseBundle: Bundle = Bundle().apply {  })
}
