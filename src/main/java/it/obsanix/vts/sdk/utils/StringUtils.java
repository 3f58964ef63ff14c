package it.obsanix.vts.sdk.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** @return true for null, "" and whitespace only */
    public static boolean isBlank(String value) {
        // trim() drops characters up to U+0020, so "\t \n" is blank.
        return value == null || value.trim().isEmpty();
    }
}
