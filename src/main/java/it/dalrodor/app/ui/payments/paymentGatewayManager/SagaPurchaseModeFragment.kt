package it.dalrodor.app.ui.payments.paymentGatewayManager

import androidx.fragment.app.Fragment

/**
 * Root of the purchase-mode back stack: the card list's up button pops every entry down to and
 * including the one recorded under [BACK_STACK_ROOT_TAG].
 */
class SagaPurchaseModeFragment : Fragment() {

    companion object {
        /**
         * Popping inclusively by this name also removes the root entry, not just the entries above
         * it.
         */
        const val BACK_STACK_ROOT_TAG = "saga_purchase_mode_root"
    }
}
