// Stand-in for the app's own server, which cannot be had (see the class comment below).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server (which cannot be had): teachers, the blog, the app's own
 * learning videos, about-us and the user's push settings.
 * <ul>
 * <li>v1/teacher/list: the teachers, paged, each with how many trainings it teaches (Ser_Teacher).</li>
 * <li>v1/teacher/single: a teacher (user_uuid) as "detail" and the trainings it teaches, paged
 * (Ser_Teacher_Single).</li>
 * <li>v1/product/list/blog: the blog posts, newest first, paged (Ser_blog).</li>
 * <li>v1/product/single for a blog post (joined to TrainingRoutes.OTHER_SINGLES): the post with
 * its text and whether the user bookmarked it (Ser_Single_blog).</li>
 * <li>v1/action/bookmark/list/blog: the blog posts the user bookmarked, newest bookmark first,
 * paged (Ser_FavBlog); bookmarks are stored by FavouriteRoutes' v1/action/bookmark/store.</li>
 * <li>v1/product/list/education: the learning videos (catalogue education_videos), paged
 * (Ser_Products).</li>
 * <li>v1/about-us: the about-us text, social networks and contact details (Ser_AboutUs).</li>
 * <li>v1/user-push-setting/list and /edit: the user's notification switches by group (Ser_Push;
 * catalogue push_settings gives the groups and each switch's default), and saving them from a
 * JSON array of {uuid, status} (Ser_Change_Push).</li>
 * </ul>
 * The categories' lists (v1/product/list/category, v1/product/list/training) and story votes
 * (v1/action/rate/store) are answered by TrainingRoutes and ShopRoutes.
 */
public final class ContentRoutes implements RouteGroup {

    private State state;
    /** The trainings area's rows and prices, on a router of its own that serves nothing. */
    private final TrainingRoutes training = new TrainingRoutes();

    /** The switches each user changed: user uuid -> switch uuid -> status (1 on, 0 off). */
    public static final class PushSettings {
        private final Map<String, Map<String, Integer>> byUser = new HashMap<>();

        public synchronized Integer get(String userUuid, String settingUuid) {
            Map<String, Integer> m = byUser.get(userUuid);
            return m == null ? null : m.get(settingUuid);
        }

        public synchronized void set(String userUuid, String settingUuid, int status) {
            byUser.computeIfAbsent(userUuid, k -> new LinkedHashMap<>()).put(settingUuid, status);
        }
    }

    /** Answers v1/product/single for blog posts; null for another product. */
    private final class BlogSingle implements Handler {
        @Override
        public Reply handle(Request r) {
            JsonObject post = state.find("blog_posts", r.text("product_uuid"));
            if (post == null) return null;
            Auth auth = Auth.of(state, r);
            if (auth.failed()) return auth.reply();
            String user = auth.guest() ? null : auth.user.uuid;
            JsonObject data = blogRow(post);
            data.addProperty("description", Json.str(post, "body"));
            data.addProperty("created_at", Json.str(post, "created_at"));
            data.addProperty("bookmark", user != null
                    && state.area(FavouriteRoutes.Bookmarks.class).has(user, FavouriteRoutes.BLOG, Json.str(post, "uuid")) ? 1 : 0);
            return Reply.ok(Json.obj("data", data));
        }
    }

    @Override
    public void register(Router router, State state) {
        this.state = state;
        training.register(new Router(state), state);
        // one blog answerer, the one of this server's state
        TrainingRoutes.OTHER_SINGLES.removeIf(h -> h instanceof BlogSingle);
        TrainingRoutes.OTHER_SINGLES.add(new BlogSingle());
        router.post("v1/teacher/list", this::teachers);
        router.post("v1/teacher/single", this::teacher);
        router.post("v1/product/list/blog", this::blogs);
        router.post("v1/action/bookmark/list/blog", this::blogBookmarks);
        router.post("v1/product/list/education", this::education);
        router.get("v1/about-us", r -> aboutUs());
        router.post("v1/user-push-setting/list", this::pushList);
        router.post("v1/user-push-setting/edit", this::pushEdit);
    }

    // ---- teachers

    List<JsonObject> trainingsOf(String teacherUuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : StartRoutes.sorted(state.list("trainings"), "sort", false)) {
            if (Json.str(t, "teacher_uuid").equals(teacherUuid)) out.add(t);
        }
        return out;
    }

    JsonObject teacherRow(JsonObject t) {
        JsonObject o = Json.pick(t, "uuid", "fullName", "description", "image");
        o.addProperty("productCount", String.valueOf(trainingsOf(Json.str(t, "uuid")).size()));
        return o;
    }

    Reply teachers(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : StartRoutes.sorted(state.list("teachers"), "sort", false)) out.add(teacherRow(t));
        return Reply.ok(Json.page(out, r));
    }

    Reply teacher(Request r) {
        JsonObject t = state.find("teachers", r.text("user_uuid"));
        if (t == null) return Reply.error(404, "مدرس یافت نشد");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject tr : trainingsOf(Json.str(t, "uuid"))) rows.add(training.trainingRow(null, tr));
        JsonObject reply = Json.page(rows, r);
        reply.add("detail", teacherRow(t));
        return Reply.ok(reply);
    }

    // ---- blog

    JsonObject blogRow(JsonObject post) {
        return Json.pick(post, "uuid", "title", "summery", "image");
    }

    Reply blogs(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : StartRoutes.sorted(state.list("blog_posts"), "created_at_ms", true)) out.add(blogRow(b));
        return Reply.ok(Json.page(out, r));
    }

    Reply blogBookmarks(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        List<JsonObject> out = new ArrayList<>();
        for (String uuid : state.area(FavouriteRoutes.Bookmarks.class).list(auth.user.uuid, FavouriteRoutes.BLOG)) {
            JsonObject post = state.find("blog_posts", uuid);
            if (post != null) out.add(blogRow(post));
        }
        return Reply.ok(Json.page(out, r));
    }

    // ---- learning videos, about us

    Reply education(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : StartRoutes.sorted(state.list("education_videos"), "sort", false)) {
            out.add(Json.pick(v, "uuid", "title", "description", "image_path", "file", "sort"));
        }
        return Reply.ok(Json.page(out, r));
    }

    Reply aboutUs() {
        return Reply.ok(Json.obj("data", state.object("about_us").deepCopy()));
    }

    // ---- push settings

    Reply pushList(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        PushSettings settings = state.area(PushSettings.class);
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : state.list("push_settings")) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject s : Json.objects(g, "data")) {
                Integer status = settings.get(auth.user.uuid, Json.str(s, "uuid"));
                items.add(Json.obj("uuid", Json.str(s, "uuid"), "title", Json.str(s, "title"),
                        "status", status != null ? status : Json.num(s, "status")));
            }
            groups.add(Json.obj("uuid", Json.str(g, "uuid"), "title", Json.str(g, "title"), "data", items));
        }
        return Reply.ok(Json.data(groups));
    }

    boolean pushSettingExists(String uuid) {
        for (JsonObject g : state.list("push_settings")) {
            for (JsonObject s : Json.objects(g, "data")) {
                if (Json.str(s, "uuid").equals(uuid)) return true;
            }
        }
        return false;
    }

    /** All or nothing: every {uuid, status} must name a switch and be 0 or 1. */
    Reply pushEdit(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        JsonElement e;
        try {
            e = Json.parse(r.text("data"));
        } catch (RuntimeException ex) {
            return Reply.error(422, "اطلاعات نامعتبر است");
        }
        if (!e.isJsonArray()) return Reply.error(422, "اطلاعات نامعتبر است");
        Map<String, Integer> changes = new LinkedHashMap<>();
        for (JsonElement x : e.getAsJsonArray()) {
            if (!x.isJsonObject()) return Reply.error(422, "اطلاعات نامعتبر است");
            JsonObject o = x.getAsJsonObject();
            String uuid = Json.str(o, "uuid");
            int status = Json.num(o, "status");
            if (!pushSettingExists(uuid) || (status != 0 && status != 1)) return Reply.error(422, "اطلاعات نامعتبر است");
            changes.put(uuid, status);
        }
        PushSettings settings = state.area(PushSettings.class);
        for (Map.Entry<String, Integer> c : changes.entrySet()) settings.set(auth.user.uuid, c.getKey(), c.getValue());
        return Reply.ok(Json.obj("status", true, "msg", "تغییرات ثبت شد"));
    }
}
