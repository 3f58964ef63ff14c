/*
 * Request for the vts_FuncGetCustomers function, built on the filter handling of
 * FilterableRequestInput. Filters given to the constructor are added through putFilter in argument
 * order.
 */
package it.obsanix.vts.sdk.dto.soap.functions.requests;

import it.obsanix.vts.sdk.domain.filters.VtsFilter;
import it.obsanix.vts.sdk.dto.soap.functions.requests.base.FilterableRequestInput;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "vts:VTS_RequestFunction")
@NamespaceList({
  @Namespace(reference = "http://www.vts-vendor.example/vts/", prefix = "vts")
})
public class GetCustomerInput extends FilterableRequestInput {
  
  public GetCustomerInput() {
    super();
  }

  // A null array returns early and adds no filters, but a null element inside the array is still
  // passed to putFilter.
  public GetCustomerInput(VtsFilter ... vtsFilters) {
    super();
    if (vtsFilters == null) {
      return;
    }
    
    for (VtsFilter vtsFilter : vtsFilters) {
      this.putFilter(vtsFilter);
    }
  }
  
  @Override
  public String getFunctionName() {
    return "vts_FuncGetCustomers";
  }
}
