/*
 * Shows the user's cards in a horizontal pager and, below it, the passes of whichever card is on
 * screen, with pull-to-refresh and an error dialog. CardsWithPasses gives the renew callback to
 * the view model and observes its card LiveData. Only when the status is SUCCESS does it pass the
 * card list to CardsWithPassesPager. The pager state is saveable, so the selected page survives
 * recreation, and CardsWithPassesPager reads its current page to pick which card's passes to list.
 */
package it.lanrotor.passCardList.screens

import androidx.annotation.IntRange
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.core.models.Status
import it.lanrotor.passCardList.screens.states.CardWithPassesState
import it.lanrotor.passCardList.viewModels.ICardsWithPassesViewModel
import it.lanrotor.trenordui.components.dialogs.alertDialog.LanrotorAlertDialog
import it.lanrotor.trenordui.components.passCard.PassCard
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.trenordui.components.userCard.UserCard
import kotlinx.coroutines.DelicateCoroutinesApi

@ExperimentalPagerApi
@DelicateCoroutinesApi
@Composable
fun CardsWithPasses(
    iPassCardListViewModel: ICardsWithPassesViewModel,
    startPassRenew: (Pass, CardWithPasses) -> Unit,
    showPassInfo: () -> Unit,
    onPassClick: (PassCardState) -> Unit,
    modifier: Modifier = Modifier
) {
    iPassCardListViewModel.let {
        // Runs on every recomposition, so the view model always holds the latest startPassRenew
        // lambda passed in.
        it.onClickRenewButton = startPassRenew
    }

    val pagerState= rememberPagerState(initialPage = 0)
    // The observed value is null until the LiveData first emits, so nothing is drawn until then.
    val userPassCards = iPassCardListViewModel.userPassCards.observeAsState()

    // The dialog stays up as long as isError is true. Confirming, dismissing and an outside
    // dismiss request all call resetError, which clears the flag so the dialog disappears on the
    // next recomposition.
    if(iPassCardListViewModel.errorState.isError){
        LanrotorAlertDialog (
            title=iPassCardListViewModel.errorState.errorTitle,
            text = iPassCardListViewModel.errorState.errorMessage,
            onConfirm ={iPassCardListViewModel.resetError()} ,
            onDismiss = {iPassCardListViewModel.resetError()},
            onDismissRequest = {iPassCardListViewModel.resetError()}
        )
    }

    // Any status other than SUCCESS draws no card content here, apart from the error dialog above.
    if (userPassCards.value?.status == Status.SUCCESS) {
        val list = userPassCards.value!!.data

        CardsWithPassesPager(
            viewModel = iPassCardListViewModel,
            cards = list!!,
            onRefresh = { iPassCardListViewModel.getOrUpdateUserCards(true) },
            showPassInfo = showPassInfo,
            pagerState = pagerState,
            modifier = modifier,
            onPassClick = onPassClick
        )
    }
}

@Composable
@ExperimentalPagerApi
fun rememberPagerState(@IntRange(from = 0) initialPage: Int = 0): PagerState {
    // PagerState.Saver restores the current page after recreation, so initialPage is only used the
    // first time the state is created.
    return rememberSaveable(saver = PagerState.Saver) {
        PagerState(currentPage = initialPage)
    }
}

@ExperimentalPagerApi
@DelicateCoroutinesApi
@Composable
fun CardsWithPassesPager(
    viewModel: ICardsWithPassesViewModel,
    cards: List<CardWithPassesState>,
    onRefresh: () -> Unit,
    showPassInfo: () -> Unit,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    onPassClick: (PassCardState) -> Unit
) {
    // rememberSwipeRefreshState writes isLoading into the remembered state on each recomposition,
    // so the refresh indicator follows the view model's loading flag.
    val swiperefreshState = rememberSwipeRefreshState(viewModel.isLoading)
    SwipeRefresh(
        swiperefreshState,
        onRefresh = onRefresh
    ) {
        Box(modifier=modifier
            .fillMaxSize()
            .padding(bottom = 64.dp)){
            LazyColumn(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The pager and its indicator share one lazy item so they scroll together. With an
                // empty list the pager has zero pages.
                item{
                    HorizontalPager(
                        count = cards.size,
                        modifier = Modifier.padding(16.dp),
                        state = pagerState,
                        contentPadding = PaddingValues(horizontal = 0.dp)
                    ) { page ->
                        UserCard(
                            false,
                            userCardState = cards[page].userCard,
                            modifier=Modifier,
                            contentDescription = cards[page].userCard.cardNumber!!
                        ){

                        }
                    }

                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        modifier = Modifier
                            .align(alignment = Alignment.Center)
                            .padding(16.dp),
                    )
                }

                // This guard is needed because an empty list has lastIndex -1, and coerceIn(0, -1)
                // throws IllegalArgumentException.
                if(cards.isNotEmpty()){
                    item{
                        Column(
                            verticalArrangement = Arrangement.Top
                        ) {
                            // The clamp covers a list that shrank while the pager still points at
                            // an old page. For example, with three cards on page 2, a refresh that
                            // returns two cards makes the index 1.
                            cards[pagerState.currentPage.coerceIn(0, cards.lastIndex)]
                                .userPasses.forEach{
                                PassCard(
                                    passCardState = it,
                                    modifier = Modifier.padding(
                                        horizontal = 16.dp,
                                        vertical = 16.dp
                                    ),
                                    enabled = !it.isExpired,
                                    onInfoClick = showPassInfo,
                                    contentDescription = "",
                                    onClickAction = viewModel.onPassSelected(
                                        it,onPassClick
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
