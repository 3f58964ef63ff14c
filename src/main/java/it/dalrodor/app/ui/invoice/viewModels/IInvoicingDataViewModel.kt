/*
 * Abstract invoicing ViewModel: builds TextWatchers that run a callback on text change, and
 * exposes saving as LiveData.
 */
package it.dalrodor.app.ui.invoice.viewModels

import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.lanrotor.core.models.Resource

abstract class IInvoicingDataViewModel: ViewModel(){
    abstract fun applyToWatcher(toExecOnTextChanged: () -> Unit): TextWatcher
    abstract fun saveDataOnDb(): MutableLiveData<Resource<Boolean>>
}
