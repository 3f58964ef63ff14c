package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.view.View

/**
 * The type Saga payment methods back listener.
 */
class SagaPaymentMethodsBackListener(val activity: SagaPaymentMethodsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Takes the same path as the system back key, so any back handling in the activity also
        // applies here.
        activity.onBackPressed()
    }
}
