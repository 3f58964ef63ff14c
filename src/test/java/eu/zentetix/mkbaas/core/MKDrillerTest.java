/*
 * Checks how MKCollection.extractMKObject turns a map of JSON elements into a model instance. Each
 * test builds a map from key to JsonElement, wraps it with a collection name and extracts a model
 * class. The test then reads that class's private fields directly, which works because the classes
 * are nested here. The id and updatedAt values come from MKObject getters, not from fields
 * declared in the models.
 */
package eu.zentetix.mkbaas.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import eu.zentetix.mkbaas.MKGsonFactory;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

/**
 * How a downloaded collection fills a model object's (private) fields: keys named by MKFieldAnnotation (else the Java name), numbers
 * narrowed to the field's type, arrays through Gson, ignoreSaving fields and JSON nulls left unset.
 */
public class MKDrillerTest {

    /**
     * Covers one case per field: a renamed key ("Nome"), plain Java names for an int and a list,
     * an ignoreSaving field, and a field with a default value.
     */
    public static class Line extends MKObject {
        @MKFieldAnnotation(fieldName = "Nome")
        private String name;
        private int stations;
        private ArrayList<String> codes;
        @MKFieldAnnotation(fieldName = "note", ignoreSaving = true)
        private String note;
        /**
         * The JSON below sends null for color, so extraction must skip JsonNull to keep "red".
         */
        private String color = "red";
    }

    /**
     * A boxed Float, to check that a number is narrowed into a wrapper type as well as a
     * primitive.
     */
    public static class Zone extends MKObject {
        @MKFieldAnnotation(fieldName = "tariff_unit")
        private Float tariffUnit;
    }

    @Test
    public void numbersFillBoxedFields() {
        HashMap<String, JsonElement> fields = new HashMap<>();
        // 1.5 arrives as a double and must become Float 1.5f; it is exactly representable, so
        // equals holds.
        fields.put("tariff_unit", new JsonPrimitive(1.5));

        Zone zone = new MKCollection("stibm_zones", fields).extractMKObject(Zone.class);

        assertEquals(Float.valueOf(1.5f), zone.tariffUnit);
    }

    @Test
    public void collectionFieldsFillTheModelByAnnotatedNames() {
        JsonObject json = new JsonObject();
        json.addProperty("id", "L1");
        json.addProperty("updatedAt", 1700000000000L);
        json.addProperty("Nome", "Milano-Varese");
        // 12.0 is a double in JSON and must be narrowed to the int field's 12.
        json.addProperty("stations", 12.0);
        json.add("codes", MKGsonFactory.newGsonInstance().toJsonTree(Arrays.asList("S5", "R")));
        json.addProperty("note", "server only");
        json.add("color", com.google.gson.JsonNull.INSTANCE);
        // A round trip through Gson gives the HashMap<String, JsonElement> type the MKCollection
        // constructor takes.
        HashMap<String, JsonElement> fields = MKGsonFactory.newGsonInstance()
                .fromJson(json, new TypeToken<HashMap<String, JsonElement>>() {}.getType());

        Line line = new MKCollection("lines", fields).extractMKObject(Line.class);

        assertEquals("L1", line.getId());
        assertEquals(1700000000000L, line.getUpdatedAt());
        assertEquals("Milano-Varese", line.name);
        assertEquals(12, line.stations);
        assertEquals(Arrays.asList("S5", "R"), line.codes);
        // The JSON carries "note", but an ignoreSaving field stays unset.
        assertNull(line.note);
        assertEquals("red", line.color);
    }
}
