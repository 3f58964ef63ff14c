/*
 * Describes a router over a controller of type T that scopes page routes by its graph id and can
 * navigate up.
 */
package it.lanrotor.login_registration.navigations

interface ILoginRegistrationRouter<T> {

    val graphUniqueId: String
    val navigationController: T

    /**
     * For example, graph id "a" and page "b" give "a_b".
     */
    fun getUniquePageRoute(pageRoute: String): String {
        return "${graphUniqueId}_$pageRoute"
    }

    fun navigateUp()
}
