/*
 * Part of the replacement server (stubs/server, see ReplacementServer): real-time information: stations, departures, trains, lines, news, timetable.
 */
package server;

import java.io.IOException;

final class Realtime {
    private Realtime() {}

    static Answer answer(Call call) throws IOException {
        return null;
    }
}
