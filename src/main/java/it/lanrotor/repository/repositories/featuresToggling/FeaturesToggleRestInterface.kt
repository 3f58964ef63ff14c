/*
 * Retrofit declarations for the feature-toggle service. Every call is the same GET with key,
 * user_id and client query parameters. The calls differ only in the type the response body is
 * decoded into, so a caller picks the method that matches the shape of the toggle it asks for.
 */
package it.lanrotor.repository.repositories.featuresToggling

import it.lanrotor.repository.repositories.featuresToggling.models.FeatureToggle
import it.lanrotor.repository.repositories.featuresToggling.models.NewAuthenticationServiceResponseBody
import it.lanrotor.repository.repositories.featuresToggling.models.PhonePassFeatureToggleResponse
import it.lanrotor.repository.repositories.featuresToggling.models.UnpaidOrdersFeatureToggle
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FeaturesToggleRestInterface {

    /**
     * The leading slash resolves the path against the host root of the base URL and drops any path
     * the base URL carries. A null userId makes Retrofit leave user_id out of the query string.
     */
    @GET("/feature-toggle/config")
    suspend fun getFeatureFlags(
        @Query("key") featureKey: String,
        @Query("user_id") userId: String?,
        @Query("client") client: String
    ): Response<FeatureToggle>

    @GET("/feature-toggle/config")
    suspend fun getPhonePassFeatureFlags(
        @Query("key") featureKey: String,
        @Query("user_id") userId: String?,
        @Query("client") client: String
    ): Response<PhonePassFeatureToggleResponse>

    @GET("/feature-toggle/config")
    suspend fun getUnpaidOrdersFeatureFlags(
        @Query("key") featureKey: String,
        @Query("user_id") userId: String?,
        @Query("client") client: String
    ): Response<UnpaidOrdersFeatureToggle>

    @GET("/feature-toggle/config")
    suspend fun getNewAuthenticationServiceToggle(
        @Query("key") featureKey: String,
        @Query("user_id") userId: String?,
        @Query("client") client: String
    ): Response<NewAuthenticationServiceResponseBody>
}
