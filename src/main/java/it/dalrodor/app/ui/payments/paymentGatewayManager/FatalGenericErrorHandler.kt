/*
 * Dialog callback that ignores the dialog it gets and always throws NullPointerException when
 * invoked.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import com.afollestad.materialdialogs.MaterialDialog

internal class FatalGenericErrorHandler : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        throw NullPointerException()
    }

}
