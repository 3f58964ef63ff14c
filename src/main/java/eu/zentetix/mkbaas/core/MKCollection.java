/*
 * Wraps one record of a named remote collection as a map from field names to Gson JSON elements.
 * It adds typed readers, change tracking, and save and delete calls through the app instance's
 * default REST interface. Two maps are kept: fields holds the working values that put, unset and
 * reset edit, and originalFieldsMap holds the values last loaded or returned by the server.
 * isChanged compares the two maps. Save and Delete are inner classes bound to the enclosing
 * record; each can run blocking on the caller's thread or be queued through Retrofit with an
 * MKCallback.
 */
package eu.zentetix.mkbaas.core;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import eu.zentetix.mkbaas.MKGsonFactory;
import eu.zentetix.mkbaas.core.exception.MKIllegalDataTypeException;
import eu.zentetix.mkbaas.core.helper.MKDefaultRestInterface;
import eu.zentetix.mkbaas.core.listener.MKCallback;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MKCollection implements Serializable {

    private String collectionName;
    /**
     * Public and reassignable: loadFields and an asynchronous Delete swap in a new map, so code
     * must not cache this reference across those calls.
     */
    public HashMap<String, JsonElement> fields;
    /**
     * Snapshot read by isChanged and reset; it is always a map separate from fields, filled by
     * copying entries.
     */
    private HashMap<String, JsonElement> originalFieldsMap;
    /**
     * True only when the record is built through the name-only constructor; the other constructors
     * set it false and nothing here changes it later.
     */
    private boolean isTransient;
    private MKAppInstance appInstance;

    /**
     * Delegates with an empty map, then sets isTransient to true after the three-argument
     * constructor has set it false; the reassigned originalFieldsMap and appInstance hold the same
     * kind of values the delegated call already stored.
     */
    public MKCollection(String collectionName) {
        this(collectionName, new HashMap<String, JsonElement>(), MKAppInstance.sharedInstance());
        originalFieldsMap = new HashMap<>();
        isTransient = true;
        appInstance = MKAppInstance.sharedInstance();
    }

    /**
     * Returns a new list copied from the key set, so editing it does not touch fields; the order
     * follows HashMap iteration.
     */
    public ArrayList<String> allKeys() {
        return new ArrayList<String>(fields.keySet());
    }

    public <T extends MKObject> T extractMKObject(Class clazz) {
        return MKDriller.getInstance().extractMKObject(clazz, this);
    }

    /**
     * Each call returns a fresh Delete bound to this record; nothing is sent until doSynchronously
     * or doAsynchronously runs.
     */
    public Delete delete() {
        return new Delete();
    }

    public MKCollection(String collectionName, HashMap<String, JsonElement> fields) {
        this(collectionName, fields, MKAppInstance.sharedInstance());
    }

    /**
     * The given map is stored as fields without copying, so later changes by the caller show in
     * this record, while originalFieldsMap gets its own copy of the entries as they are now.
     */
    public MKCollection(String collectionName, HashMap<String, JsonElement> fields, MKAppInstance appInstance) {
        this.collectionName = collectionName;
        this.fields = fields;
        this.originalFieldsMap = new HashMap<String, JsonElement>();
        isTransient = false;
        this.appInstance = appInstance;
        originalFieldsMap.putAll(fields);
    }

    /**
     * Returns the live snapshot map, not a copy; Save.applyJson clears and refills it through this
     * getter, and changing it alters what isChanged and reset see.
     */
    public final HashMap<String, JsonElement> getOriginalFieldsMap() {
        return originalFieldsMap;
    }

    /**
     * Replaces both maps with fresh copies of newValues, so the record starts with no changes and
     * shares no map with newValues or any earlier caller.
     */
    public final void loadFields(HashMap<String, JsonElement> newValues) {
        this.fields = new HashMap<>();
        fields.putAll(newValues);

        this.originalFieldsMap = new HashMap<>();
        originalFieldsMap.putAll(newValues);
    }


    public boolean isTransient() {
        return isTransient;
    }


    /**
     * The cast is unchecked and the stored value is a JsonElement, so asking for another type
     * fails with ClassCastException at the caller's assignment, not here.
     */
    public <T> T get(String fieldName) {
    	if (!hasKey(fieldName)) {
            return null;
        }
        return (T) fields.get(fieldName);
    }

    public boolean getAsBoolean(String fieldName) {
        return getAsBoolean(fieldName, false);
    }

    /**
     * Parses the JSON text of the element, so only the JSON literal true gives true; a JSON string
     * "true" keeps its quotes in the text and parses as false, as do numbers and objects.
     */
    public boolean getAsBoolean(String fieldName, boolean defaultValue) {
    	if (!hasKey(fieldName)) {
            return defaultValue;
        }
        try {
            if (fields.get(fieldName).isJsonNull()) {
                return defaultValue;
            }
            return Boolean.parseBoolean(fields.get(fieldName).toString());
        } catch (Exception e) {
            throw new MKIllegalDataTypeException("Cannot create a boolean from the key \"" + fieldName + "\"");
        }
    }

    /**
     * Treats the value as milliseconds since the epoch, parsed through Double so exponent form
     * works. For example, 1.7E12 becomes 1700000000000. A JSON string fails because its text keeps
     * the quotes, and that raises MKIllegalDataTypeException.
     */
    public Date getAsDate(String fieldName) {
        if (!hasKey(fieldName)) {
            return null;
        }
        try {
            if (fields.get(fieldName).isJsonNull()) {
                return null;
            }
            Double t = Double.valueOf(fields.get(fieldName).toString());
            return new Date(t.longValue());
        } catch (Exception e) {
            throw new MKIllegalDataTypeException("Cannot create a Date from the key \"" + fieldName + "\"");
        }
    }

    public float getAsFloat(String fieldName) {
        return getAsFloat(fieldName, 0);
    }

    /**
     * The value passes through Double and is then narrowed, so 2.5 gives 2.5f; a missing key or
     * JSON null gives defaultValue, which the one-argument form sets to 0.
     */
    public float getAsFloat(String fieldName, float defaultValue) {
    	if (!hasKey(fieldName)) {
            return defaultValue;
        }
        try {
            if (fields.get(fieldName).isJsonNull()) {
                return defaultValue;
            }
            return Double.valueOf(fields.get(fieldName).toString()).floatValue();
        } catch (Exception e) {
            throw new MKIllegalDataTypeException("Cannot create a float from the key \"" + fieldName + "\"");
        }
    }

    public int getAsInt(String fieldName) {
        return getAsInt(fieldName, 0);
    }

    /**
     * Narrowing from Double truncates toward zero, so 3.9 gives 3 and -3.9 gives -3. Values beyond
     * the int range saturate at Integer.MAX_VALUE or MIN_VALUE. A quoted JSON string such as "5"
     * fails and throws MKIllegalDataTypeException.
     */
    public int getAsInt(String fieldName, int defaultValue) {
    	if (!hasKey(fieldName)) {
            return defaultValue;
        }
        try {
            if (fields.get(fieldName).isJsonNull()) {
                return defaultValue;
            }
            return Double.valueOf(fields.get(fieldName).toString()).intValue();
        } catch (Exception e) {
            throw new MKIllegalDataTypeException("Cannot create a int from the key \"" + fieldName + "\"");
        }
    }

    /**
     * Returns the stored array itself, so edits to it change this record's fields; a non-array
     * value makes Gson throw, and that is rethrown as MKIllegalDataTypeException.
     */
    public JsonArray getAsJsonArray(String fieldName) {
    	if (!hasKey(fieldName)) {
            return null;
        }
        try {
            if (fields.get(fieldName).isJsonNull()) {
                return null;
            }
            return fields.get(fieldName).getAsJsonArray();
        } catch (Exception e) {
            throw new MKIllegalDataTypeException("Cannot create a JsonArray from the key \"" + fieldName + "\"");
        }
    }

    /**
     * Follows the same rules as getAsJsonArray: the live object is returned, and a non-object
     * value throws MKIllegalDataTypeException.
     */
    public JsonObject getAsJsonObject(String fieldName) {
    	if (!hasKey(fieldName)) {
            return null;
        }
        try {
            if (fields.get(fieldName).isJsonNull()) {
                return null;
            }
            return fields.get(fieldName).getAsJsonObject();
        } catch (Exception e) {
            throw new MKIllegalDataTypeException("Cannot create a JsonObject from the key \"" + fieldName + "\"");
        }
    }

    public long getAsLong(String fieldName) {
        return getAsLong(fieldName, 0L);
    }

    /**
     * Parsing through Double keeps only 53 bits of precision, so integers above 2^53 may come back
     * rounded.
     */
    public long getAsLong(String fieldName, long defaultValue) {
    	if (!hasKey(fieldName)) {
            return defaultValue;
        }
        try {
            if (fields.get(fieldName).isJsonNull()) {
                return defaultValue;
            }
            return Double.valueOf(fields.get(fieldName).toString()).longValue();
        } catch (Exception e) {
            throw new MKIllegalDataTypeException("Cannot create a long from the key \"" + fieldName + "\"");
        }
    }

    public String getAsString(String fieldName) {
        return getAsString(fieldName, null);
    }

    /**
     * Unlike the numeric readers, this uses Gson getAsString, so JSON strings come back without
     * quotes and numbers and booleans come back as their text; a JSON object value throws and is
     * rethrown as MKIllegalDataTypeException.
     */
    public String getAsString(String fieldName, String defaultValue) {
    	if (!hasKey(fieldName)) {
            return defaultValue;
        }
        try {
            if (fields.get(fieldName).isJsonNull()) {
                return defaultValue;
            }
            return fields.get(fieldName).getAsString();
        } catch (Exception e) {
            throw new MKIllegalDataTypeException("Cannot create a String from the key \"" + fieldName + "\"");
        }
    }

    /**
     * Null when the "id" field is absent or JSON null; Delete reads this value when it builds its
     * request.
     */
    public String getCollectionId() {
        return getAsString("id");
    }

    public String getCollectionName() {
        return collectionName;
    }

    /**
     * A missing or null createdAt gives getAsLong's default of 0, so the result is the epoch
     * rather than null.
     */
    public Date getCreatedAt() {
        return new Date(getAsLong("createdAt"));
    }

    /**
     * Reads the element directly, without the hasKey and JSON-null checks of the getAs readers, so
     * the key must be present and hold a value that getAsString accepts.
     */
    public String getCreatorId() {
        return fields.get("creatorId").getAsString();
    }

    /**
     * A missing or null updatedAt also gives the epoch, through getAsLong's default of 0.
     */
    public Date getUpdatedAt() {
        return new Date(getAsLong("updatedAt"));
    }

    /**
     * Same direct read as getCreatorId: the "updaterId" key must be present.
     */
    public String getUpdaterId() {
        return fields.get("updaterId").getAsString();
    }

    /**
     * Tests presence only: a key mapped to JSON null still counts, which is why each reader also
     * checks isJsonNull.
     */
    public boolean hasKey(String key) {
        return fields.keySet().contains(key);
    }

    /**
     * Equal sizes, plus every original key being present with the same JSON text, means both maps
     * hold the same keys and values. For example, after put("a", 2) over an original "a" of 1, the
     * texts "2" and "1" differ and the method returns true.
     */
    public boolean isChanged() {
        if (fields.size() != originalFieldsMap.size()) {
            return true;
        }
        Iterator<String> it = originalFieldsMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            JsonElement a = originalFieldsMap.get(key);
            JsonElement b = fields.get(key);
            if (b == null) {
                return true;
            }
            if (!a.toString().equals(b.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A new Gson from MKGsonFactory converts the value to a tree, so objects are stored as JSON
     * structures and a null value becomes JsonNull rather than removing the key.
     */
    public <T> void put(String key, T value) {
        Gson gson = MKGsonFactory.newGsonInstance();
        fields.put(key, gson.toJsonTree(value));
    }

    /**
     * Clears and refills the same map object, so references held to fields stay valid; element
     * objects are shared with the snapshot, so a stored JsonObject that was changed in place is
     * not restored.
     */
    public void reset() {
        fields.clear();
        fields.putAll(originalFieldsMap);
    }

    public Save save() {
        return new Save();
    }


    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    @Override
    public String toString() {
        return collectionName + " ## " +  MKGsonFactory.newGsonInstance().toJson(fields);
    }

    /**
     * Removes the key from the snapshot too, so this removal does not count as a change in
     * isChanged and survives reset.
     */
    public void unset(String key) {
    	if (fields != null) {
            fields.remove(key);
    	}
    	if (originalFieldsMap != null) {
            originalFieldsMap.remove(key);
    	}
    }

    /**
     * Sends a delete for this record's collection name and getCollectionId; the id is read when
     * the call is built, so it must be set before either method runs.
     */
    public class Delete implements MKSyncAsyncInterface {

        @Override
        public void doAsynchronously(final MKCallback listener) {
            Call<JsonArray> deleteAsVoid = appInstance.defaultRestInterface.delete(collectionName, getCollectionId());
            deleteAsVoid.enqueue(new Callback<JsonArray>() {

                @Override
                public void onFailure(Call<JsonArray> call, Throwable throwable) {
                    if (listener != null) {
                        // Transport failures reach the listener with the throwable's message, and
                        // the record is passed as both the result and the third argument.
                        listener.onCompleted(getCollection(), new MKError(throwable.getMessage()), getCollection());
                    }
                }

                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    if (response.isSuccessful()) {
                        Type typeOfHashMap = new TypeToken<HashMap<String, JsonElement>>() {}.getType();
                        Gson gson = MKGsonFactory.newGsonInstance();
                        // On success the first element of the returned array, if there is one,
                        // replaces fields wholesale while originalFieldsMap is left as it was, so
                        // isChanged can report true afterwards; an empty array leaves fields
                        // untouched.
                        if (response.body().size() > 0) {
                            HashMap<String, JsonElement> newFields = gson.fromJson(response.body().get(0).toString(), typeOfHashMap);
                            getCollection().fields = newFields;
                        }
                        if (listener != null) {
                            listener.onCompleted(getCollection(), null, getCollection());
                        }
                    } else if (listener != null) {
                        // A non-2xx status is reported as an MKError carrying the code, such as
                        // "Error code 404", and the record is left unchanged.
                        listener.onCompleted(getCollection(), new MKError("Error code " + response.code()), getCollection());
                    }
                }
            });

        }

        @Override
        public MKCollection doSynchronously() throws IOException {
            // Unlike the asynchronous path, this ignores the response body, so fields keep their
            // values after a successful delete.
            Response<JsonArray> response = appInstance.defaultRestInterface.delete(collectionName, getCollectionId()).execute();
            if (!response.isSuccessful()) {
                throw new IOException("Error code " + response.code());
            }
            return MKCollection.this;
        }

        /**
         * Gives the enclosing record to code inside the anonymous callbacks, where this refers to
         * the Callback instead.
         */
        final MKCollection getCollection() {
            return MKCollection.this;
        }

    }

    /**
     * Posts the whole fields map as a UTF-8 JSON body to the collection's endpoint and, on
     * success, replaces the contents of both maps with the object the server returns.
     */
    public class Save implements MKSyncAsyncInterface {

        @Override
        public void doAsynchronously(final MKCallback listener) {

            MKDefaultRestInterface rest = appInstance.defaultRestInterface;
            Gson gson = MKGsonFactory.newGsonInstance();
            // The JSON is captured when the call is built, so puts made while the request is in
            // flight are not sent and are then cleared by applyJson when the response arrives.
            String jsonSnapshot = gson.toJson(fields);
            RequestBody body = null;
            try {
                body = RequestBody.create(MediaType.parse("application/json"), jsonSnapshot.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Call<JsonObject> postAsJsonObject = rest.post(collectionName, body);
            postAsJsonObject.enqueue(new Callback<JsonObject>() {

                @Override
                public void onFailure(Call<JsonObject> call, Throwable throwable) {
                    if (listener != null) {
                        listener.onCompleted(getCollection(), new MKError(throwable.getMessage()), getCollection());
                    }
                }

                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // applyJson runs before the listener, so the listener already sees the
                        // server's fields and an unchanged record.
                        applyJson(response.body());
                        if (listener != null) {
                            listener.onCompleted(getCollection(), null, getCollection());
                        }
                    } else if (listener != null) {
                        listener.onCompleted(getCollection(), new MKError("Error code " + response.code()), getCollection());
                    }
                }
            });

        }

        @Override
        public MKCollection doSynchronously() throws IOException {
            MKDefaultRestInterface rest = appInstance.defaultRestInterface;
            Gson gson = MKGsonFactory.newGsonInstance();
            String jsonSnapshot = gson.toJson(fields);
            RequestBody body = null;
            try {
                body = RequestBody.create(MediaType.parse("application/json"), jsonSnapshot.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Call<JsonObject> postAsJsonObject = rest.post(collectionName, body);
            // A failing status throws IOException with the code before applyJson, leaving both
            // maps as they were.
            Response<JsonObject> response = postAsJsonObject.execute();
            if (!response.isSuccessful()) {
                throw new IOException("Error code " + response.code());
            }
            JsonObject json = response.body();
            applyJson(json);
            return MKCollection.this;
        }

        /**
         * Refills both maps in place rather than replacing them, so a caller's map passed to the
         * constructor is refilled too; afterwards fields and the snapshot match and isChanged
         * returns false. json must be non-null.
         */
        public final void applyJson(JsonObject json) {
            Type typeOfHashMap = new TypeToken<HashMap<String, JsonElement>>() {}.getType();
            Gson gson = MKGsonFactory.newGsonInstance();
            HashMap<String, JsonElement> jsonCollection = gson.fromJson(json.toString(), typeOfHashMap);
            this.getCollection().fields.clear();
            this.getCollection().fields.putAll(jsonCollection);
            this.getCollection().getOriginalFieldsMap().clear();
            this.getCollection().getOriginalFieldsMap().putAll(jsonCollection);
        }

        final MKCollection getCollection() {
            return MKCollection.this;
        }

    }


    public class Refresh implements MKSyncAsyncInterface {
        @Override
        public void doAsynchronously(MKCallback callback) {

        }
        @Override
        public MKCollection doSynchronously() {
            return null;

        }
    }

}
