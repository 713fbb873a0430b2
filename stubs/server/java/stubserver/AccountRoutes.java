// Stand-in for the app's own server, which cannot be had (see the class comment below).
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the app's own server: the account. Logging in by SMS code (v1/user/store sends a
 * code to a phone, v1/user/verification trades it for a session, making the user on first use),
 * the user (v1/user/show, v1/user/update with an optional reagent code, v1/user/upload of a
 * profile photo served back under files/avatars/, v1/user/delete_image), the wallet history
 * (v1/user/history-wallet) and the payments (v1/payment/myPayments), and giving others access to a
 * training (v1/product/introduce/list, check, add). Logout (StartRoutes) and the bank
 * (BasketRoutes: v1/payment/prepare) belong to other areas; the payments they recorded are read
 * here. No SMS is sent: the code of a phone is kept in {@link Accounts}, where tests read it.
 * Shapes follow Ser_Status_Change, Ser_User_Check_Code, Ser_User_Show, Ser_User_Update,
 * Ser_User_Upload_Image, Ser_Delete_Image, Ser_History_Wallet and Ser_Introduce_List, _Check and
 * _Add. Settings come from the catalogue's "account" entry and settings.general.
 */
public final class AccountRoutes implements RouteGroup {
    private State state;
    private final Random random = new Random();

    /** A code sent to a phone. */
    public static final class Code {
        public final String value;
        public final long sentAt;
        public int wrongTries;

        Code(String value, long sentAt) {
            this.value = value;
            this.sentAt = sentAt;
        }
    }

    /** A profile photo as uploaded. */
    public static final class Photo {
        public final String path;
        public final byte[] bytes;
        public final String contentType;

        Photo(String path, byte[] bytes, String contentType) {
            this.path = path;
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /**
     * A wallet movement this area knows of by itself: 0 reward for a user who registered with the
     * user's reagent code, 2 paid from the wallet (other areas may record these).
     */
    public static final class Entry {
        public final String userUuid;
        public final int type;
        public final String product;
        public final long amount;
        public final long ms;
        public final String authority;

        Entry(String userUuid, int type, String product, long amount, long ms, String authority) {
            this.userUuid = userUuid;
            this.type = type;
            this.product = product;
            this.amount = amount;
            this.ms = ms;
            this.authority = authority;
        }
    }

    /** Access to a training one user gave another. */
    public static final class Introduction {
        public final String ownerUuid;
        public final String productUuid;
        public final String userUuid;
        public final String countryCode;
        public final String mobile;
        public final long ms;

        Introduction(String ownerUuid, String productUuid, String userUuid, String countryCode, String mobile, long ms) {
            this.ownerUuid = ownerUuid;
            this.productUuid = productUuid;
            this.userUuid = userUuid;
            this.countryCode = countryCode;
            this.mobile = mobile;
            this.ms = ms;
        }
    }

    /** This area's state: codes, photos, reagent codes, wallet entries and introductions. */
    public static final class Accounts {
        /** By phoneKey. */
        public final Map<String, Code> codes = new HashMap<>();
        /** When codes were asked for, by phoneKey. */
        public final Map<String, List<Long>> requests = new HashMap<>();
        /** Country code of each user made here (others are "98"). */
        public final Map<String, String> countryOf = new HashMap<>();
        /** Each user's own reagent code. */
        public final Map<String, String> reagentCodes = new LinkedHashMap<>();
        /** Whose reagent code a user registered with. */
        public final Map<String, String> reagentOf = new HashMap<>();
        public final Map<String, Photo> photos = new HashMap<>();
        public final List<Entry> entries = new ArrayList<>();
        /** When this area first saw a bank payment paid (the bank keeps no time), by payment id. */
        public final Map<String, Long> paidAt = new HashMap<>();
        public final List<Introduction> introductions = new ArrayList<>();

        /** The code last sent to that phone, or null: what the user would read in the SMS. */
        public synchronized String code(String countryCode, String mobile) {
            Code c = codes.get(phoneKey(countryCode, mobile));
            return c == null ? null : c.value;
        }

        /** Records a wallet movement of another area (type 2: a purchase paid from the wallet). */
        public synchronized void record(String userUuid, int type, String product, long amount, long ms) {
            entries.add(new Entry(userUuid, type, product, amount, ms, State.newUuid().substring(0, 8)));
        }

        /** Whether the owner gave the user access to the product. */
        public synchronized boolean introduced(String userUuid, String productUuid) {
            for (Introduction i : introductions) {
                if (i.userUuid.equals(userUuid) && i.productUuid.equals(productUuid)) return true;
            }
            return false;
        }
    }

    @Override
    public void register(Router router, State state) {
        this.state = state;
        Accounts accounts = state.area(Accounts.class);
        JsonObject seeded = account().getAsJsonObject("reagent_codes");
        if (seeded != null) {
            for (String user : seeded.keySet()) accounts.reagentCodes.put(user, seeded.get(user).getAsString());
        }
        router.post("v1/user/store", this::store);
        router.post("v1/user/verification", this::verification);
        router.post("v1/user/show", this::show);
        router.post("v1/user/update", this::update);
        router.post("v1/user/upload", this::upload);
        router.post("v1/user/delete_image", this::deleteImage);
        router.get("files/avatars/*", r -> avatar(r.rest("files/")));
        router.post("v1/user/history-wallet", r -> history(r, false));
        router.post("v1/payment/myPayments", r -> history(r, true));
        router.post("v1/product/introduce/list", this::introduceList);
        router.post("v1/product/introduce/check", this::introduceCheck);
        router.post("v1/product/introduce/add", this::introduceAdd);
    }

    // ---- settings

    private JsonObject account() {
        JsonObject a = state.catalogue().getAsJsonObject("account");
        return a == null ? new JsonObject() : a;
    }

    private JsonObject general() {
        JsonObject s = state.object("settings");
        return s != null && s.has("general") ? s.getAsJsonObject("general") : new JsonObject();
    }

    private long generalNumber(String key) {
        try {
            return Long.parseLong(Json.str(general(), key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Accounts accounts() {
        return state.area(Accounts.class);
    }

    // ---- phones

    /** "cc*number" with only digits, the number without leading zeros; cc "98" when not given. */
    public static String phoneKey(String countryCode, String mobile) {
        String cc = countryCode == null ? "" : countryCode.replaceAll("\\D", "");
        String m = mobile == null ? "" : mobile.replaceAll("\\D", "").replaceFirst("^0+", "");
        return (cc.isEmpty() ? "98" : cc) + "*" + m;
    }

    private State.User userByPhone(String countryCode, String mobile) {
        String key = phoneKey(countryCode, mobile);
        for (State.User u : state.users()) {
            String cc = accounts().countryOf.getOrDefault(u.uuid, "98");
            if (!u.mobile.isEmpty() && phoneKey(cc, u.mobile).equals(key)) return u;
        }
        return null;
    }

    /** More logged-in devices than settings.general.limited_device allows, not counting this one. */
    private boolean tooManyDevices(State.User u, String deviceId) {
        long limit = generalNumber("limited_device");
        if (limit <= 0) return false;
        Set<String> devices = new HashSet<>();
        for (State.Session s : state.sessionsOf(u.uuid)) {
            if (!s.removed && !s.deviceId.equals(deviceId)) devices.add(s.deviceId);
        }
        return devices.size() >= limit;
    }

    // ---- log in

    /**
     * Ser_Status_Change with 201: a new code is kept for the phone. 406 a phone or country code
     * that is not one, 401 a blocked user, 409 a user already on too many devices, 413 more codes
     * asked for this phone in 5 minutes than account.codes_per_5_minutes.
     */
    Reply store(Request r) {
        String mobile = r.text("mobile").trim();
        String cc = r.text("countryCode").trim();
        if (!mobile.matches("\\d{5,15}") || !cc.matches("\\d{1,4}")) return Reply.error(406, "شماره وارد شده صحیح نمی باشد");
        State.User u = userByPhone(cc, mobile);
        if (u != null && u.blocked) return Reply.error(401, "حساب کاربری مسدود شده است");
        if (u != null && tooManyDevices(u, r.text("device_id"))) return Reply.error(409, "تعداد دستگاه ها بیش از حد مجاز است");
        String key = phoneKey(cc, mobile);
        long now = state.now();
        List<Long> asked = accounts().requests.computeIfAbsent(key, k -> new ArrayList<>());
        asked.removeIf(t -> now - t > 5 * 60000L);
        int limit = Json.num(account(), "codes_per_5_minutes");
        if (limit > 0 && asked.size() >= limit) return Reply.error(413, "۵ دقیقه دیگر تلاش کنید");
        asked.add(now);
        accounts().codes.put(key, new Code(String.valueOf(10000 + random.nextInt(90000)), now));
        return Reply.json(201, Json.obj("status", true));
    }

    /**
     * Ser_User_Check_Code: 200 with a new session (the user is made on first login); 203 a wrong
     * code, 410 a code older than account.code_lifetime_seconds, 406 no code for this phone, 413
     * after 5 wrong codes, 401 a blocked user, 409 too many devices.
     */
    Reply verification(Request r) {
        String cc = r.text("postal_code");
        String mobile = r.text("mobile");
        String key = phoneKey(cc, mobile);
        Code code = accounts().codes.get(key);
        if (code == null) return Reply.error(406, "کدی برای این شماره ارسال نشده است");
        if (code.wrongTries >= 5) return Reply.error(413, "تعداد تلاش ها بیش از حد مجاز است");
        if (state.now() - code.sentAt > Json.num(account(), "code_lifetime_seconds") * 1000L) {
            accounts().codes.remove(key);
            return Reply.error(410, "کد منقضی شده است");
        }
        if (!code.value.equals(r.text("verification_code").trim())) {
            code.wrongTries++;
            return Reply.json(203, Json.obj("data", Json.obj("status", false, "message", "کد وارد شده صحیح نمی باشد")));
        }
        State.User u = userByPhone(cc, mobile);
        if (u != null && u.blocked) return Reply.error(401, "حساب کاربری مسدود شده است");
        if (u != null && tooManyDevices(u, r.text("device_id"))) return Reply.error(409, "تعداد دستگاه ها بیش از حد مجاز است");
        accounts().codes.remove(key);
        if (u == null) {
            u = state.addUser(mobile.replaceAll("\\D", ""), "", "");
            accounts().countryOf.put(u.uuid, cc.replaceAll("\\D", "").isEmpty() ? "98" : cc.replaceAll("\\D", ""));
        }
        State.Session s = state.login(u.uuid, r.text("device_id"), r.text("mac_address"));
        s.deviceName = r.text("name");
        s.deviceVersion = r.text("os");
        s.deviceOs = r.intParam("device_os", 0);
        s.appVersion = r.intParam("version", 0);
        s.pushToken = r.text("push_token");
        return Reply.ok(Json.obj("data", Json.obj("status", true, "api_token", s.token, "uuid", u.uuid, "message", "خوش آمدید")));
    }

    // ---- the user

    private String reagentCode(State.User u) {
        Map<String, String> codes = accounts().reagentCodes;
        String code = codes.get(u.uuid);
        if (code == null) {
            String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            do {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < 6; i++) b.append(letters.charAt(random.nextInt(letters.length())));
                code = b.toString();
            } while (codes.containsValue(code));
            codes.put(u.uuid, code);
        }
        return code;
    }

    /** Ser_User_Show: the user (Obj_User) and the largest photo accepted, in KB. */
    Reply show(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        JsonObject user = state.userJson(auth.user);
        user.addProperty("gender", auth.user.gender);
        user.addProperty("mobile", auth.user.mobile);
        user.addProperty("reagent_code", reagentCode(auth.user));
        return Reply.ok(Json.obj("data", user, "max_upload_size", Json.num(account(), "max_upload_size")));
    }

    /**
     * Ser_User_Update: name, family and gender (register and edit). A reagent code (register) must
     * be another user's, else 203; the first one given is kept, and its owner's wallet gets
     * settings.general.chargeWalletReagentCode.
     */
    Reply update(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        String name = r.text("first_name").trim();
        String family = r.text("last_name").trim();
        if (name.isEmpty() || family.isEmpty()) return Reply.error(422, "نام و نام خانوادگی لازم است");
        boolean applied = false;
        String given = r.text("reagent_code").trim();
        if (!given.isEmpty()) {
            String owner = null;
            for (Map.Entry<String, String> e : accounts().reagentCodes.entrySet()) {
                if (e.getValue().equalsIgnoreCase(given)) owner = e.getKey();
            }
            if (owner == null || owner.equals(auth.user.uuid) || state.user(owner) == null) {
                return Reply.json(203, Json.obj("status", false, "reagent_code", false));
            }
            if (!accounts().reagentOf.containsKey(auth.user.uuid)) {
                accounts().reagentOf.put(auth.user.uuid, owner);
                long reward = generalNumber("chargeWalletReagentCode");
                if (reward > 0) {
                    state.user(owner).wallet += reward;
                    accounts().record(owner, 0, name + " " + family, reward, state.now());
                }
                applied = true;
            }
        }
        auth.user.name = name;
        auth.user.family = family;
        auth.user.gender = r.intParam("gender", auth.user.gender);
        return Reply.ok(Json.obj("status", true, "reagent_code", applied));
    }

    /**
     * Ser_User_Upload_Image for a multipart body (api_token, uuid, file): the photo becomes the
     * user's image; one over account.max_upload_size KB answers status false.
     */
    Reply upload(Request r) {
        Map<String, Part> parts = multipart(r);
        String uuid = parts.containsKey("uuid") ? parts.get("uuid").text() : "";
        String token = parts.containsKey("api_token") ? parts.get("api_token").text() : "";
        State.Session s = state.session(uuid, token);
        State.User u = s == null ? null : state.user(s.userUuid);
        if (u == null || u.blocked) return Reply.error(401, "دسترسی غیر مجاز");
        if (s.removed) return Reply.error(409, "این دستگاه از حساب کاربری حذف شده است");
        Part file = parts.get("file");
        if (file == null || file.bytes.length == 0) return Reply.error(422, "فایلی ارسال نشد");
        if (file.bytes.length / 1000 >= Json.num(account(), "max_upload_size")) {
            return Reply.ok(Json.obj("status", false, "Error_code", "max_size"));
        }
        String name = file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "avatars/" + u.uuid + "/" + state.now() + "-" + (name.isEmpty() ? "photo.jpg" : name);
        accounts().photos.put(u.uuid, new Photo(path, file.bytes, file.contentType.isEmpty() ? StartRoutes.contentType(path) : file.contentType));
        u.image = path;
        return Reply.ok(Json.obj("status", true, "path", path, "file_uuid", State.newUuid()));
    }

    /** Ser_Delete_Image: the user has no photo any more. */
    Reply deleteImage(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        accounts().photos.remove(auth.user.uuid);
        auth.user.image = "";
        return Reply.ok(Json.obj("status", true));
    }

    /** An uploaded photo, while it is still its user's image. */
    Reply avatar(String path) {
        for (Photo p : accounts().photos.values()) {
            if (p.path.equals(path)) return Reply.bytes(200, p.bytes, p.contentType);
        }
        return Reply.error(404, "not found: " + path);
    }

    // ---- wallet and payments

    /**
     * Ser_History_Wallet, newest first, paged. The wallet history has every movement: rewards (0),
     * paid wallet charges (1), purchases from the wallet (2) and paid online payments (3); the
     * payments list only the purchases (2 and 3). Unpaid bank payments are in neither.
     */
    Reply history(Request r, boolean paymentsOnly) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        List<Entry> rows = new ArrayList<>();
        Accounts accounts = accounts();
        for (Entry e : accounts.entries) {
            if (e.userUuid.equals(auth.user.uuid) && (!paymentsOnly || e.type == 2)) rows.add(e);
        }
        BasketRoutes.Bank bank = state.area(BasketRoutes.Bank.class);
        synchronized (bank) {
            for (BasketRoutes.Payment p : bank.payments) {
                if (!p.paid || !p.userUuid.equals(auth.user.uuid)) continue;
                long ms = accounts.paidAt.computeIfAbsent(p.id, id -> state.now());
                int type = p.type == 2 ? 1 : 3;
                if (paymentsOnly && type == 1) continue;
                rows.add(new Entry(p.userUuid, type, paymentTitle(p), p.amount, ms, p.id));
            }
        }
        rows.sort((a, b) -> Long.compare(b.ms, a.ms));
        List<JsonObject> out = new ArrayList<>();
        for (Entry e : rows) {
            String when = State.date(e.ms);
            out.add(Json.obj("date", when.substring(0, 10), "time", when.substring(11, 16), "product", e.product,
                    "authority", e.authority, "price", String.valueOf(e.amount), "type", e.type));
        }
        return Reply.ok(Json.page(out, r));
    }

    private String paymentTitle(BasketRoutes.Payment p) {
        if (p.type == 2) return "افزایش اعتبار کیف پول";
        if (p.type == 3) return "سفارش فروشگاه";
        JsonObject product = product(p.productUuid);
        return product == null ? "" : Json.str(product, "title");
    }

    private JsonObject product(String uuid) {
        JsonObject p = state.find("trainings", uuid);
        return p != null ? p : state.find("courses", uuid);
    }

    // ---- introducing

    /** How many users may be given access to a product: its introduce_count, else account.introduce_counts. */
    private int introduceLimit(String productUuid) {
        JsonObject product = product(productUuid);
        if (product != null && product.has("introduce_count")) return Json.num(product, "introduce_count");
        JsonObject counts = account().getAsJsonObject("introduce_counts");
        return Json.num(counts, productUuid);
    }

    private List<Introduction> introductions(String ownerUuid, String productUuid) {
        List<Introduction> out = new ArrayList<>();
        for (Introduction i : accounts().introductions) {
            if (i.ownerUuid.equals(ownerUuid) && i.productUuid.equals(productUuid)) out.add(i);
        }
        return out;
    }

    /** Ser_Introduce_List: the users given access, oldest first, and whether one more may be. */
    Reply introduceList(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        String productUuid = r.text("product_uuid");
        if (product(productUuid) == null) return Reply.error(404, "دوره یافت نشد");
        List<Introduction> list = introductions(auth.user.uuid, productUuid);
        List<JsonObject> out = new ArrayList<>();
        for (Introduction i : list) {
            State.User u = state.user(i.userUuid);
            out.add(Json.obj("name", u == null ? "" : (u.name + " " + u.family).trim(), "mobile", i.mobile,
                    "country_code", i.countryCode, "created_at", State.date(i.ms)));
        }
        return Reply.ok(Json.obj("access", list.size() < introduceLimit(productUuid), "data", out));
    }

    /** The user a phone belongs to, or why that phone cannot be given access. */
    private Object introducible(Auth auth, Request r) {
        State.User u = userByPhone(r.text("country_code"), r.text("mobile"));
        if (u == null) return "کاربری با این شماره یافت نشد";
        if (u.uuid.equals(auth.user.uuid)) return "نمی توانید به خودتان دسترسی دهید";
        return u;
    }

    /** Ser_Introduce_Check: the user of that phone, to confirm. */
    Reply introduceCheck(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        Object found = introducible(auth, r);
        if (found instanceof String) return Reply.ok(Json.obj("status", false, "message", found));
        State.User u = (State.User) found;
        return Reply.ok(Json.obj("status", true, "name", (u.name + " " + u.family).trim(), "mobile", u.mobile, "message", ""));
    }

    /** Ser_Introduce_Add: the user of that phone gets access, while the product's limit allows. */
    Reply introduceAdd(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        String productUuid = r.text("product_uuid");
        if (product(productUuid) == null) return Reply.error(404, "دوره یافت نشد");
        Object found = introducible(auth, r);
        if (found instanceof String) return Reply.ok(Json.obj("status", false, "message", found));
        State.User u = (State.User) found;
        List<Introduction> list = introductions(auth.user.uuid, productUuid);
        for (Introduction i : list) {
            if (i.userUuid.equals(u.uuid)) return Reply.ok(Json.obj("status", false, "message", "این کاربر قبلا اضافه شده است"));
        }
        if (list.size() >= introduceLimit(productUuid)) {
            return Reply.ok(Json.obj("status", false, "message", "تعداد کاربران دسترسی داده بیش از حد مجاز است."));
        }
        String cc = r.text("country_code").replaceAll("\\D", "");
        accounts().introductions.add(new Introduction(auth.user.uuid, productUuid, u.uuid, cc.isEmpty() ? "98" : cc,
                r.text("mobile").trim(), state.now()));
        return Reply.ok(Json.obj("status", true, "message", ""));
    }

    // ---- multipart

    /** One part of a multipart/form-data body. */
    static final class Part {
        String fileName = "";
        String contentType = "";
        byte[] bytes = new byte[0];

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body by name (what Retrofit's @Multipart sends). */
    static Map<String, Part> multipart(Request r) {
        Map<String, Part> out = new HashMap<>();
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return out;
        String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = r.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            String name = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    String fileName = attribute(line, "filename");
                    if (fileName != null) part.fileName = fileName;
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataStart = headersEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            part.bytes = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
            if (name != null) out.put(name, part);
            pos = next;
        }
        return out;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
