/*
 * Groups a card's price, validity and type with optional virtual-card dates and a loading flag.
 */
package it.lanrotor.trenordui.components.userCard.models

data class UserCardWithValidityAndPriceUIModel(
    val isLoading: Boolean,
    val price: String,
    val validity: Int,
    val cardType: UserCardType,
    val virtualCardInfo: VirtualCardInfoUIModel?
)
