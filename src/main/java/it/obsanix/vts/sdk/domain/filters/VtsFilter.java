package it.obsanix.vts.sdk.domain.filters;

/**
 * A condition of a filterable server query: the filter ID names the field (e.g. 54, the fiscal
 * code), the value is what it must match.
 */
public interface VtsFilter {

    int getFilterID();

    /**
     * The value is always passed as text, whatever the field's type.
     */
    String getValue();
}
