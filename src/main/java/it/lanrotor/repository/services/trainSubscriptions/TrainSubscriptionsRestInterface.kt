/*
 * Retrofit endpoint definitions for the subscriptions resource, with paths relative to the base
 * URL of whichever Retrofit instance builds this interface.
 */
package it.lanrotor.repository.services.trainSubscriptions

import it.lanrotor.repository.services.trainSubscriptions.model.Subscription
import it.lanrotor.repository.services.trainSubscriptions.model.SubscriptionCreateRequestBody
import it.lanrotor.repository.services.trainSubscriptions.model.SubscriptionUpdateStateRequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface TrainSubscriptionsRestInterface {

    /**
     * Because this returns the parsed body directly, a non-2xx status is thrown as an
     * HttpException instead of being returned.
     */
    @GET("subscriptions")
    suspend fun getActiveSubscription(@Query("deviceToken") deviceToken: String):List<Subscription>

    @POST("subscriptions")
    suspend fun createNotificationSubscription(@Body createRequestBody: SubscriptionCreateRequestBody):Response<Unit>

    /**
     * The device token and solution id travel as query parameters, and only the new state goes in
     * the JSON body.
     */
    @PATCH("subscriptions/solution")
    suspend fun updateNotificationSubscriptionState(
        @Query("deviceToken") deviceToken: String,
        @Query("solutionId") solutionId: String,
        @Body updateStateRequestBody: SubscriptionUpdateStateRequestBody
    ):Response<Unit>
}
