package it.obsanix.vts.sdk.dto.server.server_list;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One server of the SDK's server list (the configuration file): its ID and the systems it serves,
 * each a subscription type and report type (the SDK's system type and subtype) with its URL.
 */
@Root(name = "vts:VtsServer")
public class VtsServerDTO {

    @Attribute(name = "ID")
    private String id;

    /**
     * Systems are wrapped in a Systems element; since the list is required, a server without it
     * fails to parse.
     */
    @ElementList(name = "Systems", inline = false, entry = "vts:System")
    private ArrayList<VtsSystemDTO> systems;

    public String getID() {
        return id;
    }

    /** @return the system serving both types, or null */
    public VtsSystemDTO getSystemForTypes(int subscriptionType, int reportType) {
        if (systems == null) {
            return null;
        }
        for (VtsSystemDTO system : systems) {
            if (system.subscriptionType == subscriptionType && system.reportType == reportType) {
                return system;
            }
        }
        return null;
    }

    @Root(name = "vts:System")
    public static class VtsSystemDTO {

        /**
         * All three attributes are required.
         */
        @Attribute(name = "SubscriptionType")
        private int subscriptionType;

        @Attribute(name = "ReportType")
        private int reportType;

        @Attribute(name = "URL")
        private String url;

        public int getSubscriptionType() {
            return subscriptionType;
        }

        public int getReportType() {
            return reportType;
        }

        public String getUrl() {
            return url;
        }
    }
}
