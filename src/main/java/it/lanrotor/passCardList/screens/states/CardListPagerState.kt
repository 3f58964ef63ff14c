/*
 * Holds the card pager's loading flag, page position and action callbacks. The card list may be
 * null, and onBuyCard does nothing by default.
 */
package it.lanrotor.passCardList.screens.states

import androidx.compose.foundation.pager.PagerState

data class CardListPagerState(
    val isLoading: Boolean,
    val pagerState: PagerState,
    val onBuyCard: () -> Unit = {},
    val onCardSelected: (String) -> Unit,
    val associateCard: () -> Unit,
    val cardsWithProsAndCons: List<CardUIModel>?,
)
