/*
 * Represents a record of the "files" collection and moves file content to and from the server.
 * Upload sends the local file as a multipart part, takes the "id" from the reply, and queries the
 * files collection for the record whose "file" field equals that id. It then copies that record's
 * values into a new MKCollectionFile. Download opens a plain HTTP GET on the stored location and
 * hands back the response stream. Both offer a blocking form and a callback form that does not
 * block the caller.
 */
package eu.zentetix.mkbaas.core;

import android.os.AsyncTask;

import com.google.gson.JsonObject;

import eu.zentetix.mkbaas.core.listener.MKCallback;
import eu.zentetix.mkbaas.core.listener.MKQueryCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MKCollectionFile extends MKCollection {

    static public final String FILES_COLLECTION_NAME = "files";
    /**
     * Upload's query uses the literal "file", which must stay equal to this constant.
     */
    static public final String FIELD__REMOTE_FILE_NAME = "file";
    static public final String FIELD__FILE_NAME = "name";
    static public final String FIELD__FILE_LOCATION = "location";
    static public final String FIELD__FILE_SIZE = "size";

    /**
     * Goes through the name-only MKCollection constructor, so every instance starts transient with
     * empty maps.
     */
    public MKCollectionFile() {
        super(FILES_COLLECTION_NAME);
    }

    public Upload upload(String fileName, File file) {
        return new Upload(fileName, file);
    }

    /**
     * The location is read now; a record without one gives a Download holding a null URL.
     */
    public Download download() {
        return new Download(getLocation());
    }

    public String getFileName() {
        return getAsString(FIELD__FILE_NAME);
    }

    public String getLocation() {
        return getAsString(FIELD__FILE_LOCATION);
    }

    public String getRemoteFileName() {
        return getAsString(FIELD__REMOTE_FILE_NAME);
    }

    /**
     * A missing size reads as 0, and a size beyond the int range saturates, because getAsInt
     * narrows from Double.
     */
    public int getSize() {
        return getAsInt(FIELD__FILE_SIZE);
    }

    /**
     * Static, so it is not tied to the MKCollectionFile that created it; its result is a new
     * MKCollectionFile built from the query result.
     */
    public static class Upload implements MKSyncAsyncInterface {

        public final String fileName;
        public final File file;

        public Upload(String fileName, final File file) {
            this.fileName = fileName;
            this.file = file;
        }

        @Override
        public void doAsynchronously(final MKCallback listener) {

            // OkHttp reads the file when the request body is written, not here, so the file must
            // still exist when the call executes.
            RequestBody fileTypedOutput = RequestBody.create(MediaType.parse("application/octet-stream"), file);

            // The form part name is fixed as "file", while fileName becomes the part's filename
            // and is also passed to uploadFile.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, fileTypedOutput);

            MKAppInstance instance = MKAppInstance.sharedInstance();
            Call<JsonObject> uploadFileCall = instance.uploadRestInterface.uploadFile(fileName, part);
            uploadFileCall.enqueue(
                    new Callback<JsonObject>() {
                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable throwable) {
                            android.util.Log.i("mia", "error: " + (throwable.getCause() != null ? throwable.getCause().getClass() : null));

                            if (listener != null) {
                                // Here this is the Retrofit Callback, so listeners receive it as
                                // the third argument rather than the Upload.
                                listener.onCompleted(null, new MKError(throwable.getMessage()), this);
                            }
                        }

                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Everything after the upload, including the follow-up query, runs
                            // only when a listener is given; with a null listener the file is
                            // still sent but no record is fetched.
                            if (listener != null) {
                                if (!response.isSuccessful() || response.body() == null) {
                                    listener.onCompleted(null, new MKError("HTTP " + response.code()), this);
                                    return;
                                }
                                // The upload reply must carry a string "id", which is then matched
                                // against the "file" field of the files collection.
                                String fileId = response.body().get("id").getAsString();
                                MKQueryCallback queryListener = new MKQueryCallback() {
                                    @Override
                                    public void onCompleted(ArrayList<MKCollection> collections, MKError error, MKQuery query) {
                                        // A query error or a null or empty result is reported as
                                        // an error; otherwise only the first match is used, even
                                        // if several records share the id.
                                        if (error != null || collections == null || collections.isEmpty()) {
                                            listener.onCompleted(null, error != null ? error : new MKError("File not found"), this);
                                            return;
                                        }
                                        MKCollection collection = collections.get(0);
                                        MKCollectionFile collectionFile = new MKCollectionFile();
                                        // Copies the snapshot map of the match, so the new record
                                        // starts with equal fields and snapshot and reports no
                                        // changes.
                                        collectionFile.loadFields(collection.getOriginalFieldsMap());
                                        listener.onCompleted(collectionFile, error, this);
                                    }
                                };
                                MKQuery query = new MKQuery(FILES_COLLECTION_NAME);
                                query.whereKeyEqualTo("file", fileId);
                                query.findAll().doAsynchronously(queryListener);
                            }
                        }
                    }
            );
        }

        @Override
        public MKCollectionFile doSynchronously() throws IOException {

            RequestBody fileTypedOutput = RequestBody.create(MediaType.parse("application/octet-stream"), file);

            MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, fileTypedOutput);

            Call<JsonObject> uploadFileCall = MKAppInstance.sharedInstance().uploadRestInterface.uploadFile(fileName, part);
            // Blocks the calling thread for the upload and then for the query, so it belongs off
            // the Android main thread.
            Response<JsonObject> response = uploadFileCall.execute();
            JsonObject fileJson = response.body();
            if (!response.isSuccessful() || fileJson == null) {
                throw new IOException("HTTP " + response.code());
            }
            String fileId = fileJson.get("id").getAsString();

            MKQuery query = new MKQuery(FILES_COLLECTION_NAME);
            query.whereKeyEqualTo("file", fileId);
            ArrayList<MKCollection> filesCollectionList = query.findAll().doSynchronously();
            // An empty query result becomes an IOException; with several matches, the first one is
            // taken.
            if (filesCollectionList.isEmpty()) {
                throw new IOException("File not found");
            }
            MKCollection collection = filesCollectionList.get(0);
            MKCollectionFile collectionFile = new MKCollectionFile();
            collectionFile.loadFields(collection.getOriginalFieldsMap());

            return collectionFile;
        }

    }

    /**
     * Holds only the URL captured at creation; each call opens a new connection, and the caller
     * owns and must close the returned stream.
     */
    public static class Download implements MKSyncAsyncInterface {

        public final String url;

        public Download(String url) {
            this.url = url;
        }

        @Override
        public void doAsynchronously(final MKCallback listener) {
            // doInBackground calls the listener itself, so the callback runs on an AsyncTask pool
            // thread, not the main thread; THREAD_POOL_EXECUTOR lets several downloads run in
            // parallel.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        InputStream inputStream = null;
                        try {
                            URL url = new URL(it.lanrotor.core.network.ServerRedirectInterceptor.redirect(Download.this.url));
                            HttpURLConnection connection;
                            connection = (HttpURLConnection)url.openConnection();
                            connection.setRequestMethod("GET");
                            inputStream = connection.getInputStream();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Connection errors are printed and leave inputStream null, which is then
                        // reported as "InputStream is null" rather than with the original message.
                        if (inputStream != null) {
                            listener.onCompleted(inputStream, null, null);
                        } else {
                            listener.onCompleted(null, new MKError("InputStream is null"), null);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        listener.onCompleted(null, new MKError(ex.getMessage()), null);
                    }
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        @Override
        public InputStream doSynchronously() {
            InputStream inputStream = null;
            try {
                URL url = new URL(it.lanrotor.core.network.ServerRedirectInterceptor.redirect(Download.this.url));
                HttpURLConnection connection;
                connection = (HttpURLConnection)url.openConnection();
                connection.setRequestMethod("GET");
                inputStream = connection.getInputStream();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return inputStream;
        }

    }

    public static class MKFileTypedOutput extends RequestBody {

        @Override
        public final void writeTo(BufferedSink sink) throws IOException {
            throw null;
        }

        @Override
        public final MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

    }

}
