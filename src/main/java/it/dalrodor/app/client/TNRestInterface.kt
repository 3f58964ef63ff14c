/*
 * Declares the Retrofit endpoints the app calls on its backend for news, timetables, train
 * solutions, geofences, registration, bookmarks, payments, orders, employee surveys and contact
 * points. The plain functions return a Call, which the caller must execute or enqueue. The suspend
 * functions run when called and return a Response, and its isSuccessful flag must be checked
 * because error statuses do not throw. Several paths appear more than once and differ only in
 * return type, blocking style, or whether the user is identified by an Authorization token or a
 * User-Token header.
 */
package it.dalrodor.app.client

import com.google.gson.JsonObject
import it.dalrodor.app.model.CrudPushMessage
import it.dalrodor.app.model.Informative
import it.dalrodor.app.model.TNBreakingNews
import it.dalrodor.app.model.TNTimeTableItem
import it.dalrodor.app.model.buy.DisabledProduct
import it.dalrodor.app.model.crud.CrudCustomerCare
import it.dalrodor.app.model.crud.CrudTicketOffice
import it.dalrodor.app.model.crud.CrudTicketSeller
import it.dalrodor.app.model.network.AppVersionBlock
import it.dalrodor.app.model.network.CityResponse
import it.dalrodor.app.model.network.InformativeMessage
import it.dalrodor.app.model.network.RegistrationFullResponse
import it.dalrodor.app.model.network.StatesAndProvincesResponse
import it.dalrodor.app.model.network.bookmarks.BookmarkResponse
import it.dalrodor.app.model.network.geofence.Geofence
import it.dalrodor.app.model.network.gestpay.UserPaymentToken
import it.dalrodor.app.model.network.profile.orderDocuments.OrderDocumentsResponse
import it.dalrodor.app.model.network.profile.ordersHistory.OrdersHistoryResponseItem
import it.dalrodor.app.ui.payments.paymentGatewayManager.models.PaymentStatus
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.train.models.passengersMonitoring.EmployeePostAnswer
import it.lanrotor.train.models.passengersMonitoring.EmployeeSurveyQuestion
import it.lanrotor.train.models.passengersMonitoring.EmployeeSurveyTopic
import it.lanrotor.train.models.passengersMonitoring.FreeReportBody
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.ArrayList

@Deprecated("")
interface TNRestInterface {

    /**
     * If the id is null, Retrofit drops the query parameter, so the request goes out as a bare
     * /usernews.
     */
    @GET("/usernews")
    fun getNews(@Query("id") uuid: String?): Call<ArrayList<TNBreakingNews>>
    @GET("/m53")
    fun getTimeTable(@Query("station_id") mirId: String?): Call<ArrayList<TNTimeTableItem>>
    /**
     * This shares its path with getSolutionByTrainSuspend and getSolutionByTrainAsync. This one
     * returns a Call, while the other two suspend and wrap the list in a Response.
     */
    @GET("/train/{train_id}")
    fun getSolutionByTrain(@Path("train_id") mirId: String?, @Query ("language") language: String?): Call<ArrayList<HafasSolution>>

    /**
     * Null arguments are left out of the URL. For example, latitude 45.0 and longitude 9.0 with a
     * null references flag give /geofence/nearest?latitude=45.0&longitude=9.0.
     */
    @GET("/geofence/nearest")
    fun getGeofencePoints(@Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?, @Query("references") references: Boolean? ): Call<List<Geofence>>

    @GET("/v2/informatives/")
    suspend fun getInformative(): Response<List<Informative>>

    @GET("/v2/informative-message/")
    fun getInformativeMessage(
    ): Call<List<InformativeMessage>>

    @GET("/v2/push-messages/{id}")
    suspend fun getMessageById(
        @Path("id") messageId: String
    ): Response<CrudPushMessage>

    @GET("/train/{train_id}")
    suspend fun getSolutionByTrainSuspend(@Path("train_id") mirId: String, @Query ("language") language: String?): Response<List<HafasSolution>>

    @GET("/train/{train_id}")
    suspend fun getSolutionByTrainAsync(@Path("train_id") mirId: String?, @Query ("language") language: String?): Response<ArrayList<HafasSolution>>



    @POST("/nordcomuser/register")
    fun register(@Body body : RequestBody): Call<JsonObject>

    /**
     * If udid is null, Retrofit omits the User-Token header rather than sending an empty one.
     */
    @POST("/sso/register/upgrade")
    fun registerFull(@Header ("User-Token") udid: String?, @Body body : RequestBody): Call<RegistrationFullResponse>

    @GET("/app_version_block")
    fun getListVersionsBlock(@Query("android_package_id") id: String?): Call<ArrayList<AppVersionBlock>>

    @POST("/sso/create_guest")
    fun createGuest(): Call<JsonObject>


    @Deprecated("")
    @GET("/custom/geo/cities")
    fun getCitiesByProvinceId(@Query("province_id") provinceId: Int?): Call<List<CityResponse>>

    @Deprecated("")
    @GET("/custom/geo/states_and_provinces")
    suspend fun getStatesAndProvinces(): Response<StatesAndProvincesResponse>

    /**
     * Unlike the other endpoints here, the bookmark paths have no leading slash. Retrofit
     * therefore resolves them against the base URL's path rather than the host root.
     */
    @POST("custom/v2/bookmarks")
    fun updateBookmarks(@Body body: RequestBody): Call<BookmarkResponse>

    @DELETE("custom/v2/bookmarks/{id}")
    fun deleteBookmark(@Path("id") id: String?): Call<BookmarkResponse>

    @GET("custom/v2/bookmarks")
    fun getBookmarks(@Query("uuid") udid: String?): Call<BookmarkResponse>

    @POST("custom/v2/bookmarks/register")
    fun registerToBookmarkNotifications(@Body body: RequestBody): Call<ResponseBody>

    @GET("/usernews")
    fun getNewsOld(@Query("id") udid: String?): Call<ArrayList<TNBreakingNews>>

    /**
     * This sends the Authorization token and, when uuid is non-null, the User-Token header as
     * well.
     */
    @GET("/payment/status/{order_id}")
    suspend fun checkOrderStatusFlowManager(@Path("order_id") orderID: String, @Header ("Authorization") token: String, @Header("User-Token") uuid: String?): Response<PaymentStatus>

    /**
     * This is paired with getCreditCardTokensOldAuthentication on the same path: this variant
     * authenticates through Authorization, the other through User-Token. The delete and
     * order-documents calls below follow the same split.
     */
    @GET("/pay/token")
    suspend fun getCreditCardTokens(@Header ("Authorization") token: String): Response<ArrayList<UserPaymentToken>>

    @GET("/pay/token")
    suspend fun getCreditCardTokensOldAuthentication(@Header ("User-Token") uuid : String?): Response<ArrayList<UserPaymentToken>>

    /**
     * A Response<Void> has no body to read, so the outcome shows only in the status code. A null
     * cardToken drops the token query parameter.
     */
    @DELETE("/pay/token")
    suspend fun creditCardDelete(@Header ("Authorization") token: String, @Query("token") cardToken : String?) : Response<Void>

    @DELETE("/pay/token")
    suspend fun creditCardDeleteOldAuthentication(@Header ("User-Token") uuid : String?, @Query("token") cardToken : String?) : Response<Void>

    @GET("/orders/{orderId}/documents")
    suspend fun getOrderDocuments(@Header ("Authorization") token: String, @Path("orderId") orderId: String): Response<OrderDocumentsResponse>

    @GET("/orders/{orderId}/documents")
    suspend fun getOrderDocumentsOlderAuthentication(@Path("orderId") orderId: String, @Header ("User-Token") uuid : String?): Response<OrderDocumentsResponse>


    @POST("/geofence-api/checkin/register")
    fun sendTriggeredLocation(@Body body: RequestBody): Call<Any?>

    /**
     * Null filters are omitted, and limit and skip are sent as _l and _sk. The categories list
     * becomes one repeated parameter per element, so listOf("a", "b") yields
     * categories=a&categories=b.
     */
    @GET("/orders/v2/history/{ssoUserId}")
    suspend fun getOrdersHistory(@Path("ssoUserId") ssoUserId: String, @Query ("dateFrom") dateFrom: String?, @Query ("dateTo") dateTo: String?,
                                 @Query ("_l") limit: Int?, @Query ("_sk") skip: Int?, @Query ("categories") categories: List<String>?,
                                 @Query ("language") language: String?) : Response<List<OrdersHistoryResponseItem>>

    @POST("/v2/geofence-message-read/")
    suspend fun sendGeofenceMessageRead(@Body body: RequestBody): Response<Any>


    /**
     * These take typed bodies rather than a RequestBody, so the Retrofit converter serialises
     * them.
     */
    @POST("/survey")
    suspend fun postEmployeeAnswer(@Body body : EmployeePostAnswer) : Response<Any>

    @POST("/free-report")
    suspend fun postFreeReport(@Body body : FreeReportBody) : Response<Any>

    @GET("/v2/employee-survey-questions/")
    suspend fun getEmployeeSurveyQuestions(): Response<List<EmployeeSurveyQuestion>>

    @GET("/v2/employee-survey-questions-topics/")
    suspend fun getEmployeeTopics(): Response<List<EmployeeSurveyTopic>>

    /**
     * Both values are non-null Strings, so _q and _s are always present in the query.
     */
    @GET("/v2/disabled-products/")
    suspend fun getDisabledProducts(@Query ("_q") endingDate: String, @Query ("_s") includeEnd: String): Response<List<DisabledProduct>>

    /**
     * The response elements are typed as Any, so interpreting a match is left to the caller.
     */
    @GET("/v2/employee-codes/")
    suspend fun checkEmployeeCode(@Query ("_q") code: String) : Response<List<Any>>

    /**
     * The access token travels in the query string and is dropped when null, while device_token is
     * always sent.
     */
    @GET("/passengers-monitoring-service/next-train")
    suspend fun getNextTrain(@Query("access_token") token: String?, @Query("device_token") udid: String): Response<NextTrain>

    /**
     * This posts to the same path as ControllersRestInterface.leaveFeedbackControllers but sends
     * no secret header.
     */
    @POST("/passengers-monitoring-service/crowding/feedback")
    suspend fun leaveFeedback(@Body body: RequestBody, ) : Response<Void>

    /**
     * Ticket sellers, ticket offices and customer care each come in two forms on one path: one
     * unfiltered and one filtered by a mir_code query value.
     */
    @GET("/v2/ticket-sellers/")
    suspend fun getTicketSellers(): Response<List<CrudTicketSeller>>

    @GET("/v2/ticket-sellers/")
    suspend fun getTicketSellersByMirCode( @Query("mir_code") mirCode: String): Response<List<CrudTicketSeller>>

    @GET("/v2/ticket-offices/")
    suspend fun getTicketOffices(): Response<List<CrudTicketOffice>>

    @GET("/v2/ticket-offices/")
    suspend fun getTicketOfficesByMirCode(@Query("mir_code") mirCode: String): Response<List<CrudTicketOffice>>

    @GET("/v2/customer-care/")
    suspend fun getCustomerCares(): Response<List<CrudCustomerCare>>

    @GET("/v2/customer-care/")
    suspend fun getCustomerCaresByMirCode(@Query("mir_code") mirCode: String): Response<List<CrudCustomerCare>>


}
