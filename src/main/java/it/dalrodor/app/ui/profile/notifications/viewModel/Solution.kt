/*
 * Data for one selectable solution: a list of sections, each naming departure and arrival
 * stations, transport code, date and time.
 */
package it.dalrodor.app.ui.profile.notifications.viewModel

import java.util.Date

data class Solution(
    val sections: List<Section>,
    var isChecked: Boolean,
    val solutionId: String?
) {
    data class Section(
        val departureStationName: String,
        val arrivalStationName: String,
        val transportCode: String,
        val date: Date,
        val time: Date
    )
}
