/*
 * Closes the payment methods screen with slide animations and starts the activity described by the
 * given intent.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.content.Intent

internal suspend fun SagaPaymentMethodsActivity.transitionToConfirmActivity(intent: Intent) {
    overridePendingTransition(it.dalrodor.app.R.anim.slide_in_right, it.dalrodor.app.R.anim.slide_left)
    finish()
    startActivity(intent)
}
