/*
 * Looks up customer care points, ticket offices and ticket sellers for a code passed as mirCode,
 * through one lazily created repository instance. Each lookup makes one REST call and turns its
 * outcome into a Resource inside a LiveData that already holds its value. A thrown exception, a
 * non-2xx status or a missing body all become an error Resource rather than an exception for the
 * caller.
 */
package it.dalrodor.app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.crud.CrudCustomerCare
import it.dalrodor.app.model.crud.CrudTicketOffice
import it.dalrodor.app.model.crud.CrudTicketSeller
import it.dalrodor.app.repository.interfaces.IStationRepository
import it.lanrotor.core.models.Resource

import retrofit2.Response

internal class StationRepository private constructor() : IStationRepository {

    companion object {

        private var repository: StationRepository? = null

        /**
         * Double-checked creation: the lock is taken only while no instance exists, and the inner
         * check keeps a single instance when two threads race.
         */
        val instance: IStationRepository
            get() {
                if (repository == null) {
                    synchronized(this) {
                        if (repository == null)
                            repository = StationRepository()
                    }
                }

                return repository!!
            }
    }

    override suspend fun getCustomerCareByMirCode(mirCode: String): LiveData<Resource<List<CrudCustomerCare>>> {

        var res: Response<List<CrudCustomerCare>>? = null
        try {
            res = TNApplication.instance.getRestInterface().getCustomerCaresByMirCode(mirCode)
        } catch (e: Exception) {
            // a failed request is reported below as an error resource
        }

        // For example, a 404 reply gives an error with code 404 and the error body text. A request
        // that throws gives an error whose code and message are both null. An empty list body
        // still counts as success.
        return MutableLiveData(if (res != null && res.isSuccessful && res.body() != null) {
            Resource.success(res.code(), res.body())
        } else {
            Resource.error(res?.code(), null, res?.errorBody()?.string())
        })
    }

    override suspend fun getTicketOfficeByMirCode(mirCode: String): LiveData<Resource<List<CrudTicketOffice>>> {

        var res: Response<List<CrudTicketOffice>>? = null
        try {
            res = TNApplication.instance.getRestInterface().getTicketOfficesByMirCode(mirCode)
        } catch (e: Exception) {
            // a failed request is reported below as an error resource
        }

        // Follows the same success and error rules as getCustomerCareByMirCode, for ticket
        // offices.
        return MutableLiveData(if (res != null && res.isSuccessful && res.body() != null) {
            Resource.success(res.code(), res.body())
        } else {
            Resource.error(res?.code(), null, res?.errorBody()?.string())
        })
    }

    override suspend fun getTicketSellersByMirCode(mirCode: String): LiveData<Resource<List<CrudTicketSeller>>> {

        var res: Response<List<CrudTicketSeller>>? = null
        try {
            res = TNApplication.instance.getRestInterface().getTicketSellersByMirCode(mirCode)
        } catch (e: Exception) {
            // a failed request is reported below as an error resource
        }

        // Follows the same success and error rules as getCustomerCareByMirCode, for ticket
        // sellers.
        return MutableLiveData(if (res != null && res.isSuccessful && res.body() != null) {
            Resource.success(res.code(), res.body())
        } else {
            Resource.error(res?.code(), null, res?.errorBody()?.string())
        })
    }

}
