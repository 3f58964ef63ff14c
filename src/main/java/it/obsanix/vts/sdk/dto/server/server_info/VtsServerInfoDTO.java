package it.obsanix.vts.sdk.dto.server.server_info;

import android.util.Base64;

import it.obsanix.vts.sdk.dto.utils.VtsUserDataDTO;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Server info (result of vts_FuncGetServerInfo): device statistics and SDK parameters as the
 * server writes them, and the holder's data and photo it knows. A section the server did not send
 * is null.
 */
@Root(name = "ServerInfo", strict = false)
public class VtsServerInfoDTO {

    /**
     * data = true writes the text as CDATA, so markup inside it is kept as is rather than escaped.
     */
    @Element(name = "DeviceStatistics", required = false, data = true)
    private String deviceStatistics;

    @Element(name = "SdkParameters", required = false, data = true)
    private String sdkParameters;

    /**
     * Without a UserData element this stays null; getUserData does not make an empty one.
     */
    @Element(name = "UserData", required = false)
    private ServerUserData userData;

    /** Base64 of the photo */
    @Element(name = "UserPhoto", required = false)
    private String userPhoto;

    public String getDeviceStatistics() {
        return deviceStatistics;
    }

    public void setDeviceStatistics(String deviceStatistics) {
        this.deviceStatistics = deviceStatistics;
    }

    public String getSdkParameters() {
        return sdkParameters;
    }

    public void setSdkParameters(String sdkParameters) {
        this.sdkParameters = sdkParameters;
    }

    public ServerUserData getUserData() {
        return userData;
    }

    /**
     * Decodes into a new array on every call; null when the server sent no photo. Malformed Base64
     * throws IllegalArgumentException.
     */
    public byte[] getUserPhoto() {
        return userPhoto == null ? null : Base64.decode(userPhoto, Base64.DEFAULT);
    }

    /** The holder's data as the server names it. */
    public static class ServerUserData {
        @Attribute(name = "Name", required = false)
        public String name;
        @Attribute(name = "Surname", required = false)
        public String surname;
        @Attribute(name = "BirthDate", required = false)
        public String birthDate;
        @Attribute(name = "Phone", required = false)
        public String phone;
        @Attribute(name = "Gender", required = false)
        public String gender;
        @Attribute(name = "FiscalCode", required = false)
        public String fiscalCode;
        @Attribute(name = "EMail", required = false)
        public String email;
        @Attribute(name = "HolderID", required = false)
        public String holderID;
        @Attribute(name = "UserID", required = false)
        public String userId;

        /** The password is never sent back by the server, so it stays null. */
        public VtsUserDataDTO toUserDataDTO() {
            // Name maps to firstName, Surname to lastName, Phone to phoneNumber and Gender to sex;
            // the rest keep their names. DTO fields with no server attribute stay at their
            // defaults.
            VtsUserDataDTO dto = new VtsUserDataDTO();
            dto.firstName = name;
            dto.lastName = surname;
            dto.birthDate = birthDate;
            dto.phoneNumber = phone;
            dto.sex = gender;
            dto.fiscalCode = fiscalCode;
            dto.email = email;
            dto.holderID = holderID;
            dto.userId = userId;
            return dto;
        }
    }
}
