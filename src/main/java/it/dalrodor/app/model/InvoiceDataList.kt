/*
 * Stores one user id with a list of InvoiceData, which the annotations keep in a single serialized
 * column of the invoice_data_list table. Callers set the user with setUser, fill the list with
 * addAll and read it back through invoiceDataList.
 */
package it.dalrodor.app.model

import com.j256.ormlite.field.DataType
import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation

@MKDatabaseTableAnnotation(tableName = "invoice_data_list", tableVersion = 43)
@Deprecated(message = "Repository")
class InvoiceDataList : MKObject() {

    @MKDatabaseFieldAnnotation(
        columnName = "user_id")
    private var userId: String? = null

    @MKDatabaseFieldAnnotation(
        columnName = "invoice_list",
        dataType = DataType.SERIALIZABLE
    )
    private val invoiceList = ArrayList<InvoiceData>()

    /**
     * Appends to the entries already held and does not drop duplicates.
     */
    fun addAll(list: ArrayList<InvoiceData>) {
        invoiceList.addAll(list)
    }

    /**
     * Returns the backing list itself, not a copy, so changes made through it change the stored
     * list.
     */
    val invoiceDataList : ArrayList<InvoiceData>
        get() = invoiceList

    fun setUser(userId: String){
        this.userId = userId
    }
}
