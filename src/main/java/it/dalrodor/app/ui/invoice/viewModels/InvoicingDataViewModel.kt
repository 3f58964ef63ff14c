/*
 * ViewModel for the invoicing screen that builds an InvoicingDataService from its constructor
 * arguments. It runs saves on the IO dispatcher and posts the Resource result to a fresh LiveData
 * on the main thread. It also wraps a plain callback in a TextWatcher for input fields.
 */
package it.dalrodor.app.ui.invoice.viewModels

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.j256.ormlite.dao.Dao
import it.dalrodor.app.model.InvoiceData
import it.dalrodor.app.model.InvoiceDataList
import it.dalrodor.app.ui.invoice.models.InvoicingDataUIModel
import it.dalrodor.app.ui.invoice.services.IInvoicingDataService
import it.dalrodor.app.ui.invoice.services.InvoicingDataService
import it.lanrotor.core.models.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvoicingDataViewModel(
     invoiceDataDao: Dao<InvoiceDataList, String>? = null,
     userId: String? = "",
     listPrivateInvoicing: ArrayList<InvoiceData> = arrayListOf(),
     listCompanyInvoicing: ArrayList<InvoiceData> = arrayListOf(),
): IInvoicingDataViewModel(
){
    private val service: IInvoicingDataService =
        InvoicingDataService(invoiceDataDao, userId, listPrivateInvoicing, listCompanyInvoicing)
    val invoicingDataUiModel = MutableLiveData<InvoicingDataUIModel>()

    /**
     * Only onTextChanged calls the callback; the other two hooks are left empty.
     */
    override fun applyToWatcher(toExecOnTextChanged: () -> Unit): TextWatcher {
        return object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                toExecOnTextChanged()
            }

        }
    }
    /**
     * Each call returns a new LiveData, so the caller must observe that returned instance to see
     * the result.
     */
    override fun saveDataOnDb(): MutableLiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()
        // Work launched in viewModelScope is cancelled when the ViewModel is cleared, leaving the
        // returned LiveData without a value.
        viewModelScope.launch(Dispatchers.IO) {
            val result = service.saveDataOnDb()
            // Setting value must happen on the main thread, hence the switch back from IO.
            withContext(Dispatchers.Main) {
                liveData.value = result
            }
        }
        return liveData
    }
}
