/*
 * Navigation contract over a controller of any type T, exposing back navigation and info dialogs.
 */
package it.lanrotor.onboarding.navigation

interface IOnboardingRouter<T> {

    val navigationController: T
    val graphUniqueId: String

    fun getUniquePageRoute(pageRoute: String) = "${graphUniqueId}_$pageRoute"

    fun navigationUp(): Boolean

    fun showInfoDialog(title: String, text: String)
}
