/*
 * Opens a date picker for one passenger row. It starts on the stored birthdate, or on today when
 * there is none, and hands the chosen date to BirthdateDateSetListener. For the TRANS_REDUCED
 * tariff, the earliest date the picker allows depends on the departure date.
 */
package it.dalrodor.app.ui.buy.tickets

import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView

import it.dalrodor.app.viewmodel.PassengerDataInputViewModel
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody

import java.util.Calendar

class BirthdatePickerClickListener(private val holder: PassengerDataInputRecyclerViewAdapter.ViewHolder, private val adapter: PassengerDataInputRecyclerViewAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = adapter.viewModel.passengerDataList[holder.itemPosition] as PassengerDataInputViewModel.PassengerDataViewModel
        val passengerData = viewModel.passengerData
        val birthdateView = v as TextView

        val isTransRed = viewModel.type == CatalogueProductTariffTypeResponseBody.TRANS_REDUCED
        val birthdate = passengerData.birthdate
        val cal = Calendar.getInstance()
        // With no stored birthdate, the calendar keeps today and the dialog opens there.
        if (birthdate != null)
            cal.timeInMillis = birthdate.toLong()

        val dialog = DatePickerDialog(adapter.context, BirthdateDateSetListener(passengerData, birthdateView, adapter),
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH))

        if (isTransRed) {
            val mincal = Calendar.getInstance()
            mincal.time = adapter.viewModel.departureDateInMillis
            // Example: a departure on 10 March 2030 gives 10 March 2016, and then 11 March 2016 as
            // the minimum. Only someone still 13 on the departure day can be picked.
            mincal.add(Calendar.YEAR, -14)
            mincal.add(Calendar.DAY_OF_YEAR, 1) // Se sono nato oggi tra 14 anni ho l'età, domani non so.
            dialog.datePicker.minDate = mincal.time.time
        }

        dialog.show()
    }
}
