package it.obsanix.vts.sdk.serialization;

import org.simpleframework.xml.core.Persister;

import java.io.StringWriter;

/**
 * Writes and reads the SDK's XML objects through their Simple XML annotations.
 */
public final class XmlSerializer {

    private XmlSerializer() {
    }

    public static String serialize(Object object) {
        StringWriter writer = new StringWriter();
        try {
            // A new Persister on each call, so no serializer state is shared between calls.
            new Persister().write(object, writer);
        } catch (Exception e) {
            // Rethrown unchecked so callers need no throws clause; the cause keeps the Simple XML
            // error.
            throw new IllegalArgumentException("Could not serialize " + object.getClass().getSimpleName(), e);
        }
        return writer.toString();
    }

    /**
     * Unknown elements and attributes are skipped (non-strict), so newer server data still reads.
     */
    public static <T> T parse(Class<T> type, String xml) throws Exception {
        // The false argument is the strict flag.
        return new Persister().read(type, xml, false);
    }
}
