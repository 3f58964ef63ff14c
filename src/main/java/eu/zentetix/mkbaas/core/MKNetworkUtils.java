package eu.zentetix.mkbaas.core;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request helpers for the SDK's REST calls.
 */
class MKNetworkUtils {
    public MKNetworkUtils() {}

    /**
     * A JSON request body (UTF-8) holding the given text.
     */
    static RequestBody toRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
