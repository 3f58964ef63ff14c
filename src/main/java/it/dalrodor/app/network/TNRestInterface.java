/*
 * Declares the backend HTTP endpoints that Retrofit turns into Call objects. They cover news,
 * purchased tickets and season tickets by token, train solutions by train or by route, user
 * registration and login, timetables by station, and reading and writing notification settings.
 * Every path starts with a slash, so Retrofit resolves it against the root of the base URL's host
 * rather than any path in it.
 */
package it.dalrodor.app.network;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import it.dalrodor.app.model.TNBreakingNews;
import it.dalrodor.app.model.TNNotificationSettings;
import it.dalrodor.app.model.TNPass;
import it.dalrodor.app.model.TNSolution;
import it.dalrodor.app.model.TNTicket;
import it.dalrodor.app.model.TNTimeTableItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * interfaccia utilizzata da Retrofit
 */
public interface TNRestInterface {

    @GET("/usernews")
    Call<ArrayList<TNBreakingNews>> getNews(
            @Query("id") String id
    );

    @GET("/nordcomstore")
    Call<ArrayList<TNTicket>> getTicketList(
            @Query("token") String token
    );

    @GET("/nordcomseasonticket")
    Call<ArrayList<TNPass>> getPassList(
            @Query("token") String token
    );

    /**
     * The train code is substituted into the path and URL-encoded, which is Retrofit's default.
     */
    @GET("/train/{train_id}")
    Call<ArrayList<TNSolution>> getSolutionByTrain(
            @Path("train_id") String trainCode
    );

    /**
     * Each argument becomes one query parameter: booleans are sent as true or false and ints as
     * decimal text.
     */
    @GET("/hafas")
    Call<ArrayList<TNSolution>> getSolutions(
            @Query("orig") String departureId,
            @Query("dest") String arrivalId,
            @Query("departure_date") String departureDate,
            @Query("departure_hour") String departureHour,
            @Query("type") int type,
            @Query("live_data") boolean fetchLiveData,
            @Query("plus") boolean regionalExclude,
            @Query("no_changes") int acceptedChanges,
            @Query("transfers") int transfers
    );

    /**
     * Register, login and the settings update post a prebuilt RequestBody unchanged, so the caller
     * decides its content type; register and login return the raw JSON response.
     */
    @POST("/nordcomuser/register")
    Call<JsonObject> register(
            @Body RequestBody requestBody
    );

    @POST("/nordcomuser")
    Call<JsonObject> login(
            @Body RequestBody requestBody
    );

    @POST("/userconfig/update-config")
    Call<TNNotificationSettings> pushUserConfig(
            @Body RequestBody requestBody
    );

    @GET("/m53")
    Call<ArrayList<TNTimeTableItem>> getTimeTable(
            @Query("station_id") String stationId
    );

    @GET("/userconfig/get-config")
    Call<TNNotificationSettings> getUserConfig(@Query("userId") String userId);
}
