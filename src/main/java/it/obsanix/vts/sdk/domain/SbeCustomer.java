/*
 * Maps one Customer element of the sales back end onto public fields through Simple XML
 * attributes. strict = false lets unknown attributes pass, and every attribute is optional, so an
 * absent one leaves its field at the default: 0 for customerId, null for each string.
 */
package it.obsanix.vts.sdk.domain;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A customer of the sales back end (SBE), read by vts_FuncGetCustomers and written by
 * vts_FuncSetCustomer. Dates are strings as the server writes them; sex is "M" or "F".
 */
@Root(name = "Customer", strict = false)
public class SbeCustomer {

    /**
     * A primitive long, so a customer without this attribute cannot be told apart from one with ID
     * 0.
     */
    @Attribute(name = "CustomerID", required = false)
    public long customerId;
    @Attribute(name = "LastName", required = false)
    public String lastName;
    @Attribute(name = "FirstName", required = false)
    public String firstName;
    @Attribute(name = "FiscalCode", required = false)
    public String fiscalCode;
    /**
     * Dates stay the server's strings, so no parsing or time-zone conversion happens here.
     */
    @Attribute(name = "BirthDate", required = false)
    public String birthDate;
    /**
     * Kept as a raw string; the value read is stored whatever it is.
     */
    @Attribute(name = "Sex", required = false)
    public String sex;
    @Attribute(name = "Status", required = false)
    public String status;
    @Attribute(name = "EMail", required = false)
    public String eMail;
    @Attribute(name = "InsertDate", required = false)
    public String insertDate;
    @Attribute(name = "LastUpdate", required = false)
    public String lastUpdate;
    @Attribute(name = "PhotoImage", required = false)
    public String photoImage;
    @Attribute(name = "PhoneNumber", required = false)
    public String phoneNumber;
    /**
     * Secondary phone number, just as optional as the first.
     */
    @Attribute(name = "SecPhoneNumber", required = false)
    public String secPhoneNumber;
    @Attribute(name = "Address", required = false)
    public String address;
    @Attribute(name = "House", required = false)
    public String house;
    @Attribute(name = "Locality", required = false)
    public String locality;
    @Attribute(name = "City", required = false)
    public String city;
    @Attribute(name = "District", required = false)
    public String district;
    @Attribute(name = "ZipCode", required = false)
    public String zipCode;
    @Attribute(name = "BirthPlace", required = false)
    public String birthPlace;
    @Attribute(name = "Nationality", required = false)
    public String nationality;
}
