/*
 * Supplies the bare route of the Tilo passenger form, opened when
 * showTiloPassengerInputFormOrSummary gets true.
 */
package it.lanrotor.travel_title_digitalization.navigations

import it.lanrotor.navigation.IFeatureNavigation

object TiloPassengerDateInputFormPage : IFeatureNavigation {
    private val tiloPassengerDateInputFormRoute = "tilo_passenger_data_input_form"
    override val pageRoute: String
        get() = tiloPassengerDateInputFormRoute
}
