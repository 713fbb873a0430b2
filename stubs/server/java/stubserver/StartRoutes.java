// Stand-in for the app's own server, which cannot be had (see the class comment below).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server: the start and the home screen. Splash's application/config
 * and v1/sort-config; Act_Main's v1/firstpage with its sections, push_token and logout; and the
 * files under file_url. Shapes follow the app's models (Ser_ApplicationConfig, Ser_SortConfigs,
 * Ser_First_Page, Ser_Sliders, Ser_Stories, Ser_Category, Ser_Trainings, Ser_Teacher, Ser_Blogs,
 * Ser_Carets, Ser_User_Update, Ser_Status_Change).
 */
public final class StartRoutes implements RouteGroup {
    /** How many items a home strip shows. */
    static final int HOME_COUNT = 10;

    private State state;

    @Override
    public void register(Router router, State state) {
        this.state = state;
        router.post("application/config", this::config);
        router.get("v1/sort-config", r -> sortConfig());
        router.post("v1/firstpage", this::firstPage);
        for (String place : new String[]{"slider", "ad", "banner", "special-offer"}) {
            router.get("v1/firstpage/slide/" + place, r -> slides(place.replace('-', '_')));
        }
        router.get("v1/firstpage/slide/story", r -> stories());
        router.get("v1/firstpage/product/category", r -> categories());
        router.get("v1/firstpage/product/training", r -> trainings());
        router.get("v1/firstpage/shop-product/shop-product", r -> shopProducts());
        router.get("v1/firstpage/user/teacher", r -> teachers());
        router.get("v1/firstpage/product/blog", r -> blogs());
        router.get("v1/firstpage/tag/tag", r -> tags());
        router.post("v1/user/push_token", this::pushToken);
        router.post("v1/user/logout", this::logout);
        router.get("files/*", r -> file(r.rest("files/")));
    }

    // ---- start

    /** Ser_ApplicationConfig: status 1 with the API address and the feature switches, or status 0 with msg. */
    Reply config(Request r) {
        if (state.configFailureCode != 0) return Reply.error(state.configFailureCode, "خطای سرور");
        JsonObject app = state.object("app");
        String msg = null;
        if (!Json.str(app, "uuid").equals(r.text("uuid"))) {
            msg = "این برنامه شناخته نشد";
        } else if (r.intParam("version", 0) < Json.num(app, "min_version")) {
            msg = "این نسخه دیگر پشتیبانی نمی شود، لطفا نسخه جدید را نصب کنید";
        } else if (state.configInactiveMessage != null) {
            msg = state.configInactiveMessage;
        }
        if (msg != null) return Reply.ok(Json.obj("status", 0, "msg", msg));
        List<JsonObject> configs = new ArrayList<>();
        for (JsonObject c : state.list("configs")) configs.add(Json.pick(c, "type", "status"));
        return Reply.ok(Json.obj("status", 1, "apiUrl", state.baseUrl(), "configs", configs, "msg", ""));
    }

    /**
     * What tests make v1/sort-config answer instead of its reply (state.area(StartRoutes.Faults.class)):
     * sortConfigCode 0 answers normally; 401 (account blocked), 409 (device removed) or any other code
     * answers that error.
     */
    public static final class Faults {
        public int sortConfigCode;
    }

    /** Ser_SortConfigs: the home sections by their place. */
    Reply sortConfig() {
        int fault = state.area(Faults.class).sortConfigCode;
        if (fault == 409) return Reply.error(409, "این دستگاه از حساب کاربری حذف شده است");
        if (fault == 401) return Reply.error(401, "دسترسی غیر مجاز");
        if (fault != 0) return Reply.error(fault, "خطای سرور");
        List<JsonObject> list = sorted(state.list("sort_configs"), "sort", false);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) out.add(Json.pick(o, "name", "sort", "status"));
        return Reply.ok(Json.data(out));
    }

    // ---- first page

    /**
     * Ser_First_Page. A guest (no uuid and api_token) gets the settings only; a session also gets
     * its user and has the device's details and push token recorded.
     */
    Reply firstPage(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        JsonObject out = new JsonObject();
        out.add("settings", settings());
        if (!auth.guest()) {
            State.Session s = auth.session;
            if (!r.text("device_id").isEmpty()) s.deviceId = r.text("device_id");
            if (!r.text("mac_address").isEmpty()) s.mac = r.text("mac_address");
            s.deviceName = r.text("device_name");
            s.deviceVersion = r.text("device_version");
            s.deviceOs = r.intParam("device_os", s.deviceOs);
            s.appVersion = r.intParam("app_version", s.appVersion);
            if (!r.text("push_token").isEmpty()) s.pushToken = r.text("push_token");
            out.add("user", state.userJson(auth.user));
        }
        out.addProperty("count_channel", newChannelPosts(r.text("channel_collection")));
        out.addProperty("count_forum", state.list("forum_topics").size());
        return Reply.ok(out);
    }

    /** Obj_Settings: the data file's settings with this server's addresses filled in. */
    JsonObject settings() {
        JsonObject s = state.object("settings").deepCopy();
        s.addProperty("file_url", state.fileUrl());
        s.addProperty("server_url", state.baseUrl());
        s.addProperty("new_app_url", state.fileUrl() + Json.str(s, "new_app_file"));
        s.remove("new_app_file");
        JsonObject general = s.has("general") ? s.getAsJsonObject("general") : new JsonObject();
        for (String k : new String[]{"version_app", "version_text", "new_app_url", "file_url", "server_url", "about_us", "privacy"}) {
            if (s.has(k)) general.add(k, s.get(k).deepCopy());
        }
        s.add("general", general);
        return s;
    }

    /**
     * Posts of every channel newer than the updated_at the app sent for it in channel_collection
     * ([{"channel_uuid":..,"updated_at":..}]); all posts of a channel it did not list.
     */
    int newChannelPosts(String collection) {
        Map<String, Long> seen = new HashMap<>();
        try {
            JsonElement e = Json.parse(collection);
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    JsonObject o = x.getAsJsonObject();
                    seen.put(Json.str(o, "channel_uuid"), State.parseDate(Json.str(o, "updated_at")));
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: nothing seen yet
        }
        int count = 0;
        for (JsonObject channel : state.list("channels")) {
            Long since = seen.get(Json.str(channel, "uuid"));
            for (JsonObject post : Json.objects(channel, "posts")) {
                if (since == null || Json.lng(post, "created_at_ms") > since) count++;
            }
        }
        return count;
    }

    // ---- home sections

    /** Ser_Sliders: the slides of one place (slider, ad, banner, special_offer). */
    Reply slides(String place) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : sorted(state.list("slides"), "sort", false)) {
            if (Json.str(s, "place").equals(place)) {
                out.add(Json.pick(s, "file", "cover", "action_type", "target", "action_uuid"));
            }
        }
        return Reply.ok(Json.data(out));
    }

    /** Ser_Stories: the stories not yet ended, with the server's clock. */
    Reply stories() {
        long now = state.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : sorted(state.list("stories"), "sort", false)) {
            if (Json.lng(s, "ended_at") <= now) continue;
            JsonObject o = Json.pick(s, "uuid", "title", "img_path", "icon_path", "link_path", "type_file", "file",
                    "action_type", "id_clickable", "training_related", "sort", "ended_at");
            o.addProperty("status", 1);
            o.addProperty("is_watch", 0);
            o.addProperty("rate", 0);
            long minutes = Math.max(0, (now - Json.lng(s, "created_at_ms")) / 60000L);
            o.addProperty("created_at", minutes < 60 ? minutes + " دقیقه پیش" : (minutes / 60) + " ساعت پیش");
            o.addProperty("time", Json.str(s, "created_at"));
            out.add(o);
        }
        JsonObject reply = Json.data(out);
        reply.addProperty("current_time", now);
        return Reply.ok(reply);
    }

    /** Ser_Category: the training categories. */
    Reply categories() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : sorted(state.list("categories"), "sort", false)) out.add(Json.pick(c, "uuid", "title", "image", "status"));
        return Reply.ok(Json.page(out, 1, HOME_COUNT));
    }

    /** Ser_Trainings: the first trainings, each with its category as parent. */
    Reply trainings() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : first(sorted(state.list("trainings"), "sort", false))) {
            JsonObject o = Json.pick(t, "uuid", "title", "description", "image_path", "price", "sort");
            JsonObject category = state.find("categories", Json.str(t, "category_uuid"));
            o.addProperty("parent_uuid", Json.str(category, "uuid"));
            o.addProperty("parent_title", Json.str(category, "title"));
            out.add(o);
        }
        return Reply.ok(Json.data(out));
    }

    /** Ser_Trainings: the first shop products, with the discounted price worked out. */
    Reply shopProducts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : first(sorted(state.list("shop_products"), "sort", false))) {
            out.add(shopProduct(p));
        }
        return Reply.ok(Json.data(out));
    }

    /** A shop product as lists carry it (Obj_Data). */
    JsonObject shopProduct(JsonObject p) {
        JsonObject o = Json.pick(p, "uuid", "title", "description", "image_path", "price", "count", "sort");
        int percent = Json.num(p, "discount_percent");
        o.addProperty("discount_percent", percent);
        o.addProperty("discount_price", String.valueOf(discounted(Long.parseLong(Json.str(p, "price")), percent)));
        JsonObject category = state.find("shop_categories", Json.str(p, "category_uuid"));
        o.addProperty("category_title", Json.str(category, "title"));
        return o;
    }

    static long discounted(long price, int percent) {
        return price * (100 - percent) / 100;
    }

    /** Ser_Teacher: the teachers with how many trainings each has. */
    Reply teachers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : first(sorted(state.list("teachers"), "sort", false))) {
            JsonObject o = Json.pick(t, "uuid", "fullName", "description", "image");
            int n = 0;
            for (JsonObject tr : state.list("trainings")) {
                if (Json.str(tr, "teacher_uuid").equals(Json.str(t, "uuid"))) n++;
            }
            o.addProperty("productCount", String.valueOf(n));
            out.add(o);
        }
        return Reply.ok(Json.page(out, 1, HOME_COUNT));
    }

    /** Ser_Blogs: the newest blog posts. */
    Reply blogs() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : first(sorted(state.list("blog_posts"), "created_at_ms", true))) {
            out.add(Json.pick(b, "uuid", "title", "summery", "image"));
        }
        return Reply.ok(Json.data(out));
    }

    /** Ser_Carets: the tags, the most used (on trainings, files, products, posts) first. */
    Reply tags() {
        Map<String, Integer> uses = new LinkedHashMap<>();
        for (JsonObject t : state.list("tags")) uses.put(Json.str(t, "name"), 0);
        countTags(state.catalogue(), uses);
        List<String> names = new ArrayList<>(uses.keySet());
        Collections.sort(names, (a, b) -> uses.get(b) - uses.get(a));
        List<JsonObject> out = new ArrayList<>();
        for (String n : first(names)) out.add(Json.obj("name", n));
        return Reply.ok(Json.page(out, 1, HOME_COUNT));
    }

    private static void countTags(JsonElement e, Map<String, Integer> uses) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) countTags(x, uses);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (x.getKey().equals("tags") && x.getValue().isJsonArray()) {
                    for (JsonElement t : x.getValue().getAsJsonArray()) {
                        if (t.isJsonPrimitive() && uses.containsKey(t.getAsString())) {
                            uses.put(t.getAsString(), uses.get(t.getAsString()) + 1);
                        }
                    }
                } else {
                    countTags(x.getValue(), uses);
                }
            }
        }
    }

    // ---- session

    /** Ser_User_Update: keeps the device's push token on the session. */
    Reply pushToken(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        auth.session.pushToken = r.text("push_token");
        if (!r.text("device_id").isEmpty()) auth.session.deviceId = r.text("device_id");
        if (!r.text("mac_address").isEmpty()) auth.session.mac = r.text("mac_address");
        auth.session.deviceOs = r.intParam("device_os", auth.session.deviceOs);
        return Reply.ok(Json.obj("status", true, "reagent_code", false));
    }

    /** Ser_Status_Change with 201: the session ends (also on a removed device). */
    Reply logout(Request r) {
        State.Session s = state.session(r.text("uuid"), r.text("api_token"));
        if (s == null) return Reply.error(401, "دسترسی غیر مجاز");
        state.logout(s);
        return Reply.json(201, Json.obj("status", true));
    }

    // ---- files

    /** A file under file_url, from files/ on the class path (stubs/server/data/files). */
    Reply file(String path) throws Exception {
        if (path.isEmpty() || path.contains("..")) return Reply.error(404, "not found");
        InputStream in = StartRoutes.class.getClassLoader().getResourceAsStream("files/" + path);
        if (in == null) return Reply.error(404, "not found: " + path);
        try {
            return Reply.bytes(200, Request.readAll(in), contentType(path));
        } finally {
            in.close();
        }
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    // ---- helpers

    /** A copy of the list ordered by a numeric field. */
    static List<JsonObject> sorted(List<JsonObject> list, String key, boolean descending) {
        List<JsonObject> out = new ArrayList<>(list);
        Collections.sort(out, (a, b) -> descending ? Long.compare(Json.lng(b, key), Json.lng(a, key)) : Long.compare(Json.lng(a, key), Json.lng(b, key)));
        return out;
    }

    static <T> List<T> first(List<T> list) {
        return list.subList(0, Math.min(HOME_COUNT, list.size()));
    }
}
