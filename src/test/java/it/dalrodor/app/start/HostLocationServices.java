package it.dalrodor.app.start;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The device's geofencing (Google Play services, which Robolectric does not have): it keeps the geofences
 * that the app adds with the PendingIntent to tell, and HostStart.deliverLocation tells the app when the
 * host's location enters one. Test classes name it in @Config(shadows = ...), with
 * instrumentedPackages = "com.google.android.gms.location".
 */
@Implements(LocationServices.class)
public class HostLocationServices {
    /** Request id -> {Geofence, PendingIntent}, as added. */
    static final Map<String, Object[]> GEOFENCES = new LinkedHashMap<>();
    /** The request ids of the geofences that the device is inside: an enter transition is told once. */
    static final Set<String> ENTERED = new HashSet<>();
    /** The application that added GEOFENCES: a test's new application starts with none. */
    static Object owner;

    /** Called under the GEOFENCES lock: the state of an earlier application is dropped. */
    static void own() {
        // The first use by a new application drops the geofences and entries of the previous one.
        // Owner is compared by identity.
        if (owner != RuntimeEnvironment.getApplication()) reset();
        owner = RuntimeEnvironment.getApplication();
    }

    /**
     * A single client serves every caller; getGeofencingClient returns it whatever the context.
     */
    static final GeofencingClient CLIENT = new GeofencingClient() {
        @Override
        public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
            synchronized (GEOFENCES) {
                own();
                // A geofence whose request id is already present replaces the earlier one and
                // keeps that one's place in the insertion order. Its entry in ENTERED stays, so no
                // new enter is told for it.
                for (Geofence geofence : request.getGeofences()) GEOFENCES.put(geofence.getRequestId(), new Object[] {geofence, intent});
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeGeofences(PendingIntent intent) {
            synchronized (GEOFENCES) {
                own();
                // Removes every geofence that was added with an equal PendingIntent, whatever its
                // request id.
                GEOFENCES.values().removeIf(added -> added[1].equals(intent));
            }
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeGeofences(List<String> ids) {
            synchronized (GEOFENCES) {
                own();
                // ENTERED keeps the removed ids; only reset clears them.
                GEOFENCES.keySet().removeAll(ids);
            }
            return Tasks.forResult(null);
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            throw new UnsupportedOperationException();
        }
    };

    @Implementation
    protected static GeofencingClient getGeofencingClient(Context context) {
        return CLIENT;
    }

    /** The geofences added ({Geofence, PendingIntent}). */
    public static List<Object[]> added() {
        synchronized (GEOFENCES) {
            own();
            // Returns a copy, so callers can iterate outside the lock while geofences are added.
            return new java.util.ArrayList<>(GEOFENCES.values());
        }
    }

    @Resetter
    public static void reset() {
        // Also clears ENTERED, so enter transitions are told again; owner is left as it is.
        synchronized (GEOFENCES) {
            GEOFENCES.clear();
            ENTERED.clear();
        }
    }
}
