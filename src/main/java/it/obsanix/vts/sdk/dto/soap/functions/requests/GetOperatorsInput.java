package it.obsanix.vts.sdk.dto.soap.functions.requests;

import it.obsanix.vts.sdk.serialization.AutoparsableSoapObject;

import it.obsanix.vts.sdk.dto.soap.functions.VtsSoapFunctionPayload;

import java.util.Locale;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * Function data input used in the <code>vts_FuncGetOperators</code>
 * function call.
 *
 * <p>
 * Use this data container to specify the Operator ID you want to receive
 * information about. The Operator ID is optional and may be <code>null</code>.
 */
@Root(name = "vts:VTS_RequestFunction")
@NamespaceList({
        // The "vts" prefix declared here is the one used in the root name and every @Path below,
        // so they must change together.
        @Namespace(reference = "http://www.aep-italia.it/vts/", prefix = "vts")
})
public class GetOperatorsInput implements VtsSoapFunctionPayload {

    // Fixed at 1 and written as the Version attribute of the vts:Header element; the request has
    // no setter to change it.
    @Attribute(name = "Version")
    @Path("vts:Header")
    private int version = 1;

    // Optional: when operatorID is null, the OperatorID attribute is left out of the Parameters
    // element and not rejected.
    @Attribute(required = false, name = "OperatorID")
    @Path("vts:Body/vts:Parameters")
    private Integer operatorID;

    /**
     * Create a <code>GetOperatorsInput</code> instance specifying the
     * operator ID for which you want to receive information.
     *
     * @param operatorID Operator ID for which you want to receive information.
     */
    public GetOperatorsInput(int operatorID) {
        // The int is boxed, so an input built this way always carries an operator ID.
        setOperatorID(operatorID);
    }

    /**
     * Creates an input without an operator ID.
     */
    public GetOperatorsInput() { }

    @Override
    public String getFunctionName() {
        return "vts_FuncGetOperators";
    }

    /**
     * @return Operator ID for which you want to receive information.
     */
    public Integer getOperatorID() {
        return operatorID;
    }

    @Override
    public final String getSerializedForm() {
        // Final so that subclasses cannot replace the XML produced from the annotated fields.
        return AutoparsableSoapObject.serialize(this);
    }

    @Override
    public String getStringifiedParameters() {
        // With a null operatorID, %d prints "null" rather than throwing, so logging an input
        // without an ID is fine.
        return String.format(Locale.ITALY, "OperatorID: %d", operatorID);
    }

    /**
     * Specify the Operator ID for which you want to receive information.
     *
     * @param operatorID Operator ID for which you want to receive information.
     */
    public void setOperatorID(Integer operatorID) {
        this.operatorID = operatorID;
    }
}
