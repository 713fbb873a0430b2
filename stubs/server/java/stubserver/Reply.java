package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's own server: what one endpoint answers (HTTP code, body, content type).
 */
public final class Reply {
    public final int code;
    public final byte[] body;
    public final String contentType;

    public Reply(int code, byte[] body, String contentType) {
        this.code = code;
        this.body = body;
        this.contentType = contentType;
    }

    public static Reply json(int code, JsonElement body) {
        return new Reply(code, Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** 200 with the given JSON. */
    public static Reply ok(JsonElement body) {
        return json(200, body);
    }

    /** A code with the body {"status":false,"message":message}, as the app's error replies. */
    public static Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return json(code, o);
    }

    public static Reply bytes(int code, byte[] body, String contentType) {
        return new Reply(code, body, contentType);
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
