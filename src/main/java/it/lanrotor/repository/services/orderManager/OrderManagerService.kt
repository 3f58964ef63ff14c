/*
 * Creates an order over REST, logs a success or error analytics event, and returns the outcome as
 * a Resource. It picks the authentication header from the user token. It then maps the HTTP
 * response to the body on success, or to the code and message taken from the error JSON.
 */
package it.lanrotor.repository.services.orderManager

import android.app.Application
import android.content.Context

import it.lanrotor.analytics.Analytics
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.services.orderManager.models.OrderCreateRequest
import it.lanrotor.repository.services.orderManager.models.StartPayResponse

import org.json.JSONObject

import retrofit2.Response

class OrderManagerService(private val authenticationService: IAuthenticationService, private val orderManagerRestClient: OrderManagerRestInterface, private val context: Context) :
    IOrderManagerService {

    override suspend fun createOrder(
        orderCreateRequest: OrderCreateRequest,
        userToken: String?
    ): Resource<StartPayResponse> {
        try {
            // A null or blank user token selects the Authorization header with a token from the
            // authentication service. Any other token uses the User-Token header.
            val response: Response<StartPayResponse> = if (userToken.isNullOrBlank())
                authenticationService.getAuthorizationToken().let {
                    if(it.isSuccess)
                        orderManagerRestClient.createOrder(it.getOrThrow(), orderCreateRequest)
                    else
                        Response.error(403, null)
                }
            else
                orderManagerRestClient.createOrderOldAuthentication(userToken, orderCreateRequest)

            return if (response.isSuccessful) {
                (context.applicationContext as Application).apply {
                    Analytics(this).apply {
                        send("Pass store repository", "flusso_abbonamenti", "successo_create_order","riepilogo_acquitsto_abbonamento-avvio_pagamento")
                    }
                }
                // A successful response with no body throws here and ends in the outer catch.
                Resource.success(response.code(), response.body()!!)

            } else {
                (context.applicationContext as Application).apply {
                    Analytics(this).apply {
                        send("Pass store repository", "flusso_abbonamenti", "errore_500_create_order","riepilogo_acquitsto_abbonamento-popup_errore")
                    }
                }
                try {
                    // An error body such as {"code":422,"message":"x"} gives error 422 with
                    // message "x". A missing body, invalid JSON or missing key falls back to the
                    // HTTP code and status message.
                    val errorObj = JSONObject(response.errorBody()!!.string())
                    Resource.error(
                        errorObj.getInt("code"),
                        null,
                        errorObj.getString("message")
                    )
                } catch (e: Exception) {
                    Resource.error(response.code(), null,response.message())
                }
            }


        } catch (e: Exception) {
            // Any exception during the request or the mapping, network failures included, becomes
            // error 400 with no data and no message.
            return Resource.error(400, null,null)
        }
    }
}
