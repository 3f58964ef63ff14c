/*
 * Shows a screen of unpaid orders with a bar at the bottom for paying them, all driven by a view
 * model's unpaidOrdersSummaryState. UnpaidOrdersSummaryScreen wraps a gradient Scaffold, with a
 * title bar holding info and back buttons, around UnpaidOrderSummary. UnpaidOrderSummary draws the
 * scrollable order rows and the pay button. Every value shown is read from the state on each
 * composition. The pay click goes through the state's onPayButtonClick together with the caller's
 * onPayAction. Errors are reported through onError, and the info text through showDialog.
 */
package it.lanrotor.orderhistory.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.orderhistory.viewmodels.IUnpaidOrdersSummaryViewModel
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import it.lanrotor.orderhistory.views.states.UnpaidOrdersSummaryState
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenorddrawables.R as DrawablesR
import it.lanrotor.trenordui.components.LanrotorIconButton
import it.lanrotor.trenordui.theme.DarkGreen

/**
 * Lays out a white column that fills the screen, with the order list above the pay bar.
 */
@Composable
fun UnpaidOrderSummary(
    unpaidOrdersSummaryState: UnpaidOrdersSummaryState,
    onPayAction: (OrderHistoryList) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)) {

        // weight(1f) gives the list only the height left after the pay bar is measured, so the
        // button stays on screen however many orders there are.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
        ) {
            // Each order gets a row followed by a divider inset 16dp from the start. An empty
            // ordersList leaves only the pay bar. The single isLoading flag is passed to every
            // row, so all rows switch between loading and loaded together.
            items(unpaidOrdersSummaryState.ordersList) { item ->
                OrderItem(isLoading = unpaidOrdersSummaryState.isLoading, order = item, modifier = Modifier)

                Divider(
                    modifier =  Modifier.padding(start = 16.dp),
                    color = Color.LightGray,
                    thickness = 1.dp
                )
            }
        }

        // The 4dp elevation draws a shadow that separates the pay bar from the list scrolling
        // above it.
        Surface(
            elevation = 4.dp,
        ) {
        // Bottom element with the pay button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The click does not call onPayAction itself; it hands onPayAction to the state's
            // onPayButtonClick, which decides whether and with which OrderHistoryList to call it.
            Button(
                onClick = {
                    unpaidOrdersSummaryState.onPayButtonClick(onPayAction)},
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = Color.White
                )
            ) {
                // While isLoading is true the label is covered by a shimmer placeholder, but the
                // button itself still takes clicks.
                Text(
                    modifier = Modifier.placeholder(
                        visible = unpaidOrdersSummaryState.isLoading,
                        highlight = PlaceholderHighlight.shimmer()
                    ),
                    text = unpaidOrdersSummaryState.payButtonText)
            }
        }
        }
    }
}

/**
 * Entry point for the screen: takes the view model and the callbacks for the info dialog, payment,
 * back navigation and errors.
 */
@Composable
fun UnpaidOrdersSummaryScreen(
    iUnpaidOrdersSummaryViewModel: IUnpaidOrdersSummaryViewModel,
    showDialog: (title: String, message: String) -> Unit,
    onPayAction: (request: OrderHistoryList) -> Unit,
    onBackAction: () -> Unit,
    onError: (title: String, message: String) -> Unit,
){
    // The gradient is visible because both the Scaffold and the TopAppBar have transparent
    // backgrounds. In the content, onError is called directly in the composition body, so it runs
    // on every composition of that body while isError stays true, and the list is still drawn.
    Scaffold(
        modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            DarkGreen,
                            MaterialTheme.colors.primary
                        )
                    )
                ),
        topBar = {
            TopAppBar(
                title = {  Row(modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.UnpaidSummaryTitle),
                        fontSize = 23.sp,
                        color = MaterialTheme.colors.onPrimary
                    )
                    // The info button reads the dialog title and message from the state at click
                    // time and passes them to showDialog.
                    LanrotorIconButton(
                        icon = DrawablesR.drawable.outline_info_icon,
                        onClick = {
                            showDialog(
                                iUnpaidOrdersSummaryViewModel.unpaidOrdersSummaryState.infoDialogTitle,
                                iUnpaidOrdersSummaryViewModel.unpaidOrdersSummaryState.infoDialogMessage
                            )
                        },
                        color = MaterialTheme.colors.onPrimary
                    )
                } },
                navigationIcon = {
                    IconButton(onClick = onBackAction) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Localized description")
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp,
                )
        },
        content = { padding ->
            if (iUnpaidOrdersSummaryViewModel.unpaidOrdersSummaryState.isError)
                onError(iUnpaidOrdersSummaryViewModel.unpaidOrdersSummaryState.errorTitle, iUnpaidOrdersSummaryViewModel.unpaidOrdersSummaryState.errorMessage)
            iUnpaidOrdersSummaryViewModel.unpaidOrdersSummaryState.let{ state ->
                UnpaidOrderSummary(unpaidOrdersSummaryState = state, onPayAction)
            }
        },
        backgroundColor = Color.Transparent,
    )

}
