/*
 * Copies a compound button's checked state into the activity's saveMethodRequested flag each time
 * that state changes.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.widget.CompoundButton

/**
 * The type Saga payment methods checked listener.
 */
class SagaPaymentMethodsCheckedListener(val activity: SagaPaymentMethodsActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Each toggle overwrites the flag, so the most recent state wins.
        activity.saveMethodRequested = isChecked
    }
}
