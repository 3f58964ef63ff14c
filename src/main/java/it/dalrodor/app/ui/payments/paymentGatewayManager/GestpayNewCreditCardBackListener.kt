package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The type Gestpay new credit card back listener.
 */
class GestpayNewCreditCardBackListener(val newCreditCardFragment: GestpayNewCreditCardFragment) : View.OnClickListener {

    /**
     * Casts the host activity, so this throws if the fragment is detached or its host is not an
     * AppCompatActivity.
     */
    override fun onClick(v: View?) {
        (newCreditCardFragment.activity as AppCompatActivity).onBackPressed()
    }
}
