/*
 * Builds the photo-selection step of buying a user card, where the user picks an image that is
 * then cropped to a fixed portrait ratio. The screen wrapper reads all state from the view model,
 * and the inner composable reports results back through callbacks. A tap on the upload button
 * first checks the storage permission, then opens the system image picker. The picked image then
 * goes to UCrop, and the crop result, or null, is sent to updateSelectedPhoto. The confirm button
 * hands control to the view model's savePhotoAndProceed, which receives nextScreen.
 */
package it.lanrotor.buyUserCard.userCardPhotoSelection.screens

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.yalantis.ucrop.UCrop
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.userCardPhotoSelection.screens.models.UserCardPhotoSelectionUIModel
import it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels.IUserCardPhotoSelectionViewModel
import it.lanrotor.trenordui.Values
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.LanrotorSecondaryButton
import it.lanrotor.trenordui.components.cards.CardWithConstAndValidity
import it.lanrotor.trenordui.components.cards.cardWithCostAndValidity.models.CardWithCostAndValidityState
import it.lanrotor.trenordui.components.cards.models.HeaderState
import it.lanrotor.trenordui.components.prosAndCons.ProOrCon
import it.lanrotor.trenordui.components.prosAndCons.models.ProOrConUIModel
import it.lanrotor.trenordui.components.userCard.UserCardWithValidityAndPrice
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel
import it.lanrotor.trenordui.theme.DarkGreen
import java.io.File

@OptIn(ExperimentalPermissionsApi::class, ExperimentalComposeUiApi::class)
@Composable
fun UserCardPhotoSelection(
    userCardWithValidityAndPriceUIModel: UserCardWithValidityAndPriceUIModel,
    userCardPhotoSelectionUIModel: UserCardPhotoSelectionUIModel,
    updateSelectedPhoto: (Uri?) -> Unit,
    onConfirm: () -> Unit,
    onError: (title: String, text: String) -> Unit,
    errorStrings: Pair<String, String>,
    modifier: Modifier = Modifier,
    readExternalStoragePermission: PermissionState
) {
    // The context is needed both for the app's private files directory and to build the UCrop
    // intent inside the picker callback.
    val ctx = LocalContext.current
    // The crop output always goes to one fixed file, ctx.filesDir.path + "/userPhoto". Each new
    // crop writes over the previous one, and this Uri is rebuilt on every recomposition but always
    // points to the same path.
    val resultUri = Uri.fromFile(File(ctx.filesDir.path+"/userPhoto"))

    // This launcher is declared before the picker launcher because the picker's callback launches
    // it. A RESULT_OK result passes the fixed crop file on. Any other result code, such as the
    // user cancelling the crop, sends null so no photo stays selected.
    val croppingLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // resultUri is not read from the result Intent. The fixed path is passed because
                // UCrop was told to write there.
                updateSelectedPhoto(resultUri)
            }
            else {
                updateSelectedPhoto(null)
            }
        }

    // The picked image is passed on to UCrop, whose result is written to resultUri
    val launcher = rememberLauncherForActivityResult(
        contract =
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // The uncropped image is reported first, so the view model briefly holds the original
            // Uri. When cropping ends, the crop callback replaces it with either the cropped file
            // or null.
            updateSelectedPhoto(uri)
            // The crop is locked to a 25:28 ratio and capped at 250 by 280 pixels. For example, a
            // 1000 by 1120 selection keeps its ratio and comes out no larger than 250 by 280.
            val intent = UCrop.of(uri, resultUri)
                .withAspectRatio(25f, 28f)
                .withMaxResultSize(250, 280)
                .getIntent(ctx)
            // Cropping runs as a separate activity, and its outcome arrives asynchronously in
            // croppingLauncher's callback.
            croppingLauncher.launch(intent)
        }

        // A null Uri means the picker returned without an image. The pair from the view model is
        // shown as an error: first is the title, second the text.
        if (uri == null) {
            // The selected photo is not changed on this path, so an earlier photo stays shown.
            onError(errorStrings.first, errorStrings.second)
        }
    }

    Surface(
        modifier = modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // The Box lets the bottom button bar overlay the scrolling column instead of being pushed
        // below it.
        Box(Modifier.fillMaxSize()) {
            // The passed modifier is applied here as well as on the Surface. Scrolling wraps the
            // whole content, so long spec texts stay reachable above the fixed bottom bar.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // For VIRTUAL cards, virtualCardInfo must be non-null, because the !! below throws
                // otherwise. The header title shows Build.MODEL, the phone's model name, since the
                // card is tied to this device.
                if (UserCardType.VIRTUAL == userCardWithValidityAndPriceUIModel.cardType) {
                    CardWithConstAndValidity(
                        modifier = Modifier.padding(vertical = 16.dp),
                        cardWithCostAndValidityState = CardWithCostAndValidityState(
                            HeaderState(
                                icon = it.lanrotor.trenorddrawables.R.drawable.ic_device_rounded,
                                iconColor = null,
                                title = Build.MODEL,
                                titleColor = MaterialTheme.colors.onSurface,
                                subtitle = stringResource(it.lanrotor.trenordstrings.R.string.PurchasePhonePassCardDeviceTitle),
                            ),
                            startVlidityTitle = stringResource(it.lanrotor.trenordstrings.R.string.PurchasePhonePassCardStartValidityTitle),
                            startValidity = userCardWithValidityAndPriceUIModel.virtualCardInfo!!.startingDate,
                            endValidityTitle = stringResource(it.lanrotor.trenordstrings.R.string.PurchasePhonePassCardEndValidityTitle),
                            endValidity = userCardWithValidityAndPriceUIModel.virtualCardInfo!!.endingDate,
                            costTitle = stringResource(it.lanrotor.trenordstrings.R.string.PurchasePhonePassCardPriceTitle),
                            cost = userCardWithValidityAndPriceUIModel.price
                        )
                    )
                } else {
                    // Every non-virtual card type is drawn with the shared card component,
                    // centred, with a no-op click.
                    Box(Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
                        UserCardWithValidityAndPrice(
                            userCardWithValidityAndPriceUIModel = userCardWithValidityAndPriceUIModel,
                            contentDescription = "",
                            onClickAction = {}
                        )
                    }
                }

                // The photo requirements text comes from the UI model, so its wording is decided
                // outside this composable.
                Text(
                    text = userCardPhotoSelectionUIModel.userPhotoSpecs,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Justify
                )

                Text(
                    text = userCardPhotoSelectionUIModel.userPhotoSpecsSubtitle,
                    style = MaterialTheme.typography.body2,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(vertical = 16.dp)
                )

                // The preview row and the positive upload message appear only while the UI model
                // holds a bitmap. With a null photo the whole row is skipped.
                userCardPhotoSelectionUIModel.userPhoto?.let {bitmap ->
                    Row(horizontalArrangement = Arrangement.Start) {
                        // The preview is fixed at 64dp square whatever the bitmap size. The test
                        // tag lets UI tests find it.
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = "contentDescription",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .size(64.dp)
                                .testTag("user_photo"),
                        )
                        Column(verticalArrangement = Arrangement.Top) {
                            // isPositive is always true here, so this row only ever shows the
                            // success style.
                            ProOrCon(
                                proOrConUIModel = ProOrConUIModel(
                                    isPositive = true,
                                    title = userCardPhotoSelectionUIModel.photoUploadResultMessageTitle,
                                    body = userCardPhotoSelectionUIModel.photoUploadResultMessageBody
                                )
                            )
                        }
                    }
                }

                // The button works only when the UI model allows a photo change and is not
                // loading. Separately, the shimmer placeholder follows the card model's isLoading
                // flag.
                LanrotorSecondaryButton(
                    text = userCardPhotoSelectionUIModel.uploadPhotoButtonText,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("take_photo_button")
                        .placeholder(
                            visible = userCardWithValidityAndPriceUIModel.isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    enabled = userCardPhotoSelectionUIModel.changePhotoButtonIsEnabled && !userCardPhotoSelectionUIModel.isLoading,
                    onClick = {
                        featureThatRequiresCameraPermission(launcher, readExternalStoragePermission)
                    }
                )
            }

            // This bar is aligned to the bottom start of the outer Box. Its shadow and surface
            // colour separate it from content scrolling underneath.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .shadow(elevation = Values.Card.elevation)
                    .background(color = MaterialTheme.colors.surface)
            ) {
                // Moving on needs nextButtonIsEnabled and no photo-model loading. The click only
                // calls onConfirm, so the save and navigation happen wherever that callback leads.
                LanrotorMainButton(
                    text = userCardPhotoSelectionUIModel.nextButtonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("action_button")
                        .placeholder(
                            visible = userCardWithValidityAndPriceUIModel.isLoading,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    contentDescription = "",
                    isEnabled = userCardPhotoSelectionUIModel.nextButtonIsEnabled && !userCardPhotoSelectionUIModel.isLoading,
                    onClick = { onConfirm() }
                )
            }
        }
    }
}

/**
 * Connects the view model to the screen layout. It supplies the gradient scaffold and the top bar,
 * and passes the view model's properties and methods in as state and callbacks.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun UserCardPhotoSelectionScreen(
    iUserCardPhotoSelectionViewModel: IUserCardPhotoSelectionViewModel,
    nextScreen: (SelectedUserData, String) -> Unit,
    onError: (title: String, text: String) -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The permission state is remembered across recompositions. It is created here and passed
    // down, so the button's click handler reads its current status.
    val readPermission = rememberPermissionState(permission = Manifest.permission.READ_EXTERNAL_STORAGE)

    // The gradient runs from DarkGreen to the theme's primary colour. The top bar and scaffold are
    // transparent, so the gradient shows behind the title.
    Scaffold(
        modifier = Modifier.background(
            brush = Brush.horizontalGradient(
                listOf(
                    DarkGreen,
                    MaterialTheme.colors.primary
                )
            )
        ),
        topBar = {
            TopAppBar(
                title = { UserCardPhotoSelectionScreenTitle(iUserCardPhotoSelectionViewModel) },
                navigationIcon = { UserCardPhotoSelectionScreenNavigationIcon(onBackPressed) },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp,
            )
        },
        backgroundColor = Color.Transparent
    ) { padding ->
        UserCardPhotoSelection(
            userCardWithValidityAndPriceUIModel = iUserCardPhotoSelectionViewModel.userCardWithValidityAndPriceUIModel,
            userCardPhotoSelectionUIModel = iUserCardPhotoSelectionViewModel.userCardPhotoSelectionUIModel,
            updateSelectedPhoto = iUserCardPhotoSelectionViewModel::updateSelectedPhoto,
            onConfirm = remember(iUserCardPhotoSelectionViewModel, nextScreen) {
                {
                    // The remember block is keyed on the view model and nextScreen. The same
                    // confirm lambda is reused until either changes, which avoids handing the
                    // child a new lambda on every recomposition.
                    onConfirmHandler(
                        dataSource = iUserCardPhotoSelectionViewModel,
                        onOk = nextScreen
                    )
                }
            },
            onError = onError,
            errorStrings = iUserCardPhotoSelectionViewModel.errorTitleAndText,
            readExternalStoragePermission = readPermission
        )
    }
}

// Opens the image picker, or asks for the storage permission if it is not granted yet
@OptIn(ExperimentalPermissionsApi::class)
private fun featureThatRequiresCameraPermission(
    launcher: ManagedActivityResultLauncher<String, Uri?>,
    permissionState: PermissionState
) {
    // Only a granted status opens the picker, filtered to any image MIME type.
    if (permissionState.status.isGranted) {
        launcher.launch("image/*")
    } else {
        // The request does not open the picker afterwards, since launcher.launch is only called in
        // the granted branch. After granting, the user has to tap again.
        permissionState.launchPermissionRequest()
    }
}

/**
 * Unwraps the context recursively through each ContextWrapper's baseContext until it finds an
 * AppCompatActivity. It returns null if the chain ends at a context that is neither.
 */
fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

@Composable
private fun UserCardPhotoSelectionScreenTitle(iUserCardPhotoSelectionViewModel: IUserCardPhotoSelectionViewModel) {
    // The title text is read from the view model's UI model on each recomposition of the top bar.
    Text(text = iUserCardPhotoSelectionViewModel.userCardPhotoSelectionUIModel.pageTitle)
}

@Composable
private fun UserCardPhotoSelectionScreenNavigationIcon(onBackPressed: () -> Unit) {
    // A tap calls onBackPressed directly. What going back means is decided by the caller of the
    // screen.
    IconButton(onClick = onBackPressed, content = ComposableSingletonsUserCardPhotoSelectionKt.lambda1)
}

/**
 * Saving the photo ends the step: the view model hands user data and photo on to onOk.
 */
private fun onConfirmHandler(
    dataSource: IUserCardPhotoSelectionViewModel,
    onOk: (SelectedUserData, String) -> Unit
) = dataSource.savePhotoAndProceed(onOk)
