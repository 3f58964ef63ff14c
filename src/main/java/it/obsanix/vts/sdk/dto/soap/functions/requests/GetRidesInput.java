package it.obsanix.vts.sdk.dto.soap.functions.requests;

import it.obsanix.vts.sdk.domain.filters.VtsFilter;
import it.obsanix.vts.sdk.dto.soap.functions.requests.base.FilterableRequestInput;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Function data input used in the <code>vts_FuncGetRides</code>
 * function call.
 *
 * <p>
 * Use this data container to set up the <em>filters</em> of this function call.
 */
@Root(name = "vts:VTS_RequestFunction")
@NamespaceList({
        // Root name and namespace must match the other request inputs, since the server tells
        // calls apart by function name, not by root element.
        @Namespace(reference = "http://www.aep-italia.it/vts/", prefix = "vts")
})
public class GetRidesInput extends FilterableRequestInput {

    /**
     * Creates an input without filters.
     */
    public GetRidesInput() { }

    /**
     * Creates an input with the given filters.
     */
    public GetRidesInput(VtsFilter... filters) {
        // All filters are handed to FilterableRequestInput, which owns how they are stored and
        // serialized.
        super(filters);
    }

    @Override
    public String getFunctionName() {
        return "vts_FuncGetRides";
    }
}
