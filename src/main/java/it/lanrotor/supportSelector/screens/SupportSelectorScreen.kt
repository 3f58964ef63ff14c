/*
 * Shows two expandable cards, one for a physical card and one for a phone pass, each driven by a
 * SupportCardState. SupportSelectorScreen reads both states from the view model and passes them,
 * with three navigation callbacks, to the stateless SupportSelector, which draws the layout. A tap
 * is never routed to navigation directly: the card calls the state's own onClick and hands it the
 * navigation lambda, so the state decides what happens. The phone card also lists compatibility
 * messages, shimmering while its info loads, and overlays a badge that fades in when
 * isNewPhonePassAvailable is true.
 */
package it.lanrotor.supportSelector.screens

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.supportSelector.screens.models.CompatibilityMessage
import it.lanrotor.supportSelector.screens.models.SupportCardState
import it.lanrotor.supportSelector.viewModels.ISupportSelectorViewModel
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenorddrawables.R.drawable as LanrotorDrawables
import it.lanrotor.trenordui.components.badge.Badge
import it.lanrotor.trenordui.components.cards.ExpandableCard
import it.lanrotor.trenordui.components.cards.models.ExpandableCardBehaviour
import it.lanrotor.trenordui.components.cards.models.ExpandableCardClickableArea
import it.lanrotor.trenordui.components.cards.models.HeaderState
import it.lanrotor.trenordui.theme.LanrotorTheme

/**
 * Connects the view model to SupportSelector. The three callbacks are passed by position, so their
 * order must match SupportSelector's parameters: openPhysicalCardList becomes
 * onPhysicalCardClicked, openPhonePassPurchaseFlow becomes onDeviceCardClicked, and
 * cardOnBackStackAndBack stays last. Swapping two of them would send each card to the other card's
 * flow without a compile error, because both have the same type.
 */
@Composable
fun SupportSelectorScreen(
    viewModel: ISupportSelectorViewModel,
    openPhysicalCardList: () -> Unit,
    openPhonePassPurchaseFlow: () -> Unit,
    cardOnBackStackAndBack: (card: CardWithPasses?) -> Unit
){
    val physicalCardState = viewModel.physicalCardState
    val deviceCardState = viewModel.deviceCardState

    SupportSelector(
        physicalCardState = physicalCardState,
        deviceCardState = deviceCardState,
        openPhysicalCardList,
        openPhonePassPurchaseFlow,
        cardOnBackStackAndBack
    )
}

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API. It
 * exposes the "PhysicalSupport" and "PhonePassSupport" test tags as resource ids, so UI tests can
 * find the two cards.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SupportSelector(
    physicalCardState: SupportCardState,
    deviceCardState: SupportCardState,
    onPhysicalCardClicked: () -> Unit,
    onDeviceCardClicked: () -> Unit,
    cardOnBackStackAndBack: (card: CardWithPasses?) -> Unit,
    ) {
    Column(Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    )
    {
        Text(
            text = stringResource(R.string.SupportSelectorInfoMessage),
            Modifier.padding(16.dp),
            color = MaterialTheme.colors.primaryVariant
        )
        // The physical card has no content, so expanding it shows only the header. Its onClick
        // passes null as the back-stack callback, which means that state's handler receives only
        // onPhysicalCardClicked.
        ExpandableCard(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("PhysicalSupport")
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            HeaderState(
                isLoading = physicalCardState.areInfoLoading,
                icon = LanrotorDrawables.ic_physical_card_rounded,
                iconColor = null,
                title = stringResource(R.string.PhysicalCardSupportTitle),
                titleColor = MaterialTheme.colors.primaryVariant,
                subtitle = null
            ),
            isExpanded = physicalCardState.isCardOpen,
            cardBehaviour = ExpandableCardBehaviour.CARD_CLICKABLE,
            isEnabled = physicalCardState.isEnabled,
            onClick = {physicalCardState.onClick(onPhysicalCardClicked, null)},
            clickableArea = ExpandableCardClickableArea.ALL,
            content = null,
        )
        // The Box lets the Badge be drawn on top of the phone card. The Badge is declared after
        // the card, so it is painted above it, and it is anchored to the Box's top-end corner.
        Box(modifier = Modifier.fillMaxWidth()) {
            ExpandableCard(
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("PhonePassSupport")
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                HeaderState(
                    isLoading = deviceCardState.areInfoLoading,
                    icon = LanrotorDrawables.ic_device_rounded,
                    iconColor = null,
                    title = stringResource(R.string.PhonePassSupportTitle),
                    titleColor = MaterialTheme.colors.primaryVariant,
                    subtitle = stringResource(R.string.PhonePassSupportCompatibleDescription)
                ),
                isExpanded = deviceCardState.isCardOpen,
                cardBehaviour = ExpandableCardBehaviour.CARD_CLICKABLE,
                isEnabled = deviceCardState.isEnabled,
                onClick = if(deviceCardState.isEnabled) {
                    {
                        // This lambda runs only when isEnabled is true. When the card is disabled,
                        // the other branch passes an empty lambda, so the state's handler is never
                        // called, whatever ExpandableCard itself does with isEnabled. In this
                        // branch the handler receives both onDeviceCardClicked and the back-stack
                        // callback.
                        deviceCardState.onClick(onDeviceCardClicked, cardOnBackStackAndBack)
                    }
                } else {
                    {}
                },
                clickableArea = ExpandableCardClickableArea.ALL
            ) {
                // The list is the card's expandable content. It uses the same areInfoLoading flag
                // as the header, so the header's loading state and the rows' shimmer switch on and
                // off together.
                CompatibilityList(
                    compatibilities = deviceCardState.compatibilities,
                    showPlaceholder = deviceCardState.areInfoLoading
                )
            }
            // The opacity moves linearly over 1000 ms between 0 and 1, following
            // isNewPhonePassAvailable. If the flag flips mid-animation, the fade reverses from its
            // current value. At 0 the badge is invisible but is still composed.
            val alpha = animateFloatAsState(
                targetValue = if(deviceCardState.isNewPhonePassAvailable) 1f else 0f,
                animationSpec = tween(1000, easing = LinearEasing)
            )
            // The badge sits 95 dp below the top and 6 dp in from the right edge of the Box, over
            // the phone card. Since it lives in a Box overlay, its fading never moves the cards
            // around it.
            Badge(
                text = stringResource(R.string.SustainableChoice),
                cornerColor = Color(0xFF00622F),
                modifier = Modifier
                    .alpha(alpha.value)
                    .align(Alignment.TopEnd)
                    .padding(top = 95.dp, end = 6.dp)

            )
        }
    }
}

/**
 * Draws one row per message, in list order. Each row has an icon followed by a bold title and a
 * body text. An empty list leaves only the padded surface column. With showPlaceholder true, each
 * icon and text gets its own shimmer, so the loading skeleton has as many rows as the list has
 * items.
 */
@Composable
fun CompatibilityList(compatibilities: List<CompatibilityMessage>, showPlaceholder: Boolean) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        compatibilities.forEach {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // isCompatible picks the icon: true gives the check drawable, false gives the
                // close drawable. contentDescription is null, so screen readers get no separate
                // label for the icon.
                Image(
                    painter = if(it.isCompatible) { painterResource(id = LanrotorDrawables.ic_check_small) } else { painterResource(id = LanrotorDrawables.ic_close_small)},
                    contentDescription = null,
                    modifier = Modifier.placeholder(
                        visible = showPlaceholder,
                        highlight = PlaceholderHighlight.shimmer()
                    )
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title and body share the 14 sp size and differ only in weight. Both take
                    // the same placeholder flag as the icon, so a row is masked all at once.
                    Text(
                        text = it.compatibilityTitle,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.placeholder(showPlaceholder, highlight = PlaceholderHighlight.shimmer()),
                    )
                    Text(
                        text = it.compatibilityBody,
                        fontSize = 14.sp,
                        modifier = Modifier.placeholder(showPlaceholder, highlight = PlaceholderHighlight.shimmer())
                    )
                }
            }
        }
    }
}

// No-op click handler used by the preview states.
private fun dumbOnClickPlaceHolder(onClick: () -> Unit, cardOnBackStackAndBack: ((CardWithPasses) -> Unit)?) {}

/**
 * Builds both card states inline with the same two sample messages and dumbOnClickPlaceHolder as
 * the handler, so taps in the preview do nothing and the three trailing callbacks are never
 * called. Only the device state sets isNewPhonePassAvailable to true, which makes the badge's
 * target opacity 1. Both states start closed, enabled and not loading, so no shimmer is shown.
 */
@Composable
@Preview
fun SupportSelectorPreview() {
    LanrotorTheme (
        content = {
            SupportSelector(
                physicalCardState = SupportCardState(
                    areInfoLoading = false,
                    isCardOpen = false,
                    isEnabled = true,
                    onClick = ::dumbOnClickPlaceHolder,
                    compatibilities = listOf(
                        CompatibilityMessage(true, "Smartphone da mostrare al controllore", "Mostra il tuo smartphone al controllore e non dovrai condividere con lui la tua posizione o altri dati sensibili."),
                        CompatibilityMessage(false, "Paghi solo per i viaggi effettuati", "Decidi tu quanto spendere e paga solo per i tuoi viaggi effettivi"),
                    )
                ),
                deviceCardState =  SupportCardState(
                    areInfoLoading = false,
                    isCardOpen = false,
                    isEnabled = true,
                    isNewPhonePassAvailable = true,
                    onClick = ::dumbOnClickPlaceHolder,
                    compatibilities = listOf(
                        CompatibilityMessage(true, "Smartphone da mostrare al controllore", "Mostra il tuo smartphone al controllore e non dovrai condividere con lui la tua posizione o altri dati sensibili."),
                        CompatibilityMessage(false, "Paghi solo per i viaggi effettuati", "Decidi tu quanto spendere e paga solo per i tuoi viaggi effettivi"),
                    )
                ),
                {},
                {},
                {}
            )
        }
    )
}
