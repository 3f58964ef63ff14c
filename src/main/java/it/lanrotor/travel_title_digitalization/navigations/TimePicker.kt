/*
 * Supplies the time picker's bare route, which the router prefixes with the graph id.
 */
package it.lanrotor.travel_title_digitalization.navigations

import it.lanrotor.navigation.IFeatureNavigation

object TimePicker : IFeatureNavigation{
    private val timePickerRoute = "time_picker"

    override val pageRoute: String
        get() = timePickerRoute
}
