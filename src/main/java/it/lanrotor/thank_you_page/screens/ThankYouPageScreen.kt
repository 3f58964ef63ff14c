/*
 * Renders a confirmation page that plays a one-shot Lottie icon and shows a title, a description
 * and an optional action button, all taken from a ThankYouPageScreenState. ThankYouPageScreen
 * wraps that stateless page in a Scaffold with a transparent top bar over a horizontal gradient,
 * and reads both the page state and the bar title from an IThankYouPageViewModel. Two callbacks
 * flow in separately: onBackAction drives the top bar arrow, while the main button runs
 * onBackButtonAction or, when that is null, the view model's confirm action. ThankYouPagePreview
 * renders the page inside LanrotorTheme for the IDE preview.
 */
package it.lanrotor.thank_you_page.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import it.lanrotor.thank_you_page.screens.models.ThankYouPageScreenState
import it.lanrotor.thank_you_page.viewmodels.IThankYouPageViewModel
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.theme.DarkGreen
import it.lanrotor.trenordui.theme.LanrotorTheme

@Composable
fun ThankYouPage(
    thankYouPageScreenState: ThankYouPageScreenState,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit
) {
    // The playback speed is held in remembered state, starting at 1f, which is normal speed.
    val startAnimation = remember { mutableStateOf(1f) }
    // The composition loads asynchronously from the raw resource id in the state. Its value stays
    // null until parsing finishes, and the animation below draws nothing until then.
    val lottieComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(thankYouPageScreenState.iconRawId))
    // Plays the composition once from the start, because iterations is 1, and then holds on the
    // last frame. Progress runs from 0f to 1f.
    val progress = animateLottieCompositionAsState(
        composition = lottieComposition.value,
        isPlaying = true,
        restartOnPlay = true,
        iterations = 1,
        speed = startAnimation.value
    )

    Surface(
        modifier = modifier.fillMaxSize(),
        content = {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This spacer and the one at the end of the column have equal weights, so they
                // split the free height evenly and keep the icon, texts and button vertically
                // centered.
                Spacer(modifier = Modifier.weight(1f))

                LottieAnimation(
                    composition = lottieComposition.value,
                    progress = { progress.value },
                    modifier = Modifier.padding(bottom = 24.dp).size(100.dp)
                )

                // This title has no textAlign. Only the column's horizontal centering places it,
                // so a title that wraps onto several lines is not centered line by line the way
                // the description is.
                Text(
                    text = thankYouPageScreenState.title,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.44.sp,
                        lineHeight = 24.sp
                    )
                )
                Text(
                    text = thankYouPageScreenState.description,
                    style = TextStyle(
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.44.sp,
                        lineHeight = 24.sp
                    ),
                    modifier = Modifier.padding(bottom = 24.dp)
                )

                // When mainButtonTitle is null, no button is shown and this page can never call
                // onConfirm. Any title is shown in upper case, so "close" becomes "CLOSE".
                thankYouPageScreenState.mainButtonTitle?.let {
                    LanrotorMainButton(
                        text = it.uppercase(),
                        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(tag = "action_button"),
                        contentDescription = "",
                        isEnabled = true,
                        onClick = { onConfirm() }
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    )
}

@Composable
@Preview
fun ThankYouPagePreview() {
    LanrotorTheme {
        ThankYouPage(
            ThankYouPageFixtures.defaultScreen,
            onConfirm = {}
        )
    }
}

@Composable
fun ThankYouPageScreen(
    iThankYouPageViewModel: IThankYouPageViewModel,
    onBackAction: () -> Unit,
    onBackButtonAction: (() -> Unit)? = null
) {
    // The gradient runs left to right from DarkGreen to the theme's primary color. The Scaffold
    // and top bar backgrounds are transparent, and the elevation of 0 removes the bar's shadow, so
    // the gradient stays visible behind both.
    Scaffold(
        modifier = Modifier.background(Brush.horizontalGradient(listOf(DarkGreen, MaterialTheme.colors.primary))),
        topBar = {
            TopAppBar(
                title = {
                    topBarTitle(viewModel = iThankYouPageViewModel)
                },
                navigationIcon = {
                    topBarNavigation(onBackAction)
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp
            )
        },
        backgroundColor = Color.Transparent,
        content = { padding ->
            // Without an explicit action, confirming falls back to the view model
            val backButtonAction = onBackButtonAction ?: {
                iThankYouPageViewModel.onConfirmAction()
            }

            ThankYouPage(
                thankYouPageScreenState = iThankYouPageViewModel.thankYouPageScreenState,
                modifier = Modifier.padding(padding),
                onConfirm = backButtonAction
            )
        }
    )
}

/**
 * Page title of the current screen state, white on the gradient top bar.
 */
@Composable
fun topBarTitle(viewModel: IThankYouPageViewModel) {
    Text(text = viewModel.thankYouPageScreenState.pageTitle)
}

/**
 * Back arrow of the top bar; it runs the page's back action.
 */
@Composable
fun topBarNavigation(onBackAction: () -> Unit) {
    IconButton(onClick = onBackAction) {
        Icon(Icons.Filled.ArrowBack, contentDescription = "backIcon")
    }
}
