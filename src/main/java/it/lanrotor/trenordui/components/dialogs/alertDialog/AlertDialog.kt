/*
 * Provides a themed Material alert dialog and an outlined secondary button for Compose screens.
 * The state-based LanrotorAlertDialog unpacks title, text and button labels from
 * LanrotorAlertDialogState and forwards them, with the callbacks, to the string-based overload,
 * which builds the Material AlertDialog. Test tags on the title, text, buttons and button labels
 * let UI tests find each part.
 */
package it.lanrotor.trenordui.components.dialogs.alertDialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.R
import it.lanrotor.trenordui.components.dialogs.alertDialog.states.LanrotorAlertDialogState
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.trenordui.theme.typography

/**
 * Renders the string-based overload inside LanrotorTheme with sample Italian labels and no-op
 * callbacks.
 */
@Preview(showBackground = true)
@Composable
fun AlertDialogPreview() {
    LanrotorTheme {
        LanrotorAlertDialog(
            title = "Rimuovi articolo",
            text = "Vuoi davvero rimuovere questo articolo?",
            confirmText = "SÃ¬, voglio",
            dismissText = "Annulla",
            onDismissRequest = {},
            onDismiss = {},
            onConfirm = {}
        )
    }
}

@Composable
fun LanrotorAlertDialog(
    modifier: Modifier = Modifier,
    lanrotorAlertDialogState: LanrotorAlertDialogState,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
    onDismiss: () -> Unit
) {
    // Always passes confirmText from the state, so the R.string.Ok default of the other overload
    // is never used on this path.
    LanrotorAlertDialog(
        modifier = modifier,
        title = lanrotorAlertDialogState.title,
        text = lanrotorAlertDialogState.text,
        confirmText = lanrotorAlertDialogState.confirmText,
        dismissText = lanrotorAlertDialogState.dismissText,
        onConfirm = onConfirm,
        onDismissRequest = onDismissRequest,
        onDismiss = onDismiss,
    )
}

@Composable
fun LanrotorSecondaryButton(
    buttonText: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    style: TextStyle = typography.button,
    enabled: Boolean = true,
    onClickAction: () -> Unit
) {
    // Only the enabled colors are set here; disabled colors stay at the buttonColors defaults.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.primary,
    )
    // An enabled button gets a 1dp primary-colored stroke; a disabled one falls back to Material's
    // default outlined border.
    val border = if (enabled) BorderStroke(1.dp, MaterialTheme.colors.primary) else ButtonDefaults.outlinedBorder

    OutlinedButton(
        onClick = onClickAction,
        modifier = modifier,
        enabled = enabled,
        border = border,
        colors = colors
    ) {
        Text(
            text = buttonText,
            modifier = Modifier.semantics {
                // Attaches the given description to the label's semantics, separately from the
                // visible buttonText.
                this.contentDescription = contentDescription
            },
            style = style
        )
    }
}

/**
 * confirmText defaults to the R.string.Ok resource, which is resolved at composition time.
 */
@Composable
fun LanrotorAlertDialog(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    confirmText: String = stringResource(id = R.string.Ok),
    dismissText: String? = null,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
    onDismiss: () -> Unit,
) {
    // With dismissText null, dismissButton stays null and the dialog shows only the confirm
    // button; with "Annulla", a text button with that label calls onDismiss.
    val dismissButton: (@Composable () -> Unit)? = dismissText
        ?.let {
            {
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.testTag("dismiss_button"),
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.secondaryVariant),
                ) {
                    Text(text = dismissText, modifier = Modifier.testTag("dismiss_button_text"))
                }
            }
        }

    // onDismissRequest runs when the dialog is dismissed without a button, such as by back or an
    // outside tap, and is kept separate from onDismiss, which only the dismiss button triggers.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("confirm_button"),
                onClick = onConfirm,
            ) {
                Text(text = confirmText, modifier = Modifier.testTag("confirm_button_text"))
            }
        },
        modifier = modifier,
        dismissButton = dismissButton,
        title = {
            Text(
                modifier = Modifier.testTag("title_value"),
                text = title
            )
        },
        text = {
            Text(
                modifier = Modifier.testTag("text_value"),
                text = text
            )
        },
    )
}
