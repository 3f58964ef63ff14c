/*
 * Fetches carnets from a REST client, detaches one by its pnr, and reads or writes a local Room
 * copy through the database's carnet DAO. Each remote call comes in two forms. One form returns
 * CarnetRepositoryResult, which keeps HTTP errors apart from thrown exceptions. The other, for the
 * old authentication, returns Resource and reports any exception as status 400. The fetch methods
 * never write to the database, so callers who want a local copy must convert the result and pass
 * it to updateDao themselves.
 */
package it.lanrotor.carnetServiceRepository.repository

import it.lanrotor.analytics.IAnalytics
import it.lanrotor.carnetServiceRepository.repository.results.CarnetRepositoryResult
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.AppDatabase
import it.lanrotor.repository.repositories.carnet.ICarnetDao
import it.lanrotor.repository.repositories.carnet.room.CarnetEntity
import java.net.HttpURLConnection
import javax.inject.Inject

class CarnetRepository @Inject constructor(private val appDatabase: AppDatabase,
                                           private val carnetRestClient: CarnetRestInterface,
                                           private val analytics: IAnalytics): ICarnetRepository {
    /**
     * Starts empty and is overwritten by each successful fetch in either getCarnets variant,
     * holding the null-safe body of the latest list response.
     */
    private var carnetResponseBodyList= listOf<CarnetResponseBody>()

    override suspend fun detach(deviceToken:String,authorizationToken:String, pnr:String): CarnetRepositoryResult<CarnetResponseBody> {
        return try {
                val detachCarnetBody = DetachRequestBody(pnr)
                // The client receives the authorization token before the device token, the reverse
                // of this method's parameter order.
                val detachCarnetResponse = carnetRestClient.detachCarnet(authorizationToken,deviceToken,detachCarnetBody)
                if (detachCarnetResponse.isSuccessful) {
                    CarnetRepositoryResult.CarnetRepositorySuccess(detachCarnetResponse.body()!!)
                } else {
                    // A non-2xx reply keeps the HTTP code and status message, while a thrown
                    // exception, such as a network failure, takes the catch branch instead.
                    CarnetRepositoryResult.CarnetRepositoryError(
                        detachCarnetResponse.code(),
                        detachCarnetResponse.message()
                    )
                }
            } catch (e: Exception) {
                CarnetRepositoryResult.CarnetRepositoryException(e)
            }

    }

    override suspend fun detachOldAuthentication(deviceToken:String,userToken:String, pnr:String): Resource<CarnetResponseBody> = try {
        val detachCarnetBody = DetachRequestBody(pnr)
        val detachCarnetResponse = carnetRestClient.detachCarnetOldAuthentication(deviceToken,userToken,detachCarnetBody)
        if (detachCarnetResponse.isSuccessful) {
            // Unlike detach, a successful response with a null body is passed through as a null
            // payload.
            Resource.success(detachCarnetResponse.code(),
                detachCarnetResponse.body())
        } else {
            Resource.error(detachCarnetResponse.code(), null, "Detach error")
        }
    } catch (e: Exception) {
        // Any exception, network failures included, is reported as 400 with no message, so callers
        // cannot tell it apart from a real 400 reply.
        Resource.error(HttpURLConnection.HTTP_BAD_REQUEST, null, null)
    }

    override suspend fun getCarnets(deviceToken:String,authorizationToken:String):CarnetRepositoryResult<List<CarnetResponseBody>>{
        try {
            val carnetListResponse =
                carnetRestClient.getAllCarnet(authorizationToken,deviceToken)
            if (carnetListResponse.isSuccessful) {
                // For example, a 200 reply with no body stores and returns an empty list rather
                // than failing.
                carnetResponseBodyList = carnetListResponse.body() ?: emptyList()
                analytics.send(
                    "Carnet repository",
                    "repository_carnet",
                    "room_successo_aggiornamento_carnet",
                    "repository_carnet-success")
                return CarnetRepositoryResult.CarnetRepositorySuccess(carnetListResponse.body() ?: emptyList())
            } else {
                // HTTP errors send no analytics event. Only the success and exception paths do.
                return CarnetRepositoryResult.CarnetRepositoryError(
                    carnetListResponse.code(),
                    carnetListResponse.message()
                )
            }
        } catch (e: Exception) {
            // Because analytics.send in the success branch is inside this try, an exception it
            // throws also lands here and turns a good response into an exception result.
            analytics.send(
                "Carnet repository",
                "repository_carnet",
                "room_errore_di_rete_carnet",
                "repository_carnet-popup")
            return CarnetRepositoryResult.CarnetRepositoryException(e)
        }
    }

    override suspend fun getCarnetsOldAuthentication(deviceToken:String,userToken:String): Resource<out List<CarnetResponseBody>> {
    try {
        val carnetListResponse =
            carnetRestClient.getAllCarnetOldAuthentication( deviceToken,userToken)
        if (carnetListResponse.isSuccessful) {
            carnetResponseBodyList = carnetListResponse.body() ?: emptyList()
            analytics.send(
                "Carnet repository",
                "repository_carnet",
                "room_successo_aggiornamento_carnet",
                "repository_carnet-success")
            // The code is passed along as well, so callers can see statuses such as 204 that still
            // count as success.
            return Resource.success(carnetListResponse.code(), carnetListResponse.body() ?: emptyList())
        } else {
            return Resource.error(carnetListResponse.code(), null, "Carnet error")
        }
    } catch (e: Exception) {
        analytics.send(
            "Carnet repository",
            "repository_carnet",
            "room_errore_di_rete_carnet",
            "repository_carnet-popup")
        return Resource.error(HttpURLConnection.HTTP_BAD_REQUEST, null, null)
    }
}


    /**
     * Returns an empty list when the read throws, so callers cannot tell a failed read from an
     * empty table. The failure is visible only as the analytics event.
     */
    override suspend fun getLocalCarnets(): List<CarnetEntity>{
        return try {
            val carnetDao: ICarnetDao = appDatabase.carnetDao()
            carnetDao.getAll()
        } catch (e:Exception) {
            analytics.send("Carnet repository",
                "repository_carnet",
                "room_errore_lettura_carnet",
                "repository_carnet-catch")
            listOf()
        }
    }

    /**
     * The list is passed as an array, so an empty list empties the table. Failures are only logged
     * to analytics and never reach the caller.
     */
    override suspend fun updateDao(carnetList: List<CarnetEntity>) {
        try {
            val carnetDao: ICarnetDao = appDatabase.carnetDao()
            carnetDao.updateData(carnetList.toTypedArray())
        } catch (e: Exception) {
            analytics.send("Carnet repository",
                "repository_carnet",
                "room_errore_aggiornamento_carnet",
                "repository_carnet-catch")
        }
    }

    /**
     * Saves a single entity with the same error handling as updateDao: failures are sent to
     * analytics and not rethrown.
     */
    override suspend fun updateDaoCarnet(carnet:CarnetEntity) {
        try {
            val carnetDao: ICarnetDao = appDatabase.carnetDao()
            carnetDao.updateCarnet(carnet)
        } catch (e: Exception) {
            analytics.send("Carnet repository",
                "repository_carnet",
                "room_errore_aggiornamento_carnet",
                "repository_carnet-catch")
        }
    }
}
