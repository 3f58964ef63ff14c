/*
 * Navigation actions for the cards list, generic over the navigation controller type.
 */
package it.lanrotor.passCardList.navigation.cardsList

interface ICardListRouter<T> {
    val navigationController: T

    fun back()
    fun buyPhysicalCard()
    fun navigationUp(): Boolean
    fun showPassInfo()
    fun showRegistrationFullPopup()
    fun startRegistrationUpgradeFlow()
}
