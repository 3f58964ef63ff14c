/*
 * Holds the holder's fields as optional attributes of a UserData element, and Gender supplies the
 * one-letter codes meant for sex. sex itself is a plain string, so any value read or set is kept
 * as it is.
 */
package it.obsanix.vts.sdk.dto.utils;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The wallet holder's data, kept by the SDK and sent to the server (vts_FuncSetUserData).
 * sex holds the code of a Gender ("M"/"F").
 */
@Root(name = "UserData", strict = false)
public class VtsUserDataDTO {

    public enum Gender {
        MALE("M"),
        FEMALE("F");

        /**
         * Use this code, e.g. Gender.FEMALE.code for "F", when filling sex.
         */
        public final String code;

        Gender(String code) {
            this.code = code;
        }
    }

    @Attribute(name = "FirstName", required = false)
    public String firstName;
    @Attribute(name = "LastName", required = false)
    public String lastName;
    @Attribute(name = "BirthDate", required = false)
    public String birthDate;
    @Attribute(name = "PhoneNumber", required = false)
    public String phoneNumber;
    @Attribute(name = "Sex", required = false)
    public String sex;
    @Attribute(name = "FiscalCode", required = false)
    public String fiscalCode;
    @Attribute(name = "EMail", required = false)
    public String email;
    /**
     * Written only when set; ServerUserData.toUserDataDTO leaves it null.
     */
    @Attribute(name = "UserPassword", required = false)
    public String userPassword;
    @Attribute(name = "HolderID", required = false)
    public String holderID;
    @Attribute(name = "UserID", required = false)
    public String userId;
}
