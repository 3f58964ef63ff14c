/*
 * Closes the MaterialDialog it receives, for use as a dialog callback.
 */
package it.dalrodor.app.ui.buy.ivol

import com.afollestad.materialdialogs.MaterialDialog

internal val IvolInfoDialogDismiss = { dialog: MaterialDialog ->
    dialog.dismiss()
}
