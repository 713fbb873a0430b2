// Stand-in for the app's own server, which cannot be had (see the class comment below).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's own server (which cannot be had): trainings, their courses and the
 * courses' files, and buying them.
 * <ul>
 * <li>v1/product/list/category: the training categories, paged (Ser_Category).</li>
 * <li>v1/product/list/training: trainings, of one category when product_uuid names it, with the
 * categories as "parents" (Ser_AllTrainsProducts_Model).</li>
 * <li>v1/product/single (Ser_Products_Single): for a category its trainings, for a training its
 * courses by learning_status (2 all, 1 completed, 0 in progress), for a course its files of
 * file_type (all when absent); data.information describes the product, data.list is the page,
 * meta.per_page the page size. Other kinds of product (a blog post) go to the handlers other areas
 * add to {@link #OTHER_SINGLES}.</li>
 * <li>v1/product/user-product: the trainings the user bought (or bought a course or file of).</li>
 * <li>v1/wallet/buy: pays a training, course or file from the wallet (with a "product" discount
 * code): taken from the balance when it covers the price, else refused with the message.</li>
 * <li>v1/file-watch/send: the files the user watched (collection: JSON array of {id_file}).</li>
 * <li>v1/file/download/UUID: the file's bytes, encrypted.</li>
 * </ul>
 * Prices as the user sees them: "0" free, "-2" bought (the product, its course or its training),
 * "-1" not sold alone (catalogue), "-3" an earlier paid course of a continuous training is not
 * bought yet, else the catalogue amount. A file's link (data.list[].file.path) is encrypted as the
 * app decrypts it (AES/CBC/PKCS5Padding, key_token, IV "0000000000000000", Base64) and is empty for
 * a file the user may not have; its bytes are served encrypted as the app decrypts them
 * (AES/CTR/NoPadding, key_file, IV "0000000000000000"), made up at start from the file's uuid
 * with the catalogue's size. Purchases live in {@link Purchases}; online payment goes through the
 * bank of BasketRoutes, which never takes the money.
 */
public final class TrainingRoutes implements RouteGroup {
    /** The app's keys (Global.key_token, Global.key_file). */
    public static final String KEY_TOKEN = "pm4Lk9Qz2Wx7Rt5N";
    public static final String KEY_FILE = "Vb8Hs3Jd6Fy1Ue0K";
    private static final byte[] IV = "0000000000000000".getBytes(StandardCharsets.US_ASCII);

    /**
     * Answerers of v1/product/single for products that are not trainings: each returns null when
     * the product_uuid is not one of its own.
     */
    public static final List<Handler> OTHER_SINGLES = new ArrayList<>();

    private State state;

    /** What each user bought (training, course or file uuids) and the files each watched. */
    public static final class Purchases {
        private final Map<String, Set<String>> bought = new HashMap<>();
        private final Map<String, Set<String>> watched = new HashMap<>();

        public synchronized void add(String userUuid, String productUuid) {
            bought.computeIfAbsent(userUuid, k -> new LinkedHashSet<>()).add(productUuid);
        }

        public synchronized boolean has(String userUuid, String productUuid) {
            Set<String> s = userUuid == null ? null : bought.get(userUuid);
            return s != null && s.contains(productUuid);
        }

        public synchronized int buyers(String productUuid) {
            int n = 0;
            for (Set<String> s : bought.values()) if (s.contains(productUuid)) n++;
            return n;
        }

        public synchronized void watch(String userUuid, String fileUuid) {
            watched.computeIfAbsent(userUuid, k -> new LinkedHashSet<>()).add(fileUuid);
        }

        public synchronized boolean watched(String userUuid, String fileUuid) {
            Set<String> s = userUuid == null ? null : watched.get(userUuid);
            return s != null && s.contains(fileUuid);
        }
    }

    @Override
    public void register(Router router, State state) {
        this.state = state;
        try {
            // the categories' list is also the categories screen's: served once, by whichever area comes first
            router.post("v1/product/list/category", this::categories);
        } catch (IllegalStateException alreadyServed) {
            // another area answers it
        }
        router.post("v1/product/list/training", this::trainings);
        router.post("v1/product/single", this::single);
        router.post("v1/product/user-product", this::userProducts);
        router.post("v1/wallet/buy", this::walletBuy);
        router.post("v1/file-watch/send", this::fileWatch);
        router.get("v1/file/download/*", r -> download(r.rest("v1/file/download/")));
    }

    // ---- prices

    static boolean amount(String price) {
        try {
            return Long.parseLong(price) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The course or training a file uuid belongs to: {course, file}, or null. */
    JsonObject[] file(String uuid) {
        for (JsonObject c : state.list("courses")) {
            for (JsonObject f : Json.objects(c, "files")) {
                if (Json.str(f, "uuid").equals(uuid)) return new JsonObject[]{c, f};
            }
        }
        return null;
    }

    List<JsonObject> courses(String trainingUuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : state.list("courses")) if (Json.str(c, "training_uuid").equals(trainingUuid)) out.add(c);
        return StartRoutes.sorted(out, "sort", false);
    }

    boolean bought(String user, String uuid) {
        return user != null && state.area(Purchases.class).has(user, uuid);
    }

    /** The training's price for the user (null for a guest). */
    public String trainingPrice(String user, JsonObject t) {
        String p = Json.str(t, "price");
        if (p.equals("0")) return "0";
        if (bought(user, Json.str(t, "uuid"))) return "-2";
        return p;
    }

    public String coursePrice(String user, JsonObject c) {
        String p = Json.str(c, "price");
        if (p.equals("0")) return "0";
        String training = Json.str(c, "training_uuid");
        if (bought(user, Json.str(c, "uuid")) || bought(user, training)) return "-2";
        if (p.equals("-1")) return "-1";
        JsonObject t = state.find("trainings", training);
        if (t != null && Json.num(t, "continuous") == 1) {
            for (JsonObject earlier : courses(training)) {
                if (Json.num(earlier, "sort") >= Json.num(c, "sort")) break;
                if (amount(Json.str(earlier, "price")) && !bought(user, Json.str(earlier, "uuid"))) return "-3";
            }
        }
        return p;
    }

    public String filePrice(String user, JsonObject c, JsonObject f) {
        String p = Json.str(f, "price");
        if (p.equals("0")) return "0";
        String course = coursePrice(user, c);
        if (course.equals("-2") || bought(user, Json.str(f, "uuid"))) return "-2";
        if (course.equals("-3")) return "-3";
        return p;
    }

    /** The price of any product uuid for the user, or null when there is no such product. */
    public String price(String user, String uuid) {
        JsonObject t = state.find("trainings", uuid);
        if (t != null) return trainingPrice(user, t);
        JsonObject c = state.find("courses", uuid);
        if (c != null) return coursePrice(user, c);
        JsonObject[] cf = file(uuid);
        return cf == null ? null : filePrice(user, cf[0], cf[1]);
    }

    // ---- encryption

    static String encryptLink(String link) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY_TOKEN.getBytes(StandardCharsets.US_ASCII), "AES"), new IvParameterSpec(IV));
            return Base64.getEncoder().encodeToString(cipher.doFinal(link.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file's plain bytes: made up from its uuid, of the catalogue's size. */
    public static byte[] plainBytes(JsonObject f) {
        int size = Integer.parseInt(Json.str(f, "size"));
        byte[] out = new byte[size];
        new Random(Json.str(f, "uuid").hashCode()).nextBytes(out);
        return out;
    }

    public static byte[] encryptFile(byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY_FILE.getBytes(StandardCharsets.US_ASCII), "AES"), new IvParameterSpec(IV));
            return cipher.doFinal(plain);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String downloadUrl(String fileUuid) {
        return state.baseUrl() + "v1/file/download/" + fileUuid;
    }

    Reply download(String fileUuid) {
        JsonObject[] cf = file(fileUuid);
        if (cf == null) return Reply.error(404, "فایل یافت نشد");
        return Reply.bytes(200, encryptFile(plainBytes(cf[1])), "application/octet-stream");
    }

    // ---- rows

    boolean bookmarked(String user, String kind, String uuid) {
        return user != null && state.area(FavouriteRoutes.Bookmarks.class).has(user, kind, uuid);
    }

    JsonArray tags(JsonObject o) {
        JsonArray a = new JsonArray();
        for (String t : Json.strings(o, "tags")) a.add(Json.obj("name", t));
        return a;
    }

    JsonObject trainingRow(String user, JsonObject t) {
        JsonObject category = state.find("categories", Json.str(t, "category_uuid"));
        return Json.obj("uuid", Json.str(t, "uuid"), "title", Json.str(t, "title"), "description", Json.str(t, "description"),
                "image_path", Json.str(t, "image_path"), "price", trainingPrice(user, t), "discount_percent", 0,
                "parent_uuid", Json.str(t, "category_uuid"), "parent_title", Json.str(category, "title"),
                "category_title", Json.str(category, "title"), "count_children", courses(Json.str(t, "uuid")).size(),
                "bookmark", bookmarked(user, FavouriteRoutes.TRAINING, Json.str(t, "uuid")) ? 1 : 0,
                "sort", Json.num(t, "sort"), "tags", tags(t));
    }

    JsonObject courseRow(String user, JsonObject c) {
        JsonObject t = state.find("trainings", Json.str(c, "training_uuid"));
        return Json.obj("uuid", Json.str(c, "uuid"), "title", Json.str(c, "title"), "description", Json.str(c, "description"),
                "image_path", Json.str(c, "image_path"), "price", coursePrice(user, c),
                "parent_uuid", Json.str(c, "training_uuid"), "parent_title", Json.str(t, "title"),
                "count_children", Json.objects(c, "files").size(), "status", learningStatus(user, c),
                "bookmark", bookmarked(user, FavouriteRoutes.COURSE, Json.str(c, "uuid")) ? 1 : 0,
                "sort", Json.num(c, "sort"), "tags", tags(c));
    }

    JsonObject fileRow(String user, JsonObject c, JsonObject f) {
        String price = filePrice(user, c, f);
        boolean mayHave = user != null && (price.equals("0") || price.equals("-2"));
        return Json.obj("uuid", Json.str(f, "uuid"), "title", Json.str(f, "title"), "image_path", Json.str(c, "image_path"),
                "price", price, "status", 0, "sort", Json.num(f, "sort"),
                "parent_uuid", Json.str(c, "uuid"), "parent_title", Json.str(c, "title"),
                "bookmark", bookmarked(user, FavouriteRoutes.FILE, Json.str(f, "uuid")) ? 1 : 0, "tags", tags(f),
                "file", Json.obj("path", encryptLink(mayHave ? downloadUrl(Json.str(f, "uuid")) : ""),
                        "type", Json.num(f, "type"), "size", Json.str(f, "size"), "time", Json.str(f, "time")));
    }

    /** 1 every file watched, 0 some, -1 none. */
    int learningStatus(String user, JsonObject c) {
        List<JsonObject> files = Json.objects(c, "files");
        int seen = 0;
        for (JsonObject f : files) if (user != null && state.area(Purchases.class).watched(user, Json.str(f, "uuid"))) seen++;
        if (seen == 0) return -1;
        return seen == files.size() ? 1 : 0;
    }

    // ---- endpoints

    /** The switched-on categories, in their order. */
    List<JsonObject> categoriesOn() {
        List<JsonObject> on = new ArrayList<>();
        for (JsonObject c : StartRoutes.sorted(state.list("categories"), "sort", false)) {
            if (Json.num(c, "status") == 1) on.add(c);
        }
        return on;
    }

    Reply categories(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categoriesOn()) out.add(Json.pick(c, "uuid", "title", "image", "status"));
        return Reply.ok(Json.page(out, r));
    }

    Reply trainings(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        String user = auth.guest() ? null : auth.user.uuid;
        String category = r.text("product_uuid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : StartRoutes.sorted(state.list("trainings"), "sort", false)) {
            if (category.isEmpty() || Json.str(t, "category_uuid").equals(category)) out.add(trainingRow(user, t));
        }
        JsonObject reply = Json.page(out, r);
        List<JsonObject> parents = new ArrayList<>();
        for (JsonObject c : categoriesOn()) parents.add(Json.pick(c, "uuid", "title"));
        reply.add("parents", Json.of(parents));
        return Reply.ok(reply);
    }

    JsonObject config(int bookmark, int discuss, int comment, int filePrice) {
        return Json.obj("bookmark_able", bookmark, "discuss_able", discuss, "comment_able", comment, "file_price_able", filePrice);
    }

    Reply single(Request r) throws Exception {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        String user = auth.guest() ? null : auth.user.uuid;
        String uuid = r.text("product_uuid");
        List<JsonObject> list = new ArrayList<>();
        JsonObject information;
        JsonObject config;
        JsonObject category = state.find("categories", uuid);
        JsonObject training = state.find("trainings", uuid);
        JsonObject course = state.find("courses", uuid);
        if (category != null) {
            for (JsonObject t : StartRoutes.sorted(state.list("trainings"), "sort", false)) {
                if (Json.str(t, "category_uuid").equals(uuid)) list.add(trainingRow(user, t));
            }
            information = Json.obj("uuid", uuid, "title", Json.str(category, "title"), "description", "", "price", "0",
                    "image_path", Json.str(category, "image"), "slider", new JsonArray());
            config = config(0, 0, 0, 0);
        } else if (training != null) {
            int status = r.intParam("learning_status", 2);
            for (JsonObject c : courses(uuid)) {
                int learning = learningStatus(user, c);
                if (status == 2 || learning == status) list.add(courseRow(user, c));
            }
            String price = trainingPrice(user, training);
            int introduceCount = introduceCount(uuid);
            information = Json.obj("uuid", uuid, "title", Json.str(training, "title"), "description", Json.str(training, "description"),
                    "image_path", Json.str(training, "image_path"), "price", price,
                    "bookmark", bookmarked(user, FavouriteRoutes.TRAINING, uuid) ? 1 : 0,
                    "slider", slider(training), "user_access_count", state.area(Purchases.class).buyers(uuid),
                    "remember_status", 1, "continuous", Json.num(training, "continuous"),
                    "introduce_status", price.equals("-2") && introduceCount > 0 ? 1 : 0, "introduce_count", introduceCount);
            config = config(1, 1, 1, 0);
        } else if (course != null) {
            int type = r.intParam("file_type", 0);
            for (JsonObject f : StartRoutes.sorted(Json.objects(course, "files"), "sort", false)) {
                if (type == 0 || Json.num(f, "type") == type) list.add(fileRow(user, course, f));
            }
            JsonObject t = state.find("trainings", Json.str(course, "training_uuid"));
            boolean sold = false;
            for (JsonObject f : Json.objects(course, "files")) sold |= amount(Json.str(f, "price"));
            information = Json.obj("uuid", uuid, "title", Json.str(course, "title"), "description", Json.str(course, "description"),
                    "image_path", Json.str(course, "image_path"), "price", coursePrice(user, course),
                    "bookmark", bookmarked(user, FavouriteRoutes.COURSE, uuid) ? 1 : 0, "slider", slider(course),
                    "parent_uuid", Json.str(course, "training_uuid"), "parent_title", Json.str(t, "title"),
                    "parent_image_path", Json.str(t, "image_path"), "remember_status", 0, "continuous", Json.num(t, "continuous"));
            config = config(1, 1, 1, sold ? 1 : 0);
        } else {
            for (Handler h : OTHER_SINGLES) {
                Reply reply = h.handle(r);
                if (reply != null) return reply;
            }
            return Reply.error(404, "محصول یافت نشد");
        }
        JsonObject page = Json.page(list, r);
        JsonObject data = Json.obj("config", config, "information", information, "list", page.get("data"));
        return Reply.ok(Json.obj("data", data, "meta", page.get("meta")));
    }

    /** How many others a buyer of the training may give access to (catalogue account.introduce_counts). */
    int introduceCount(String trainingUuid) {
        JsonObject account = state.catalogue().getAsJsonObject("account");
        JsonObject counts = account == null ? null : account.getAsJsonObject("introduce_counts");
        return Json.num(counts, trainingUuid);
    }

    JsonArray slider(JsonObject product) {
        JsonArray a = new JsonArray();
        for (JsonObject s : Json.objects(product, "slider")) a.add(s.deepCopy());
        return a;
    }

    Reply userProducts(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        String user = auth.user.uuid;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : StartRoutes.sorted(state.list("trainings"), "sort", false)) {
            boolean mine = bought(user, Json.str(t, "uuid"));
            for (JsonObject c : courses(Json.str(t, "uuid"))) {
                mine |= bought(user, Json.str(c, "uuid"));
                for (JsonObject f : Json.objects(c, "files")) mine |= bought(user, Json.str(f, "uuid"));
            }
            if (mine) out.add(trainingRow(user, t));
        }
        return Reply.ok(Json.page(out, r));
    }

    Reply walletBuy(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        State.User u = auth.user;
        String uuid = r.text("product_uuid");
        String price = price(u.uuid, uuid);
        if (price == null) return Reply.error(404, "محصول یافت نشد");
        if (price.equals("-2")) return Reply.ok(payment(false, u, "این مورد قبلا خریداری شده است"));
        if (price.equals("0")) return Reply.ok(payment(false, u, "این مورد رایگان است"));
        if (price.equals("-1")) return Reply.ok(payment(false, u, "این مورد به صورت تکی فروخته نمی شود"));
        if (price.equals("-3")) return Reply.ok(payment(false, u, "ابتدا کلاس های قبلی را خریداری کنید"));
        long amount = Long.parseLong(price);
        String code = r.text("code").trim();
        if (!code.isEmpty()) {
            JsonObject c = null;
            for (JsonObject d : state.list("discount_codes")) {
                if (Json.str(d, "code").equalsIgnoreCase(code) && Json.str(d, "scope").equals("product")) c = d;
            }
            if (c == null) return Reply.ok(payment(false, u, "کد تخفیف معتبر نیست"));
            amount = StartRoutes.discounted(amount, Json.num(c, "percent"));
        }
        if (u.wallet < amount) return Reply.ok(payment(false, u, "موجودی کیف پول کافی نیست"));
        u.wallet -= amount;
        state.area(Purchases.class).add(u.uuid, uuid);
        JsonObject product = state.find("trainings", uuid) != null ? state.find("trainings", uuid)
                : state.find("courses", uuid) != null ? state.find("courses", uuid) : file(uuid)[1];
        state.area(AccountRoutes.Accounts.class).record(u.uuid, 2, Json.str(product, "title"), amount, state.now());
        return Reply.ok(payment(true, u, "پرداخت با موفقیت انجام شد"));
    }

    JsonObject payment(boolean status, State.User u, String message) {
        return Json.obj("status", status, "wallet", String.valueOf(u.wallet), "message", message);
    }

    Reply fileWatch(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        JsonElement e;
        try {
            e = Json.parse(r.text("collection"));
        } catch (RuntimeException ex) {
            return Reply.error(422, "اطلاعات نامعتبر است");
        }
        if (!e.isJsonArray()) return Reply.error(422, "اطلاعات نامعتبر است");
        for (JsonElement x : e.getAsJsonArray()) {
            String file = Json.str(x.getAsJsonObject(), "id_file");
            if (file(file) != null) state.area(Purchases.class).watch(auth.user.uuid, file);
        }
        return Reply.ok(Json.obj("status", true, "message", ""));
    }
}
