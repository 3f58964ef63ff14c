/*
 * Declares a deprecated Retrofit endpoint. It posts a crowding feedback body with the given secret
 * in a header and returns only the HTTP status.
 */
package it.dalrodor.app.client

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

@Deprecated("")
interface ControllersRestInterface {

    @POST("/passengers-monitoring-service/crowding/feedback")
    suspend fun leaveFeedbackControllers(@Body body: RequestBody, @Header("secret") secret : String) : Response<Void>

}
