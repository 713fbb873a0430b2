// Stand-in for the app's own server, which cannot be had (see the class comment below).
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own server: the shop. The product list by category
 * (v1/shopProduct/list), one product with its slider, attributes and suggestions
 * (v1/shopProduct/single), the stock alert of an out-of-stock product (v1/shopProduct/alert),
 * ratings (v1/action/rate/store, of a shop product or a story) and the user's bookmarked products
 * (v1/action/bookmark/list/shop-product; the bookmarks themselves are FavouriteRoutes'). Products
 * come from the catalogue's shop_categories, shop_products and shop_product_extras; what users
 * change (alerts, ratings) is kept in {@link Shop}. Shapes follow Ser_AllTrainsProducts_Model,
 * Ser_Single_Shop_Product_Single, Ser_Status_Change and Ser_Favorite_Product.
 */
public final class ShopRoutes implements RouteGroup {
    private State state;

    /** What users changed in the shop: stock alerts and ratings. */
    public static final class Shop {
        /** user uuid -> products the user asked to hear about when back in stock. */
        public final Map<String, Set<String>> alerts = new HashMap<>();
        /** rated item uuid (product or story) -> user uuid -> rating 1..5. */
        public final Map<String, Map<String, Float>> rates = new HashMap<>();

        public synchronized boolean alert(String userUuid, String productUuid) {
            Set<String> s = userUuid == null ? null : alerts.get(userUuid);
            return s != null && s.contains(productUuid);
        }

        /** Flips the user's alert on the product; returns whether it is on now. */
        public synchronized boolean toggleAlert(String userUuid, String productUuid) {
            Set<String> s = alerts.computeIfAbsent(userUuid, k -> new LinkedHashSet<>());
            if (!s.remove(productUuid)) {
                s.add(productUuid);
                return true;
            }
            return false;
        }

        /** The user's rating of the item, replacing an earlier one. */
        public synchronized void rate(String itemUuid, String userUuid, float value) {
            rates.computeIfAbsent(itemUuid, k -> new HashMap<>()).put(userUuid, value);
        }

        /** The item's rate: the catalogue's rate counted as one rating, with the users' ones. */
        public synchronized String rateOf(String itemUuid, String base) {
            Map<String, Float> m = rates.get(itemUuid);
            double sum = 0;
            int n = 0;
            if (base != null && !base.isEmpty()) {
                sum = Double.parseDouble(base);
                n = 1;
            }
            if (m != null) {
                for (float v : m.values()) {
                    sum += v;
                    n++;
                }
            }
            if (n == 0) return "0";
            double avg = Math.round(sum / n * 10) / 10.0;
            return avg == Math.rint(avg) ? String.valueOf((long) avg) : String.format(Locale.US, "%.1f", avg);
        }
    }

    @Override
    public void register(Router router, State state) {
        this.state = state;
        router.post("v1/shopProduct/list", this::list);
        router.post("v1/shopProduct/single", this::single);
        router.post("v1/shopProduct/alert", this::alert);
        router.post("v1/action/rate/store", this::rate);
        router.post("v1/action/bookmark/list/shop-product", this::bookmarks);
    }

    // ---- catalogue

    /** The shop categories by sort. */
    List<JsonObject> categories() {
        return StartRoutes.sorted(state.list("shop_categories"), "sort", false);
    }

    /** The products of a category ("" = all) by sort. */
    List<JsonObject> products(String categoryUuid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : StartRoutes.sorted(state.list("shop_products"), "sort", false)) {
            if (categoryUuid.isEmpty() || Json.str(p, "category_uuid").equals(categoryUuid)) out.add(p);
        }
        return out;
    }

    /** A shop product as lists carry it (Obj_Data): prices worked out, category and rate. */
    public static JsonObject product(State state, JsonObject p) {
        JsonObject o = Json.pick(p, "uuid", "title", "description", "image_path", "price", "count", "sort");
        int percent = Json.num(p, "discount_percent");
        o.addProperty("discount_percent", percent);
        o.addProperty("discount_price", String.valueOf(StartRoutes.discounted(Long.parseLong(Json.str(p, "price")), percent)));
        JsonObject category = state.find("shop_categories", Json.str(p, "category_uuid"));
        o.addProperty("category_title", Json.str(category, "title"));
        o.addProperty("rate", state.area(Shop.class).rateOf(Json.str(p, "uuid"), Json.str(p, "rate")));
        return o;
    }

    /** The price a product sells for now: the discounted one when it has a discount. */
    public static long salePrice(JsonObject p) {
        return StartRoutes.discounted(Long.parseLong(Json.str(p, "price")), Json.num(p, "discount_percent"));
    }

    // ---- endpoints

    /**
     * Ser_AllTrainsProducts_Model. Without category_uuid: the categories, as the strip
     * ("parents") and as the items ("data"), so the app loads the products of the first one.
     * With it: that category's products, paged.
     */
    Reply list(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        String category = r.text("category_uuid");
        List<JsonObject> parents = new ArrayList<>();
        for (JsonObject c : categories()) parents.add(Json.pick(c, "uuid", "title"));
        JsonObject out;
        if (category.isEmpty()) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : categories()) {
                JsonObject o = Json.pick(c, "uuid", "title");
                o.addProperty("image_path", Json.str(c, "image"));
                items.add(o);
            }
            out = Json.page(items, r);
            // the strip pages with the items
            out.add("parents", Json.page(parents, r).get("data"));
        } else {
            if (state.find("shop_categories", category) == null) return Reply.error(404, "دسته بندی یافت نشد");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : products(category)) items.add(product(state, p));
            out = Json.page(items, r);
            out.add("parents", Json.of(new ArrayList<>()));
        }
        return Reply.ok(out);
    }

    /** Ser_Single_Shop_Product_Single: the product with what the user set on it. */
    Reply single(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        JsonObject p = state.find("shop_products", r.text("shopProduct_uuid"));
        if (p == null) return Reply.error(404, "محصول یافت نشد");
        String uuid = Json.str(p, "uuid");
        String user = auth.guest() ? null : auth.user.uuid;
        JsonObject o = product(state, p);
        JsonObject extras = state.find("shop_product_extras", uuid);
        if (extras != null && extras.has("html")) o.addProperty("description", Json.str(extras, "html"));
        o.addProperty("parent", Json.str(state.find("shop_categories", Json.str(p, "category_uuid")), "title"));
        o.addProperty("bookmark", state.area(FavouriteRoutes.Bookmarks.class).has(user, FavouriteRoutes.SHOP_PRODUCT, uuid) ? 1 : 0);
        o.addProperty("alert", state.area(Shop.class).alert(user, uuid));
        List<JsonObject> slider = new ArrayList<>();
        for (String path : Json.strings(extras, "slider")) {
            slider.add(Json.obj("file", Json.obj("path", path, "type", 0), "cover", "", "action_type", "", "target", "", "action_uuid", ""));
        }
        o.add("slider", Json.of(slider));
        o.add("attributes", extras != null && extras.has("attributes") ? extras.get("attributes").deepCopy() : Json.of(new ArrayList<>()));
        // the same category first, then the rest
        List<JsonObject> suggested = new ArrayList<>();
        String category = Json.str(p, "category_uuid");
        for (JsonObject x : products(category)) if (!Json.str(x, "uuid").equals(uuid)) suggested.add(product(state, x));
        for (JsonObject x : products("")) {
            if (!Json.str(x, "category_uuid").equals(category)) suggested.add(product(state, x));
        }
        o.add("suggested_list", Json.of(suggested));
        return Reply.ok(Json.obj("data", o));
    }

    /** Ser_Status_Change with 201: the user's alert of an out-of-stock product flipped; status = on now. */
    Reply alert(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        JsonObject p = state.find("shop_products", r.text("shopProduct_uuid"));
        if (p == null) return Reply.error(404, "محصول یافت نشد");
        if (Json.num(p, "count") > 0) return Reply.error(422, "این محصول موجود است");
        boolean on = state.area(Shop.class).toggleAlert(auth.user.uuid, Json.str(p, "uuid"));
        return Reply.json(201, Json.obj("status", on));
    }

    /**
     * Ser_Status_Change: the user's rating (value 1..5) of a shop product (shopProduct_uuid) or a
     * story (story_uuid), and the item's rate with it.
     */
    Reply rate(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        String uuid;
        String base;
        if (!r.text("shopProduct_uuid").isEmpty()) {
            JsonObject p = state.find("shop_products", r.text("shopProduct_uuid"));
            if (p == null) return Reply.error(404, "محصول یافت نشد");
            uuid = Json.str(p, "uuid");
            base = Json.str(p, "rate");
        } else {
            JsonObject s = state.find("stories", r.text("story_uuid"));
            if (s == null) return Reply.error(404, "مورد یافت نشد");
            uuid = Json.str(s, "uuid");
            base = "";
        }
        float value;
        try {
            value = Float.parseFloat(r.text("value"));
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value < 1 || value > 5) return Reply.error(422, "امتیاز باید بین ۱ تا ۵ باشد");
        Shop shop = state.area(Shop.class);
        shop.rate(uuid, auth.user.uuid, value);
        return Reply.ok(Json.obj("status", true, "rate", shop.rateOf(uuid, base)));
    }

    /** Ser_Favorite_Product: the user's bookmarked products, newest first, paged. */
    Reply bookmarks(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        List<JsonObject> out = new ArrayList<>();
        for (String uuid : state.area(FavouriteRoutes.Bookmarks.class).list(auth.user.uuid, FavouriteRoutes.SHOP_PRODUCT)) {
            JsonObject p = state.find("shop_products", uuid);
            if (p != null) {
                JsonObject o = product(state, p);
                o.addProperty("bookmark", 1);
                out.add(o);
            }
        }
        return Reply.ok(Json.page(out, r));
    }
}
