/*
 * Part of the replacement server (stubs/server, see ReplacementServer): tickets wallet, carnets, travel titles, pass cards, user cards, the phone pass SDK server.
 */
package server;

import java.io.IOException;

final class Wallet {
    private Wallet() {}

    static Answer answer(Call call) throws IOException {
        return null;
    }
}
