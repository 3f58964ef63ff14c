/*
 * Draws a rounded, shadowed card with a coloured header row, holding a header and an arrow icon,
 * and can reveal content below it with an animation. Expansion is either driven by the caller
 * through isExpanded and onClick, or kept in local remembered state that clicks toggle. The
 * clickable area setting decides whether taps on the whole card, the header row alone, or neither
 * run the click action. The behaviour setting picks the arrow and whether it rotates.
 */
package it.lanrotor.trenordui.components.cards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.cards.models.ExpandableCardBehaviour
import it.lanrotor.trenordui.components.cards.models.ExpandableCardClickableArea
import it.lanrotor.trenordui.components.cards.models.HeaderState

@Composable
fun ExpandableCard(
    modifier: Modifier,
    headerState: HeaderState,
    cardBehaviour: ExpandableCardBehaviour,
    isExpanded: Boolean?,
    isEnabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    clickableArea: ExpandableCardClickableArea,
    content: (@Composable () -> Unit)?
) {
    // Local expansion flag, toggled only when the caller passes no onClick; it survives
    // recomposition but starts false again if the card leaves composition.
    var expandedState by remember { mutableStateOf(false) }
    // Elvis binds tighter than ||, so the arrow turns to 180 degrees when isExpanded is true or
    // the local flag is true; e.g. isExpanded = null after one local toggle animates from 0 to
    // 180.
    val rotationState by animateFloatAsState(targetValue = if (isExpanded ?: false || expandedState) 180f else 0f)
    // Without an external click handler the card toggles its own expanded state
    val onClicked = onClick ?: { expandedState = !expandedState }
    // Only ALL lets the card surface run the click action; otherwise its clickable gets an empty
    // lambda, so taps register but do nothing.
    val isClickable = clickableArea == ExpandableCardClickableArea.ALL
    val clickAction = if (isClickable) onClicked else { {} }
    val interactionSourceHeader = remember { MutableInteractionSource() }
    // The header row reacts for both HEADER and ALL; any other area leaves it with an empty
    // action.
    val isRowHeaderClickable = (clickableArea == ExpandableCardClickableArea.HEADER || clickableArea == ExpandableCardClickableArea.ALL)
    val clickActionHeader = if (isRowHeaderClickable) onClicked else { {} }
    val interactionSourceCard = remember { MutableInteractionSource() }
    // indication = null on both clickables means no ripple is drawn, and the shadow is applied
    // after the click modifier.
    Card(
        modifier =
        modifier.clickable(interactionSource = interactionSourceCard, indication = null, onClick = clickAction).shadow(8.dp),
        shape = RoundedCornerShape(10.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.secondary)
            ) {
                Row(
                    modifier = Modifier
                        .testTag("click_to_expand")
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clickable(interactionSource = interactionSourceHeader, indication = null, onClick = clickActionHeader),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weights 4 and 1 split the padded row width, e.g. 332dp gives 265.6dp to the
                    // header and 66.4dp to the arrow; isEnabled only dims the header to half
                    // opacity here.
                    Header(modifier = Modifier.weight(4f).alpha(if (isEnabled) 1f else 0.5f), headerState = headerState)
                    Icon(
                        painter = when (cardBehaviour) {
                            ExpandableCardBehaviour.CARD_EXPANDABLE -> painterResource(id = R.drawable.ic_down_arrow)
                            ExpandableCardBehaviour.CARD_CLICKABLE -> painterResource(id = R.drawable.ic_right_arrow)
                        },
                        contentDescription = "arrow",
                        modifier = Modifier.weight(1f).rotate(
                            when (cardBehaviour) {
                                // Only the expandable variant rotates; the clickable variant keeps
                                // its right arrow fixed at 0 degrees.
                                ExpandableCardBehaviour.CARD_EXPANDABLE -> rotationState
                                ExpandableCardBehaviour.CARD_CLICKABLE -> 0f
                            }
                        ).testTag("arrow_icon"),
                        tint = MaterialTheme.colors.primaryVariant
                    )
                }
            }
            // A non-null isExpanded wins outright over the local flag, so isExpanded = false keeps
            // the content hidden even after local toggles; with null, the local flag decides.
            AnimatedVisibility(
                visible = (isExpanded ?: expandedState) && content != null
            ) {
                // Content may become null while the exit animation is still running.
                content?.invoke()
            }
        }
    }
}
