package eu.zentetix.mkbaas.core.helper;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * <p>
 * Rest interface to upload file data.
 * </p>
 */
public interface MKUploadRestInterface
{

    /**
     * Uploads a file to the server under the given file name.
     *
     * @param file     place holder for a file to process
     * @param fileName file name to upload the file under
     * @return A string if successful, an error message if not.
     */
    @Multipart
    @POST("/files/{file_name}")
    Call<JsonObject> uploadFile(@NonNull @Path("file_name") String fileName, @NonNull @Part MultipartBody.Part file);

}
