/*
 * Part of the replacement server (stubs/server, see ReplacementServer): bookmarks, push registration, alert subscriptions, geofence offers, crowding reports, onboarding.
 */
package server;

import java.io.IOException;

final class Engagement {
    private Engagement() {}

    static Answer answer(Call call) throws IOException {
        return null;
    }
}
