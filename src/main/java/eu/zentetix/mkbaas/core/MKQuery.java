package eu.zentetix.mkbaas.core;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import eu.zentetix.mkbaas.MKGsonFactory;
import eu.zentetix.mkbaas.core.listener.MKCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class represents a MBaaS database query. To effectively build a query, a
 * <strong>filter</strong> must be set. Filters are made through an
 * {@link MKQueryFilter} instance. All queries have a
 * <strong>limit/skip</strong> parameter for pagination and a
 * <strong>sortOrders</strong> parameter to sort-by a given field.
 * <p>
 * Query <strong>results</strong> can be returned two ways:
 * <ul>
 * <li>Using the {@link FindAll} this queries returns all the found documents in
 * the defined collection.</li>
 * <li>Using the {@link CountAll} this queries returns back only the <strong>count</strong> of the found documents in
 * the defined collection.</li>
 * </ul>
 * For each of these methods, an <strong>synchronous</strong> method, i.e.
 * <code>doSynchronously()</code>, and an <strong>asynchrous</strong> method,
 * i.e. <code>doAsynchronously()</code>, are available.<br>
 * The synchronous function call will block calling thread until it finishes.<br>
 * The asynchronous function call returns immediately; a callback can be defined
 * as argument. Once the data are retrieved and manipulated, the callback is called.<br>
 * Notice that the callback is <i>not</i> executed in sequence within the current thread.
 * <p>
 * Reset the query with {@link #reset()} to start a fresh query
 * <p>
 * <pre>
 * // How to perform a single object query
 * // Synchronously
 * MKQuery q = new MKQuery(&quot;products&quot;);
 * q.whereKeyEqualTo(&quot;colour&quot;, &quot;blue&quot;);
 * q.whereKeyNotEqualTo(&quot;productName&quot;, &quot;grocery&quot;);
 * q.addOrderBy(&quot;productName&quot;, SORT.ASC);
 * q.setLimit(20);
 * q.setSkip(10 * page);
 * </pre>
 * This method executes the count query synchronously.
 * <pre>
 * try {
 *     Integer count = q.countAll().doSynchronously();
 * } catch (Exception e) {
 *     // An exception has been raised
 * }
 * </pre>
 * This method executes the data retrieval synchronously.
 * <pre>
 * try {
 *     MKCollectionArrayList cols = q.findAll().doSynchronously();
 * } catch (Exception e) {
 *     // An exception has been raised
 * }
 * </pre>
 * Applied filters are combined to obtain a <strong>logical and</strong>:
 * <pre>
 * // How to combine conditions
 * MKQuery q = new MKQuery(&quot;vehicles&quot;);
 * q.whereKeyContainedIn(&quot;age&quot;, 18, 20);
 * q.whereKeyEqualTo(&quot;doors&quot;, 5);
 * </pre>
 *
 * Notice that you can also use an already built <code>MKQueryFilter</code> as
 * argument of the <code>setFilter()</code> method.
 */
public class MKQuery {

    /**
     * The value is the number sent in $sort: 1 ascending, -1 descending.
     */
    public enum SORT {
        ASC(1), DSC(-1);

        public final int value;

        private SORT(int value) {
            this.value = value;
        }
    }

    /**
     * Both default to 0 and are always sent as $limit and $skip.
     */
    public int limit;

    public int skip;

    /**
     * Collection's name associated to the query.
     */
    public String collectionName;

    /**
     * Held as a LinkedHashMap, so when several sort keys are set their order in $sort
     * is the order they were added in.
     */
    public HashMap<String, Integer> sortOrders;

    public MKQueryFilter filter;

    public final MKAppInstance appInstance;

    /**
     * Constructor.
     * <p>
     * Creates a new query on the given collection.
     * By default, query properties are initialized as follows:
     * <ul>
     * <li>limit = 0</li>
     * <li>skip = 0</li>
     * <li>collectionName = provided collectionName</li>
     * <li>filter = {} (Empty JsonObject)</li>
     * <li>sortOrders = {} (Empty HashMap)</li>
     * </ul>
     * @param collectionName
     *            name of the collection to be queried
     */
    public MKQuery(String collectionName){
        this.collectionName = collectionName;
        this.limit = 0;
        this.skip = 0;
        this.filter = new MKQueryFilter();
        this.sortOrders = new LinkedHashMap<>();

        // The app instance is captured at construction; later changes to the shared instance are
        // not seen by this query.
        this.appInstance = MKAppInstance.sharedInstance();
    }

    /**
     * Export collectionName parameter of the current query
     * @return collectionName associated to the current query
     */
    public String getCollectionName() {
        return collectionName;
    }

    /**
     * Set collectionName parameter of the current query.
     * @param collectionName to bet set
     */
    public void setCollectionName(String collectionName){
        this.collectionName = collectionName;
    }

    /**
     * Set a filter to be applied in the built query.
     * @param filter MKQueryFilter instance.
     */
    public void setFilter(MKQueryFilter filter){
        // The filter's json object is used directly, so later where* calls and query builds modify
        // the caller's filter as well.
        this.filter = filter;
    }

    /**
     * Set limit parameter of the query, which specifies the maximum number of
     * elements to be returned as a result of the query. Combined with skip, it
     * allow pagination.
     * @param limit max number of elements to be returned.
     */
    public void setLimit(int limit){
        this.limit = limit;
    }

    /**
     * Set skip parameter of the query, which specifies the minimum row, before
     * which any result document should be dropped. To be correctly used, limit
     * parameter must be set. It allows pagination through results.
     * @param skip min integer value defining the lower-bound element index
     *            from which results should start.
     */
    public void setSkip(int skip){
        this.skip = skip;
    }

    /**
     * Generate queryFilter to target objects having a specific id
     * @param objId id to be targeted
     */
    public void whereCollectionIdMatches(String objId){
        whereKeyEqualTo("id", objId);
    }

    /**
     * Generate queryFilter to target all the objects having the specified keyName
     * <i>equal</i> to the specified value.
     * @param keyName name of the targeted key. This string can be parsed to reach embedded
     *                objects, within existing ones.
     * @param value to be matched in the selected keys.
     */
    public <T> void whereKeyEqualTo(String keyName, T value){
        MKQueryFilter filter = MKQueryFilter.EQUALS(keyName, value);
        // Each where* call appends a clause to the top-level $and array, so all conditions must
        // hold together.
        MKQuery.addAndClause(this.filter.json, filter.json);
    }

    /**
     * Generate queryFilter to target all the objects having the specified keyName
     * <i>not equal</i> to the specified value.
     * @param keyName name of the targeted key. This string can be parsed to reach embedded
     *                objects, within existing ones.
     * @param value to be matched in the selected keys.
     */
    public <T> void whereKeyNotEqualTo(String keyName, T value){
        MKQueryFilter filter = MKQueryFilter.NOT_EQUALS(keyName, value);
        MKQuery.addAndClause(this.filter.json, filter.json);
    }

    /**
     * Generate queryFilter to target all the objects having the specified keyName
     * <i>less than</i> the specified value.
     * @param keyName name of the targeted key. This string can be parsed to reach embedded
     *                objects, within existing ones.
     * @param value to be matched in the selected keys.
     */
    public <T> void whereKeyLessThan(String keyName, T value){
        MKQueryFilter filter = MKQueryFilter.LESS_THAN(keyName, value);
        MKQuery.addAndClause(this.filter.json, filter.json);
    }
    /**
     * Generate queryFilter to target all the objects having the specified keyName
     * <i>less than or equal to</i> the specified value.
     * @param keyName name of the targeted key. This string can be parsed to reach embedded
     *                objects, within existing ones.
     * @param value to be matched in the selected keys.
     */
    public <T> void whereKeyLessThanOrEqualTo(String keyName, T value){
        MKQueryFilter filter = MKQueryFilter.LESS_THAN_OR_EQUALS(keyName, value);
        MKQuery.addAndClause(this.filter.json, filter.json);
    }

    /**
     * Generate queryFilter to target all the objects having the specified keyName
     * <i>greather than</i> the specified value.
     * @param keyName name of the targeted key. This string can be parsed to reach embedded
     *                objects, within existing ones.
     * @param value to be matched in the selected keys.
     */
    public <T> void whereKeyGreatherThan(String keyName, T value){
        MKQueryFilter filter = MKQueryFilter.GREATER_THAN(keyName, value);
        MKQuery.addAndClause(this.filter.json, filter.json);
    }

    /**
     * Generate queryFilter to target all the objects having the specified keyName
     * <i>greather than or equal to</i> the specified value.
     * @param keyName name of the targeted key. This string can be parsed to reach embedded
     *                objects, within existing ones.
     * @param value to be matched in the selected keys.
     */
    public <T> void whereKeyGreatherThanOrEqualTo(String keyName, T value){
        MKQueryFilter filter = MKQueryFilter.GREATER_THAN_OR_EQUALS(keyName, value);
        MKQuery.addAndClause(this.filter.json, filter.json);
    }

    /**
     * Generate queryFilter to target all the objects having the specified keyName
     * <i>contained in</i> the specified values.
     * @param keyName name of the targeted key. This string can be parsed to reach embedded
     *                objects, within existing ones.
     * @param values to be matched in the selected keys.
     */
    public <T> void whereKeyContainedIn(String keyName, T... values){
        MKQueryFilter filter = MKQueryFilter.IN(keyName, values);
        MKQuery.addAndClause(this.filter.json, filter.json);
    }

    /**
     * Generate queryFilter to target all the objects having the specified keyName
     * <i>not contained in</i> the specified values.
     * @param keyName name of the targeted key. This string can be parsed to reach embedded
     *                objects, within existing ones.
     * @param values to be matched in the selected keys.
     */
    public <T> void whereKeyNotContainedIn(String keyName, T... values){
        MKQueryFilter filter = MKQueryFilter.NOT_IN(keyName, values);
        MKQuery.addAndClause(this.filter.json, filter.json);
    }

    /**
     * Set to sort results by creation date ascending order.
     */
    public void orderAscendingByCreationDate(){
        this.addOrderBy("createdAt", SORT.ASC);
    }

    /**
     * Set to sort results by creation date descending order.
     */
    public void orderDescendingByCreationDate(){
        this.addOrderBy("createdAt", SORT.DSC);
    }

    /**
     * Set to sort results by update date ascending order.
     */
    public void orderAscendingByUpdateDate(){
        this.addOrderBy("updatedAt", SORT.ASC);
    }

    /**
     * Set to sort results by update date descending order.
     */
    public void orderDescendingByUpdateDate(){
        this.addOrderBy("updatedAt", SORT.DSC);
    }

    /**
     * Set to sort results by a generic key ascending order.
     * @param key name of the field to be used to sort results.
     */
    public void orderAscendingByKey(String key){
        this.addOrderBy(key, SORT.ASC);
    }

    /**
     * Set to sort results by a generic key descending order.
     * @param key name of the field to be used to sort results.
     */
    public void orderDescendingByKey(String key){
        this.addOrderBy(key, SORT.DSC);
    }

    /**
     * Reset the current query configuration turning it a empty configuration.
     */
    public void reset(){
        // Dropping the filter also removes any $sort, $limit and $skip keys written into it by an
        // earlier build; limit and skip fields keep their values.
        this.filter = new MKQueryFilter();
        if(this.sortOrders != null){
            this.sortOrders.clear();
        }
    }

    public void addOrderBy(String keyName, SORT order){
        if(this.sortOrders == null){
            this.sortOrders = new LinkedHashMap<>();
        }
        // Adding a key that is already present replaces its direction instead of adding a second
        // entry.
        this.sortOrders.put(keyName, order.value);
    }

    /**
     * Creates the $and array on first use; if original already has $and that is not an array,
     * toAdd is silently ignored.
     */
    public static void addAndClause(JsonObject original, JsonObject toAdd){
        if (!original.has("$and")) {
            original.add("$and", new JsonArray());
        }

        if (original.has("$and") && original.get("$and").isJsonArray() ) {
            JsonElement element = original.get("$and");
            JsonArray array = element.getAsJsonArray();
            array.add(toAdd);
        }
    }

    public CountAll countAll(){
        return new CountAll();
    }

    public FindAll findAll(){
        return new FindAll();
    }

    public class CountAll implements MKSyncAsyncInterface {

        @Override
        public Integer doSynchronously() throws IOException{
            // Calls execute on the calling thread, so doSynchronously blocks and must not be
            // called on the main thread.
            String queryString= buildQueryString();
            final Call<JsonElement> query = appInstance.defaultRestInterface.getCountRequest(collectionName + "/count?" +
                    queryString);

            // body() is null for an unsuccessful response, and result.isJsonObject() then throws
            // inside the try, giving -1.
            JsonElement result = query.execute().body();

            // -1 means the count could not be read: an unsuccessful response, a missing "count"
            // field or a non-numeric value.
            int count = -1;

            try{
                if (result.isJsonObject()){
                    count = result.getAsJsonObject().get("count").getAsInt();
                }
            }catch (Exception e){
                count = -1;
            }

            return count;
        }

        @Override
        public void doAsynchronously(final MKCallback listener){
            final Call<JsonElement> query = appInstance.defaultRestInterface.getCountRequest(collectionName + "/count?" +
                    buildQueryString());

            // Retrofit's enqueue delivers these callbacks on its callback executor, which on
            // Android defaults to the main thread.
            query.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    if (!response.isSuccessful()) {
                        if (listener != null) listener.onCompleted(null, new MKError("Error in count"), getQuery());
                    } else {
                        JsonElement result = response.body();

                        int count = -1;

                        try{
                            if (result.isJsonObject()){
                                count = result.getAsJsonObject().get("count").getAsInt();
                            }
                        }catch (Exception e){
                            count = -1;
                        }

                        MKQuery query = getQuery();

                        // The async variant turns the -1 sentinel into an MKError instead of
                        // passing it to the listener.
                        if (count !=-1) {

                            if (listener != null) {

                                listener.onCompleted(count, null, query);
                            }

                        } else if (listener != null) {

                            listener.onCompleted(null, new MKError("Error in count"), query);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    if (listener != null) listener.onCompleted(null, new MKError(t.getMessage()), getQuery());
                }
            });
        }

        /**
         * Writes $sort, $limit and $skip into the filter object itself, so building the string
         * changes the query's filter; repeating it overwrites the same keys.
         */
        public final String buildQueryString(){
            // Build sort query (its a JsonObject with the keys equal to the key to use for sorting
            // and the values equal to +/-1 which means ascending/descending)
            JsonObject json = new JsonObject();

            for (String key : sortOrders.keySet()) {
                json.addProperty(key, sortOrders.get(key));
            }

            // Example: sort on createdAt descending with limit 20, skip 10 gives
            // {"$and":[...],"$sort":{"createdAt":-1},"$limit":20,"$skip":10}, which is then
            // URL-encoded.
            filter.json.add("$sort", json);
            filter.json.addProperty("$limit", limit);
            filter.json.addProperty("$skip", skip);
            String query = filter.json.toString();

            String encodedQuery = null;

            try {
                // UTF-8 is always supported, so the null fallback cannot be returned in practice.
                encodedQuery = URLEncoder.encode(query, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return encodedQuery;
        }

        final MKQuery getQuery(){
            return MKQuery.this;
        }
    }

    public class FindAll implements MKSyncAsyncInterface {

        @Override
        public MKCollectionArrayList doSynchronously() throws IOException{

            String queryString= buildQueryString();

            final Call<JsonElement> query = appInstance.defaultRestInterface.getRequest(collectionName + "?" +
                    queryString);

            Response<JsonElement> response = query.execute();
            if (!response.isSuccessful()) {
                throw new IOException("Error code" + response.code());
            }
            JsonElement result = response.body();

            // An unsuccessful response is reported as an IOException carrying the HTTP status code.
            return toCollectionArray(result);
        }

        @Override
        public void doAsynchronously(final MKCallback listener){
            Call<JsonElement> query = appInstance.defaultRestInterface.getRequest(collectionName + "?" +
                    buildQueryString());

            query.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    MKCollectionArrayList array = null;
                    MKError error = null;
                    if (response.isSuccessful()) {
                        array = toCollectionArray(response.body());
                    }
                    else{
                        // Non-2xx responses pass a null array along with an error that carries the
                        // HTTP status code.
                        error = new MKError("Error code"+ response.code());
                    }
                    if (listener != null) listener.onCompleted(array, error, getQuery());
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    if (listener != null) listener.onCompleted(null, new MKError(t.getMessage()), getQuery());
                }
            });
        }

        public final String buildQueryString(){
            // Build sort query (its a JsonObject with the keys equal to the key to use for sorting
            // and the values equal to +/-1 which means ascending/descending)
            JsonObject json = new JsonObject();

            for (String key : sortOrders.keySet()) {
                json.addProperty(key, sortOrders.get(key));
            }

            filter.json.add("$sort", json);
            filter.json.addProperty("$limit", limit);
            filter.json.addProperty("$skip", skip);
            String query = filter.json.toString();

            String encodedQuery = null;

            try {
                encodedQuery = URLEncoder.encode(query, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return encodedQuery;
        }

        /**
         * An array response gives one collection per object element and skips other elements; a
         * single object response gives a one-element list; anything else gives an empty list.
         */
        public final MKCollectionArrayList toCollectionArray(JsonElement result){
            MKCollectionArrayList cols = new MKCollectionArrayList();
            if (result.isJsonArray()){
                for (JsonElement obj : result.getAsJsonArray()){
                    if (obj.isJsonObject()){
                        cols.add(toCollection(obj.getAsJsonObject()));
                    }
                }
            }else if (result.isJsonObject()){
                cols.add(toCollection(result.getAsJsonObject()));
            }
            return cols;
        }

        public final MKCollection toCollection(JsonObject json){
            final Gson gson = MKGsonFactory.newGsonInstance();
            // Each top-level field stays a raw JsonElement; nested values are not converted.
            HashMap<String, JsonElement> keyValueMap = gson.fromJson(json, new TypeToken<HashMap<String,JsonElement>>(){}.getType());
            return new MKCollection(collectionName, keyValueMap);
        }

        final MKQuery getQuery(){
            return MKQuery.this;
        }
    }
}
