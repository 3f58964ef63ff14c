/*
 * Keeps the Scalapay card in SagaPaymentMethodsActivity in step with a status resource. Loading
 * hides the card. Success and error do the same thing: they fill the labels from the data pair,
 * show the card and make the activity its click listener.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.view.View
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status

internal class ScalapayStatusObserver(
    private val activity: SagaPaymentMethodsActivity
): (Resource<*>) -> Unit {
    /**
     * The generic Pair cast is unchecked, because only Pair itself is checked at runtime, not its
     * element types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scalapay: Resource<*>) {
        when (scalapay.status) {
            Status.SUCCESS -> {
                // Data is cast to the (discount, description) pair, so any other type throws here.
                activity.updateScalapayLabels(scalapay.data as Pair<Int?, String?>?)
                activity.binding.cvScalapay.visibility = View.VISIBLE
                activity.binding.cvScalapay.setOnClickListener(activity)
            }
            Status.LOADING -> activity.binding.cvScalapay.visibility = View.GONE
            Status.ERROR -> {
                // Error data goes through the same cast, so it must also be such a pair or null.
                activity.updateScalapayLabels(scalapay.data as Pair<Int?, String?>?)
                activity.binding.cvScalapay.visibility = View.VISIBLE
                activity.binding.cvScalapay.setOnClickListener(activity)
            }
        }
    }
}
