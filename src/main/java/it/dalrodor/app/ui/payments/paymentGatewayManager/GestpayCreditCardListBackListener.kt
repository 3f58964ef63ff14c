package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The type Gestpay credit card list back listener.
 */
class GestpayCreditCardListBackListener(val creditCardListFragment: GestpayCreditCardListFragment) : View.OnClickListener {

    /**
     * Casts the host activity, so this throws if the fragment is detached or its host is not an
     * AppCompatActivity.
     */
    override fun onClick(v: View?) {
        (creditCardListFragment.activity as AppCompatActivity).onBackPressed()
    }
}
