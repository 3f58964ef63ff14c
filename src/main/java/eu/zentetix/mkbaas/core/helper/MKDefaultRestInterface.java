package eu.zentetix.mkbaas.core.helper;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * <p>
 * Default rest service interface for the Retrofit service.
 * </p>
 */
public interface MKDefaultRestInterface
{
    /**
     * Performs a DELETE http-request with provided table and collection parameter.
     *
     * @param table        table that defines the file
     * @param collectionId id of the collection to delete
     * @return The result of the current page as JsonArray.
     */
    @DELETE("/{path}/{id}")
    Call<JsonArray> delete(@NonNull @Path(value = "path", encoded = true) String table, @Path(value = "id", encoded = true) String collectionId);

    /**
     * Request a new password for the account registered under current email.
     *
     * @param body The required information for a valid forget request.
     * @return An error message if something is wrong.
     */
    @POST("/users/forgot")
    Call<JsonObject> forgot(@NonNull @Body RequestBody body);

    /**
     * Performs a GET http-request for a list of count files.
     *
     * @param url full url path
     * @return The result of the current page as JsonArray.
     */
    @GET
    Call<JsonElement> getCountRequest(@NonNull @Url String url);

    /**
     * Logs in with current authentication header information and returns user data if valid.
     *
     * @return A JsonObject that contains all higher authorization permissions and information about a user, as well as a session token and complete successful address header.
     */
    @GET("/users/me")
    Call<JsonObject> getMe();

    /**
     * Performs a GET http-request for a list or file with current encoded url path as call parameter.
     *
     * @param url url path that defines the user
     * @return The result of the current page as JsonArray or JsonObject.
     */
    @GET
    Call<JsonElement> getRequest(@NonNull @Url String url);

    /**
     * The login service is as always a little bit different as it does not require the authentication header. Instead the user name and password are send in clear text. This is why the service always should be requested via https!
     *
     * @param name name that represents the user
     * @param pass secret pass for user
     * @return A JsonObject that contains all higher authorization permissions and information about a user, as well as a session token and complete successful address header.
     */
    @FormUrlEncoded
    @POST("/users/login")
    Call<JsonElement> login(@NonNull @Field("email") String name, @NonNull @Field("password") String pass);

    /**
     * Performs a POST http-request for given request path and collections.
     *
     * @param table      table that defines the user
     * @param collection collection to select the user
     * @return The result of the current page as JsonArray.
     */
    @POST("/{path}")
    Call<JsonObject> post(@NonNull @Path(value = "path", encoded = true) String table, @NonNull @Body RequestBody collection);

    /**
     * Registers an user.
     *
     * @param body The required information for a valid login.
     * @return An error message if something is wrong or user information if successful.
     */
    @POST("/users")
    Call<JsonElement> register(@NonNull @Body RequestBody body);

    /**
     * Adds a device to the device table which enables backend addressed push messages.
     *
     * @param body A declaration of the device to register for push messages.
     * @return A string if successful, an error message if not.
     */
    @POST("/devices")
    Call<JSONObject> registerDevice(@NonNull @Body RequestBody body);
}
