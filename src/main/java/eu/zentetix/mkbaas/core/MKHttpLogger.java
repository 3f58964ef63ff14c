/*
 * Receives each line the OkHttp logging interceptor emits and writes it to the Android debug log
 * under a tag; lines that start like JSON are parsed and re-serialized with Gson, pretty printed
 * when prettyPrint is set.
 */
package eu.zentetix.mkbaas.core;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.logging.HttpLoggingInterceptor;

public class MKHttpLogger implements HttpLoggingInterceptor.Logger {
    public boolean prettyPrint;
    public String tag = "mphttp";

    public MKHttpLogger(String tag, boolean prettyPrint){
        // A null tag falls back to the default "mphttp"; setTag has no such fallback.
        this.tag = tag == null ? "mphttp" : tag;
        this.prettyPrint = prettyPrint;
    }
    @Override
    public void log(String message) {
        // Only text starting with a brace or bracket is tried as JSON; any other line is logged
        // unchanged without parsing.
        if(!message.startsWith("{") && !message.startsWith("[")){
            Log.d(tag, message);
            return;
        }

        JsonElement element;

        try {
            // If message is valid json re-serialize it with Gson (pretty printed if enabled)
            // else use the message as it is
            GsonBuilder builder = new GsonBuilder();
            if(prettyPrint) builder.setPrettyPrinting();
            Gson gson = builder.create();
            JsonParser jsonParser = new JsonParser();
            element = jsonParser.parse(message);
            String jsonInString = gson.toJson(element);
            Log.d(tag, jsonInString);
        }catch (Exception e){
            // Text that starts like JSON but fails to parse is logged exactly as received.
            Log.d(tag, message);
        }
    }

    public void setTag(String tag){
        this.tag = tag;
    }

    public void setPrettyPrint(boolean prettyPrint){
        this.prettyPrint = prettyPrint;
    }
}
