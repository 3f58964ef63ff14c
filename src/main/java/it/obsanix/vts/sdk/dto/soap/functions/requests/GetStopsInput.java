package it.obsanix.vts.sdk.dto.soap.functions.requests;

import it.obsanix.vts.sdk.domain.filters.VtsFilter;
import it.obsanix.vts.sdk.dto.soap.functions.requests.base.FilterableRequestInput;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Function data input used in the <code>vts_FuncGetStops</code>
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
public class GetStopsInput extends FilterableRequestInput {

    /**
     * Creates an input without filters.
     */
    public GetStopsInput() { }

    /**
     * Pass this object specifying stop filters i.e. filters matching stops.
     *
     * @param filters Stop filters which apply to this function call request
     *                i.e. <code>VtsFilter</code>s matching stops.
     */
    public GetStopsInput(final VtsFilter... filters) {
        // The filters should match stops; they are stored by FilterableRequestInput as given.
        super(filters);
    }

    @Override
    public String getFunctionName() {
        return "vts_FuncGetStops";
    }
}
