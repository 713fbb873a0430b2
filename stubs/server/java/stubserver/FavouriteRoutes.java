// Stand-in for the app's own server, which cannot be had (see the class comment below).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own server: bookmarks (favourites). v1/action/bookmark/store is the one
 * store of every area: it toggles the user's bookmark of the item named by product_uuid (a
 * training, a course, a course file, a blog post) or shopProduct_uuid (a shop product) and answers
 * Ser_Favorite_Store {status, bookmark: 1 marked / 0 not}. v1/type_list names the kinds the
 * favourites screen shows as tabs (catalogue "favourite_kinds": uuid, title = kind, description =
 * tab title); v1/action/bookmark/list answers the user's bookmarks of the kind whose uuid comes as
 * describe_uuid, newest first (Ser_Products). Other areas read and list bookmarks through
 * {@code state.area(FavouriteRoutes.Bookmarks.class)}.
 */
public final class FavouriteRoutes implements RouteGroup {
    public static final String TRAINING = "training";
    public static final String COURSE = "course";
    public static final String FILE = "file";
    public static final String BLOG = "blog";
    public static final String SHOP_PRODUCT = "shop-product";

    private State state;
    /** The trainings area's price rule ("-2" bought ...), on a router of its own that serves nothing. */
    private final TrainingRoutes prices = new TrainingRoutes();

    /** The bookmarks of every user: user uuid -> "kind:item uuid", in the order they were made. */
    public static final class Bookmarks {
        private final Map<String, Set<String>> byUser = new HashMap<>();

        public synchronized boolean has(String userUuid, String kind, String itemUuid) {
            Set<String> s = userUuid == null ? null : byUser.get(userUuid);
            return s != null && s.contains(kind + ":" + itemUuid);
        }

        /** Marks or unmarks the item; returns whether it is marked now. */
        public synchronized boolean set(String userUuid, String kind, String itemUuid, boolean marked) {
            Set<String> s = byUser.computeIfAbsent(userUuid, k -> new LinkedHashSet<>());
            String key = kind + ":" + itemUuid;
            if (marked) s.add(key);
            else s.remove(key);
            return marked;
        }

        /** Flips the mark; returns whether it is marked now. */
        public synchronized boolean toggle(String userUuid, String kind, String itemUuid) {
            return set(userUuid, kind, itemUuid, !has(userUuid, kind, itemUuid));
        }

        /** The uuids of the user's bookmarks of a kind, newest first. */
        public synchronized List<String> list(String userUuid, String kind) {
            List<String> out = new ArrayList<>();
            Set<String> s = userUuid == null ? null : byUser.get(userUuid);
            if (s == null) return out;
            for (String key : s) {
                if (key.startsWith(kind + ":")) out.add(key.substring(kind.length() + 1));
            }
            Collections.reverse(out);
            return out;
        }
    }

    @Override
    public void register(Router router, State state) {
        this.state = state;
        prices.register(new Router(state), state);
        router.get("v1/type_list", r -> typeList());
        router.post("v1/action/bookmark/list", this::list);
        router.post("v1/action/bookmark/store", this::store);
    }

    /** Ser_Products: the favourite kinds. */
    Reply typeList() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : state.list("favourite_kinds")) out.add(Json.pick(k, "uuid", "title", "description"));
        return Reply.ok(Json.obj("data", out, "meta", Json.meta(Math.max(1, out.size()))));
    }

    Reply list(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        JsonObject kind = state.find("favourite_kinds", r.text("describe_uuid"));
        if (kind == null) return Reply.error(422, "نوع علاقه مندی نامعتبر است");
        String k = Json.str(kind, "title");
        List<JsonObject> out = new ArrayList<>();
        for (String uuid : state.area(Bookmarks.class).list(auth.user.uuid, k)) {
            JsonObject item = row(k, uuid, auth.user.uuid);
            if (item != null) out.add(item);
        }
        return Reply.ok(Json.obj("data", out, "meta", Json.meta(Math.max(Json.PER_PAGE, out.size()))));
    }

    /** One bookmark as the favourites rows read it (Obj_Data), or null when the item is gone. */
    JsonObject row(String kind, String uuid, String user) {
        if (TRAINING.equals(kind)) {
            JsonObject t = state.find("trainings", uuid);
            return t == null ? null : Json.obj("uuid", uuid, "title", Json.str(t, "title"), "image_path", Json.str(t, "image_path"),
                    "price", prices.price(user, uuid), "bookmark", 1);
        }
        if (COURSE.equals(kind)) {
            JsonObject c = state.find("courses", uuid);
            if (c == null) return null;
            JsonObject t = state.find("trainings", Json.str(c, "training_uuid"));
            return Json.obj("uuid", uuid, "title", Json.str(c, "title"), "image_path", Json.str(c, "image_path"),
                    "price", prices.price(user, uuid), "count_children", Json.objects(c, "files").size(),
                    "parent_uuid", Json.str(c, "training_uuid"), "parent_title", Json.str(t, "title"), "bookmark", 1);
        }
        if (FILE.equals(kind)) {
            for (JsonObject c : state.list("courses")) {
                for (JsonObject f : Json.objects(c, "files")) {
                    if (Json.str(f, "uuid").equals(uuid)) {
                        return Json.obj("uuid", uuid, "title", Json.str(f, "title"), "image_path", Json.str(c, "image_path"),
                                "price", prices.price(user, uuid), "parent_uuid", Json.str(c, "uuid"), "parent_title", Json.str(c, "title"),
                                "file", Json.obj("type", Json.num(f, "type"), "size", Json.str(f, "size"), "time", Json.str(f, "time")),
                                "bookmark", 1);
                    }
                }
            }
            return null;
        }
        return null;
    }

    /** The kind of a bookmarkable uuid, or null when the catalogue has no such item. */
    public static String kindOf(State state, String uuid) {
        if (uuid == null || uuid.isEmpty()) return null;
        if (state.find("trainings", uuid) != null) return TRAINING;
        if (state.find("courses", uuid) != null) return COURSE;
        if (state.find("blog_posts", uuid) != null) return BLOG;
        if (state.find("shop_products", uuid) != null) return SHOP_PRODUCT;
        for (JsonObject c : state.list("courses")) {
            for (JsonObject f : Json.objects(c, "files")) {
                if (Json.str(f, "uuid").equals(uuid)) return FILE;
            }
        }
        return null;
    }

    /** Ser_Favorite_Store: the bookmark of the item flipped; bookmark is its state now. */
    Reply store(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        String uuid = r.text("shopProduct_uuid").isEmpty() ? r.text("product_uuid") : r.text("shopProduct_uuid");
        String kind = kindOf(state, uuid);
        if (kind == null) return Reply.error(404, "مورد یافت نشد");
        boolean marked = state.area(Bookmarks.class).toggle(auth.user.uuid, kind, uuid);
        return Reply.ok(Json.obj("status", true, "bookmark", marked ? 1 : 0));
    }
}
