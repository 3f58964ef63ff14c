/*
 * The concrete filter that is serialized, as a vts:Filter element with required ID and Value
 * attributes; the empty constructor lets Simple XML build it when reading.
 */
package it.obsanix.vts.sdk.domain.filters;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "vts:Filter")
public class VtsBaseFilter implements VtsFilter {

    @Attribute(name = "ID")
    private int filterID;

    @Attribute(name = "Value")
    private String value;

    public VtsBaseFilter() {
    }

    public VtsBaseFilter(int filterID, String value) {
        this.filterID = filterID;
        this.value = value;
    }

    @Override
    public int getFilterID() {
        return filterID;
    }

    @Override
    public String getValue() {
        return value;
    }
}
