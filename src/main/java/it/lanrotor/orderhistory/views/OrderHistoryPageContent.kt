package it.lanrotor.orderhistory.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.views.states.BannerState
import it.lanrotor.orderhistory.views.states.InfoBoxState
import it.lanrotor.orderhistory.views.states.OrderHistoryState
import it.lanrotor.trenorddrawables.R

// Back arrow shown by the order history top bar.
private val backArrowIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, contentDescription = "back")
}

/**
 * Returns the one shared back-arrow lambda, so every caller gets the same instance and not a new
 * one per call.
 */
internal fun lambda2(): @Composable () -> Unit = backArrowIcon

/**
 * Navigation icon of the order history top bar; a tap runs onBackClick.
 */
@Composable
fun OrderHistoryBackButton(onBackClick: () -> Unit) {
    // The composable built from onBackClick is invoked right here, so it becomes part of this
    // function's composition.
    BackButtonContent(onBackClick).invoke()
}

/**
 * The orders list, with a loading row at the end while more pages remain; listState is the one
 * the page watches to load the next page.
 */
@Composable
fun OrderHistoryList(
    listState: LazyListState,
    orderHistoryState: OrderHistoryState,
    onOrderPressed: (OrderHistory) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // this is the Column's scope, passed on so the content is laid out inside this Column.
        OrderHistoryContent(listState, orderHistoryState, onOrderPressed, this).invoke()
    }
}

/**
 * Unpaid orders banner: the number of unpaid orders, an info button that opens the infobox text
 * through showDialog, and the pay button.
 */
@Composable
fun AnimatedBannerContent(
    onPayOrderPressed: () -> Unit,
    showDialog: (String, String) -> Unit,
    infoBoxState: InfoBoxState,
    bannerState: BannerState,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = bannerState.numberOfOrdersText,
            color = MaterialTheme.colors.error,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Title and body are read from infoBoxState at tap time, so the dialog shows the current
        // text.
        IconButton(onClick = { showDialog(infoBoxState.title, infoBoxState.body) }) {
            Icon(
                painter = painterResource(id = R.drawable.outline_info_icon),
                contentDescription = null,
                tint = MaterialTheme.colors.error
            )
        }
        // The weighted spacer takes all free width, which pushes the pay button to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        Button(
            onClick = onPayOrderPressed,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.error,
                contentColor = Color.White
            )
        ) {
            Text(text = bannerState.payButtonText)
        }
    }
}
