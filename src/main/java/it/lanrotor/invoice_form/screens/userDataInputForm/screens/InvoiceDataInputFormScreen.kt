/*
 * Renders the invoice data entry screen: a scaffold with a transparent top bar over a
 * dark-green-to-primary gradient, holding a scrolling form that is driven entirely by the
 * InvoiceFormFieldsState exposed by an IInvoiceDataForm. The outer composable wires up the back
 * action and passes the caller's confirm callback through form.save. The inner composable draws
 * the invoice-type selectors, the visible text fields and a pinned confirm button. Field values,
 * visibility, button text and enabled state all come from that state object, and user edits flow
 * back through the callbacks each entry carries.
 */
package it.lanrotor.invoice_form.screens.userDataInputForm.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.lanrotor.invoice_form.R
import it.lanrotor.invoice_form.screens.userDataInputForm.screens.models.InvoiceFormFieldsState
import it.lanrotor.invoice_form.screens.userDataInputForm.viewModels.IInvoiceDataForm
import it.lanrotor.invoice_form.services.models.InvoiceData
import it.lanrotor.trenordui.Values
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.selectEntry.SelectEntry
import it.lanrotor.trenordui.components.textField.outlinedTextField.OutlinedTextFieldWithDropdown
import it.lanrotor.trenordui.theme.DarkGreen

/**
 * Screen entry point. onBackPressed is triggered only by the top bar's back icon, and onConfirm
 * reaches the form only after passing through form.save.
 */
@Composable
fun InvoiceDataInputFormScreen(
    form: IInvoiceDataForm,
    onBackPressed: () -> Unit,
    onConfirm: (invoiceData: InvoiceData) -> Unit
) {
    // The scaffold and its top bar both use transparent backgrounds, so the horizontal gradient on
    // the scaffold modifier shows behind the title bar. form.save(onConfirm) is evaluated during
    // composition, so it runs again on every recomposition of this content. The lambda it returns
    // is what the confirm button invokes.
    Scaffold(
        modifier =
            Modifier.background(
                brush = Brush.horizontalGradient(listOf(DarkGreen, MaterialTheme.colors.primary))
            ),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.purchase_invoice_form)) },
                navigationIcon = {
                    IconButton(
                        onClick = onBackPressed,
                        content = {
                            Icon(
                                painter = painterResource(R.drawable.back_icon),
                                contentDescription = "",
                                tint = Color.White
                            )
                        }
                    )
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp
            )
        },
        backgroundColor = Color.Transparent
    ) { padding ->
        InvoiceDataInputForm(
            invoiceFormFieldsState = form.invoiceFormFieldsState,
            onConfirm = form.save(onConfirm)
        )
    }
}

/**
 * Form body with no state of its own. It reads invoiceFormFieldsState and forwards user actions,
 * calling onConfirm with no arguments when the bottom button is tapped.
 */
@Composable
fun InvoiceDataInputForm(
    invoiceFormFieldsState: InvoiceFormFieldsState,
    onConfirm: () -> kotlin.Unit,
    modifier: Modifier = Modifier
) {
    val manager = LocalFocusManager.current
    // Fills the space allowed by the caller's modifier and paints the theme background over the
    // scaffold's gradient.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = MaterialTheme.colors.background,
    ) {
        // Wraps the column and the confirm bar so that the bar can be aligned on top of the
        // column's bottom edge instead of following it in the scroll.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The extra 64dp of bottom padding lets the last fields scroll clear of the confirm
            // bar, which is drawn over the column.
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 0.dp, horizontal = 16.dp)
                    .padding(bottom = 64.dp)
            ) {
                Text(
                    text = "TIPO",
                    modifier = Modifier.padding(8.dp)
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // A Row measures each child against the width left by the children before it.
                    // The fractions 0.5 and then 1.0 therefore split two entries evenly: in a
                    // 360dp row, the first entry takes 180dp and the second fills the remaining
                    // 180dp.
                    invoiceFormFieldsState.invoiceTypes.forEachIndexed { index, invoiceTypeState ->
                        SelectEntry(
                            selectEntryState = invoiceTypeState.invoiceTypeState,
                            modifier = Modifier
                                .fillMaxWidth(0.5f + index * 0.5f),
                            onCLick = invoiceTypeState.onClick
                        )
                    }
                }
                // Hidden fields are not composed at all, so flipping isVisible in the state adds a
                // field to the column or removes it.
                invoiceFormFieldsState.invoiceFields.forEach { state ->
                    if (state.isVisible)
                        // Every callback comes straight from the field's state entry. Focusing the
                        // field is reported through onEntryFocused, passed here as the click
                        // handler.
                        OutlinedTextFieldWithDropdown(
                            outlinedTextFieldWithAutocompleteUIModel = state.outlinedTextFieldState,
                            onDismissRequest = state.onDismissRequest,
                            onValueChange = state.onValueChanged,
                            onClick = state.onEntryFocused
                        )
                }
            }
            // Aligned to the bottom of the outer box, this bar stays fixed while the column
            // scrolls beneath it. The shadow and surface background set it apart from the fields.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .shadow(
                        elevation = Values.Card.elevation,
                    )
                    .background(MaterialTheme.colors.surface)
            ) {
                // The label and enabled flag are read from the state on each recomposition. The
                // test tag lets UI tests find the button.
                LanrotorMainButton(
                    text = invoiceFormFieldsState.nextButtonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .testTag("action_button"),
                    contentDescription = "",
                    isEnabled = invoiceFormFieldsState.nextButtonIsEnabled,
                    onClick = { onConfirm() }
                )
            }
        }
    }
}
