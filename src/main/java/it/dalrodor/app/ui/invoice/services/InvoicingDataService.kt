/*
 * Thin service that builds an InvoiceDataRepository from its constructor arguments and forwards
 * saves to it unchanged.
 */
package it.dalrodor.app.ui.invoice.services

import com.j256.ormlite.dao.Dao
import it.dalrodor.app.model.InvoiceData
import it.dalrodor.app.model.InvoiceDataList
import it.lanrotor.core.models.Resource

class InvoicingDataService(
    invoiceDataDao: Dao<InvoiceDataList, String>? = null,
    userId: String? = "",
    listPrivateInvoicing: ArrayList<InvoiceData> = arrayListOf(),
    listCompanyInvoicing: ArrayList<InvoiceData> = arrayListOf(),
) : IInvoicingDataService {

    /**
     * With the default arguments the DAO is null, so saving returns a 401 error even though the
     * default user id is non-null.
     */
    private val repository =
        InvoiceDataRepository(invoiceDataDao, userId, listPrivateInvoicing, listCompanyInvoicing)

    override suspend fun saveDataOnDb(): Resource<Boolean> {
        return repository.saveDataOnDB()
    }
}
