package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's own server: the search (v1/search). It looks for the text in body in the
 * titles, descriptions and tags of one kind of item, chosen by type: 1 trainings, 2 courses (the
 * chapters of a training), 3 course files, 4 shop products; an empty text finds them all. The
 * answer is Ser_Search, paged: Obj_Search with type "product" (training, course), "file" or
 * "shopProduct", the price as text ("0" free), and the parent (category, training or course).
 */
public final class SearchRoutes implements RouteGroup {
    private State state;

    @Override
    public void register(Router router, State state) {
        this.state = state;
        router.post("v1/search", this::search);
    }

    Reply search(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        String text = r.text("body").trim().toLowerCase(Locale.ROOT);
        int type = r.intParam("type", 0);
        List<JsonObject> out = new ArrayList<>();
        switch (type) {
            case 1:
                for (JsonObject t : StartRoutes.sorted(state.list("trainings"), "sort", false)) {
                    if (!matches(t, text)) continue;
                    JsonObject category = state.find("categories", Json.str(t, "category_uuid"));
                    out.add(result(t, "product", Json.str(t, "image_path"), category, null));
                }
                break;
            case 2:
                for (JsonObject c : state.list("courses")) {
                    if (!matches(c, text)) continue;
                    JsonObject training = state.find("trainings", Json.str(c, "training_uuid"));
                    out.add(result(c, "product", Json.str(c, "image_path"), training, null));
                }
                break;
            case 3:
                for (JsonObject c : state.list("courses")) {
                    for (JsonObject f : Json.objects(c, "files")) {
                        if (!matches(f, text)) continue;
                        out.add(result(f, "file", Json.str(c, "image_path"), c, Json.str(f, "size")));
                    }
                }
                break;
            case 4:
                for (JsonObject p : StartRoutes.sorted(state.list("shop_products"), "sort", false)) {
                    if (!matches(p, text)) continue;
                    JsonObject category = state.find("shop_categories", Json.str(p, "category_uuid"));
                    JsonObject o = result(p, "shopProduct", Json.str(p, "image_path"), category, null);
                    o.addProperty("price", String.valueOf(StartRoutes.discounted(Long.parseLong(Json.str(p, "price")), Json.num(p, "discount_percent"))));
                    out.add(o);
                }
                break;
            default:
                return Reply.error(422, "نوع جستجو نامعتبر است");
        }
        JsonObject reply = Json.page(out, r);
        reply.addProperty("status", true);
        return Reply.ok(reply);
    }

    static boolean matches(JsonObject item, String text) {
        if (text.isEmpty()) return true;
        if (Json.str(item, "title").toLowerCase(Locale.ROOT).contains(text)) return true;
        if (Json.str(item, "description").toLowerCase(Locale.ROOT).contains(text)) return true;
        for (String tag : Json.strings(item, "tags")) {
            if (tag.toLowerCase(Locale.ROOT).contains(text)) return true;
        }
        return false;
    }

    static JsonObject result(JsonObject item, String type, String image, JsonObject parent, String size) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", Json.str(item, "uuid"));
        o.addProperty("title", Json.str(item, "title"));
        o.addProperty("price", item.has("price") ? Json.str(item, "price") : "0");
        o.addProperty("image", image);
        o.addProperty("type", type);
        o.addProperty("parent_uuid", Json.str(parent, "uuid"));
        o.addProperty("parent_title", Json.str(parent, "title"));
        if (size != null) o.addProperty("size", size);
        return o;
    }
}
