package it.obsanix.vts.sdk.core;

import it.obsanix.vts.sdk.domain.SbeCustomer;
import it.obsanix.vts.sdk.domain.filters.VtsFilter;
import it.obsanix.vts.sdk.dto.soap.functions.requests.GetCustomerInput;
import it.obsanix.vts.sdk.serialization.XmlSerializer;

import java.util.List;

/**
 * A connection to the sales back end (SBE) functions of the same server: customers.
 */
public class SbeConnection extends VtsConnection {

    public SbeConnection(VtsSdk sdk, String url) {
        super(sdk, url);
    }

    /** @return the first customer matching the filters, or an empty one when none does */
    public SbeCustomer getCustomer(VtsFilter... filters) {
        List<SbeCustomer> customers = callForList(new GetCustomerInput(filters), "Customer", SbeCustomer.class);
        // An empty SbeCustomer stands for no match, so callers cannot tell it from a customer with
        // empty fields. Of several matches, only the first is returned.
        return customers.isEmpty() ? new SbeCustomer() : customers.get(0);
    }

    /** @param customerUID the customer to update, or 0 to create one */
    public void setCustomer(long customerUID, SbeCustomer customer) {
        // A long is never null, so CustomerUID is always sent, including 0.
        call(function("vts_FuncSetCustomer", XmlSerializer.serialize(customer), "CustomerUID", customerUID));
    }
}
