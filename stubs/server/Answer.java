/*
 * Part of the replacement server (stubs/server, see ReplacementServer): one answer, a status with a
 * JSON, page or file body, or a redirect.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

final class Answer {
    final int status;
    final String type;
    final byte[] body;
    String location;

    Answer(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Answer json(JsonElement body) {
        return json(200, body);
    }

    static Answer json(int status, JsonElement body) {
        return new Answer(status, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Answer page(String html) {
        return new Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Answer file(String type, byte[] bytes) {
        return new Answer(200, type, bytes);
    }

    /** 302 to location. */
    static Answer redirect(String location) {
        Answer answer = new Answer(302, "text/plain", new byte[0]);
        answer.location = location;
        return answer;
    }

    void send(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (location != null) exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
