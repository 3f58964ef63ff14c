/*
 * Contract for persisting the user's invoice data, returning a Boolean Resource.
 */
package it.dalrodor.app.ui.invoice.services

import it.lanrotor.core.models.Resource

interface IInvoiceDataRepository {
    suspend fun saveDataOnDB(): Resource<Boolean>
}
