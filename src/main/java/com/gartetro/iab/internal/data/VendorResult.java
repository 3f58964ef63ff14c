/*
 * Parses the vendor list JSON into VendorResult with Gson, matching fields by name, and keeps
 * vendors in a map keyed by their id string.
 */
package com.gartetro.iab.internal.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

public class VendorResult {

	public int gvlSpecificationVersion;
	public int tcfPolicyVersion;
	public Date lastUpdated;
	public int vendorListVersion;
	public Map<String, Vendor> vendors;

	public static VendorResult fromJson(String json) {
        // The same deserializer is registered for Boolean and boolean, so every boolean field in
        // the parsed tree, including those inside Vendor, goes through it.
        Gson gson = new GsonBuilder().registerTypeAdapter(Boolean.class, new BooleanSerializer())
                .registerTypeAdapter(boolean.class, new BooleanSerializer()).create();
		return gson.fromJson(json, VendorResult.class);
	}

	// Accepts "true" and "1" (case-insensitive) as true
	public static class BooleanSerializer implements JsonDeserializer<Boolean> {

		@Override
		public Boolean deserialize(JsonElement json, Type type, final JsonDeserializationContext context) throws JsonParseException {
			// JSON null gives null; any other value is compared as a string, so true, "TRUE" and 1
			// give true while 0 or "yes" give false.
			return json == null || json.isJsonNull()
					? null
					: "true".equalsIgnoreCase(json.getAsString()) || "1".equalsIgnoreCase(json.getAsString());
		}
	}
}
