/*
 * Supplies the date picker's bare route, which the router prefixes with the graph id.
 */
package it.lanrotor.travel_title_digitalization.navigations

import it.lanrotor.navigation.IFeatureNavigation

object DatePicker : IFeatureNavigation{
    private val datePickerRoute = "date_picker"

    override val pageRoute: String
        get() = datePickerRoute
}
