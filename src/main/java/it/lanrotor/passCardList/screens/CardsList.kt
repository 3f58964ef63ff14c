/*
 * Renders the physical-card list screen in Jetpack Compose. CardsListScreen hands the view model
 * the callbacks it needs through updateCardList, then shows a Scaffold whose top bar can go back
 * or refresh and whose body is CardsList. CardsList shows an alert while the error state is set,
 * then forwards the view model's card list state to CardsListPager. The pager shows one page per
 * card, plus a final page for buying a card. The page in view decides what sits under the pager:
 * that card's pros and cons, or the buy details.
 */
package it.lanrotor.passCardList.screens

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.constraintlayout.compose.ConstraintLayout
import it.lanrotor.addPassCard.activity.AddPassCardActivity
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.passCardList.screens.states.CardListPagerState
import it.lanrotor.passCardList.screens.states.CardUIModel
import it.lanrotor.passCardList.screens.states.ErrorState
import it.lanrotor.passCardList.viewModels.ICardsListViewModel
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.Values
import it.lanrotor.trenordui.components.PagerIndicator
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.LanrotorSecondaryButton
import it.lanrotor.trenordui.components.dialogs.alertDialog.LanrotorAlertDialog
import it.lanrotor.trenordui.components.prosAndCons.ProOrCon
import it.lanrotor.trenordui.components.prosAndCons.models.ProOrConUIModel
import it.lanrotor.trenordui.components.userCard.BuyPhysicalUserCard
import it.lanrotor.trenordui.components.userCard.EmptyVirtualUserCard
import it.lanrotor.trenordui.components.userCard.UserCard
import it.lanrotor.trenordui.theme.DarkGreen
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlin.math.absoluteValue

/**
 * Reads everything from the state objects passed in and owns no state of its own.
 * cardsWithProsAndCons is asserted non-null, so the view model must have filled it before this
 * composes; a null list throws here.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CardsList(
    cardsList: CardListPagerState,
    errorState: ErrorState,
    padding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    if (errorState.isError)
        // Confirm and dismiss run the error state's callbacks only when they are set.
        // onDismissRequest does nothing, so tapping outside the dialog or pressing back does not
        // close it; it stays composed for as long as isError is true.
        LanrotorAlertDialog(
            title = errorState.errorTitle,
            text = errorState.errorMessage,
            onConfirm = { errorState.onAccept?.let { it1 -> it1() } },
            onDismiss = { errorState.onDismiss?.let { it1 -> it1() } },
            onDismissRequest = {},
        )

    rememberPagerState(initialPage = 0) { 0 }
    Column(
        modifier = modifier
            .padding(padding),
        verticalArrangement = Arrangement.Top,

        ) {
        // isLoading from the state is forwarded unchanged; CardsListPager later passes it to
        // UserCard as isPhysical.
        CardsListPager(
            isLoading = cardsList.isLoading,
            onBuyCard = cardsList.onBuyCard,
            cards = cardsList.cardsWithProsAndCons!!,
            pagerState = cardsList.pagerState,
            onCardSelected = cardsList.onCardSelected,
            associateCard = cardsList.associateCard,
        )
    }

}

/**
 * updateCardList is called directly in the composable body, so it runs again on every
 * recomposition with freshly built callbacks, not only on first display.
 */
@OptIn(ExperimentalFoundationApi::class)
@DelicateCoroutinesApi
@Composable
fun CardsListScreen(
    iCardsListViewModel: ICardsListViewModel,
    isLoading: Boolean = true,
    isRefreshing: Boolean = true,
    onBuyPhysicalCard: () -> Unit,
    showRegistrationFullPopup: () -> Unit,
    onBackAction: () -> Unit,
    onCardSelected: (CardWithPasses) -> Unit,
    modifier: Modifier = Modifier,
    associateCard: () -> Unit,
) {
    // The page count is read lazily by the pager, so it follows the current list size. It is one
    // more than the number of cards to make room for the buy page: 3 cards give 4 pages, indices 0
    // to 2 for cards and 3 for buying. A null list gives 1 page, the buy page alone.
    val pagerState = rememberPagerState(initialPage = 0) {
        (iCardsListViewModel.cardsListState.cardsWithProsAndCons?.size ?: 0) + 1
    }
    // The context is read here during composition, because LocalContext cannot be read inside the
    // click lambda that starts the activity later.
    val context = LocalContext.current
    // The buy and selection handlers are produced by the view model's onBuyPhysicalCard and
    // onCardSelected from the caller's callbacks, and the results are what gets stored.
    // isRefreshing is passed as areProsAndConsActive.
    iCardsListViewModel.updateCardList(
        onBuyPressed = iCardsListViewModel.onBuyPhysicalCard(onBuyPhysicalCard, showRegistrationFullPopup),
        pagerState = pagerState,
        onCardSelected =
        iCardsListViewModel.onCardSelected(
            onCardSelected,
            isLoading,
        ),
        associateCard = {
            context.startActivity(
                Intent(
                    context,
                    AddPassCardActivity::class.java
                )
            )
        },
        areProsAndConsActive = isRefreshing,
        showRegistrationFullPopup = showRegistrationFullPopup,
    )

    // The scaffold and app bar are transparent, so the horizontal gradient from DarkGreen to the
    // theme's primary color, drawn as the bar's background modifier, is what shows behind the
    // title.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.PhysicalCardsTitle)) },
                modifier = Modifier.background(
                    Brush.horizontalGradient(
                        listOf(DarkGreen, MaterialTheme.colors.primary)
                    )
                ),
                navigationIcon = {
                    IconButton(onClick = onBackAction) {
                        // The icon has no content description, so screen readers announce only the
                        // button role.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = iCardsListViewModel::refreshList) {
                        Icon(Icons.Filled.Refresh, contentDescription = null)
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp,
            )
        },
        backgroundColor = Color.Transparent,
    ) { padding ->
        CardsList(
            iCardsListViewModel.cardsListState,
            iCardsListViewModel.errorState.value,
            padding,
            Modifier.fillMaxSize()
        )
    }

}

/**
 * Stacks two children in a ConstraintLayout: a scrolling column linked to the top, and an elevated
 * surface with the associate-card button linked to the bottom. The surface is composed later, so
 * it is drawn above the lower end of the full-height column.
 */
@ExperimentalFoundationApi
@OptIn(ExperimentalComposeUiApi::class)
@DelicateCoroutinesApi
@Composable
fun CardsListPager(
    isLoading: Boolean,
    onBuyCard: () -> Unit,
    cards: List<CardUIModel>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    onCardSelected: (String) -> Unit,
    associateCard: () -> Unit,
) {
    // one page per card plus the "buy a new card" page
    val size = cards.size + 1

    ConstraintLayout(
        modifier =
            Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxSize(),
    ) {
        // pager constrains the LazyColumn, not the HorizontalPager itself; button constrains the
        // bottom surface.
        val (button, pager) = createRefs()
        LazyColumn(
            modifier =
                modifier
                    .fillMaxWidth()
                    .constrainAs(pager) {
                        top.linkTo(parent.top)
                    }
                    .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title, pager, indicator and details all sit in a single lazy item, so they scroll
            // vertically together as one block.
            item {
                Text(
                    stringResource(R.string.PhysicalCardsTitle),
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.h5,
                )
                // The pager's content padding lets neighbouring pages peek in at the sides, which
                // is where the fading below becomes visible.
                HorizontalPager(
                    modifier = modifier
                        .fillMaxWidth(),
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                ) { page -> // page is the index of the card in the list
                    // Adding a graphicsLayer modifier for each item
                    val modifierCard =
                        Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag("PhysicalCard")
                            .graphicsLayer {
                                // fade the cards that are away from the current page
                                val pageOffset =
                                    (
                                        (pagerState.currentPage - page) +
                                            pagerState.currentPageOffsetFraction
                                    ).absoluteValue
                                // Alpha falls linearly from 1 to 0.5 as a page moves one page away
                                // from the current one. For example, with currentPage 1, page 2
                                // and an offset fraction of 0.25, pageOffset is |(1-2)+0.25| =
                                // 0.75, so fraction = 0.25 and alpha = 0.5 + 0.5*0.25 = 0.625.
                                // Pages two or more away are clamped to 0.5.
                                alpha = lerp(
                                    start = 0.5f,
                                    stop = 1f,
                                    fraction = 1f - pageOffset.coerceIn(0f, 1f),
                                )
                            }
                    // buy a new card
                    if (page >= cards.size) {
                        // Only the index equal to cards.size reaches here, because the page count
                        // is cards.size + 1.
                        AddBuyPhysicalCard(modifier = modifierCard)
                    }
                    // add physical card
                    else {
                        // page is below cards.size in this branch, so AddCard's cards[page]
                        // lookups stay in range.
                        AddCard(
                            page = page,
                            cards = cards,
                            onCardNumberSelected = onCardSelected,
                            modifier = modifierCard,
                            isPhysical = isLoading,
                        )
                    }
                }
                // size counts the buy page, so it has its own dot in the indicator.
                PagerIndicator(pagerState.currentPage, size)
                // Uses the same bound as the pager branch, so the details always match the page in
                // view, settling once the pager has snapped to a page.
                if (pagerState.currentPage >= cards.size) {
                    AddBuyCardDetails(
                        onBuyCard,
                    )
                } else {
                    // currentPage is below cards.size here, which AddPhysicalCardProsAndCons
                    // relies on when it indexes the list.
                    AddPhysicalCardProsAndCons(pagerState, cards)
                }
            }
        }

        // The surface's elevation separates the fixed button area from the content scrolling
        // beneath it.
        Surface(
            modifier =
                Modifier.constrainAs(button) {
                    bottom.linkTo(parent.bottom)
                },
            elevation = Values.Card.elevation,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    stringResource(R.string.NewPhysicalCardRequest),
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 4.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5,
                )
                // In CardsListScreen this callback starts AddPassCardActivity with an explicit
                // intent.
                LanrotorSecondaryButton(
                    text = stringResource(R.string.UserCardListAddPhysicalButton),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp),
                    contentDescription =
                        stringResource(
                            R.string.UserCardListAddPhysicalButton,
                        ),
                    onClick = associateCard,
                )
            }
        }
    }
}

/**
 * @param onClick - what to do when the buy physical card button is pressed
 */
@Composable
private fun AddBuyCardDetails(onClick: () -> Unit) {
    // Shows the buy button, then four positive points in code order, not in resource-number order.
    // The first point has a title only; the other three also have a body.
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        LanrotorMainButton(
            text = stringResource(R.string.BuyPhysicalCard),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentDescription = stringResource(R.string.UserCardListBuyPhysicalButton),
            onClick = { onClick() },
        )
        ProOrCon(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            proOrConUIModel =
                ProOrConUIModel(
                    isPositive = true,
                    title = stringResource(R.string.BuyPhysicalCardTitle2),
                ),
        )
        ProOrCon(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            proOrConUIModel =
                ProOrConUIModel(
                    isPositive = true,
                    title = stringResource(R.string.BuyPhysicalCardTitle3),
                    body = stringResource(R.string.BuyPhysicalCardDescription3),
                ),
        )
        ProOrCon(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            proOrConUIModel =
                ProOrConUIModel(
                    isPositive = true,
                    title = stringResource(R.string.BuyPhysicalCardTitle4),
                    body = stringResource(R.string.BuyPhysicalCardDescription4),
                ),
        )
        ProOrCon(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            proOrConUIModel =
                ProOrConUIModel(
                    isPositive = true,
                    title = stringResource(R.string.BuyPhysicalCardTitle1),
                    body = stringResource(R.string.BuyPhysicalCardDescription1),
                ),
        )
    }
}

/**
 * The content description is empty and the trailing content lambda does nothing, so this card is
 * purely visual.
 */
@Composable
private fun AddBuyPhysicalCard(modifier: Modifier) {
    BuyPhysicalUserCard(
        modifier = modifier,
        contentDescription = "",
    ) { }
}

/**
 * cardNumber is asserted non-null twice: once for the content description and again inside the
 * click lambda. A card without a number throws during composition, before any click.
 */
@Composable
private fun AddCard(
    isPhysical: Boolean,
    page: Int,
    cards: List<CardUIModel>,
    onCardNumberSelected: (String) -> Unit,
    modifier: Modifier,
) {
    // isPhysical receives the isLoading value forwarded from CardsListScreen through
    // CardsListPager.
    UserCard(
        isPhysical,
        userCardState = cards[page].userCard,
        modifier = modifier,
        isEnabled = cards[page].userCard.isEnabled,
        contentDescription = cards[page].userCard.cardNumber!!,
        onClickAction = { onCardNumberSelected(cards[page].userCard.cardNumber!!) },
    )
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun AddPhysicalCardProsAndCons(
    pagerState: PagerState,
    cards: List<CardUIModel>,
) {
    if (cards.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // The caller only reaches this when currentPage is below cards.size, so the index is
            // in range. A null prosAndCons list leaves the column empty.
            cards[pagerState.currentPage].prosAndCons?.forEach { card ->
                ProOrCon(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp),
                    proOrConUIModel =
                        ProOrConUIModel(
                            isPositive = card.isPro,
                            title = card.title,
                            body = card.body,
                        ),
                )
            }
        }
    }
}

@Composable
private fun DisableVirtualCard() {
    EmptyVirtualUserCard(
        onClickAction = {},
        modifier = Modifier,
        contentDescription = "",
    )
}
