/*
 * Declares the navigation actions the phone pass flow can trigger. It is generic over controller
 * type T, so an implementation can wrap whatever navigator it uses.
 */
package it.lanrotor.passCardList.navigation.phonePass

import it.lanrotor.trenordui.components.passCard.models.PassCardState

interface IPhonePassRouter<T> {
    val navigationController: T

    fun navigationUp(): Boolean
    fun openOnboarding()
    fun startRegistrationUpgradeFlow()
    fun activatePhonePass()
    fun showRegistrationFullPopup()
    fun openPassDetail(passCardState: PassCardState)
}
