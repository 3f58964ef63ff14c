/*
 * Base for request payloads whose XML carries a version header and a list of filters. Every filter
 * passed in is copied into a VtsBaseFilter, so only that annotated type is serialized, and
 * putFilter keeps each ID at most once. getSerializedForm is final and writes the subclass's
 * annotations, while getStringifiedParameters gives a readable summary of the same filters.
 */
package it.obsanix.vts.sdk.dto.soap.functions.requests.base;

import it.obsanix.vts.sdk.domain.filters.VtsBaseFilter;
import it.obsanix.vts.sdk.domain.filters.VtsFilter;
import it.obsanix.vts.sdk.dto.soap.functions.VtsSoapFunctionPayload;
import it.obsanix.vts.sdk.serialization.AutoparsableSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;

/**
 * Input of the query functions that take filters; subclasses give the root element and the
 * function name. The filters are written as vts:Filter elements (ID, Value) in
 * vts:Body/vts:Parameters/vts:Filters.
 */
public abstract class FilterableRequestInput implements VtsSoapFunctionPayload {

    /**
     * Fixed at 1 and written as the Version attribute of vts:Header.
     */
    @SuppressWarnings("unused")
    @Attribute(name = "Version")
    @Path("vts:Header")
    private int version = 1;

    @ElementList(name = "vts:Filters", entry = "vts:Filter", required = false)
    @Path("vts:Body/vts:Parameters")
    private ArrayList<VtsBaseFilter> filters = new ArrayList<>();

    protected FilterableRequestInput() {
    }

    /**
     * An explicit null array leaves the list empty, but a null element in it throws when putFilter
     * reads its ID.
     */
    protected FilterableRequestInput(VtsFilter... filters) {
        if (filters == null) {
            return;
        }
        for (VtsFilter filter : filters) {
            putFilter(filter);
        }
    }

    /**
     * Adds the filter; a filter with the same ID is replaced, keeping its place.
     */
    public void putFilter(VtsFilter filter) {
        VtsBaseFilter entry = new VtsBaseFilter(filter.getFilterID(), filter.getValue());
        // Linear scan by ID: filters [54=A, 10=B] plus 54=C give [54=C, 10=B], with the order
        // kept.
        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).getFilterID() == filter.getFilterID()) {
                filters.set(i, entry);
                return;
            }
        }
        filters.add(entry);
    }

    public List<VtsFilter> getFilters() {
        // A copy, so callers can change the filters only through putFilter.
        return new ArrayList<VtsFilter>(filters);
    }

    @Override
    public final String getSerializedForm() {
        return AutoparsableSoapObject.serialize(this);
    }

    @Override
    public String getStringifiedParameters() {
        StringBuilder builder = new StringBuilder("Filters:");
        for (VtsBaseFilter filter : filters) {
            // Filters 54=X and 10=Y give "Filters: 54=X; 10=Y;"; with no filters the result is
            // just "Filters:".
            builder.append(' ').append(filter.getFilterID()).append('=').append(filter.getValue()).append(';');
        }
        return builder.toString();
    }
}
