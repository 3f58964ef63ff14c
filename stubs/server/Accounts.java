/*
 * Part of the replacement server (stubs/server, see ReplacementServer): sign-in, profile, registration, orders history, invoicing data and consent.
 * The sign-in service is a plain stand-in: its page (cloud.mobility.example/authorize) checks an e-mail and password of
 * data/users.json and leads to the app's callback URL with a code it issued; the token host (cloud.mp.railway.example)
 * turns the code into tokens of that user, refreshes them, answers the user's profile and ends the session.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    private Accounts() {}

    /** The app's callback URL, where the sign-in page leads. */
    static final String CALLBACK = "https://login/callback/android";
    /** Lifetime of an access token, in seconds. */
    static long tokenSeconds = 3600;

    // per run: the users as stored (id -> user), the codes issued (code -> {user id, state}), the tokens (token -> user id)
    static final Map<String, JsonObject> USERS = new LinkedHashMap<>();
    static final Map<String, String[]> CODES = new HashMap<>();
    static final Map<String, String> ACCESS = new HashMap<>();
    static final Map<String, String> REFRESH = new HashMap<>();

    static {
        ReplacementServer.RESETS.add(() -> {
            synchronized (Accounts.class) {
                USERS.clear();
                CODES.clear();
                ACCESS.clear();
                REFRESH.clear();
                tokenSeconds = 3600;
            }
        });
    }

    static synchronized Answer answer(Call call) throws IOException {
        switch (call.host) {
            case "cloud.mobility.example":
                if (call.is("GET", call.host, "authorize")) return Answer.page(signInPage(call.rawQuery, ""));
                if (call.is("POST", call.host, "authorize")) return signIn(call);
                return null;
            case "cloud.mp.railway.example":
                if (call.is("POST", call.host, "oauth/token")) {
                    JsonObject body = call.json().getAsJsonObject();
                    String[] issued = CODES.remove(ReplacementServer.string(body.get("code")));
                    if (issued == null || !issued[1].equals(ReplacementServer.string(body.get("state")))) {
                        return Answer.json(400, ReplacementServer.error("invalid_grant"));
                    }
                    return Answer.json(tokens(issued[0]));
                }
                if (call.is("POST", call.host, "refreshtoken")) {
                    String id = REFRESH.remove(ReplacementServer.string(call.json().getAsJsonObject().get("refreshToken")));
                    return id == null ? Answer.json(401, ReplacementServer.error("invalid_grant")) : Answer.json(tokens(id));
                }
                if (call.is("GET", call.host, "profile")) {
                    JsonObject user = user(call);
                    return user == null ? Answer.json(401, ReplacementServer.error("Unauthorized")) : Answer.json(profile(user));
                }
                if (call.is("GET", call.host, "logout")) {
                    // the session of the token ends: its access and refresh tokens are no longer taken
                    String id = ACCESS.get(call.bearer());
                    if (id == null) return Answer.json(401, ReplacementServer.error("Unauthorized"));
                    ACCESS.values().removeIf(id::equals);
                    REFRESH.values().removeIf(id::equals);
                    return new Answer(200, "text/plain", new byte[0]);
                }
                return null;
            case "login.railway-app.example":
                // the sign-in provider's own logout page
                if (call.method.equals("GET") && call.path[call.path.length - 1].equals("logout")) {
                    return Answer.page("<html><body><p>You have signed out.</p></body></html>");
                }
                return null;
            default:
                return null;
        }
    }

    /** The user of the call's token (Authorization: Bearer, a User-Token header or an access_token query), or null. */
    static synchronized JsonObject user(Call call) throws IOException {
        for (String token : new String[] {call.bearer(), call.header("User-Token"), call.params.get("access_token")}) {
            String id = token == null ? null : ACCESS.get(token);
            if (id != null) return users().get(id);
        }
        return null;
    }

    /** The users of the data file, as this run stored them (id -> user). */
    static Map<String, JsonObject> users() throws IOException {
        if (USERS.isEmpty()) {
            for (JsonElement e : ReplacementServer.read("users.json").getAsJsonArray("users")) {
                USERS.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            }
        }
        return USERS;
    }

    static String signInPage(String query, String message) {
        return "<html><body><h1>Sign in</h1><p>" + message + "</p>"
                + "<form method=\"post\" action=\"authorize?" + query.replace("&", "&amp;") + "\">"
                + "<input type=\"email\" name=\"email\"><input type=\"password\" name=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
    }

    /** The posted e-mail and password: a user's lead to the callback with a new code, others to it with an error and no code. */
    static Answer signIn(Call call) throws IOException {
        Map<String, String> form = call.form();
        String state = UUID.randomUUID().toString();
        for (JsonObject user : users().values()) {
            if (user.get("email").getAsString().equalsIgnoreCase(String.valueOf(form.get("email")).trim())
                    && user.get("password").getAsString().equals(form.get("password"))) {
                String code = UUID.randomUUID().toString();
                CODES.put(code, new String[] {user.get("id").getAsString(), state});
                return Answer.redirect(CALLBACK + "?code=" + code + "&state=" + state);
            }
        }
        return Answer.redirect(CALLBACK + "?error=access_denied&state=" + state);
    }

    /** New tokens of the user: a JWT access token (payload user, iat, exp) and a refresh token; expiresAt in epoch seconds. */
    static JsonObject tokens(String id) throws IOException {
        JsonObject user = users().get(id);
        JsonObject metadata = user.getAsJsonObject("metadata");
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        JsonObject jwtUser = new JsonObject();
        jwtUser.addProperty("userId", id);
        jwtUser.addProperty("email", user.get("email").getAsString());
        jwtUser.addProperty("name", metadata.get("first_name").getAsString() + " " + metadata.get("last_name").getAsString());
        payload.add("user", jwtUser);
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + tokenSeconds);
        payload.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder base64 = Base64.getEncoder();
        String access = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".stand-in";
        String refresh = UUID.randomUUID().toString();
        ACCESS.put(access, id);
        REFRESH.put(refresh, id);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", access);
        tokens.addProperty("refreshToken", refresh);
        tokens.addProperty("expiresAt", now + tokenSeconds);
        return tokens;
    }

    /** What GET /profile answers: the user without its password and id. */
    static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("id");
        return profile;
    }
}
