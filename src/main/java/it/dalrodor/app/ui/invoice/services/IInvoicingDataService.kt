/*
 * Service-level contract for saving invoice data, returning a Boolean Resource.
 */
package it.dalrodor.app.ui.invoice.services

import it.lanrotor.core.models.Resource

interface IInvoicingDataService {
    suspend fun saveDataOnDb(): Resource<Boolean>
}
