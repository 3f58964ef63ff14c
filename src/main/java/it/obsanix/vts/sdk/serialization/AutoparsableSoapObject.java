package it.obsanix.vts.sdk.serialization;

/**
 * Entry point for SOAP function payloads and results: each serializes itself from its own
 * annotations, and results are parsed the same way.
 */
public final class AutoparsableSoapObject {

    /**
     * Static methods only; never instantiated.
     */
    private AutoparsableSoapObject() {
    }

    public static String serialize(Object soapObject) {
        return XmlSerializer.serialize(soapObject);
    }

    /**
     * Parsing is non-strict (see XmlSerializer), so unknown elements are skipped.
     */
    public static <T> T parse(Class<T> type, String xml) throws Exception {
        return XmlSerializer.parse(type, xml);
    }
}
