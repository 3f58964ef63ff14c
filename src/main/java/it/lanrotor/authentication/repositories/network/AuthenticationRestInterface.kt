/*
 * Retrofit API for the login backend: it exchanges a code and state for tokens, refreshes them,
 * fetches the profile and logs out. Each call returns a Retrofit Response, so HTTP errors reach
 * the caller as status codes rather than exceptions.
 */
package it.lanrotor.authentication.repositories.network

import it.lanrotor.authentication.repositories.network.models.MIARefreshTokensRequestBody
import it.lanrotor.authentication.repositories.network.models.MIATokensRequestBody
import it.lanrotor.authentication.repositories.network.models.MIATokensResponse
import it.lanrotor.authentication.repositories.network.models.UserProfileResponseModel
import java.io.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthenticationRestInterface : Serializable {

    @POST("/oauth/token")
    suspend fun getMiaTokens(@Body miaTokensRequestBody: MIATokensRequestBody): Response<MIATokensResponse>

    @POST("/refreshtoken")
    suspend fun refreshMiaTokens(@Body refreshTokenRequestBody: MIARefreshTokensRequestBody): Response<MIATokensResponse>

    /**
     * The header value is sent verbatim, so the caller supplies any scheme prefix itself.
     */
    @GET("/profile")
    suspend fun getUserInfo(@Header("Authorization") authorizationToken: String): Response<UserProfileResponseModel>

    /**
     * An absolute URL, so this call goes to that host instead of the Retrofit base URL, and it
     * sends no credentials.
     */
    @GET("https://login.railway-app.example/TENANT_ID/oauth2/v2.0/logout")
    suspend fun logoutFromAzureBE(): Response<Unit>

    @GET("/logout")
    suspend fun logoutFromLanrotorBE(@Header("Authorization") authorizationToken: String): Response<Unit>
}
