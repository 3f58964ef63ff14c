/*
 * A no-argument function object whose every call asks the router to navigate up.
 */
package it.lanrotor.travel_title_digitalization.navigations

internal class DatePickerNavigationUp(private val router: TravelTitleDigitalizationRouter) :
    () -> Unit {
    override fun invoke() {
        router.navigationUp()
    }
}
