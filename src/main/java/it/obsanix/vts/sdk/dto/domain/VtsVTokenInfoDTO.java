package it.obsanix.vts.sdk.dto.domain;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A VToken (virtual ticket) of this device as the server lists it: its UID, status, the data its
 * QR code carries and the URL of its receipt image.
 */
@Root(name = "VToken", strict = false)
public class VtsVTokenInfoDTO {

    /**
     * Required: a VToken without VTokenUID fails to parse. Lookups and activation in VtsSdk match
     * on this UID.
     */
    @Attribute(name = "VTokenUID")
    private long vTokenUID;

    @Attribute(name = "Status", required = false)
    private String status;

    @Attribute(name = "QRData", required = false)
    private String qrData;

    @Attribute(name = "ImageURL", required = false)
    private String imageURL;

    public long getVTokenUID() {
        return vTokenUID;
    }

    public String getStatus() {
        return status;
    }

    public String getQrData() {
        return qrData;
    }

    public String getImageURL() {
        return imageURL;
    }

    /** The VTokens as the wallet stores them. */
    @Root(name = "VTokens")
    public static class VTokenList {

        /**
         * Inline, so VToken elements sit directly under VTokens; an empty VTokens element gives an
         * empty list, not null.
         */
        @ElementList(inline = true, entry = "VToken", required = false)
        public ArrayList<VtsVTokenInfoDTO> vTokens = new ArrayList<>();

        public VTokenList() {
        }

        public VTokenList(java.util.List<VtsVTokenInfoDTO> vTokens) {
            // Copied, so later changes to the caller's list do not reach this one.
            this.vTokens = new ArrayList<>(vTokens);
        }
    }
}
