/*
 * Declares the suspend operations that read, create and change train notification subscriptions
 * tied to a device token. Reads return parsed subscriptions, while writes return the raw Retrofit
 * response so callers can check the status code.
 */
package it.lanrotor.repository.services.trainSubscriptions

import it.lanrotor.repository.services.trainSubscriptions.model.Subscription
import it.lanrotor.repository.services.trainSubscriptions.model.SubscriptionCreateRequestBody
import it.lanrotor.repository.services.trainSubscriptions.model.SubscriptionUpdateStateRequestBody

import java.io.Serializable

import retrofit2.Response

interface ITrainSubscriptionsService: Serializable {

    suspend fun getActiveSubscription(deviceToken: String):List<Subscription>

    suspend fun createNotificationSubscription(createRequestBody: SubscriptionCreateRequestBody):Response<Unit>

    suspend fun updateNotificationSubscriptionState(deviceToken: String, solutionId: String, updateStateRequestBody: SubscriptionUpdateStateRequestBody):Response<Unit>
}
