// Stand-in for the app's own server, which cannot be had (see the class comment below).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in for the app's own server: everything it knows. The catalogue is read from
 * catalogue.json on the class path (stubs/server/data); in it "minutes_ago": n becomes
 * "created_at" (text) and "created_at_ms", and "minutes_left": n becomes "ended_at" (ms), both
 * counted from the moment the state was made. Users and their sessions (one per device login)
 * live here too; an area that needs more state keeps it in its own class, got with area().
 * Handlers run with this object locked; tests may change it through its public methods.
 */
public final class State {
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final JsonObject catalogue;
    private final long seededAt;
    private Long fixedNow;
    private String baseUrl = "";
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();

    /** HTTP code application/config answers instead of its reply; 0 = answer normally. */
    public int configFailureCode;
    /** When set, application/config answers status 0 with this message. */
    public String configInactiveMessage;

    public State() {
        this(Json.load("catalogue.json"), System.currentTimeMillis());
    }

    public State(JsonObject catalogue, long now) {
        this.catalogue = catalogue;
        this.seededAt = now;
        seedTimes(catalogue);
        for (JsonObject u : Json.objects(catalogue, "users")) {
            User user = new User(Json.str(u, "uuid"));
            user.mobile = Json.str(u, "mobile");
            user.name = Json.str(u, "name");
            user.family = Json.str(u, "family");
            user.image = Json.str(u, "image");
            user.gender = Json.num(u, "gender");
            user.wallet = Json.lng(u, "wallet");
            users.put(user.uuid, user);
        }
    }

    // ---- time

    public synchronized long now() {
        return fixedNow != null ? fixedNow : System.currentTimeMillis();
    }

    /** Freezes the clock at ms; null lets it run again. */
    public synchronized void setNow(Long ms) {
        fixedNow = ms;
    }

    public static String date(long ms) {
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        return f.format(new Date(ms));
    }

    /** The ms of a text made by date(), or -1 when it is not one. */
    public static long parseDate(String text) {
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
        try {
            return f.parse(text.trim()).getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    private void seedTimes(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) seedTimes(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("minutes_ago")) {
                long ms = seededAt - o.remove("minutes_ago").getAsLong() * 60000L;
                o.addProperty("created_at", date(ms));
                o.addProperty("created_at_ms", ms);
            }
            if (o.has("minutes_left")) {
                o.addProperty("ended_at", seededAt + o.remove("minutes_left").getAsLong() * 60000L);
            }
            for (Entry<String, JsonElement> x : o.entrySet()) seedTimes(x.getValue());
        }
    }

    // ---- addresses

    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The API root, "http://127.0.0.1:PORT/api/". */
    public synchronized String baseUrl() {
        return baseUrl;
    }

    /** Where file paths of the catalogue are served (the app's file_url). */
    public synchronized String fileUrl() {
        return baseUrl + "files/";
    }

    // ---- catalogue

    public JsonObject catalogue() {
        return catalogue;
    }

    /** The live entries of a catalogue list ("trainings", "channels"...). */
    public List<JsonObject> list(String key) {
        return Json.objects(catalogue, key);
    }

    /** The entry of a catalogue list with that uuid, or null. */
    public JsonObject find(String key, String uuid) {
        for (JsonObject o : list(key)) {
            if (Json.str(o, "uuid").equals(uuid)) return o;
        }
        return null;
    }

    public JsonObject object(String key) {
        return catalogue.getAsJsonObject(key);
    }

    /** Sets the status of the config entry of that type (1 on, 0 off). */
    public synchronized void setConfigStatus(int type, int status) {
        for (JsonObject c : list("configs")) {
            if (Json.num(c, "type") == type) c.addProperty("status", status);
        }
    }

    // ---- users and sessions

    public static final class User {
        public final String uuid;
        public String mobile = "";
        public String name = "";
        public String family = "";
        public String image = "";
        public int gender;
        /** Balance in toman. */
        public long wallet;
        /** A blocked account gets 401 on every call that carries its token. */
        public boolean blocked;

        public User(String uuid) {
            this.uuid = uuid;
        }
    }

    /** One login of a user on one device; token is its api_token. */
    public static final class Session {
        public final String token;
        public final String userUuid;
        public String deviceId = "";
        public String mac = "";
        public String deviceName = "";
        public String deviceVersion = "";
        public int deviceOs;
        public int appVersion;
        public String pushToken = "";
        /** The user removed this device: calls with the token get 409. */
        public boolean removed;

        Session(String token, String userUuid) {
            this.token = token;
            this.userUuid = userUuid;
        }
    }

    public static String newUuid() {
        return UUID.randomUUID().toString();
    }

    public synchronized User addUser(String mobile, String name, String family) {
        User u = new User(newUuid());
        u.mobile = mobile;
        u.name = name;
        u.family = family;
        users.put(u.uuid, u);
        return u;
    }

    public synchronized User user(String uuid) {
        return uuid == null ? null : users.get(uuid);
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** A new session (token) for the user on that device. */
    public synchronized Session login(String userUuid, String deviceId, String mac) {
        if (!users.containsKey(userUuid)) throw new IllegalArgumentException("no user " + userUuid);
        Session s = new Session(UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", ""), userUuid);
        s.deviceId = deviceId == null ? "" : deviceId;
        s.mac = mac == null ? "" : mac;
        sessions.put(s.token, s);
        return s;
    }

    /** The session with this token belonging to this user, or null. */
    public synchronized Session session(String userUuid, String token) {
        Session s = token == null ? null : sessions.get(token);
        return s != null && s.userUuid.equals(userUuid) ? s : null;
    }

    public synchronized List<Session> sessionsOf(String userUuid) {
        List<Session> out = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.userUuid.equals(userUuid)) out.add(s);
        }
        return out;
    }

    public synchronized void logout(Session s) {
        sessions.remove(s.token);
    }

    /** The user removed this device from the account: its sessions now get 409. */
    public synchronized void removeDevice(String userUuid, String deviceId) {
        for (Session s : sessionsOf(userUuid)) {
            if (s.deviceId.equals(deviceId)) s.removed = true;
        }
    }

    public synchronized void blockUser(String userUuid, boolean blocked) {
        users.get(userUuid).blocked = blocked;
    }

    /** The user as other replies carry it (Obj_User). */
    public JsonObject userJson(User u) {
        return Json.obj("uuid", u.uuid, "name", u.name, "family", u.family, "image", u.image, "wallet", String.valueOf(u.wallet));
    }

    // ---- areas

    /**
     * The state object of an area (basket, orders...), made with its no-argument constructor on
     * first use.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T area(Class<T> type) {
        Object o = areas.get(type);
        if (o == null) {
            try {
                o = type.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            areas.put(type, o);
        }
        return (T) o;
    }
}
