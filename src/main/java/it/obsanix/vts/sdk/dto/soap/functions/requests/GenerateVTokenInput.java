/*
 * Request for the vts_FuncGenerateVToken function. The token UID and the signature count are
 * written as attributes of a Parameters element under Body, beside a header version fixed at 1.
 * getSerializedForm passes this object to XmlSerializer to build the request XML.
 */
package it.obsanix.vts.sdk.dto.soap.functions.requests;

import it.obsanix.vts.sdk.serialization.XmlSerializer;

import it.obsanix.vts.sdk.dto.soap.functions.VtsSoapFunctionPayload;

import java.util.Locale;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "vts:VTS_RequestFunction")
@NamespaceList({
  @Namespace(reference = "http://www.vts-vendor.example/vts/", prefix = "vts")
})
public class GenerateVTokenInput implements VtsSoapFunctionPayload {
  
  // Always 1, since nothing reassigns it. Java code never reads it and only the serializer writes
  // it into the header, hence the suppressed warning.
  @SuppressWarnings("unused")
  @Path(value = "vts:Header")
  @Attribute(name = "Version")
  private int version = 1;
  
  @Path(value = "vts:Body/vts:Parameters")
  @Attribute(name = "VTokenUID")
  private String vTokenUID;
  
  @Path(value = "vts:Body/vts:Parameters")
  @Attribute(name = "SignatureCount")
  private int signatureCount;
  
  public GenerateVTokenInput(String vTokenUID, int signatureCount) {
    this.vTokenUID = vTokenUID;
    this.signatureCount = signatureCount;
  }

  @Override
  public String getFunctionName() {
    return "vts_FuncGenerateVToken";
  }
  
  // Final, so subclasses cannot change how the request body is built from these annotations.
  @Override
  public final String getSerializedForm() {
    return XmlSerializer.serialize(this);
  }
  
  public int getSignatureCount() {
    return signatureCount;
  }
  
  // Gives a readable summary for callers; for example, UID abc and count 3 give "VTokenUID: abc;
  // SignatureCount: 3".
  @Override
  public String getStringifiedParameters() {
    return String.format(Locale.ITALY, "VTokenUID: %s; SignatureCount: %d", vTokenUID, signatureCount);
  }

  public String getvTokenUID() {
    return vTokenUID;
  }

  public void setSignatureCount(int signatureCount) {
    this.signatureCount = signatureCount;
  }

  public void setvTokenUID(String vTokenUID) {
    this.vTokenUID = vTokenUID;
  }
}
