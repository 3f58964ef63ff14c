/*
 * Expands a purchase's selected tariffs into one passenger entry per ticket. Each entry gets an
 * empty PassengerData and its tariff type, and is numbered separately within its type.
 * passengerDataList is filled once, in init, so later changes to the purchase's tariffs are not
 * reflected. Each entry builds its localized label from a plurals resource looked up by name at
 * runtime.
 */
package it.dalrodor.app.viewmodel

import android.content.Context
import it.dalrodor.app.model.PassengerData
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import java.io.Serializable
import java.util.ArrayList
import java.util.Date

/**
 * ViewModel that returns an initialized list of [PassengerDataViewModel]s from a [SolutionPurchaseData].
 */
class PassengerDataInputViewModel(private val solutionPurchaseData: SolutionPurchaseData) {

    data class PassengerDataViewModel(
        val passengerData: PassengerData,
        val type: CatalogueProductTariffTypeResponseBody,
        val number: Int
    ): Serializable {

        fun getPassengerType(showPassengerNumber: Boolean, context: Context): String {

            // With showPassengerNumber the suffix reads like " 2:", otherwise just " :".
            val typePrefix = if (showPassengerNumber) " $number:" else " :"

            // Tariff types other than the two handled here give an empty label.
            return when (type) {
                CatalogueProductTariffTypeResponseBody.TRANS_ADULT -> {
                    val resId = getRes(context,"fareTiloTrans_adulto")
                    "${context.resources.getQuantityString(resId,1)}$typePrefix"
                }
                CatalogueProductTariffTypeResponseBody.TRANS_REDUCED -> {
                    val resId = getRes(context,"fareTiloTrans_ridotto")
                    "${context.resources.getQuantityString(resId,1)}$typePrefix"
                }
                else -> { "" }
            }
        }

        /**
         * getIdentifier returns 0 when no plurals resource has that name.
         */
        private fun getRes(context: Context, value: String) = context.resources.getIdentifier(
            value,"plurals",
            context.packageName
        )
    }

    val passengerDataList: ArrayList<PassengerDataViewModel> = ArrayList()

    init {
        // Separate counters keep the numbering independent per type: adult tariffs with quantities
        // 2 and 1 number the adults 1, 2, 3, and the reduced passengers start again at 1.
        var transAdultNumber = 0
        var transReducedNumber = 0

        solutionPurchaseData.selectedTariffs.forEach { selectedTariff: SelectedTariff ->
            when (selectedTariff.catalogueProductTariffType) {
                CatalogueProductTariffTypeResponseBody.TRANS_ADULT -> {
                    for (i in 0 until selectedTariff.quantity) {
                        ++transAdultNumber
                        passengerDataList.add(PassengerDataViewModel(PassengerData(),
                            selectedTariff.catalogueProductTariffType, transAdultNumber))
                    }
                }
                CatalogueProductTariffTypeResponseBody.TRANS_REDUCED -> {
                    for (i in 0 until selectedTariff.quantity) {
                        ++transReducedNumber
                        passengerDataList.add(PassengerDataViewModel(PassengerData(),
                            selectedTariff.catalogueProductTariffType, transReducedNumber))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Falls back to the current time when there is no solution or departure calendar.
     */
    val departureDateInMillis: Date
        get() = solutionPurchaseData.solution?.getDepartureCalendar()?.time ?: Date()
}
