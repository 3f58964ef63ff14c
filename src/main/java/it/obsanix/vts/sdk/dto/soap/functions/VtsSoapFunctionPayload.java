/*
 * Contract for a named SOAP function call and its serialized request body.
 */
package it.obsanix.vts.sdk.dto.soap.functions;

public interface VtsSoapFunctionPayload
{
  String getFunctionName();
  String getSerializedForm();
  String getStringifiedParameters();
}
