/*
 * Sends a click to one of three actions, chosen by the selector. Selector 0 runs a grid holder's
 * sort callback, if one is set. Selector 1 navigates from the pass choice screen to buying a pass,
 * with from-to and zone sections and a from-to search. Any other value has the payment methods
 * activity show its info dialog.
 */
package app.click

import android.view.View

import androidx.navigation.fragment.findNavController

import it.dalrodor.app.adapter.HomeGridViewHolder
import it.dalrodor.app.model.SearchType
import it.dalrodor.app.ui.buy.AccordionType
import it.dalrodor.app.ui.buy.BuyFragmentDirections
import it.dalrodor.app.ui.buy.pass.PassChoiceFragment
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody

// The selector decides which kind of target this shared listener acts on.
class MixedActionClickListener(val target: Any, val selector: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            // Nothing happens when onSortAction is null.
            0 -> (target as HomeGridViewHolder).onSortAction?.invoke()
            1 -> (target as PassChoiceFragment).findNavController().navigate(
                BuyFragmentDirections.showBuyProductFragment(
                    arrayOf(AccordionType.FROM_TO, AccordionType.STIBM_ZONES), SearchType.FROM_TO,
                    arrayOf(CatalogueProductCategoryResponseBody.PASS), false
                )
            )
            else -> SagaPaymentMethodsActivity.showScalapayInfoDialog(target as SagaPaymentMethodsActivity)
        }
    }
}
