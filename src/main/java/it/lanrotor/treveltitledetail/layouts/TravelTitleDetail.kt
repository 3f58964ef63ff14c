/*
 * Renders the detail screen of a travel pass with Jetpack Compose. TravelTitleDetailScreen builds
 * a gradient Scaffold with a back-arrow top bar. It passes the view model's detail state, switch
 * state and click handlers to TravelTitleDetail, which draws its sections from that state object
 * and string resources. TravelTitleDetail keeps no state of its own except a remembered
 * interaction source. What it shows depends on isNfcEnabled, the current SwitchState, whether qr
 * is null, and isLoading, which covers the text, code area and warning box with shimmer
 * placeholders. Taps on the switch or QR-only icon leave TravelTitleDetail only through its two
 * lambdas.
 */
package it.lanrotor.treveltitledetail.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.trenordui.components.fromToEntryText.FromToEntryText
import it.lanrotor.trenordui.components.infoBox.InfoBox
import it.lanrotor.trenordui.components.infoBox.models.InfoBoxUiModel
import it.lanrotor.trenordui.components.switchButton.SwitchButton
import it.lanrotor.trenordui.components.switchButton.models.SwitchIconState
import it.lanrotor.trenordui.components.switchButton.models.SwitchState
import it.lanrotor.trenordui.theme.DarkGreen
import it.lanrotor.treveltitledetail.layouts.states.TravelTitleDetailState
import it.lanrotor.treveltitledetail.viewmodels.ITravelTitleDetailViewModel

/**
 * Stateless body of the pass detail screen, drawn as a single vertical column. The sections are a
 * header row, a square code area with a warning box below it, an optional journey row, the
 * validity row, and a final row with class and price. screenState decides between the NFC
 * animation and the QR code only while isNfcEnabled is true.
 */
@Composable
fun TravelTitleDetail(travelTitleDetailState: TravelTitleDetailState, onClickSwitch: () -> Unit, onClickQrOnly: () -> Unit, screenState: SwitchState, padding: PaddingValues, modifier: Modifier) {
    // Modifier order matters here: the Scaffold padding is applied outside the white background,
    // so the gradient shows through that inset, while the 15dp padding sits inside the white area
    // around the content.
    Column(modifier = modifier.padding(padding).background(Color.White).padding(15.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Header row: pass type and card details on the left, the mode switch or QR-only icon
        // pushed to the right edge by SpaceBetween.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            Column {
                // The shimmer placeholder hides the pass type text while isLoading is true.
                Text(text = travelTitleDetailState.passType, modifier = Modifier.placeholder( visible = travelTitleDetailState.isLoading, highlight = PlaceholderHighlight.shimmer()),  color = MaterialTheme.colors.primary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // FromToEntryText gets isLoading through visible, and every use on this screen
                // passes it the same way.
                FromToEntryText(travelTitleDetailState.cardTypeDescription, travelTitleDetailState.cardIcon, Modifier, Modifier.padding(horizontal = 8.dp, vertical = 5.dp), Modifier.size(16.dp).fillMaxSize(), bottomStartText = travelTitleDetailState.passNumber,  visible = travelTitleDetailState.isLoading)
            }
            // With NFC enabled the user can toggle between the two icons. Without it, only the
            // second icon is shown, as a plain tappable image.
            if (travelTitleDetailState.isNfcEnabled) {
                // SwitchButton receives screenState, so its selected side follows the caller's
                // state rather than any state inside this function.
                SwitchButton(Modifier, switchIconState = SwitchIconState(
                    iconSwitchOne =travelTitleDetailState.switchIconOne,
                    iconSwitchTwo =travelTitleDetailState.switchIconTwo,
                    state = screenState), onClick = onClickSwitch)
            } else {
                // Remembered so the same interaction source survives recomposition; together with
                // indication = null, the tap shows no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                Image(painter = painterResource(travelTitleDetailState.switchIconTwo), contentDescription =null, modifier = Modifier.clickable( interactionSource = interactionSource, indication = null ) { onClickQrOnly() } )
            }
        }

        // Central block: the square code area followed by the warning box.
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Padding comes before size, so when space allows the inner square is 206 by 206dp and
            // the whole block is 206 + 2 × 57.5 = 321dp wide.
            Column(modifier = Modifier.padding(horizontal = 57.5.dp).size(206.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // The animation needs both conditions. With SwitchOne selected but NFC disabled,
                // the QR branch below is used instead.
                if (screenState == SwitchState.SwitchOne && travelTitleDetailState.isNfcEnabled) {
                    // The composition is loaded from the raw resource id in the state and
                    // remembered for that spec.
                    val composition by rememberLottieComposition(spec=LottieCompositionSpec.RawRes(travelTitleDetailState.nfcAnimation))
                    LottieAnimation(composition = composition, modifier = Modifier, contentScale = ContentScale.FillWidth)
                } else {
                    // With no QR bitmap, a faded stock QR drawable at alpha 0.3 is drawn with the
                    // not-available text centred over it in the Box.
                    if (travelTitleDetailState.qr == null)
                        Box( modifier = Modifier.placeholder(visible = travelTitleDetailState.isLoading, highlight = PlaceholderHighlight.shimmer()), contentAlignment = Alignment.Center) {
                            Image(painter = painterResource(it.lanrotor.trenorddrawables.R.drawable.qr), contentDescription = null, alpha = 0.3f)
                            Text(text =  stringResource(it.lanrotor.trenordstrings.R.string.NotAvailableFull), modifier = Modifier, color = MaterialTheme.colors.primary, fontSize = 30.sp, fontWeight = FontWeight.Bold)
                        }
                    else {
                        // The null check above smart-casts qr, and asImageBitmap wraps the Android
                        // Bitmap for Compose drawing.
                        Image(bitmap = travelTitleDetailState.qr.asImageBitmap(), contentDescription = null, modifier = Modifier.placeholder( visible = travelTitleDetailState.isLoading, highlight = PlaceholderHighlight.shimmer()) )
                    }

                }
            }

            // The 20dp top padding separates the warning box from the code area above it.
            Column(modifier = Modifier.padding(top = 20.dp), verticalArrangement = Arrangement.Top) {
                InfoBox(InfoBoxUiModel(
                    stringResource(it.lanrotor.trenordstrings.R.string.Warning),
                    buildAnnotatedString {
                        // warningMessage is a string resource id, resolved on each composition and
                        // wrapped as a plain annotated string with no styling spans.
                        append(stringResource(travelTitleDetailState.warningMessage))
                    },
                    travelTitleDetailState.warningIcon
                ),modifier = Modifier.placeholder( visible = travelTitleDetailState.isLoading, highlight = PlaceholderHighlight.shimmer()), iconModifier = Modifier.size(36.dp), columnModifier = Modifier.padding(horizontal = 19.dp))
            }
        }

        // The journey row is skipped when either station equals the four-character text "null";
        // this is a string comparison, not a Kotlin null check.
        if (travelTitleDetailState.originStation != "null" && travelTitleDetailState.destinationStation != "null") {
            // Shows origin and destination at the bottom start and end, with an arrow icon between
            // them.
            FromToEntryText(
                stringResource(id = it.lanrotor.trenordstrings.R.string.Journey),
                it.lanrotor.trenorddrawables.R.drawable.i_train,
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                Modifier.size(16.dp).fillMaxSize(),
                bottomStartText = travelTitleDetailState.originStation,
                bottomEndText = travelTitleDetailState.destinationStation,
                bottomIcon = it.lanrotor.trenorddrawables.R.drawable.right_arrow,
                visible = travelTitleDetailState.isLoading
            )
        }

        // The validity row is always shown, with start and end dates separated by the separator
        // icon.
        FromToEntryText(
            stringResource(id = it.lanrotor.trenordstrings.R.string.Validity),
            it.lanrotor.trenorddrawables.R.drawable.i_calendar,
            Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
            Modifier.size(16.dp).fillMaxSize(),
            bottomStartText = travelTitleDetailState.validityStart,
            bottomEndText = travelTitleDetailState.validityEnd,
            bottomIcon = it.lanrotor.trenorddrawables.R.drawable.i_separator,
            visible = travelTitleDetailState.isLoading
        )

        // Class and price sit side by side, each sized with fillMaxWidth(.5f); SpaceBetween pushes
        // the price entry to the right edge.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceBetween) {
            FromToEntryText(
                topText = stringResource(id = it.lanrotor.trenordstrings.R.string.TravelClass),
                modifier = Modifier.fillMaxWidth(.5f),
                bottomStartText = travelTitleDetailState.tripClass,
                visible = travelTitleDetailState.isLoading
            )
            FromToEntryText(
                topText = stringResource(id = it.lanrotor.trenordstrings.R.string.Price),
                modifier = Modifier.fillMaxWidth(.5f),
                bottomStartText = travelTitleDetailState.price,
                visible = travelTitleDetailState.isLoading
            )
        }
    }
}

/**
 * Screen entry point that connects the view model to TravelTitleDetail and routes the top-bar back
 * arrow to onBackAction.
 */
@Composable
fun TravelTitleDetailScreen(model : ITravelTitleDetailViewModel,onBackAction: () -> Unit) {

    // The gradient goes on the Scaffold modifier, and both the Scaffold and the top bar use
    // transparent backgrounds so it stays visible behind the bar and the padding inset.
    Scaffold(
        modifier = Modifier.background(
            Brush.horizontalGradient(listOf(DarkGreen, MaterialTheme.colors.primary))
        ),
        topBar = {
            androidx.compose.material.TopAppBar(
                title = {
                    Text(
                        text = stringResource(id = it.lanrotor.trenordstrings.R.string.TravelTitleMonthlySub),
                        style = MaterialTheme.typography.h1
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackAction) {
                        // The icon is tinted white to match the transparent bar's white content
                        // colour over the gradient.
                        Icon(
                            Icons.Default.ArrowBack,
                            contentDescription = "",
                            tint = Color.White
                        )
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp
            )
        },
        backgroundColor = Color.Transparent,
    ) {
        // The content lambda's it holds the Scaffold's inner padding, which TravelTitleDetail
        // applies outside its white background. onSwitchState() is called during composition and
        // its returned lambda becomes the switch handler, while isNfc is passed as a function
        // reference and called only on tap.
        TravelTitleDetail(
            travelTitleDetailState = model.travelTitleDetailState,
            onClickSwitch = model.onSwitchState(),
            onClickQrOnly = model::isNfc,
            screenState = model.switchState,
            padding = it,
            modifier = Modifier.fillMaxSize()
        )
    }
}
