/*
 * Renders the purchase description for a user card. UserCardDescriptionScreen wraps the content in
 * a Scaffold with a gradient background and a transparent top bar. It then feeds
 * UserCardDescription with the view model's UI model, a colour for the cost text and a confirm
 * callback built from nextScreen and onError. UserCardDescription stacks a scrollable column under
 * a confirm button that stays pinned to the bottom. The column holds the card icon, validity and
 * cost with shimmer placeholders while loading, an optional info box and the card details. When
 * the model's error flag is set, onError is raised from a launched effect.
 */
package it.lanrotor.buyUserCard.userCardDescription.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Image
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import it.lanrotor.buyUserCard.R
import it.lanrotor.buyUserCard.userCardDescription.screens.models.UserCardDescriptionUIModel
import it.lanrotor.buyUserCard.userCardDescription.viewModels.IUserCardDescriptionViewModel
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.trenordui.Values
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.infoBox.InfoBox
import it.lanrotor.trenordui.components.infoBox.models.InfoBoxUiModel
import it.lanrotor.trenordui.theme.DarkGreen

/**
 * Stateless layout: every value shown comes from userCardDescriptionUIModel, and the only outgoing
 * event is onConfirm, so the same model always yields the same screen.
 */
@Composable
fun UserCardDescription(
    userCardDescriptionUIModel: UserCardDescriptionUIModel,
    textColor: Color,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        // Both children share this Box. The button bar is declared after the scrolling column, so
        // it is drawn on top of it at the bottom edge while the column starts at the top.
        Box(modifier = Modifier.fillMaxSize()) {
            // rememberScrollState keeps the scroll offset across recompositions, so reloading the
            // model does not jump the content back to the top.
            Column(
                modifier = modifier
                    .align(Alignment.TopStart)
                    .verticalScroll(rememberScrollState())
            ) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ContentScale.Inside only shrinks the drawable to fit the 70dp width and
                    // never enlarges a smaller icon.
                    Image(
                        painter = painterResource(id = userCardDescriptionUIModel.cardIcon),
                        contentDescription = "contentDescription",
                        modifier = Modifier
                            .width(70.dp)
                            .testTag("top_left_icon"),
                        contentScale = ContentScale.Inside
                    )

                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)) {
                        Text(
                            modifier = Modifier.testTag("validity_label"),
                            text = stringResource(id = R.string.UserCardPurchaseValidityTitle),
                            style = MaterialTheme.typography.h5,
                            fontWeight = FontWeight.Normal
                        )
                        // While isLoading is true, the placeholder covers this text with a
                        // shimmering block of the same size, so whatever cardValidity holds at
                        // that moment stays hidden.
                        Text(
                            text = userCardDescriptionUIModel.cardValidity,
                            style = MaterialTheme.typography.h5,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .testTag("validity_value")
                                .placeholder(
                                    visible = userCardDescriptionUIModel.isLoading,
                                    highlight = PlaceholderHighlight.shimmer()
                                )
                        )

                        Text(
                            modifier = Modifier.testTag("cost_label"),
                            text = stringResource(id = R.string.UserCardPurchaseCostTitle),
                            style = MaterialTheme.typography.h5,
                            fontWeight = FontWeight.Normal
                        )
                        // Only the cost value takes the caller's textColor. The validity value
                        // keeps the theme's default text colour.
                        Text(
                            modifier = Modifier
                                .testTag("cost_value")
                                .placeholder(
                                    visible = userCardDescriptionUIModel.isLoading,
                                    highlight = PlaceholderHighlight.shimmer()
                                ),
                            text = userCardDescriptionUIModel.cardCost,
                            color = textColor,
                            style = MaterialTheme.typography.h5,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // The info box is composed only when infoMessage is non-null, so a null message
                // leaves no gap between the header row and the card.
                userCardDescriptionUIModel.infoMessage?.let {
                    InfoBox(
                        infoBoxUiModel = InfoBoxUiModel(
                            textToDisplay = it,
                            infoIcon = R.drawable.info_circle
                        ),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp)
                    )
                }

                //Card
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The modifiers apply in order. The padding shrinks the available width first,
                    // widthIn then caps it at 500dp, and fillMaxWidth fills what remains. On an
                    // 800dp-wide screen this gives 768dp after padding, capped to a 500dp card
                    // that the parent Box centres. On a 360dp screen the card is 328dp wide.
                    Card(
                        modifier = Modifier
                            .padding(16.dp)
                            .widthIn(0.dp, 500.dp)
                            .fillMaxWidth()
                    ) {
                        UserCardDescriptionCardContent(userCardDescriptionUIModel)
                    }
                }
            }

            // shadow is applied before background, so the elevation shadow is drawn around the bar
            // and the surface colour fills it, which separates the button from the content
            // scrolling underneath.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .shadow(Values.Card.elevation)
                    .background(MaterialTheme.colors.surface)
            ) {
                // The button's enabled state comes straight from nextButtonIsEnabled, so the model
                // alone decides when confirming is allowed. The lambda forwards to onConfirm at
                // click time.
                LanrotorMainButton(
                    text = userCardDescriptionUIModel.nextButtonCopy,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .semantics(properties = UserCardDescriptionActionSemantics)
                        .testTag("action_button"),
                    contentDescription = "",
                    onClick = { onConfirm() },
                    isEnabled = userCardDescriptionUIModel.nextButtonIsEnabled
                )
            }
        }
    }
}

/**
 * Connects the view model to the layout. The model, the cost colour and the confirm action are
 * read from the view model on every recomposition of the content.
 */
@Composable
fun UserCardDescriptionScreen(
    iUserCardDescriptionViewModel: IUserCardDescriptionViewModel,
    nextScreen: (CatalogueProductResponseBody) -> Unit,
    onBackPressed: () -> Unit,
    onError: (String, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The gradient runs horizontally from DarkGreen to the theme's surface colour. The Scaffold
    // and the TopAppBar both use transparent backgrounds and zero elevation, so the gradient shows
    // behind the bar and the content.
    Scaffold(modifier = Modifier
        .background(
            Brush.horizontalGradient(
                listOf(
                    DarkGreen,
                    MaterialTheme.colors.surface
                )
            )
        ),
        topBar = {
            TopAppBar(title = {
                UserCardDescriptionTitle(iUserCardDescriptionViewModel)
            },
                navigationIcon = {
                    UserCardDescriptionNavigationIcon(
                        onBackPressed = onBackPressed
                    )
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp
            )
        },
        backgroundColor = Color.Transparent,
        content = { padding ->
            iUserCardDescriptionViewModel.apply {
                // onConfirm(nextScreen, onError) is called here to produce the click handler, so
                // the view model receives the navigation and error callbacks before any click
                // happens.
                UserCardDescription(
                    userCardDescriptionUIModel = userCardDescriptionUIModel,
                    textColor = getUIColor(),
                    onConfirm = onConfirm(nextScreen, onError)
                )

                // Runs once each time hasError turns true, so one failure calls onError a single
                // time even when the screen recomposes while the flag stays set.
                if (userCardDescriptionUIModel.hasError) {
                    LaunchedEffect(Unit) {
                        // The dialog title and message are fixed strings here, not taken from
                        // string resources or from the model, so they stay the same for every kind
                        // of failure.
                        onError("Attenzione", "Si è verificato un problema. Riprova più tardi")
                    }
                }
            }

        })
}
