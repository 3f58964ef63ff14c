/*
 * Retrofit description of the catalogue HTTP endpoints. Each call suspends and returns the raw
 * Response, so non-2xx statuses come back as values the caller must check rather than as thrown
 * exceptions. A nullable query argument passed as null is left out of the request URL.
 */
package it.lanrotor.catalogue.repositories

import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CatalogueRestInterface {

    /**
     * If the caller omits stibmAllProducts, it is sent as true; passing null drops it from the
     * query.
     */
    @GET("/catalogue/products")
    suspend fun getCatalogueProducts(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("category") category: String?,
        @Query("language") language: String?,
        @Query("stibmAllProducts") stibmAllProducts: Boolean? = true,
    ): Response<List<CatalogueProductResponseBody>>

    @GET("/catalogue/products/cards")
    suspend fun getCatalogueCards(
            @Query("category") category: String?,
            @Query("language") language: String?
    ): Response<List<CatalogueProductResponseBody>>

    @GET("/catalogue/products/stibm")
    suspend fun getCatalogueStibmProducts(
            @Query("category") category: String?
    ): Response<List<CatalogueProductResponseBody>>

    @GET("/catalogue/products/ivol")
    suspend fun getCatalogueIvolProducts(
            @Query("language") language: String? = null
    ): Response<List<CatalogueProductResponseBody>>

    /**
     * Returns a single product rather than a list, and the start validity date travels as a
     * preformatted string.
     */
    @GET("/catalogue/products/pass-to-renew")
    suspend fun getPassToRenewProduct(
            @Query("tariff_id") tariffID: String,
            @Query("start_validity_date") startValidityDateOld: String,
            @Query("pass_card_number") passCardNumber: String,
            @Query("holder_id") holderId: String?
    ): Response<CatalogueProductResponseBody>
}
