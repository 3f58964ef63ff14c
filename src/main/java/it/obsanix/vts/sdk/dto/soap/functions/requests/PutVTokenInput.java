/*
 * Builds the request payload for the vts_FuncPutVToken call. A token UID and a signature count are
 * set through the constructor or the setters. getSerializedForm then passes the whole object to
 * AutoparsableSoapObject, which writes the annotated fields as XML attributes.
 * getStringifiedParameters renders the same two values as text.
 */
package it.obsanix.vts.sdk.dto.soap.functions.requests;

import it.obsanix.vts.sdk.serialization.AutoparsableSoapObject;

import it.obsanix.vts.sdk.dto.soap.functions.VtsSoapFunctionPayload;

import java.util.Locale;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "vts:VTS_RequestFunction")
@NamespaceList({
        @Namespace(reference = "http://www.aep-italia.it/vts/", prefix = "vts")
})
public class PutVTokenInput implements VtsSoapFunctionPayload {

    // Written as the Version attribute of vts:Header and fixed at 1, since no setter changes it.
    @Attribute(name = "Version")
    @Path("vts:Header")
    private int version = 1;

    // Declared without required = false, so Simple XML treats it as a required attribute of
    // vts:Body/vts:Parameters.
    @Attribute(name = "VTokenUID")
    @Path("vts:Body/vts:Parameters")
    private String vTokenUID;

    @Attribute(name = "SignatureCount")
    @Path("vts:Body/vts:Parameters")
    private int signatureCount;

    public PutVTokenInput(String vTokenUID, int signatureCount) {
        setVTokenUID(vTokenUID);
        setSignatureCount(signatureCount);
    }

    @Override
    public String getFunctionName() {
        return "vts_FuncPutVToken";
    }

    @Override
    public final String getSerializedForm() {
        return AutoparsableSoapObject.serialize(this);
    }

    public int getSignatureCount() {
        return signatureCount;
    }

    @Override
    public String getStringifiedParameters() {
        // With Locale.ITALY, UID "A1" and count 3 give "VTokenUID: A1; SignatureCount: 3".
        return String.format(
                Locale.ITALY,
                "VTokenUID: %s; SignatureCount: %d",
                vTokenUID, signatureCount
        );
    }

    public String getVTokenUID() {
        return vTokenUID;
    }

    public void setSignatureCount(int signatureCount) {
        this.signatureCount = signatureCount;
    }

    public void setVTokenUID(String vTokenUID) {
        this.vTokenUID = vTokenUID;
    }
}
