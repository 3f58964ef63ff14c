/*
 * Read-only view of one Device element: Simple XML sets the private fields, and only getters
 * expose them. DeviceUID is the one required attribute, so a Device without it fails to read; the
 * others default to 0 or null.
 */
package it.obsanix.vts.sdk.domain;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A device registered on the server for a customer (result of vts_FuncGetDevices).
 */
@Root(name = "Device", strict = false)
public class VtsDevice {

    @Attribute(name = "DeviceUID")
    private long deviceUID;

    @Attribute(name = "UserID", required = false)
    private int userId;

    @Attribute(name = "VTokenCount", required = false)
    private int vTokenCount;

    @Attribute(name = "LastConnectionDateTime", required = false)
    private String lastConnectionDateTime;

    public long getDeviceUID() {
        return deviceUID;
    }

    public int getUserId() {
        return userId;
    }

    public int getvTokenCount() {
        return vTokenCount;
    }

    public String getLastConnectionDateTime() {
        return lastConnectionDateTime;
    }
}
