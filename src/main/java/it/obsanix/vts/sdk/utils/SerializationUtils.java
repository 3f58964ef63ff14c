package it.obsanix.vts.sdk.utils;

import it.obsanix.vts.sdk.serialization.XmlSerializer;

import java.nio.charset.StandardCharsets;

public final class SerializationUtils {

    private SerializationUtils() {
    }

    /** The object's XML (see XmlSerializer) as UTF-8 bytes, as the wallet files hold it. */
    public static byte[] serializeToXmlBytes(Object object) {
        // UTF-8 stated explicitly, not the platform default charset.
        return XmlSerializer.serialize(object).getBytes(StandardCharsets.UTF_8);
    }
}
