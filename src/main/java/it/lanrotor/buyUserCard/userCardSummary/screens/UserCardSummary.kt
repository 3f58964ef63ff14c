/*
 * Builds the card purchase summary screen in Compose. It shows either the physical card graphic or
 * a device-bound virtual card with start date, end date and price, then the user photo, the photo
 * upload result, the user data entries and an optional invoice switch, with a confirm button
 * pinned to the bottom. UserCardSummaryScreen reads the view model, puts a transparent top bar
 * over a gradient, and wires the callbacks: confirm starts the payment, and the invoice switch
 * gets handlers injected through a state copy. observeAsState turns lifecycle events into Compose
 * state so the summary can run checkDataUpdates on each resume.
 */
package it.lanrotor.buyUserCard.userCardSummary.screens

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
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
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.userCardSummary.screens.states.UserCardSummaryState
import it.lanrotor.buyUserCard.userCardSummary.viewModels.IUserCardSummaryViewModel
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.trenordui.Values
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.cards.CardWithConstAndValidity
import it.lanrotor.trenordui.components.cards.cardWithCostAndValidity.models.CardWithCostAndValidityState
import it.lanrotor.trenordui.components.cards.models.HeaderState
import it.lanrotor.trenordui.components.prosAndCons.ProOrCon
import it.lanrotor.trenordui.components.prosAndCons.models.ProOrConUIModel
import it.lanrotor.trenordui.components.switchEntry.SwitchEntry
import it.lanrotor.trenordui.components.textEntry.TextEntry
import it.lanrotor.trenordui.components.userCard.UserCardWithValidityAndPrice
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel
import it.lanrotor.trenordui.theme.DarkGreen
import it.lanrotor.trenordui.theme.LanrotorTheme

/**
 * Holds no state of its own except the scroll position. Everything shown comes from the two models
 * passed in, and user actions go out only through the callbacks.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UserCardSummary(
    userCardWithValidityAndPriceUIModel: UserCardWithValidityAndPriceUIModel,
    userCardSummaryState: UserCardSummaryState,
    onConfirm: () -> Unit,
    checkDataUpdates: () -> Unit,
    showInvoiceForm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Refresh the data every time the screen comes back to the foreground
    LocalLifecycleOwner.current.lifecycle.observeAsState().value.let {
        // The check runs in an effect keyed on the event, so it fires once each time the last
        // event becomes ON_RESUME, not on every recomposition.
        LaunchedEffect(it) {
            // The effect restarts whenever the event value changes, so a pause followed by a
            // resume runs the check again. Adding an observer to an owner that is already resumed
            // replays the events up to ON_RESUME, so the first composition of a visible screen
            // also triggers one check.
            if (it == Lifecycle.Event.ON_RESUME) {
                checkDataUpdates()
            }
        }
    }

    // The outer Box lets the button bar be drawn over the scrolling column instead of below it.
    Surface(modifier = modifier
        .fillMaxSize(),
        color = MaterialTheme.colors.background) {
        Box(Modifier.fillMaxSize()) {
            // The bottom padding keeps space below the last entry so it can scroll clear of the
            // button bar that overlays the column.
            Column(
                modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 86.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // Only PHYSICAL cards show the card graphic. Every other card type takes the
                // device card branch.
                if (userCardWithValidityAndPriceUIModel.cardType == UserCardType.PHYSICAL) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        UserCardWithValidityAndPrice(
                            userCardWithValidityAndPriceUIModel,
                            contentDescription = "",
                            onClickAction = {}
                        )
                    }
                } else {
                    // This branch uses virtualCardInfo with !!, so any non-physical model must
                    // carry it, or composition throws a NullPointerException. The header title is
                    // the device model from Build.MODEL.
                    CardWithConstAndValidity(
                        cardWithCostAndValidityState = CardWithCostAndValidityState(
                            HeaderState(
                                icon = it.lanrotor.trenorddrawables.R.drawable.ic_device_rounded,
                                iconColor = null,
                                title = Build.MODEL,
                                titleColor = MaterialTheme.colors.onSurface,
                                subtitle = stringResource(it.lanrotor.trenordstrings.R.string.PurchasePhonePassCardDeviceTitle)
                            ),
                            stringResource(it.lanrotor.trenordstrings.R.string.PurchasePhonePassCardStartValidityTitle),
                            userCardWithValidityAndPriceUIModel.virtualCardInfo!!.startingDate,
                            stringResource(it.lanrotor.trenordstrings.R.string.PurchasePhonePassCardEndValidityTitle),
                            userCardWithValidityAndPriceUIModel.virtualCardInfo!!.endingDate,
                            stringResource(it.lanrotor.trenordstrings.R.string.PurchasePhonePassCardPriceTitle),
                            userCardWithValidityAndPriceUIModel.price
                        )
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    Row(Modifier) {
                        // The photo appears only when the state holds a bitmap; if it is null, the
                        // row holds only the upload message.
                        userCardSummaryState.userPhoto?.let { userPhoto ->
                            Image(
                                bitmap = userPhoto.asImageBitmap(),
                                contentDescription = "contentDescription",
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .size(64.dp, 64.dp)
                                    .testTag("user_photo")
                            )
                        }
                        Column(Modifier) {
                            // Shows the photo upload result title and body from the state next to
                            // the photo.
                            ProOrCon(
                                ProOrConUIModel(
                                    true,
                                    userCardSummaryState.photoUploadResultMessageTitle,
                                    userCardSummaryState.photoUploadResultMessageBody
                                )
                            )
                        }
                    }
                    // One TextEntry per userData item, in list order, each 16dp below the one
                    // before; an empty list shows no entries.
                    for (textEntryState in userCardSummaryState.userData) {
                        TextEntry(textEntryState, Modifier.padding(top = 16.dp))
                    }
                }

                // The invoice card appears only when the state flag is set.
                if (userCardSummaryState.isInvoiceCardVisible) {
                    Card(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp)
                    ) {
                        // The switch's callbacks are the ones UserCardSummaryScreen injected into
                        // the state copy, not those stored in the view model.
                        SwitchEntry(userCardSummaryState.invoiceSwitchState)
                    }
                }
            }

            // Aligned to the bottom of the outer Box, so the button stays fixed while the column
            // scrolls. The shadow and surface background set it apart from the content behind it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .shadow(Values.Card.elevation)
                    .background(MaterialTheme.colors.surface)
            ) {
                // The label and enabled flag come from the state, so the view model decides when
                // confirmation is allowed. testTagsAsResourceId exposes the "action_button" tag as
                // a resource id to UI automation tools outside the Compose test APIs.
                LanrotorMainButton(
                    text = userCardSummaryState.nextButtonText,
                    isEnabled = userCardSummaryState.nextButtonIsEnabled,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("action_button"),
                    contentDescription = "",
                    onClick = onConfirm
                )
            }
        }
    }
}

/**
 * Renders only the theme with empty content, so the preview shows no summary elements.
 */
@Preview(showBackground = true)
@Composable
fun UserCardSummaryPreview() =
    LanrotorTheme {}

/**
 * Connects the view model to the stateless summary layout. It reads userCardSummaryState and
 * userCardWithValidityAndPriceUIModel directly from the view model on each composition.
 */
@Composable
fun UserCardSummaryScreen(
    iUserCardSummaryViewModel: IUserCardSummaryViewModel,
    nextScreen: (
        selectedUserData: SelectedUserData?,
        productTicketSNCFCode: String?,
        selectedShippingAddress: SelectedShippingAddress?,
        oldCard: CatalogueProductResponseBody,
        cardFlowModel: CardFlowModel
    ) -> Unit,
    showInvoiceForm: () -> Unit,
    onBackPressed: () -> Unit,
    onError: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The gradient runs from DarkGreen to the theme primary color. Both the Scaffold and the top
    // bar use transparent backgrounds so the gradient shows behind the bar.
    Scaffold(modifier = Modifier.background(
        brush = Brush.horizontalGradient(
            listOf(
                DarkGreen,
                MaterialTheme.colors.primary
            )
        )
    ),
        topBar = {
            TopAppBar(title = {
                Text(text = iUserCardSummaryViewModel.userCardSummaryState.pageTitle)
            },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        // A null contentDescription means accessibility services get no label for
                        // the back arrow.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp)
        }, backgroundColor = Color.Transparent) { padding ->
        iUserCardSummaryViewModel.run {
            // run puts the view model members in scope, so ::checkDataUpdates is a reference bound
            // to this view model. The onConfirm lambda waits until a click to call startPayment
            // with nextScreen. The state is copied on every composition to replace the switch's
            // onCheckedChange and onTextValueClicked with handlers that open the invoice form,
            // leaving the view model's stored state as it was.
            UserCardSummary(
                checkDataUpdates = ::checkDataUpdates,
                onConfirm = { startPayment(nextScreen) },
                showInvoiceForm = showInvoiceForm,
                userCardWithValidityAndPriceUIModel = userCardWithValidityAndPriceUIModel,
                userCardSummaryState = userCardSummaryState.copy(invoiceSwitchState = userCardSummaryState.invoiceSwitchState.copy(
                    onCheckedChange = onInvoiceSwitchCheckedChange(showInvoiceForm),
                    onTextValueClicked = showInvoiceForm
                )))
        }
    }
}

// Exposes the latest lifecycle event as Compose state
@Composable
fun Lifecycle.observeAsState(): State<Lifecycle.Event> {
    // ON_ANY is only a starting value until the first real event arrives. remember keeps the same
    // state object across recompositions, so the observer's writes reach every reader.
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on the lifecycle: if a different lifecycle is passed in, the old observer is removed
    // and a new one is registered.
    DisposableEffect(this) {
        // Every event overwrites the value, which recomposes anything that reads it. Only the most
        // recent event is kept.
        val observer = LifecycleEventObserver { _, event -> state.value = event }
        this@observeAsState.addObserver(observer)
        // Removing the observer on dispose stops the lifecycle from holding a reference to this
        // state after the composable leaves the composition.
        onDispose { this@observeAsState.removeObserver(observer) }
    }
    // Returned as a read-only State, so callers can observe the event but cannot set it.
    return state
}
