/*
 * Retrofit declarations for the /cards endpoint: a POST that associates cards and a GET that lists
 * the user's cards. Each call has two variants that differ only in how the user is authenticated,
 * either with an Authorization header or with a User-Token header. The GET calls also send the
 * device id header and two optional query filters.
 */
package it.lanrotor.repository.repositories.card

import it.lanrotor.repository.repositories.card.models.Card
import it.lanrotor.repository.repositories.card.models.CardAssociationRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

@Deprecated(message = "Must be moved to cardPAssRepositoryAndService")
interface CardRestInterface {
    @POST("/cards")
    suspend fun associateCard(
        @Header("Authorization") authorizationToken: String,
        @Body cardAssociationRequestBody: CardAssociationRequestBody
    ): Response<Unit>

    /**
     * When userToken is null, Retrofit omits the User-Token header.
     */
    @POST("/cards")
    suspend fun associateCardOldAuthentication(
        @Header("User-Token") userToken: String? = null,
        @Body cardAssociationRequestBody: CardAssociationRequestBody
    ): Response<Unit>

    /**
     * Null support_type or desired_products values are left out of the URL by Retrofit.
     */
    @GET("/cards")
    suspend fun getAllUserCards(
        @Header("Authorization") authorizationToken: String,
        @Header("AEP-Device-Id") aepDeviceId: String?,
        @Query("support_type") supportType: String? = null,
        @Query("desired_products") desiredProducts: String?
    ): Response<List<Card>>

    @GET("/cards")
    suspend fun getAllUserCardsOldAuthentication(
        @Header("User-Token") userToken: String? = null,
        @Header("AEP-Device-Id") aepDeviceId: String?,
        @Query("support_type") supportType: String? = null,
        @Query("desired_products") desiredProducts: String?
    ): Response<List<Card>>
}
