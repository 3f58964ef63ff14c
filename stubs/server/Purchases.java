/*
 * Part of the replacement server (stubs/server, see ReplacementServer): journey solutions, catalogue, orders, payment stand-ins, change of date.
 */
package server;

import java.io.IOException;

final class Purchases {
    private Purchases() {}

    static Answer answer(Call call) throws IOException {
        return null;
    }
}
