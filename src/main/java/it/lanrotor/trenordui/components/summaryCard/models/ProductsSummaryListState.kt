/*
 * Immutable value holder grouping a circular icon state, a list of text entry states and integer
 * separator positions.
 */
package it.lanrotor.trenordui.components.summaryCard.models

import it.lanrotor.trenordui.components.circularIcon.state.CircularIconState
import it.lanrotor.trenordui.components.textEntry.models.TextEntry2State

data class ProductsSummaryListState(
    val circularIconState: CircularIconState,
    val textEntries: List<TextEntry2State>,
    val separatorsPositions: List<Int>
)
