/*
 * Part of the replacement server (stubs/server, see ReplacementServer): one request as it arrived,
 * /<original host>/<original path>?<query>, with its method, headers and body.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

final class Call {
    final String method;
    /** path[1] is the original host, path[2..] the original path's segments (raw). */
    final String[] path;
    final String host;
    /** The raw (still encoded) query string, "" when none. */
    final String rawQuery;
    /** The query's parameters, decoded. */
    final Map<String, String> params;
    final String body;
    private final HttpExchange exchange;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getRawPath().replaceAll("/+$", "").split("/");
        host = path.length > 1 ? path[1] : "";
        String query = exchange.getRequestURI().getRawQuery();
        rawQuery = query == null ? "" : query;
        params = ReplacementServer.form(rawQuery);
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** True when this is method on host and the original path matches the pattern ("orders/*": * stands for one segment). */
    boolean is(String method, String host, String pattern) {
        if (!this.method.equals(method) || !this.host.equals(host)) return false;
        String[] parts = pattern.replaceAll("^/+|/+$", "").split("/");
        if (parts.length != path.length - 2) return false;
        for (int i = 0; i < parts.length; i++) if (!parts[i].equals("*") && !parts[i].equals(path[i + 2])) return false;
        return true;
    }

    /** Segment i of the original path (0 = the first after the host), decoded. */
    String segment(int i) {
        return ReplacementServer.decode(path[i + 2]);
    }

    String[] segments() {
        return Arrays.copyOfRange(path, 2, path.length);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The token of an "Authorization: Bearer <token>" header (or the header itself without the word), or null. */
    String bearer() {
        String value = header("Authorization");
        return value == null ? null : value.replaceFirst("(?i)^bearer\\s+", "");
    }

    /** The body as JSON (null when empty). */
    JsonElement json() {
        return body.isBlank() ? null : JsonParser.parseString(body);
    }

    /** The body as form fields (application/x-www-form-urlencoded). */
    Map<String, String> form() {
        return ReplacementServer.form(body);
    }
}
