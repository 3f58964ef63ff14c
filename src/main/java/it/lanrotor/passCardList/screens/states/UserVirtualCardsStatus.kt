/*
 * Lists the statuses a user's virtual card screen can hold, exactly one at a time.
 */
package it.lanrotor.passCardList.screens.states

enum class UserVirtualCardsStatus {
    CARDS_ON_OTHER_DEVICE,
    NO_CARDS,
    CARD_OK,
    GENERIC_ERROR,
    LOADING,
    REQUEST_ALREADY_BEEN_MADE,
}
