/*
 * Builds server query filters as JSON objects. Each static factory wraps a new JsonObject that
 * maps one key either to a value or to an operator object such as {"$gt": v}. OR and AND nest
 * other filters' objects in a "$or" or "$and" array, holding those objects themselves rather than
 * copies. Values are turned into JSON by a Gson instance from MKGsonFactory. MKQuery appends
 * clauses to a filter's object and writes paging and sort keys into it before sending.
 */
package eu.zentetix.mkbaas.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import eu.zentetix.mkbaas.MKGsonFactory;

/**
 * This class represents a query filter
 *
 * <pre>
 *     // How to build a filter dependent on different logical conditions
 *     MKQueryFilter q1 = MKQueryFilter.EQUALS(&quot;name&quot;, &quot;Jack&quot;), q2 = MKQueryFilter.EQUALS(&quot;surname&quot;, &quot;Sparrow&quot;);
 *
 *     MKQueryFilter filter = MKQueryFilter.AND(q1,q2);
 * </pre>
 */
public class MKQueryFilter {
    /**
     * Final reference, mutable content: MKQuery adds "$and" clauses and "$sort", "$limit" and
     * "$skip" keys to this object when it builds a request.
     */
    public final JsonObject json;

    public MKQueryFilter(){
        this.json = new JsonObject();
    }

    /**
     * Wraps the given object as is, so later changes to it show in this filter.
     */
    public MKQueryFilter(JsonObject json){
        this.json = json;
    }

    /**
     * Equality uses no operator: EQUALS("name", "Jack") gives {"name":"Jack"}, and a null value
     * becomes JSON null through toJsonTree.
     */
    public static <T> MKQueryFilter EQUALS(String key, T value){
        JsonObject element = new JsonObject();
        element.add(key, MKGsonFactory.newGsonInstance().toJsonTree(value));
        return new MKQueryFilter(element);
    }

    /**
     * OR(q1, q2) gives {"$or":[q1.json, q2.json]}; called with no filters it gives an empty "$or"
     * array.
     */
    public static MKQueryFilter OR(MKQueryFilter... manyQueryFilter){
        JsonObject element = new JsonObject();
        JsonArray conditions = new JsonArray();
        for(MKQueryFilter queryFilter : manyQueryFilter){
            conditions.add(queryFilter.json);
        }
        element.add("$or", conditions);
        return new MKQueryFilter(element);
    }

    /**
     * Same shape as OR under "$and"; MKQuery.addAndClause grows such an array in place instead of
     * calling this.
     */
    public static MKQueryFilter AND(MKQueryFilter... manyQueryFilter){
        JsonObject element = new JsonObject();
        JsonArray conditions = new JsonArray();
        for(MKQueryFilter queryFilter : manyQueryFilter){
            conditions.add(queryFilter.json);
        }
        element.add("$and", conditions);
        return new MKQueryFilter(element);
    }

    /**
     * Each value is converted on its own, so IN("age", 18, 20) gives {"age":{"$in":[18,20]}}; with
     * no values the array is empty.
     */
    public static <T> MKQueryFilter IN(String key, T... value){
        JsonObject element = new JsonObject();
        JsonArray values = new JsonArray();

        for (Object obj : value){
            values.add(MKGsonFactory.newGsonInstance().toJsonTree(obj));
        }
        JsonObject filterValue = new JsonObject();
        filterValue.add("$in", values);
        element.add(key, filterValue);

        return new MKQueryFilter(element);
    }

    /**
     * Same shape as IN, with the list under "$nin".
     */
    public static <T> MKQueryFilter NOT_IN(String key, T... value){

        JsonObject element = new JsonObject();

        JsonArray values = new JsonArray();

        for (Object obj : value){
            values.add(MKGsonFactory.newGsonInstance().toJsonTree(obj));
        }
        JsonObject filterValue = new JsonObject();
        filterValue.add("$nin", values);
        element.add(key, filterValue);
        return new MKQueryFilter(element);
    }

    /**
     * The comparison factories share one shape, {key:{op:value}}; NOT_EQUALS("x", 5) gives
     * {"x":{"$ne":5}}.
     */
    public static <T> MKQueryFilter NOT_EQUALS(String key, T value){
        JsonObject element = new JsonObject();
        JsonObject filterValue = new JsonObject();

        filterValue.add("$ne", MKGsonFactory.newGsonInstance().toJsonTree(value));

        element.add(key, filterValue);

        return new MKQueryFilter(element);
    }

    public static <T> MKQueryFilter GREATER_THAN(String key, T value){
        JsonObject element = new JsonObject();
        JsonObject filterValue = new JsonObject();

        filterValue.add("$gt", MKGsonFactory.newGsonInstance().toJsonTree(value));

        element.add(key, filterValue);

        return new MKQueryFilter(element);
    }

    public static <T> MKQueryFilter GREATER_THAN_OR_EQUALS(String key, T value){
        JsonObject element = new JsonObject();
        JsonObject filterValue = new JsonObject();

        filterValue.add("$gte", MKGsonFactory.newGsonInstance().toJsonTree(value));

        element.add(key, filterValue);

        return new MKQueryFilter(element);
    }

    public static <T> MKQueryFilter LESS_THAN_OR_EQUALS(String key, T value){
        JsonObject element = new JsonObject();
        JsonObject filterValue = new JsonObject();

        filterValue.add("$lte", MKGsonFactory.newGsonInstance().toJsonTree(value));

        element.add(key, filterValue);

        return new MKQueryFilter(element);
    }

    public static <T> MKQueryFilter LESS_THAN(String key, T value){
        JsonObject element = new JsonObject();
        JsonObject filterValue = new JsonObject();

        filterValue.add("$lt", MKGsonFactory.newGsonInstance().toJsonTree(value));

        element.add(key, filterValue);

        return new MKQueryFilter(element);
    }

    @Override
    public String toString() {
        // Compact JSON text of the current object, including any keys MKQuery has added.
        return this.json.toString();
    }
}
