/*
 * Declares station lookups that all take the same mirCode string, each returning a LiveData
 * Resource list of customer care points, ticket offices or ticket sellers.
 */
package it.dalrodor.app.repository.interfaces

import androidx.lifecycle.LiveData
import it.dalrodor.app.model.crud.CrudCustomerCare
import it.dalrodor.app.model.crud.CrudTicketOffice
import it.dalrodor.app.model.crud.CrudTicketSeller
import it.lanrotor.core.models.Resource

interface IStationRepository {
    suspend fun getCustomerCareByMirCode(mirCode: String): LiveData<Resource<List<CrudCustomerCare>>>
    suspend fun getTicketOfficeByMirCode(mirCode: String): LiveData<Resource<List<CrudTicketOffice>>>
    suspend fun getTicketSellersByMirCode(mirCode: String): LiveData<Resource<List<CrudTicketSeller>>>
}
