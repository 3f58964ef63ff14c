/*
 * Ties one app's VTS state together. It picks the server URL from the configuration's server list
 * by system type and subtype, opens connections to it, and keeps wallet files under
 * files/vts_wallet and small values in private SharedPreferences. The VTokens are read back from
 * the wallet file on every lookup. The active VToken UID and the holder's data and photo live in
 * the preferences. setUserData and setUserPhoto store locally first, then optionally send on a
 * background thread and report the outcome through a future.
 */
package it.obsanix.vts.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import it.obsanix.vts.sdk.VtsSdkConfiguration;
import it.obsanix.vts.sdk.domain.enums.VtsObjectType;
import it.obsanix.vts.sdk.dto.domain.VtsVTokenInfoDTO;
import it.obsanix.vts.sdk.dto.server.server_list.VtsServerDTO;
import it.obsanix.vts.sdk.dto.utils.VtsUserDataDTO;
import it.obsanix.vts.sdk.errors.VtsError;
import it.obsanix.vts.sdk.errors.VtsException;
import it.obsanix.vts.sdk.internal.wallet.enums.VtsWalletFileType;
import it.obsanix.vts.sdk.serialization.XmlSerializer;
import it.obsanix.vts.sdk.utils.ListenableFuture;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * The VTS SDK of one app: its wallet (VTokens, server info, operators) kept on the device and
 * synchronized with the server of its system type and subtype, the holder's data and photo, and
 * the VToken that the card emulation (VtsApduService) presents.
 */
public class VtsSdk {

    public static final String SDK_VERSION = "1.0.0";
    /**
     * File name of the stored VToken list, passed to readFile with its ${ST} and ${SST} markers as
     * written.
     */
    public static final String VTOKENS = "vTokens_${ST}_${SST}.xml";

    /**
     * Name of the private preferences file; the keys below are its entries.
     */
    private static final String PREFERENCES = "vts_sdk";
    private static final String DEVICE_UID = "device_uid";
    private static final String ACTIVE_VTOKEN = "active_vtoken";
    private static final String USER_DATA = "user_data";
    private static final String USER_PHOTO = "user_photo";

    public final Context context;
    public final int systemType;
    public final int systemSubtype;
    public final String applicationId;
    public final VtsSdkConfiguration configuration;
    private final WalletFileStore walletFileStore;
    private final VtsImageManager imageManager;
    private final SharedPreferences preferences;

    public VtsSdk(Context context, int systemType, int systemSubtype, String applicationId, VtsSdkConfiguration configuration) {
        // The application context is kept because the SDK may outlive the activity or service that
        // created it.
        this.context = context.getApplicationContext();
        this.systemType = systemType;
        this.systemSubtype = systemSubtype;
        this.applicationId = applicationId;
        this.configuration = configuration;
        // Wallet files and the image cache share this root. Images sit in its images subdirectory,
        // which flush empties of anything not kept.
        File root = new File(this.context.getFilesDir(), "vts_wallet");
        this.walletFileStore = new WalletFileStore(root, systemType, systemSubtype);
        this.imageManager = new VtsImageManager(new File(root, "images"));
        this.preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Reads server info and operators from the server into the wallet (see VtsSdkInitializer). */
    public void initialize() throws VtsException {
        // Runs VtsSdkInitializer on the calling thread through initializeBlocking.
        new VtsSdkInitializer(this, true).initializeBlocking();
    }

    public VtsConnection openConnection() throws VtsException {
        return new VtsConnection(this, serverUrl());
    }

    public SbeConnection openSbeConnection() throws VtsException {
        return new SbeConnection(this, serverUrl());
    }

    /**
     * Throws NO_SERVER_AVAILABLE in two cases, with a message of type/subtype such as 3/1: when
     * the configuration resource could not be read, leaving no list, and when no server matches
     * the types.
     */
    private String serverUrl() {
        VtsServerDTO server = configuration.getServerList() == null ? null
                : configuration.getServerList().getServerForTypes(systemType, systemSubtype);
        if (server == null) {
            throw new VtsException(VtsError.NO_SERVER_AVAILABLE, systemType + "/" + systemSubtype);
        }
        return server.getSystemForTypes(systemType, systemSubtype).getUrl();
    }

    public Context getContext() {
        return context;
    }

    public VtsSdkConfiguration getSdkConfiguration() {
        return configuration;
    }

    public WalletFileStore getWalletFileStore() {
        return walletFileStore;
    }

    public VtsImageManager getImageManager() {
        return imageManager;
    }

    /** This installation's device UID, made once (random, positive) and kept. */
    public synchronized long getDeviceUID() {
        // 0 stands for "none stored", so a new UID may never be 0. The method is synchronized so
        // that two first callers cannot each create a different UID.
        long uid = preferences.getLong(DEVICE_UID, 0L);
        if (uid == 0L) {
            // The mask clears the sign bit and | 1 sets the lowest bit, so the UID is positive and
            // odd. For example, a draw of -2 (all bits set except the last) gives Long.MAX_VALUE.
            uid = (new SecureRandom().nextLong() & Long.MAX_VALUE) | 1L;
            preferences.edit().putLong(DEVICE_UID, uid).apply();
        }
        return uid;
    }

    /** The VTokens of the wallet, as the last synchronization stored them. */
    public List<VtsVTokenInfoDTO> getVTokens() {
        // The file is read and parsed again on each call, so findVToken and hasVToken each cost a
        // full read.
        byte[] data = walletFileStore.readFile(VTOKENS, VtsWalletFileType.GENERIC_FILE, VtsObjectType.NONE, 0L);
        if (data != null) {
            try {
                return XmlSerializer.parse(VtsVTokenInfoDTO.VTokenList.class, new String(data, StandardCharsets.UTF_8)).vTokens;
            } catch (Exception e) {
                VtsLog.e(e, "Stored VTokens are unreadable.");
            }
        }
        // A missing or unreadable file gives a fresh empty list, never null.
        return new ArrayList<>();
    }

    private VtsVTokenInfoDTO findVToken(long vTokenUID) {
        for (VtsVTokenInfoDTO vToken : getVTokens()) {
            // If UIDs repeat, the first match wins.
            if (vToken.getVTokenUID() == vTokenUID) {
                return vToken;
            }
        }
        return null;
    }

    public boolean hasVToken(long vTokenUID) {
        return findVToken(vTokenUID) != null;
    }

    /** Makes the wallet's VToken the one the card emulation presents. */
    public void activateTokenByUID(long vTokenUID) throws VtsException {
        if (!hasVToken(vTokenUID)) {
            throw new VtsException(VtsError.VTOKEN_NOT_FOUND, Long.toHexString(vTokenUID));
        }
        // Only UIDs found in the wallet are stored. apply writes to disk in the background, but
        // readers see the value at once.
        preferences.edit().putLong(ACTIVE_VTOKEN, vTokenUID).apply();
    }

    public void deactivateToken() {
        preferences.edit().remove(ACTIVE_VTOKEN).apply();
    }

    /** @return the active VToken's UID, or null */
    public Long getActiveVTokenUID() {
        // contains tells an absent key apart from a stored 0; VtsApduService reads this on each
        // SELECT.
        return preferences.contains(ACTIVE_VTOKEN) ? preferences.getLong(ACTIVE_VTOKEN, 0L) : null;
    }

    /** The VToken's QR code (its QR data) as a black on white bitmap; null without such a VToken. */
    public Bitmap getVTokenQRData(long vTokenUID, int width, int height) throws VtsException {
        VtsVTokenInfoDTO vToken = findVToken(vTokenUID);
        if (vToken == null || vToken.getQrData() == null) {
            return null;
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(vToken.getQrData(), BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            throw new VtsException(VtsError.INVALID_RESPONSE, e);
        }
        // Pixels go row by row at index y * width + x, so for width 200 the point (5, 2) is entry
        // 405.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public VtsUserDataDTO getUserData() {
        String xml = preferences.getString(USER_DATA, null);
        if (xml == null) {
            return null;
        }
        try {
            return XmlSerializer.parse(VtsUserDataDTO.class, xml);
        } catch (Exception e) {
            // Unreadable data is logged and then treated like absent data: null.
            VtsLog.e(e, "Stored user data is unreadable.");
            return null;
        }
    }

    /**
     * Keeps the holder's data on the device and, with sendToServer, sends it to the server in the
     * background. @return the future of the send's error (null when it succeeded or was not asked)
     */
    public ListenableFuture<Throwable> setUserData(final VtsUserDataDTO userData, boolean sendToServer) {
        // Stored before any send, so the local copy stays even if the send fails.
        preferences.edit().putString(USER_DATA, XmlSerializer.serialize(userData)).apply();
        return send(sendToServer, new Sender() {
            @Override
            public void send(VtsConnection connection) {
                connection.setUserData(userData);
            }
        });
    }

    public byte[] getUserPhoto() {
        String photo = preferences.getString(USER_PHOTO, null);
        // The DEFAULT decoder also reads the NO_WRAP text that setUserPhoto writes.
        return photo == null ? null : Base64.decode(photo, Base64.DEFAULT);
    }

    /** As setUserData, for the holder's photo. */
    public ListenableFuture<Throwable> setUserPhoto(final byte[] photo, boolean sendToServer) {
        preferences.edit().putString(USER_PHOTO, Base64.encodeToString(photo, Base64.NO_WRAP)).apply();
        return send(sendToServer, new Sender() {
            @Override
            public void send(VtsConnection connection) {
                connection.setUserPhoto(photo);
            }
        });
    }

    /**
     * Lets setUserData and setUserPhoto share send's threading, error capture and closing.
     */
    private interface Sender {
        void send(VtsConnection connection);
    }

    private ListenableFuture<Throwable> send(boolean sendToServer, final Sender sender) {
        final ListenableFuture<Throwable> future = new ListenableFuture<>();
        // Without a send, the future completes at once with null, just as after a successful send.
        if (!sendToServer) {
            future.setResult(null);
            return future;
        }
        // Each send gets its own new thread, so two sends reach the server in no set order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                VtsConnection connection = null;
                try {
                    connection = openConnection();
                    sender.send(connection);
                    future.setResult(null);
                } catch (Exception e) {
                    VtsLog.e(e, "Could not send to the server.");
                    future.setResult(e);
                } finally {
                    // connection is still null when openConnection itself failed.
                    if (connection != null) {
                        connection.closeConnection();
                    }
                }
            }
        }).start();
        return future;
    }
}
