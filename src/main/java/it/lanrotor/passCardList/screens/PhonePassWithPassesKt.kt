/*
 * Builds a Jetpack Compose screen for a phone pass and the passes attached to it.
 * PhonePassWithPassesScreen reads its state and dialog from the view model, hands renewal and
 * navigation callbacks down, and draws PhonePassWithPasses inside a Scaffold. PhonePassWithPasses
 * picks one layout from screenState. LOADING and CARD_OK show ActivePass, NO_CARDS and
 * REQUEST_ALREADY_BEEN_MADE show InactivePass, and CARDS_ON_OTHER_DEVICE shows PassInOtherDevice.
 * Any other status leaves the column empty. Clicks flow back up as callbacks, mostly to view model
 * methods, so the composables hold no state of their own.
 */
package it.lanrotor.passCardList.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.passCardList.screens.states.PhonePassWithPassesScreenState
import it.lanrotor.passCardList.screens.states.UserVirtualCardsStatus
import it.lanrotor.passCardList.viewModels.PhonePassWithPassesViewModel
import it.lanrotor.trenorddrawables.R as DrawablesR
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.BuildConfig
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.dialogs.alertDialog.LanrotorAlertDialog
import it.lanrotor.trenordui.components.passCard.PassCard
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.trenordui.components.phonePass.PhonePass
import it.lanrotor.trenordui.components.phonePass.models.PhonePassDeviceState
import it.lanrotor.trenordui.components.phonePass.models.PhonePassState
import it.lanrotor.trenordui.components.phonePass.models.PhonePassUserState
import it.lanrotor.trenordui.theme.DarkGreen
import it.lanrotor.trenordui.uiUtils.fromSourceImageToBitmap
import it.lanrotor.trenordui.uiUtils.toImageBitmap

/**
 * Shows the active phone pass card above a scrolling list of its passes. onPassActionClick acts as
 * a factory: it is called with each pass and onPassClick while the list item is composed, not at
 * click time, and the lambda it returns becomes the click handler. Any work it does outside that
 * returned lambda therefore runs again on each recomposition of the item.
 */
@Composable
fun ActivePass(
    phonePassWithPassesScreenState: PhonePassWithPassesScreenState,
    onPassActionClick: (PassCardState, (PassCardState) -> Unit) -> () -> Unit,
    onPassClick: (PassCardState) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
    ) {
        // Kotlin's uppercase() is locale-invariant, so the label is uppercased the same way
        // whatever the device language.
        Text(
            stringResource(R.string.PhonePassSmartphoneActivated).uppercase(),
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 8.dp),
            color = MaterialTheme.colors.secondaryVariant,
        )
        // Falls back to the default user picture when there is no photo or it can't be decoded
        val image =
            phonePassWithPassesScreenState.phonePassWithPasses.photoBase64?.let { it.toImageBitmap() }
                ?: LocalContext.current.fromSourceImageToBitmap(
                    DrawablesR.drawable.ic_user_default,
                ).asImageBitmap()
        // The same state object reaches here for both LOADING and CARD_OK, and only the isLoading
        // flag below tells them apart in the card. The card's click action is a no-op.
        PhonePass(
            modifier =
                Modifier
                    .padding(
                        horizontal = 16.dp,
                    ).shadow(8.dp),
            state =
                PhonePassState(
                    isLoading = phonePassWithPassesScreenState.screenState == UserVirtualCardsStatus.LOADING,
                    device =
                        PhonePassDeviceState(
                            deviceIcon = DrawablesR.drawable.ic_device_rounded,
                            deviceName = phonePassWithPassesScreenState.phonePassWithPasses.model,
                        ),
                    validUntil = phonePassWithPassesScreenState.phonePassWithPasses.cardValidityEnd,
                    user =
                        PhonePassUserState(
                            userImage = image,
                            name = phonePassWithPassesScreenState.phonePassWithPasses.name,
                            surname = phonePassWithPassesScreenState.phonePassWithPasses.surname,
                            userCode = phonePassWithPassesScreenState.phonePassWithPasses.userCode,
                        ),
                    serialNumber = phonePassWithPassesScreenState.phonePassWithPasses.serialNumber,
                ),
            onClickAction = {},
        )
        // Expired passes are still listed but drawn disabled. Items carry no key, so any per-item
        // state follows the list position rather than the pass.
        LazyColumn(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(phonePassWithPassesScreenState.phonePassWithPasses.passes) { item ->
                PassCard(
                    passCardState = item,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                    enabled = !item.isExpired,
                    contentDescription = "",
                    onClickAction = onPassActionClick(item, onPassClick),
                    onInfoClick = null,
                )
            }
        }
    }
}

/**
 * Draws only an empty, full-size, padded column with no children.
 */
@Composable
fun ActivePhonePass() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
    }
}

/**
 * Shown when the user has no phone pass or already asked for one. REQUEST_ALREADY_BEEN_MADE
 * switches both the body text and the button text, and it also disables the button.
 * onActivateNewPass receives the buy-card and registration-full callbacks, so the code behind it
 * chooses which of them to invoke.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun InactivePass(
    phonePassWithPassesScreenState: PhonePassWithPassesScreenState,
    onActivateNewPass: (onBuyPhysicalCard: () -> Unit, showRegistrationFullPopup: () -> Unit) -> Unit,
    onBuyPhysicalCard: () -> Unit,
    showRegistrationFullPopup: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier,
            painter = painterResource(id = DrawablesR.drawable.ic_phone_pass_big),
            contentDescription = null,
        )
        Text(
            stringResource(R.string.PhonePassNotActiveTitle),
            color = MaterialTheme.colors.secondaryVariant,
            fontWeight = FontWeight.Bold,
        )
        // With REQUEST_ALREADY_BEEN_MADE the user sees the "request already made" text; NO_CARDS
        // gets the generic not-active text.
        Text(
            if (phonePassWithPassesScreenState.screenState == UserVirtualCardsStatus.REQUEST_ALREADY_BEEN_MADE) {
                stringResource(R.string.PhonePassRequestAlreadyMade)
            } else {
                stringResource(R.string.PhonePassNotActiveBody)
            },
            modifier = Modifier
                .padding(bottom = 16.dp)
                .padding(horizontal = 16.dp),
            color = MaterialTheme.colors.secondaryVariant,
        )
        ProWithDescription(
            modifier = Modifier
                .padding(bottom = 16.dp),
            title = stringResource(R.string.PhonePassCompatible1Title),
            body = stringResource(R.string.PhonePassCompatible1Body),
        )
        // The second compatibility body depends on the build-time flag IS_AEP_NFC_ENABLED, so each
        // build variant shows one fixed text and never switches at runtime.
        ProWithDescription(
            modifier = Modifier
                .padding(bottom = 16.dp),
            title = stringResource(R.string.PhonePassCompatible2Title),
            body = stringResource(
                if (BuildConfig.IS_AEP_NFC_ENABLED) {
                    R.string.PhonePassCompatible2Body
                } else {
                    R.string.PhonePassCompatible2BodyNoNfc
                },
            ),
        )
        // The button is enabled only when no loading is in progress and no request has been made.
        // For example, isButtonLoading false with NO_CARDS gives an enabled button, while
        // REQUEST_ALREADY_BEEN_MADE keeps it disabled even after loading ends.
        // testTagsAsResourceId exposes the test tag as a resource id for UI automation tools. The
        // shimmer placeholder covers the button while it loads.
        LanrotorMainButton(
            text =
                if (phonePassWithPassesScreenState.screenState == UserVirtualCardsStatus.REQUEST_ALREADY_BEEN_MADE) {
                    stringResource(R.string.PhonePassButtonRequestMade).uppercase()
                } else {
                    stringResource(R.string.PhonePassButtonActivate).uppercase()
                },
            modifier =
                Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("activatePhonePass")
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .placeholder(
                        visible = phonePassWithPassesScreenState.isButtonLoading,
                        highlight = PlaceholderHighlight.shimmer(),
                    ),
            contentDescription = "",
            isEnabled =
                !phonePassWithPassesScreenState.isButtonLoading &&
                    phonePassWithPassesScreenState.screenState != UserVirtualCardsStatus.REQUEST_ALREADY_BEEN_MADE,
        ) {
            // Passes the two navigation callbacks through unchanged, so the chosen follow-up runs
            // only if the activation handler calls it.
            onActivateNewPass(onBuyPhysicalCard, showRegistrationFullPopup)
        }
    }
}

/**
 * Shown when the pass is active on a different device. It renders the same card data as
 * ActivePass, dimmed, with a title, a description and a button that starts the transfer.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PassInOtherDevice(
    onTransferClicked: () -> Unit,
    phonePassWithPassesScreenState: PhonePassWithPassesScreenState,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            stringResource(R.string.PhonePassSmartphoneActivated).uppercase(),
            modifier =
                Modifier
                    .padding(16.dp),
            color = MaterialTheme.colors.secondaryVariant,
        )
        // Falls back to the default user picture when there is no photo or it can't be decoded
        val image =
            phonePassWithPassesScreenState.phonePassWithPasses.photoBase64?.let { it.toImageBitmap() }
                ?: LocalContext.current.fromSourceImageToBitmap(
                    DrawablesR.drawable.ic_user_default,
                ).asImageBitmap()
        // The card is drawn at 60% opacity and its loading flag is hard-wired to false, since this
        // layout is reached only with CARDS_ON_OTHER_DEVICE. Its click action is a no-op.
        PhonePass(
            modifier =
                Modifier
                    .alpha(0.6f)
                    .padding(16.dp),
            state =
                PhonePassState(
                    isLoading = false,
                    device =
                        PhonePassDeviceState(
                            deviceIcon = DrawablesR.drawable.ic_device_rounded,
                            deviceName = phonePassWithPassesScreenState.phonePassWithPasses.model,
                        ),
                    validUntil = phonePassWithPassesScreenState.phonePassWithPasses.cardValidityEnd,
                    user =
                        PhonePassUserState(
                            userImage = image,
                            name = phonePassWithPassesScreenState.phonePassWithPasses.name,
                            surname = phonePassWithPassesScreenState.phonePassWithPasses.surname,
                            userCode = phonePassWithPassesScreenState.phonePassWithPasses.userCode,
                        ),
                    serialNumber = phonePassWithPassesScreenState.phonePassWithPasses.serialNumber,
                ),
            onClickAction = {},
        )
        Text(
            stringResource(R.string.PhonePassTransferPageTitle),
            modifier =
                Modifier
                    .padding(horizontal = 16.dp),
            color = MaterialTheme.colors.secondaryVariant,
            fontWeight = FontWeight.Bold,
        )
        Text(
            stringResource(R.string.PhonePassTransferPageDescription),
            modifier =
                Modifier
                    .padding(horizontal = 16.dp),
            color = MaterialTheme.colors.secondaryVariant,
        )
        // Unlike the activate button, this one has no enabled flag or loading placeholder, so
        // every tap reaches onTransferClicked.
        LanrotorMainButton(
            text = stringResource(R.string.PhonePassTransferPageActivateButton),
            modifier =
                Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("transferCard")
                    .padding(16.dp)
                    .fillMaxWidth(),
            contentDescription = "",
        ) {
            onTransferClicked()
        }
    }
}

/**
 * Routes the screen state to one of the three layouts and forwards to each only the callbacks that
 * layout uses.
 */
@Composable
fun PhonePassWithPasses(
    phonePassWithPassesScreenState: PhonePassWithPassesScreenState,
    onPassActionClick: (PassCardState, (PassCardState) -> Unit) -> () -> Unit,
    onPassClick: (PassCardState) -> Unit,
    onActivateNewPass: (onBuyPhysicalCard: () -> Unit, showRegistrationFullPopup: () -> Unit) -> Unit,
    onBuyPhysicalCard: () -> Unit,
    showRegistrationFullPopup: () -> Unit,
    onTransferClicked: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Statuses not listed in the branches below fall into else and render nothing inside the
        // column.
        when (phonePassWithPassesScreenState.screenState) {
            // LOADING shares the active layout, so the card shows its loading look in the same
            // place the loaded card will appear.
            UserVirtualCardsStatus.LOADING, UserVirtualCardsStatus.CARD_OK -> {
                ActivePass(phonePassWithPassesScreenState, onPassActionClick, onPassClick)
            }

            UserVirtualCardsStatus.NO_CARDS, UserVirtualCardsStatus.REQUEST_ALREADY_BEEN_MADE -> {
                InactivePass(phonePassWithPassesScreenState, onActivateNewPass, onBuyPhysicalCard, showRegistrationFullPopup)
            }

            UserVirtualCardsStatus.CARDS_ON_OTHER_DEVICE -> {
                PassInOtherDevice(onTransferClicked, phonePassWithPassesScreenState)
            }

            else -> Unit
        }
    }
}

/**
 * The content lambda does not use the padding value Scaffold passes in, which is what the lint
 * suppression covers, so the content is not inset by the top bar's height.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PhonePassWithPassesScreen(
    viewModel: PhonePassWithPassesViewModel,
    onPassClick: (PassCardState) -> Unit,
    startPassRenew: (pass: Pass, offer: CardWithPasses) -> Unit,
    onActivateNewPass: () -> Unit,
    showRegistrationFullPopup: () -> Unit,
    openOnboarding: () -> Unit,
) {
    // This runs on every composition, so the view model always holds the most recent
    // startPassRenew lambda the caller passed in.
    viewModel.onClickRenewButton = startPassRenew
    // Both bars and the scaffold are transparent, and the top bar's background is a horizontal
    // gradient from DarkGreen to the theme background. The navigation icon posts true to
    // finishActivity, a LiveData value posted asynchronously to the main thread. The action icon
    // opens onboarding. Neither icon button has any content.
    Scaffold(
        backgroundColor = Color.Transparent,
        topBar = {
            TopAppBar(
                title = {},
                modifier =
                    Modifier.background(
                        Brush.horizontalGradient(
                            listOf(DarkGreen, MaterialTheme.colors.background),
                        ),
                    ),
                navigationIcon = {
                    IconButton(
                        modifier = Modifier,
                        onClick = { viewModel.finishActivity.postValue(true) },
                    ) {
                    }
                },
                actions = {
                    IconButton(
                        modifier = Modifier,
                        onClick = { openOnboarding() },
                    ) {
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp,
            )
        },
    ) {
        // The dialog is read from the same screen state object passed to PhonePassWithPasses
        // below. When onDismiss is null, both dismiss paths fall back to a no-op.
        val dialogState = viewModel.phonePassWithPassesScreenState.dialogState
        if (dialogState.isVisible) {
            // The same handler serves the dismiss button and onDismissRequest, so closing the
            // dialog from outside or with back behaves like tapping dismiss.
            LanrotorAlertDialog(
                lanrotorAlertDialogState = dialogState.state,
                onConfirm = dialogState.onConfirm,
                onDismiss = dialogState.onDismiss ?: {},
                onDismissRequest = dialogState.onDismiss ?: {},
            )
        }
        // The names cross over here: the screen's onActivateNewPass parameter is passed as
        // onBuyPhysicalCard, while the view model's onActivatePhonePass becomes onActivateNewPass
        // and decides when that buy callback is used.
        PhonePassWithPasses(
            phonePassWithPassesScreenState = viewModel.phonePassWithPassesScreenState,
            onPassActionClick = viewModel::onPassSelected,
            onPassClick = onPassClick,
            onActivateNewPass = viewModel::onActivatePhonePass,
            onBuyPhysicalCard = onActivateNewPass,
            showRegistrationFullPopup = showRegistrationFullPopup,
            onTransferClicked = viewModel::onTransferPhonePassClicked,
        )
    }
}

/**
 * Draws a check icon beside a bold title and a body text. The row always adds 16dp of bottom
 * padding after the caller's modifier. Both callers in InactivePass already pass padding(bottom =
 * 16.dp), so each of those rows ends up with 32dp below it.
 */
@Composable
fun ProWithDescription(
    modifier: Modifier,
    title: String,
    body: String,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(id = DrawablesR.drawable.ic_check_small),
            contentDescription = null,
        )
        Column {
            Text(
                title,
                color = MaterialTheme.colors.secondaryVariant,
                fontWeight = FontWeight.Bold,
            )
            Text(
                body,
                color = MaterialTheme.colors.secondaryVariant,
            )
        }
    }
}
