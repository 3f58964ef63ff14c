/*
 * Holds four composable lambdas in two pairs: lambda_1 and lambda_3 each render the same
 * SwitchEntry with empty callbacks, and each of them fills the content slot of a SummaryCard built
 * by lambda_2 or lambda_4.
 */
package it.lanrotor.trenordui.components.summaryCard

import androidx.compose.runtime.Composable
import it.lanrotor.trenordui.components.summaryCard.models.SummaryCardState
import it.lanrotor.trenordui.components.switchEntry.SwitchEntry
import it.lanrotor.trenordui.components.switchEntry.models.SwitchEntryState
import it.lanrotor.trenorddrawables.R

internal object ComposableSingletonsSummaryCardKt {
    internal var lambda_1: @Composable () -> Unit = {
        SwitchEntry(SwitchEntryState("Testo", false, true, {
        }, {
        }, {
        }))
    }
    /**
     * lambda_1 is read from the var each time this lambda runs, so reassigning it changes the
     * card's content.
     */
    internal var lambda_2: @Composable () -> Unit = {
        val baseline_euro_icon: Int = R.drawable.baseline_euro_icon
        SummaryCard(SummaryCardState(true, false, true, baseline_euro_icon, "TITOLO TITOLO", "Subtitle"), content = lambda_1)
    }
    internal var lambda_3: @Composable () -> Unit = {
        SwitchEntry(SwitchEntryState("Testo", false, true, {
        }, {
        }, {
        }))
    }
    /**
     * Matches lambda_2 except that the first boolean of SummaryCardState is false instead of true.
     */
    internal var lambda_4: @Composable () -> Unit = {
        val baseline_euro_icon: Int = R.drawable.baseline_euro_icon
        SummaryCard(SummaryCardState(false, false, true, baseline_euro_icon, "TITOLO TITOLO", "Subtitle"), content = lambda_3)
    }
}
