/*
 * Navigation contract over a controller of type T, offering thank-you, error and back actions plus
 * graph-scoped routes.
 */
package it.lanrotor.orderSummary.navigations.copSummary

interface ICOPOrderSummaryNavigation<T> {

    val graphUniqueId: String

    val navigationController: T

    fun getUniquePageRoute(pageRoute: String): String {
        // Prefixes the route with the graph id and an underscore, so "g1" with "thank_you_page"
        // gives "g1_thank_you_page".
        return "${graphUniqueId}_$pageRoute"
    }

    fun showThankYouPage()

    fun showErrorPage()

    fun navigateUp()
}
