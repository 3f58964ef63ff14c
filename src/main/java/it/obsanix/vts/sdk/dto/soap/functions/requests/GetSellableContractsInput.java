package it.obsanix.vts.sdk.dto.soap.functions.requests;

import it.obsanix.vts.sdk.domain.filters.VtsFilter;
import it.obsanix.vts.sdk.dto.soap.functions.requests.base.FilterableRequestInput;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Function data input used in the <code>vts_FuncGetSellableContracts</code>
 * function call.
 */
@Root(name = "vts:VTS_RequestFunction")
@NamespaceList({
        @Namespace(reference = "http://www.aep-italia.it/vts/", prefix = "vts")
})
public class GetSellableContractsInput extends FilterableRequestInput {

    /**
     * Creates an input without filters.
     */
    public GetSellableContractsInput() { }

    /**
     * Fill this data container specifying the filters you want to apply.
     */
    public GetSellableContractsInput(final VtsFilter... filters) {
        // A null varargs array (an explicit null argument) leaves the input without filters
        // instead of throwing.
        if (filters == null)
            return;

        // Filters are added one by one in array order through putFilter, unlike sibling inputs
        // that pass the array to super.
        for (VtsFilter f : filters) {
            putFilter(f);
        }
    }

    @Override
    public String getFunctionName() {
        return "vts_FuncGetSellableContracts";
    }
}
