/*
 * Saves a user's private and company invoice entries, merged into one InvoiceDataList, through an
 * ORMLite DAO keyed by user_id. The DAO, user id and lists are supplied at construction, so
 * saveDataOnDB takes no arguments. Status codes 200, 400 and 401 in the returned Resource report
 * the outcome.
 */
package it.dalrodor.app.ui.invoice.services

import com.j256.ormlite.dao.Dao
import it.dalrodor.app.model.InvoiceData
import it.dalrodor.app.model.InvoiceDataList
import it.lanrotor.core.models.Resource

class InvoiceDataRepository(
    private val invoiceDataDao: Dao<InvoiceDataList, String>?,
    val userId: String?,
    private val listPrivateInvoicing: ArrayList<InvoiceData> = arrayListOf(),
    private val listCompanyInvoicing: ArrayList<InvoiceData> = arrayListOf(),
) : IInvoiceDataRepository {

    override suspend fun saveDataOnDB(): Resource<Boolean> {
        if (userId != null && invoiceDataDao != null) {
            val result = invoiceDataDao?.queryForEq("user_id", userId)

            // Private entries come first, then company ones; for example, 2 private and 3 company
            // entries give a 5-element list.
            val privateList = ArrayList<InvoiceData>().apply {
                addAll(listPrivateInvoicing)
                addAll(listCompanyInvoicing)
            }

            // When rows already exist for this user they are deleted before writing; an empty or
            // null query result goes straight to createOrUpdate.
            if (result != null && result.isNotEmpty()){
                val invoices = InvoiceDataList()
                invoices.setUser(userId)
                invoices.addAll(privateList)

                // Any exception from the delete or the write becomes a 400 error with a false
                // payload.
                return try {
                    // The user already has saved data: replace it
                    invoiceDataDao?.executeRaw("DELETE FROM ${invoiceDataDao?.tableName} WHERE user_id = ?", userId)
                    invoiceDataDao?.createOrUpdate(invoices)
                    Resource.success(200, true)
                } catch (e: java.lang.Exception) {
                    Resource.error(400, false, "null")
                }
            }else{
                val invoices = InvoiceDataList()
                invoices.setUser(userId)
                invoices.addAll(privateList)

                return try {
                    invoiceDataDao?.createOrUpdate(invoices)
                    Resource.success(200, true)
                } catch (e: java.lang.Exception) {
                    Resource.error(400, false, null)
                }
            }
        }else{
            // A missing DAO or user id returns 401 without touching the database.
            return Resource.error(401, false, null)
        }
    }

}
