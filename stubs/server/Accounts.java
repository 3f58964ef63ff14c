/*
 * Part of the replacement server (stubs/server, see ReplacementServer): sign-in, profile, registration, orders history, invoicing data and consent.
 */
package server;

import java.io.IOException;

final class Accounts {
    private Accounts() {}

    static Answer answer(Call call) throws IOException {
        return null;
    }
}
