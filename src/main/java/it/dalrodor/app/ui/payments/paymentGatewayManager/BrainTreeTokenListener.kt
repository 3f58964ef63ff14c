/*
 * Reacts to each state of a Brain Tree token request by updating the payment activity: while
 * loading, the PayPal option is swapped for a spinner, and on success or error the option is shown
 * again.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.view.View
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse

class BrainTreeTokenListener(
    private val activity: SagaPaymentMethodsActivity
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                // Stored before the client is initialised; the nullable cast keeps null data,
                // while data of another type throws ClassCastException.
                activity.brainTreeTokenResponse = resource.data as BrainTreeTokenResponse?
                activity.initBrainTreeClient()
                activity.showPayPalVaultState()
                activity.binding.pbPaypalLoader.visibility = View.GONE
                activity.binding.rbPaypal.visibility = View.VISIBLE
            }

            Status.ERROR -> {
                activity.binding.pbPaypalLoader.visibility = View.GONE
                activity.binding.rbPaypal.visibility = View.VISIBLE
            }

            Status.LOADING -> {
                activity.binding.pbPaypalLoader.visibility = View.VISIBLE
                activity.binding.rbPaypal.visibility = View.GONE
            }

            else -> {}
        }
    }
}
