/*
 * Two unrelated platform wrappers: one gets a view structure for a view from a content capture
 * session, the other turns on TLS session tickets for an SSL socket.
 */
package androidx.compose.foundation;

import android.net.ssl.SSLSockets;
import android.view.View;
import android.view.ViewStructure;
import android.view.contentcapture.ContentCaptureSession;

import javax.net.ssl.SSLSocket;

public final class k {
    public static ViewStructure newViewStructure(View view, ContentCaptureSession session) {
        return session.newViewStructure(view);
    }

    public static void enableSessionTickets(SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }
}
