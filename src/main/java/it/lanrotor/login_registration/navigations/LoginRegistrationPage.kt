/*
 * Supplies the constant route of the single login-registration page, returned by a getter on each
 * read.
 */
package it.lanrotor.login_registration.navigations

import it.lanrotor.navigation.IFeatureNavigation

object LoginRegistrationPage : IFeatureNavigation {

    override val pageRoute: String
        get() = "login_registration_screen"
}
