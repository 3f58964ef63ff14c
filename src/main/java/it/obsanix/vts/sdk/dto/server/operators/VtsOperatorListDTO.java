/*
 * The Operator entries sit directly under Operators as an inline list. The list starts empty in a
 * new object, and each entry must carry OperatorID.
 */
package it.obsanix.vts.sdk.dto.server.operators;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/** The transport operators (result of vts_FuncGetOperators), as stored in the wallet. */
@Root(name = "Operators")
public class VtsOperatorListDTO {

    @ElementList(inline = true, entry = "Operator", required = false)
    public ArrayList<Operator> operators = new ArrayList<>();

    @Root(name = "Operator", strict = false)
    public static class Operator {
        @Attribute(name = "OperatorID")
        public int operatorID;

        @Attribute(name = "Name", required = false)
        public String name;
    }
}
