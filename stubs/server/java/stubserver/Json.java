// Stand-in for the app's own server, which cannot be had (see the class comment below).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server: JSON helpers shared by the areas (building objects, reading
 * fields of catalogue entries, paging).
 */
public final class Json {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Page size of every paged list; sent back as meta.per_page. */
    public static final int PER_PAGE = 10;

    private Json() {
    }

    /** An object from key/value pairs; null values are left out. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) o.add((String) keysAndValues[i], of(keysAndValues[i + 1]));
        }
        return o;
    }

    public static JsonElement of(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(of(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), of(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static long lng(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }

    public static boolean flag(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : p.getAsInt() != 0;
    }

    /** The objects of an array field (live, not copies); empty when absent. */
    public static List<JsonObject> objects(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonArray()) return Collections.emptyList();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    /** The strings of an array field; empty when absent. */
    public static List<String> strings(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonArray()) return Collections.emptyList();
        List<String> out = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    /** A copy of o with only the given keys (those present). */
    public static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) out.add(k, o.get(k).deepCopy());
        }
        return out;
    }

    /** {"data":[page'th slice of items],"meta":{"per_page":perPage}}; page counts from 1. */
    public static JsonObject page(List<? extends JsonElement> items, int page, int perPage) {
        if (page < 1) page = 1;
        int from = Math.min(items.size(), (page - 1) * perPage);
        int to = Math.min(items.size(), from + perPage);
        return obj("data", new ArrayList<>(items.subList(from, to)), "meta", meta(perPage));
    }

    /** The page the request asks for ("page" from 1, "per_page" or PER_PAGE). */
    public static JsonObject page(List<? extends JsonElement> items, Request request) {
        return page(items, request.intParam("page", 1), Math.max(1, request.intParam("per_page", PER_PAGE)));
    }

    public static JsonObject meta(int perPage) {
        return obj("per_page", perPage);
    }

    /** {"data":[items]}. */
    public static JsonObject data(List<? extends JsonElement> items) {
        return obj("data", new ArrayList<>(items));
    }

    public static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    /** A JSON resource from the class path (the stand-in's data dir is on it). */
    public static JsonObject load(String resource) {
        InputStream in = Json.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new IllegalStateException("missing resource " + resource);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
