/*
 * Wraps the Retrofit client behind ITrainSubscriptionsService and passes each call straight
 * through with the client's result. The two write calls log the status code and body under the
 * NotificationsError tag whenever the status is not 204. They still return the response, so the
 * caller decides how to handle it.
 */
package it.lanrotor.repository.services.trainSubscriptions

import android.util.Log

import it.lanrotor.repository.services.trainSubscriptions.model.Subscription
import it.lanrotor.repository.services.trainSubscriptions.model.SubscriptionCreateRequestBody
import it.lanrotor.repository.services.trainSubscriptions.model.SubscriptionUpdateStateRequestBody

import retrofit2.Response

class TrainSubscriptionsService(private val trainSubscriptionsClient: TrainSubscriptionsRestInterface) :
    ITrainSubscriptionsService {



    override suspend fun createNotificationSubscription(createRequestBody: SubscriptionCreateRequestBody):Response<Unit> {
        val response=trainSubscriptionsClient.createNotificationSubscription(createRequestBody)
        // For a Response<Unit>, a failed call logs something like "500 : null", because error
        // content sits in errorBody() and is not logged.
        if(response.code() != 204) Log.d("NotificationsError",""+response.code()+" : "+ response.body())
        return response
    }

    override suspend fun getActiveSubscription(deviceToken: String): List<Subscription> {
        // There is no logging here, so HTTP failures reach the caller as exceptions from the
        // client.
        return trainSubscriptionsClient.getActiveSubscription(deviceToken)
    }

    override suspend fun updateNotificationSubscriptionState(deviceToken: String, solutionId: String, updateStateRequestBody: SubscriptionUpdateStateRequestBody):Response<Unit> {
        val response= trainSubscriptionsClient.updateNotificationSubscriptionState(deviceToken,solutionId,updateStateRequestBody)
        if(response.code() != 204) Log.d("NotificationsError",""+response.code()+" : "+ response.body())
        return response
    }
}
