package eu.zentetix.mkbaas;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Builds the Gson instance the SDK uses for collections, queries and filters. Dates travel as epoch
 * milliseconds, the form the backend stores (createdAt, updatedAt) and {@code MKCollection#getAsDate} reads.
 */
public final class MKGsonFactory {

    private MKGsonFactory() {}

    /**
     * A new instance on every call.
     */
    public static Gson newGsonInstance() {
        // Only Date gets an adapter; every other type uses Gson's defaults.
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateAdapter())
                .create();
    }

    /**
     * Date as epoch milliseconds; a number read back as a Date.
     */
    static final class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // new Date(1500) is written as the number 1500, with no time zone involved.
            return new JsonPrimitive(src.getTime());
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return new Date(json.getAsLong());
            } catch (RuntimeException e) {
                // Any failure, such as a JSON object where a number belongs, becomes a
                // JsonParseException naming the element.
                throw new JsonParseException("Cannot read a Date from " + json, e);
            }
        }
    }
}
