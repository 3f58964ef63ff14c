/*
 * Holds one shared composable lambda that draws a ProductsSummaryCard from fixed sample values: a
 * dark grey card icon, four text entries all titled "Primo", and the integer list 0, 2.
 */
package it.lanrotor.trenordui.components.summaryCard

import androidx.compose.runtime.Composable
import it.lanrotor.trenordui.components.circularIcon.state.CircularClassColor
import it.lanrotor.trenordui.components.circularIcon.state.CircularIconState
import it.lanrotor.trenordui.components.summaryCard.models.ProductsSummaryListState
import it.lanrotor.trenordui.components.textEntry.models.TextEntry2State
import it.lanrotor.trenorddrawables.R

internal object ComposableSingletonsProductSummaryCardKt {
    /**
     * Only the first entry passes a third text, "line2"; the other three stop at "line1", so the
     * card receives entries of differing length.
     */
    internal var lambda_1: @Composable () -> Unit = {
        ProductsSummaryCard(
            ProductsSummaryListState(CircularIconState(R.drawable.ic_icons_24_card, CircularClassColor.DARK_GREY), listOf(TextEntry2State(false, "Primo", "line1", "line2"), TextEntry2State(false, "Primo", "line1"), TextEntry2State(false, "Primo", "line1"), TextEntry2State(false, "Primo", "line1")), listOf(0, 2)))
    }
}
