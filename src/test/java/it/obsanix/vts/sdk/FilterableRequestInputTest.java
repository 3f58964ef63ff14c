/*
 * Serializes a customer query built from three filters and compares the whole XML. ID 54 appears
 * once, with the later value but in the first one's place before ID 3, and the value A&B is
 * escaped as A&amp;B.
 */
package it.obsanix.vts.sdk;

import static org.junit.Assert.assertEquals;

import it.obsanix.vts.sdk.domain.filters.VtsBaseFilter;
import it.obsanix.vts.sdk.dto.soap.functions.requests.GetCustomerInput;

import org.junit.Test;

/** A customer query carries its filters in vts:Parameters; a filter with the same ID replaces the first. */
public class FilterableRequestInputTest {

    @Test
    public void filtersAreWrittenOncePerId() {
        GetCustomerInput input = new GetCustomerInput(new VtsBaseFilter(54, "OLD"), new VtsBaseFilter(3, "A&B"), new VtsBaseFilter(54, "RSSMRA80A01H501U"));

        // Whitespace between tags is removed, so indentation in the serialized form does not
        // affect the comparison.
        String xml = input.getSerializedForm().replaceAll(">\\s+<", "><");

        assertEquals("<vts:VTS_RequestFunction xmlns:vts=\"http://www.vts-vendor.example/vts/\"><vts:Header Version=\"1\"/>"
                + "<vts:Body><vts:Parameters><vts:Filters><vts:Filter ID=\"54\" Value=\"RSSMRA80A01H501U\"/>"
                + "<vts:Filter ID=\"3\" Value=\"A&amp;B\"/></vts:Filters></vts:Parameters></vts:Body></vts:VTS_RequestFunction>", xml);
    }
}
