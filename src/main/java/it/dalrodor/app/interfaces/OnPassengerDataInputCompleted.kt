/*
 * Callback that receives an ArrayList of PassengerDataViewModel entries in one call.
 */
package it.dalrodor.app.interfaces

import it.dalrodor.app.viewmodel.PassengerDataInputViewModel

interface OnPassengerDataInputCompleted {
    fun onInputCompleted(passengerDataList: ArrayList<PassengerDataInputViewModel.PassengerDataViewModel>)
}
