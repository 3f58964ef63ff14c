/*
 * Declares a Retrofit interface with one POST call that sends a raw RequestBody.
 */
package it.dalrodor.app.model.network.gestpay

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GestpayRestInterface {

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root.
     */
    @POST("/api/v1/shop/token")
    fun saveCreditCard(@Body body: RequestBody): Call<SaveCreditCardResponse>

}
