/*
 * Stateless singleton dialog callback that only dismisses the dialog it receives.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import com.afollestad.materialdialogs.MaterialDialog

internal object ScalapayInfoDialogDismissAction : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }

}
