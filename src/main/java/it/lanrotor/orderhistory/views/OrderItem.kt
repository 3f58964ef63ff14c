/*
 * Renders one order-history row: a round icon card on the left, a column with description, date,
 * product lines and an optional payment line, then a weighted spacer that pushes the price and
 * arrow to the right edge. Every visible element gets a shimmer placeholder while isLoading is
 * true, and clicks are ignored during loading. A click is passed to the state's own onClick lambda
 * together with the row's index and the caller's onOrderClick, so the state chooses which
 * OrderHistory the caller receives. Payment colours and the payment line appear only when
 * showPaidStatus is set.
 */
package it.lanrotor.orderhistory.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.views.states.OrderItemState
import it.lanrotor.trenordstrings.R
import java.util.Locale

/**
 * The caller's modifier is applied before the white background and clickable, so any padding it
 * carries sits outside the white area. A null onOrderClick makes the row inert: the price turns
 * grey, the arrow is hidden and clicks do nothing.
 */
@Composable
fun OrderItem(
    isLoading: Boolean,
    showPaidStatus: Boolean = false,
    order: OrderItemState,
    onOrderClick: ((OrderHistory) -> Unit)? = null,
    modifier: Modifier,
) {
    Row(
        modifier
            .background(Color.White)
            .clickable {
                // clickable is always attached, so the row still reacts to touch while loading;
                // only the callback is skipped.
                if (!isLoading)
                    // All three nullable values must be present, and a missing one turns the click
                    // into a no-op.
                    if (order.onClick != null && onOrderClick != null && order.indexInOrdersList != null)
                        // The lambda gets the list index and the callback rather than a ready
                        // OrderHistory, so the lookup happens inside the state's lambda.
                        order.onClick.invoke(order.indexInOrdersList, onOrderClick)
            }
            .testTag("clickable_row"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Card(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 4.dp)
                .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer()),
            shape = RoundedCornerShape(100.dp),
            backgroundColor = MaterialTheme.colors.background,
            elevation = 0.dp
        ) {
            // The tint is red only when showPaidStatus is true and paid is exactly false. A null
            // paid stays grey, the same as a paid order.
            Icon(
                painter = painterResource(id = order.icon),
                contentDescription = null,
                modifier = Modifier
                    .testTag("main_icon")
                    .padding(8.dp),
                tint = if (!showPaidStatus || order.paid != false) Color.Gray else MaterialTheme.colors.error
            )
        }
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                modifier = Modifier
                    .testTag("main_text")
                    .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer())
                    .padding(horizontal = 2.dp, vertical = 2.dp),
                text = order.description,
                color = Color.DarkGray,
                fontWeight = FontWeight.SemiBold
            )

            Text(
                modifier = Modifier
                    .testTag("secondary_text")
                    .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer())
                    .padding(horizontal = 2.dp, vertical = 2.dp),
                text = order.orderDate,
                color = Color.DarkGray,
            )

            // Each product is a pair rendered as quantity then name, so a pair of "Ticket" and 2
            // shows "2x Ticket". An empty list adds no lines.
            order.products.forEach { product ->
                Text(
                    modifier = Modifier
                        .testTag("category_text")
                        .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer())
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    text = "${product.second}x ${product.first}",
                    color = Color.DarkGray,
                )
            }

            // A null paid hides the payment line entirely, even when showPaidStatus is set.
            if (showPaidStatus && order.paid != null) {
                // When paid is true, paymentDate must be non-null; otherwise the !! throws during
                // composition. Both texts are uppercased with the device's default locale.
                val paidText =
                    if (order.paid == true) stringResource(R.string.PurchaseHistoryPaidOn, order.paymentDate!!).uppercase(
                        Locale.getDefault()
                    )
                    else stringResource(R.string.PurchaseHistoryUnpaid).uppercase(Locale.getDefault())
                val paidTextColor = if (order.paid == true) MaterialTheme.colors.primary else MaterialTheme.colors.error
                Text(
                    modifier = Modifier
                        .testTag("payment_info_text")
                        .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer())
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    text = paidText,
                    color = paidTextColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }

        // The weight takes all leftover width, so the price block lines up at the end of the row
        // whatever the text lengths are.
        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier.padding(top = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The checks run in priority order. A missing callback makes the price grey whatever
            // the payment state; with a callback, an unpaid order shown with status is red; every
            // other case uses the primary colour.
            val actionButtonColor = if (onOrderClick == null) Color.Gray else if (showPaidStatus && order.paid == false)
                MaterialTheme.colors.error else MaterialTheme.colors.primary
            Text(
                modifier = Modifier
                    .testTag("price_text")
                    .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer())
                    .padding(2.dp),
                text = order.price,
                fontWeight = FontWeight.Bold,
                color = actionButtonColor
            )

            // The arrow appears only for rows that have a callback, which matches the grey price
            // on rows that cannot be clicked.
            if (onOrderClick != null) {
                Image(
                    painter = painterResource(id = it.lanrotor.trenorddrawables.R.drawable.right_semiarrow),
                    contentDescription = null,
                    modifier = Modifier
                        .placeholder(visible = isLoading, highlight = PlaceholderHighlight.shimmer())
                        .testTag("arrow_image")
                )
            }
        }
    }
}
