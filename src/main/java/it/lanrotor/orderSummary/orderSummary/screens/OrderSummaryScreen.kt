/*
 * Lays out the order summary page inside a Scaffold whose top bar shows the page title and a close
 * button. Below the bar, a column splits the space between a scrolling area for the summary cards
 * and a fixed confirm button at the bottom. Every text and card comes from the view model's
 * orderSummaryState; apart from the scroll position, the screen keeps no state of its own.
 */
package it.lanrotor.orderSummary.orderSummary.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import it.lanrotor.core.models.Resource
import it.lanrotor.orderSummary.orderSummary.viewmodels.IOrderSummaryViewModel
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.summaryCard.ProductsSummaryCard
import it.lanrotor.trenordui.components.summaryCard.SummaryCard
import it.lanrotor.trenordui.components.switchEntry.SwitchEntry

/**
 * Order summary page: the products summary card, the unpaid orders card with its switch when the
 * state has them, and the confirm button, which hands onConfirm and the two result pages to the
 * view model.
 */
@Composable
fun OrderSummaryScreen(
    orderSummaryViewModel: IOrderSummaryViewModel,
    closePage: () -> Unit,
    onConfirm: suspend (
        String,
        String,
        String,
        String,
        String,
        String,
        String,
        String,
    ) -> Resource<*>,
    showErrorPage: () -> Unit,
    showThankYouPage: () -> Unit,
) {
    val state = orderSummaryViewModel.orderSummaryState
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = state.pageTitle) },
                navigationIcon = { IconButton(onClick = closePage, content = lambda1) },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // weight(1f) gives this scrolling column all the height left after the button, so the
            // button stays at the bottom while the cards scroll.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                ProductsSummaryCard(productsSummaryListState = state.productsSummaryListState)
                // When the state has no unpaid orders card, neither the spacer nor the card is
                // drawn, and the switch state is then ignored.
                state.unpaidOrdersSummaryCard?.let { summaryCardState ->
                    Spacer(modifier = Modifier.padding(8.dp))
                    // content is null when there is no switch state, so the card is shown without
                    // a switch.
                    SummaryCard(
                        summaryCardState = summaryCardState,
                        content = state.unpaidOrdersSwitchState?.let { switchEntryState ->
                            { SwitchEntry(switchEntryState = switchEntryState) }
                        }
                    )
                }
            }
            // The button text is also its content description, and tests find the button by the
            // "action_button" tag. Each tap calls the view model's onConfirm again; the screen
            // keeps no flag for a confirm in progress.
            LanrotorMainButton(
                text = state.confirmButtonText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .testTag("action_button"),
                contentDescription = state.confirmButtonText,
                onClick = {
                    orderSummaryViewModel.onConfirm(onConfirm, showErrorPage, showThankYouPage)
                }
            )
        }
    }
}
