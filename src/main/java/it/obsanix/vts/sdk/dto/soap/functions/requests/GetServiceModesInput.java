package it.obsanix.vts.sdk.dto.soap.functions.requests;

import it.obsanix.vts.sdk.domain.filters.VtsFilter;
import it.obsanix.vts.sdk.dto.soap.functions.requests.base.FilterableRequestInput;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Function data input used in the <code>vts_FuncGetServiceModes</code>
 * function call.
 *
 * Use this data container to set up the <em>filters</em> of this function call.
 */
@Root(name = "vts:VTS_RequestFunction")
@NamespaceList({
        // Same root element and namespace as the other request inputs; only getFunctionName tells
        // this call apart.
        @Namespace(reference = "http://www.aep-italia.it/vts/", prefix = "vts")
})
public class GetServiceModesInput extends FilterableRequestInput {

    /**
     * Creates an input without filters.
     */
    public GetServiceModesInput() { }

    /**
     * Pass this object specifying ServiceModes matching filters.
     *
     * @param filters Filters which apply to this function call request.
     */
    public GetServiceModesInput(final VtsFilter... filters) {
        // Filters passed here are meant to match service modes; FilterableRequestInput stores
        // them.
        super(filters);
    }

    @Override
    public String getFunctionName() {
        return "vts_FuncGetServiceModes";
    }
}
