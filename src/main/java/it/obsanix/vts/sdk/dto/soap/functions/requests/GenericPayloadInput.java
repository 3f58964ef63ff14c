/*
 * Wraps a function name and a request body that the caller has already serialized, for calls with
 * no dedicated request class. Both values are returned unchanged.
 */
package it.obsanix.vts.sdk.dto.soap.functions.requests;

import it.obsanix.vts.sdk.dto.soap.functions.VtsSoapFunctionPayload;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "vts:VTS_RequestFunction")
@NamespaceList({
  @Namespace(reference = "http://www.vts-vendor.example/vts/", prefix = "vts")
})
public class GenericPayloadInput implements VtsSoapFunctionPayload {
  
  private String functionName;
  private String serializedForm;
  
  public GenericPayloadInput(String functionName, String serializedForm){
    this.functionName = functionName;
    this.serializedForm = serializedForm;
  }

  @Override
  public String getFunctionName(){
    return this.functionName;
  }

  @Override
  public String getSerializedForm(){
    return this.serializedForm;
  }
  
  // Returns an empty string rather than null, because this class keeps no separate parameters to
  // describe.
  @Override
  public String getStringifiedParameters() {
    return "";
  }
}
