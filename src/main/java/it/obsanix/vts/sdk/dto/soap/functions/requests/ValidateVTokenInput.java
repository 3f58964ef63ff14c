/*
 * Request payload for the vts_FuncValidateVToken call. FilterableRequestInput holds the filters
 * and does the serialization.
 */
package it.obsanix.vts.sdk.dto.soap.functions.requests;

import it.obsanix.vts.sdk.domain.filters.VtsFilter;
import it.obsanix.vts.sdk.dto.soap.functions.requests.base.FilterableRequestInput;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "vts:VTS_RequestFunction")
@NamespaceList({
        @Namespace(reference = "http://www.aep-italia.it/vts/", prefix = "vts")
})
public class ValidateVTokenInput extends FilterableRequestInput {

    // Calling it with no arguments passes an empty array to the superclass, not null.
    public ValidateVTokenInput(VtsFilter... filters) {
        super(filters);
    }

    public ValidateVTokenInput() { }

    @Override
    public String getFunctionName() {
        return "vts_FuncValidateVToken";
    }
}
