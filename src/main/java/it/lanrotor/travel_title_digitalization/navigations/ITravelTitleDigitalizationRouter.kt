/*
 * Declares each navigation step of the travel-title digitalization flow, generic over the
 * controller type it exposes. Page routes are made unique per graph by getUniquePageRoute, and the
 * Tilo choice sits in one default method, so callers only pass a flag.
 */
package it.lanrotor.travel_title_digitalization.navigations

import java.util.Date

interface ITravelTitleDigitalizationRouter<out T> {
    val graphUniqueId: String
    val navigationController: T
    /**
     * With graphUniqueId "ttd" and pageRoute "date_picker", this yields "ttd_date_picker".
     */
    fun getUniquePageRoute(pageRoute: String): String = "${graphUniqueId}_$pageRoute"
    fun goBackToDigitalizationHome()
    fun navigationUp(): Boolean
    fun saveDateToPreviousBackStack(date: Date)
    fun saveTimeToPreviousBackStack(date: Date)
    fun searchForCompatibleContracts()
    fun selectArrivalStation()
    fun selectDepartureStation()
    fun showDatePicker()
    fun showDigitizationSummary()
    fun showInfoDialog(title: String, text: String)
    /**
     * If the given [isTilo] is true then [showTiloPassengerInputForm] will be called otherwise [showDigitizationSummary]
     */
    fun showTiloPassengerInputFormOrSummary(isTilo: Boolean) = if (isTilo) showTiloPassengerInputForm() else showDigitizationSummary()
    fun showTiloPassengerInputForm()
    fun showTimePicker(selectedDate: Date)

}
