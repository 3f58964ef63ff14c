/*
 * Holds the settings one VtsSdk works with: the server list, read once from a raw XML resource,
 * and plain mutable values with defaults. The constructor copies the resource into memory, decodes
 * it as UTF-8 and parses it into a VtsServerListDTO. VtsConnection then reads the timeouts, the
 * application key ID and the user language on each call, so a setter takes effect on the next
 * call.
 */
package it.obsanix.vts.sdk;

import android.content.Context;

import it.obsanix.vts.sdk.core.VtsLog;
import it.obsanix.vts.sdk.dto.server.server_list.VtsServerListDTO;
import it.obsanix.vts.sdk.serialization.XmlSerializer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Settings of a VtsSdk. The raw configuration resource is the server list
 * (vts:VTS_ServersList, see VtsServerListDTO): each vts:VtsServer lists its vts:System entries
 * (SubscriptionType = the SDK's system type, ReportType = its subtype, URL = the SOAP endpoint).
 * A resource that cannot be read leaves the list null: no server, so connections fail.
 */
public class VtsSdkConfiguration {

    /**
     * Set once in the constructor; VtsSdk.serverUrl turns a null list into a NO_SERVER_AVAILABLE
     * error.
     */
    private final VtsServerListDTO serverList;
    private String applicationKeyID;
    private String applicationName;
    private String applicationVersion;
    /** milliseconds */
    private int connectTimeout = 30000;
    /** milliseconds */
    private int readTimeout = 30000;
    /** seconds a server session may stay idle */
    private int sessionIdleTimeout = 300;
    private String userLangType;
    private String errorMessageLangType;
    private boolean synchronizeImagesReceiptsOnWiFiOnly;

    /**
     * Reads and parses the resource on the calling thread before returning.
     */
    public VtsSdkConfiguration(Context context, int configResourceId) {
        VtsServerListDTO list = null;
        // Try-with-resources closes the stream on both the success and the failure path.
        try (InputStream in = context.getResources().openRawResource(configResourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 whatever encoding the XML declaration names.
            list = XmlSerializer.parse(VtsServerListDTO.class, new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            VtsLog.e(e, "Could not read the SDK configuration.");
        }
        // Any failure, from a missing resource to bad XML, reaches this line with list still null.
        // The local variable lets the final field be assigned exactly once.
        this.serverList = list;
    }

    public VtsServerListDTO getServerList() {
        return serverList;
    }

    public String getApplicationKeyID() {
        return applicationKeyID;
    }

    public void setApplicationKeyID(String applicationKeyID) {
        this.applicationKeyID = applicationKeyID;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getSessionIdleTimeout() {
        return sessionIdleTimeout;
    }

    public void setSessionIdleTimeout(int sessionIdleTimeout) {
        this.sessionIdleTimeout = sessionIdleTimeout;
    }

    public String getUserLangType() {
        return userLangType;
    }

    public void setUserLangType(String userLangType) {
        this.userLangType = userLangType;
    }

    public String getErrorMessageLangType() {
        return errorMessageLangType;
    }

    public void setErrorMessageLangType(String errorMessageLangType) {
        this.errorMessageLangType = errorMessageLangType;
    }

    public boolean synchronizeImagesReceiptsOnWiFiOnly() {
        return synchronizeImagesReceiptsOnWiFiOnly;
    }
}
