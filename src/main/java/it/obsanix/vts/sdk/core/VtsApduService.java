package it.obsanix.vts.sdk.core;

import android.content.Context;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

/**
 * Stand-in for the SDK's NFC card emulation (a device; the validators' card protocol is not
 * here). It answers a SELECT with the active VToken's UID (8 bytes) and 90 00, or 6A 82 when no
 * VToken is active, and any other command with 6D 00. The app's subclass builds the SDK.
 */
public abstract class VtsApduService extends HostApduService {

    private static final byte[] NOT_FOUND = {(byte) 0x6A, (byte) 0x82};
    private static final byte[] INS_NOT_SUPPORTED = {(byte) 0x6D, (byte) 0x00};

    private VtsSdk sdk;

    public abstract VtsSdk createSdk(Context context);

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        // Only CLA 00 with INS A4 counts as a SELECT. The AID in the command is not checked, so
        // any SELECT routed to this service gets the UID.
        boolean select = commandApdu != null && commandApdu.length >= 2 && commandApdu[0] == 0x00 && commandApdu[1] == (byte) 0xA4;
        if (!select) {
            return INS_NOT_SUPPORTED;
        }
        if (sdk == null) {
            // The SDK is built on the first SELECT and then reused for the life of the service.
            sdk = createSdk(this);
        }
        Long active = sdk.getActiveVTokenUID();
        if (active == null) {
            return NOT_FOUND;
        }
        byte[] response = new byte[10];
        for (int i = 0; i < 8; i++) {
            // Big-endian: byte 0 holds the top 8 bits. A UID of 0x0102030405060708 answers 01 02
            // 03 04 05 06 07 08 90 00.
            response[i] = (byte) (active >>> (56 - 8 * i));
        }
        response[8] = (byte) 0x90;
        response[9] = 0x00;
        return response;
    }

    /**
     * Nothing is reset on deactivation; the same SDK instance serves the next SELECT.
     */
    @Override
    public void onDeactivated(int reason) {
    }
}
