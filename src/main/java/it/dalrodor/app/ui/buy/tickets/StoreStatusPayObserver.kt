/*
 * Reacts to each store-status Resource during payment. Loading shows the loading indicator,
 * success hides it and starts the purchase, and an error hides it and shows a dialog.
 */
package it.dalrodor.app.ui.buy.tickets

import com.afollestad.materialdialogs.MaterialDialog
import it.dalrodor.app.R
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.services.store.models.OutOfOrderEndpoint

internal class StoreStatusPayObserver(private val fragment: OrderSummaryFragment) :
    (Resource<*>) -> Unit {
    override fun invoke(res: Resource<*>) {
        when (res.status) {
            Status.SUCCESS -> {
                fragment.hideLoading()
                fragment.buySolution()
            }
            Status.ERROR -> {
                fragment.hideLoading()
                // When the error carries OutOfOrderEndpoint data, that endpoint's message is shown
                // in a titled dialog with an Ok button; when the data is null, the generic error
                // dialog is shown instead.
                if (res.data as OutOfOrderEndpoint? != null) {
                    MaterialDialog(fragment.requireContext())
                        .title(text = fragment.getString(R.string.UserSearchInfoTitle))
                        .message(
                            text = (res.data as OutOfOrderEndpoint?)?.message
                        ).positiveButton(R.string.Ok)
                        .show()
                } else {
                    fragment.showGenericErrorDialog()
                }
            }
            Status.LOADING -> {
                fragment.showLoading()
            }
        }
    }
}
