/*
 * Fetches one push message from the app's REST interface and reports a message as read, through
 * one lazily created repository instance. getMessage returns a LiveData already holding a
 * Resource, so observers get that single value. saveMessageRead gives the caller no result.
 */
package it.dalrodor.app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.CrudPushMessage
import it.dalrodor.app.model.network.geofence.GeofenceMessageReadBody
import it.dalrodor.app.repository.interfaces.IPushMessagesRepository
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.core.models.Resource

import retrofit2.Response

internal class PushMessagesRepository private constructor(): IPushMessagesRepository {

    companion object{

        private var repository: PushMessagesRepository? = null

        /**
         * The first null check skips the lock once the instance exists, and the second check
         * inside synchronized stops two threads that both saw null from creating two repositories.
         */
        val instance: IPushMessagesRepository
            get(){
                if (repository == null){
                    synchronized(this) {
                        if (repository == null)
                            repository = PushMessagesRepository()
                    }
                }

                return repository!!
            }
    }

    override suspend fun getMessage(messageId: String): LiveData<Resource<CrudPushMessage>> {
        var res: Response<CrudPushMessage>? = null
        try {
            res = TNApplication.instance.getRestInterface().getMessageById(messageId)
        } catch (e: Exception) {
            // a failed request is reported below as an error resource
        }

        // Success needs a response, a 2xx status and a non-null body. A thrown exception leaves
        // res null, so the error carries a null code and message, while a failed reply carries its
        // code and error body text.
        return MutableLiveData(if (res != null && res.isSuccessful && res.body() != null) {
            Resource.success(res.code(), res.body())
        } else {
            Resource.error(res?.code(), null, res?.errorBody()?.string())
        })
    }

    override suspend fun saveMessageRead(messageId: String, deviceToken: String){
        val gson = Gson()
        val json = gson.toJson(GeofenceMessageReadBody(messageId, deviceToken))
        // If no request body can be built from the JSON, nothing is sent.
        TNUtils.createRawBodyFromJson(json)?.let { body ->
            try {
                TNApplication.instance.getRestInterface().sendGeofenceMessageRead(body)
            } catch (e: Exception) {
                // marking a message as read is best effort
            }
        }
    }
}
