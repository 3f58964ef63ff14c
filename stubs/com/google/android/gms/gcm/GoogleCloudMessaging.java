/*
 * Stand-in for com.google.android.gms.gcm.GoogleCloudMessaging of play-services-gcm, which no registry serves.
 * Only the members the SDK's push code calls: registration gets the device's push token from Firebase Cloud
 * Messaging (the successor of GCM, on the class path), and the message type is read from the intent.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    /** Intent extra that names the type of a received message; absent on plain data messages. */
    static final String EXTRA_MESSAGE_TYPE = "message_type";

    private static GoogleCloudMessaging instance;

    private GoogleCloudMessaging() {}

    /** One instance per process; the context is not needed by this stand-in. */
    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /**
     * Blocks until the push token of this app instance is known; must not run on the main thread.
     *
     * @param senderIds sender ids of the project (the token is issued for the app's Firebase project)
     * @return the registration token
     * @throws IOException when no token can be obtained
     */
    public String register(String... senderIds) throws IOException {
        try {
            // The sender ids are ignored. On the main thread Tasks.await throws
            // IllegalStateException, which reaches the caller as IOException.
            return Tasks.await(FirebaseMessaging.getInstance().getToken());
        } catch (Exception e) {
            throw new IOException("Push registration failed: " + e.getMessage(), e);
        }
    }

    /**
     * Type of a received message intent: its "message_type" extra, {@link #MESSAGE_TYPE_MESSAGE} when the extra is
     * absent, null for a null intent.
     */
    public String getMessageType(Intent intent) {
        if (intent == null) {
            return null;
        }
        String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
