// Stand-in for the app's own server, which cannot be had (see the class comment below).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own server: from basket to paid order. The basket itself lives in the
 * app; v1/basket/check says per item whether it can be bought as asked, v1/basket/final makes an
 * unpaid order (status -2) of it with a delivery address and way. Addresses (v1/user/address,
 * v1/user/delete-address), provinces and cities (v1/province/list, v1/city/list, from the
 * catalogue's provinces), delivery ways (v1/order/delivery_information, catalogue delivery_ways),
 * orders (v1/order/list, v1/order/single, v1/order/final = an order's invoice or the newest unpaid
 * one, v1/order/check), discount codes (v1/discount/apply, catalogue discount_codes: scope
 * "order" for orders, "product" for a training bought alone) and the bank (v1/payment/prepare:
 * type 1 a product, 2 a wallet charge, 3 an order; the page it names, bank/ID, never takes the
 * money, so nothing gets paid by a run: only test code calls {@link Bank#markPaid}). Shapes follow
 * Ser_Check_BascketList, Ser_delivery_information, Ser_Provinces_City, Ser_AllOrderList,
 * Obj_OrderSingle, Ser_Create_factor, Ser_Status_Change, Ser_applyDiscountCode and
 * Ser_Submit_Payment. Order statuses: -2 unpaid, -1 refused, 0 in review, 1 accepted, 2 sent.
 */
public final class BasketRoutes implements RouteGroup {
    private State state;
    private final TrainingRoutes prices = new TrainingRoutes();

    /** A delivery address of a user. */
    public static final class Address {
        public final String uuid;
        public String address;
        public String postalCode;
        public int cityId;

        public Address(String uuid) {
            this.uuid = uuid;
        }
    }

    /** One line of an order: the product as it was when ordered. */
    public static final class Item {
        public final String uuid = State.newUuid();
        public String productUuid;
        public int count;
        public List<String> attributes = new ArrayList<>();
        public String title;
        public long price;
        public int discountPercent;
    }

    /** An order made from a checked basket. */
    public static final class Order {
        public final String uuid = State.newUuid();
        public String userUuid;
        public String factorNumber;
        public long createdMs;
        public int status = -2;
        public String addressUuid;
        public String addressText;
        public int deliveryWayId;
        public long shippingCost;
        public String discountCode = "";
        public int discountPercent;
        public final List<Item> items = new ArrayList<>();

        public long itemsTotal() {
            long sum = 0;
            for (Item i : items) sum += StartRoutes.discounted(i.price, i.discountPercent) * i.count;
            return sum;
        }

        public long discount() {
            return itemsTotal() * discountPercent / 100;
        }
    }

    /** Addresses and orders of every user. */
    public static final class Orders {
        public final Map<String, List<Address>> addresses = new HashMap<>();
        public final List<Order> orders = new ArrayList<>();
        private final Set<String> seeded = new HashSet<>();
        private int nextFactor = 1001;

        /** The user's addresses, the catalogue's user_addresses of the user on first use. */
        public synchronized List<Address> addressesOf(State state, String userUuid) {
            List<Address> list = addresses.computeIfAbsent(userUuid, k -> new ArrayList<>());
            if (seeded.add(userUuid)) {
                for (JsonObject a : state.list("user_addresses")) {
                    if (!Json.str(a, "user_uuid").equals(userUuid)) continue;
                    Address x = new Address(Json.str(a, "uuid"));
                    x.address = Json.str(a, "address");
                    x.postalCode = Json.str(a, "postal_code");
                    x.cityId = Json.num(a, "city_id");
                    list.add(x);
                }
            }
            return list;
        }

        public synchronized Address address(State state, String userUuid, String uuid) {
            for (Address a : addressesOf(state, userUuid)) if (a.uuid.equals(uuid)) return a;
            return null;
        }

        public synchronized Order add(Order o) {
            o.factorNumber = String.valueOf(nextFactor++);
            orders.add(o);
            return o;
        }

        /** The user's orders, newest first. */
        public synchronized List<Order> of(String userUuid) {
            List<Order> out = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (orders.get(i).userUuid.equals(userUuid)) out.add(orders.get(i));
            }
            return out;
        }

        public synchronized Order find(String userUuid, String uuid) {
            for (Order o : orders) if (o.uuid.equals(uuid) && o.userUuid.equals(userUuid)) return o;
            return null;
        }
    }

    /** A payment the bank was asked for. */
    public static final class Payment {
        public final String id = State.newUuid().replace("-", "");
        public String userUuid;
        /** 1 a product, 2 a wallet charge, 3 an order. */
        public int type;
        public String productUuid = "";
        public String orderUuid = "";
        public long amount;
        public boolean paid;
    }

    /** The stand-in's bank: every payment it was asked for; it never completes one by itself. */
    public static final class Bank {
        public final List<Payment> payments = new ArrayList<>();

        public synchronized Payment find(String id) {
            for (Payment p : payments) if (p.id.equals(id)) return p;
            return null;
        }

        /**
         * For tests only: the bank took the money. A paid order goes in review (status 0); a wallet
         * charge raises the user's balance.
         */
        public synchronized void markPaid(State state, Payment p) {
            p.paid = true;
            if (p.type == 3) {
                Order o = state.area(Orders.class).find(p.userUuid, p.orderUuid);
                if (o != null) o.status = 0;
            } else if (p.type == 2) {
                State.User u = state.user(p.userUuid);
                if (u != null) u.wallet += p.amount;
            } else if (p.type == 1) {
                state.area(TrainingRoutes.Purchases.class).add(p.userUuid, p.productUuid);
            }
        }
    }

    @Override
    public void register(Router router, State state) {
        this.state = state;
        prices.register(new Router(state), state);
        router.post("v1/basket/check", this::check);
        router.post("v1/basket/final", this::finalBasket);
        router.post("v1/order/delivery_information", this::deliveryInformation);
        router.post("v1/user/address", this::setAddress);
        router.post("v1/user/delete-address", this::deleteAddress);
        router.get("v1/province/list", r -> provinces());
        router.post("v1/city/list", this::cities);
        router.post("v1/order/list", this::orderList);
        router.post("v1/order/single", this::orderSingle);
        router.post("v1/order/final", this::orderFinal);
        router.post("v1/order/check", this::orderCheck);
        router.post("v1/discount/apply", this::discount);
        router.post("v1/payment/prepare", this::prepare);
        router.get("bank/*", r -> bankPage(r.rest("bank/")));
    }

    // ---- checks

    /** Why the product cannot be bought as asked, or null when it can. */
    String refusal(JsonObject product, List<String> attributes, int count) {
        if (product == null) return "این محصول دیگر فروخته نمی شود";
        if (count < 1) return "تعداد نامعتبر است";
        int stock = Json.num(product, "count");
        if (stock == 0) return "«" + Json.str(product, "title") + "» ناموجود است";
        if (stock < count) return "از «" + Json.str(product, "title") + "» تنها " + stock + " عدد موجود است";
        // one value of each of the product's attribute groups
        JsonObject extras = state.find("shop_product_extras", Json.str(product, "uuid"));
        List<JsonObject> groups = Json.objects(extras, "attributes");
        if (attributes.size() != groups.size()) return "ویژگی های «" + Json.str(product, "title") + "» را انتخاب نمایید";
        for (JsonObject g : groups) {
            int hits = 0;
            for (JsonObject v : Json.objects(g, "data")) if (attributes.contains(Json.str(v, "uuid"))) hits++;
            if (hits != 1) return "ویژگی های «" + Json.str(product, "title") + "» نامعتبر است";
        }
        return null;
    }

    /** The basket as the app sends it: [{shopProduct_uuid, attributes_uuid[], count}], or null when it is not that. */
    static List<JsonObject> basket(String data) {
        try {
            JsonElement e = Json.parse(data);
            if (!e.isJsonArray()) return null;
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
            return out;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** Ser_Check_BascketList: per item, in the order sent, status 1 or 0 with why. */
    JsonObject checkItems(List<JsonObject> items) {
        JsonArray data = new JsonArray();
        boolean all = true;
        for (JsonObject i : items) {
            String uuid = Json.str(i, "shopProduct_uuid");
            String why = refusal(state.find("shop_products", uuid), Json.strings(i, "attributes_uuid"), Json.num(i, "count"));
            all &= why == null;
            data.add(Json.obj("shopProduct_uuid", uuid, "status", why == null ? 1 : 0, "message", why == null ? "" : why));
        }
        return Json.obj("status", all, "data", data);
    }

    Reply check(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        List<JsonObject> items = basket(r.text("data"));
        if (items == null) return Reply.error(422, "سبد خرید نامعتبر است");
        return Reply.ok(checkItems(items));
    }

    /** Ser_Status_Change: the checked basket becomes an unpaid order of the user. */
    Reply finalBasket(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        List<JsonObject> items = basket(r.text("data"));
        if (items == null || items.isEmpty()) return Reply.error(422, "سبد خرید خالی است");
        Orders orders = state.area(Orders.class);
        Address address = orders.address(state, auth.user.uuid, r.text("communication_uuid"));
        if (address == null) return Reply.error(422, "آدرس تحویل را انتخاب نمایید");
        JsonObject way = deliveryWay(r.intParam("delivery_way_id", -1));
        if (way == null) return Reply.error(422, "شیوه ارسال را انتخاب نمایید");
        for (JsonObject i : items) {
            String why = refusal(state.find("shop_products", Json.str(i, "shopProduct_uuid")), Json.strings(i, "attributes_uuid"), Json.num(i, "count"));
            if (why != null) return Reply.error(422, why);
        }
        Order o = new Order();
        o.userUuid = auth.user.uuid;
        o.createdMs = state.now();
        o.addressUuid = address.uuid;
        o.addressText = address.address;
        o.deliveryWayId = Json.num(way, "id");
        o.shippingCost = Long.parseLong(Json.str(way, "price"));
        for (JsonObject i : items) {
            JsonObject p = state.find("shop_products", Json.str(i, "shopProduct_uuid"));
            Item item = new Item();
            item.productUuid = Json.str(p, "uuid");
            item.count = Json.num(i, "count");
            item.attributes.addAll(Json.strings(i, "attributes_uuid"));
            item.title = Json.str(p, "title");
            item.price = Long.parseLong(Json.str(p, "price"));
            item.discountPercent = Json.num(p, "discount_percent");
            o.items.add(item);
        }
        orders.add(o);
        return Reply.ok(Json.obj("status", true));
    }

    JsonObject deliveryWay(int id) {
        for (JsonObject w : state.list("delivery_ways")) if (Json.num(w, "id") == id) return w;
        return null;
    }

    // ---- addresses

    /** The province of a city id, or null. */
    JsonObject provinceOf(int cityId) {
        for (JsonObject p : state.list("provinces")) {
            for (JsonObject c : Json.objects(p, "cities")) if (Json.num(c, "id") == cityId) return p;
        }
        return null;
    }

    /** Ser_delivery_information: the user's addresses (Obj_Address) and the delivery ways. */
    Reply deliveryInformation(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        List<JsonObject> communications = new ArrayList<>();
        for (Address a : state.area(Orders.class).addressesOf(state, auth.user.uuid)) {
            communications.add(Json.obj("uuid", a.uuid, "address", a.address, "postal_code", a.postalCode,
                    "city_id", a.cityId, "province_id", Json.num(provinceOf(a.cityId), "id")));
        }
        List<JsonObject> ways = new ArrayList<>();
        for (JsonObject w : state.list("delivery_ways")) ways.add(Json.pick(w, "id", "title", "price", "description"));
        return Reply.ok(Json.obj("status", true, "communications", communications, "delivery_ways", ways));
    }

    /** Ser_Status_Change: a new address (no communication_uuid) or the edit of one; every field is needed. */
    Reply setAddress(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        String text = r.text("address").trim();
        String postal = r.text("postal_code").trim();
        int city = r.intParam("city_id", 0);
        if (text.isEmpty() || postal.isEmpty() || provinceOf(city) == null) return Reply.error(422, "همه موارد آدرس را تکمیل نمایید");
        Orders orders = state.area(Orders.class);
        Address a;
        if (r.text("communication_uuid").isEmpty()) {
            a = new Address(State.newUuid());
            orders.addressesOf(state, auth.user.uuid).add(a);
        } else {
            a = orders.address(state, auth.user.uuid, r.text("communication_uuid"));
            if (a == null) return Reply.error(404, "آدرس یافت نشد");
        }
        a.address = text;
        a.postalCode = postal;
        a.cityId = city;
        return Reply.ok(Json.obj("status", true));
    }

    Reply deleteAddress(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        Orders orders = state.area(Orders.class);
        Address a = orders.address(state, auth.user.uuid, r.text("communication_uuid"));
        if (a == null) return Reply.error(404, "آدرس یافت نشد");
        orders.addressesOf(state, auth.user.uuid).remove(a);
        return Reply.ok(Json.obj("status", true));
    }

    /** Ser_Provinces_City: the provinces (Obj_Provinces: id, name). */
    Reply provinces() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : state.list("provinces")) out.add(Json.obj("id", Json.num(p, "id"), "name", Json.str(p, "title")));
        return Reply.ok(Json.data(out));
    }

    /** Ser_Provinces_City: the cities of province_id. */
    Reply cities(Request r) {
        int id = r.intParam("province_id", 0);
        for (JsonObject p : state.list("provinces")) {
            if (Json.num(p, "id") != id) continue;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Json.objects(p, "cities")) out.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "title")));
            return Reply.ok(Json.data(out));
        }
        return Reply.error(404, "استان یافت نشد");
    }

    // ---- orders

    /** Tax of the order, on its items after the discount. */
    long tax(Order o) {
        JsonElement percent = state.catalogue().get("shop_tax_percent");
        return (o.itemsTotal() - o.discount()) * (percent == null ? 0 : percent.getAsInt()) / 100;
    }

    public long total(Order o) {
        return o.itemsTotal() - o.discount() + tax(o) + o.shippingCost;
    }

    /** An order as Obj_DatumOrderList; with its items (baskets) or without. */
    JsonObject orderJson(Order o, State.User user, boolean withItems) {
        String created = State.date(o.createdMs);
        JsonObject out = Json.obj("uuid", o.uuid, "factor_number", o.factorNumber, "status", o.status,
                "created_at", created.substring(0, 10), "time", created.substring(11, 16),
                "address", Json.obj("uuid", o.addressUuid, "address", o.addressText),
                "shipping_cost", String.valueOf(o.shippingCost), "discount", String.valueOf(o.discount()),
                "tax", String.valueOf(tax(o)), "total", String.valueOf(total(o)), "type", o.deliveryWayId,
                "user", state.userJson(user));
        if (withItems) {
            List<JsonObject> items = new ArrayList<>();
            for (Item i : o.items) {
                // the unit price the order charged, under both names
                String charged = String.valueOf(StartRoutes.discounted(i.price, i.discountPercent));
                items.add(Json.obj("uuid", i.uuid, "count", i.count, "shopProduct", Json.obj("uuid", i.productUuid,
                        "title", i.title, "price", charged, "discount_percent", i.discountPercent, "discount_price", charged)));
            }
            out.add("baskets", Json.of(items));
            out.add("baskets_meta", Json.meta(Math.max(Json.PER_PAGE, items.size())));
        }
        return out;
    }

    /** Ser_AllOrderList: the user's orders, newest first, paged. */
    Reply orderList(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        List<JsonObject> out = new ArrayList<>();
        for (Order o : state.area(Orders.class).of(auth.user.uuid)) out.add(orderJson(o, auth.user, false));
        return Reply.ok(Json.page(out, r));
    }

    /** Obj_OrderSingle: one order of the user with its items. */
    Reply orderSingle(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        Order o = state.area(Orders.class).find(auth.user.uuid, r.text("order_uuid"));
        if (o == null) return Reply.error(404, "سفارش یافت نشد");
        return Reply.ok(Json.obj("status", true, "data", orderJson(o, auth.user, true)));
    }

    /** Ser_Create_factor: the invoice of order_uuid, or of the newest unpaid order; no data when there is none. */
    Reply orderFinal(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        Orders orders = state.area(Orders.class);
        Order o = null;
        if (r.text("order_uuid").isEmpty()) {
            for (Order x : orders.of(auth.user.uuid)) {
                if (x.status == -2) {
                    o = x;
                    break;
                }
            }
            if (o == null) return Reply.ok(Json.obj("status", false));
        } else {
            o = orders.find(auth.user.uuid, r.text("order_uuid"));
            if (o == null) return Reply.error(404, "سفارش یافت نشد");
        }
        return Reply.ok(Json.obj("status", true, "data", orderJson(o, auth.user, true)));
    }

    /** Ser_Check_BascketList: whether each item of the unpaid order can still be bought. */
    Reply orderCheck(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        Order o = state.area(Orders.class).find(auth.user.uuid, r.text("order_uuid"));
        if (o == null) return Reply.error(404, "سفارش یافت نشد");
        if (o.status != -2) return Reply.error(422, "این سفارش پرداخت شده است");
        List<JsonObject> items = new ArrayList<>();
        for (Item i : o.items) {
            items.add(Json.obj("shopProduct_uuid", i.productUuid, "attributes_uuid", i.attributes, "count", i.count));
        }
        return Reply.ok(checkItems(items));
    }

    // ---- discount codes

    JsonObject code(String code, String scope) {
        for (JsonObject c : state.list("discount_codes")) {
            if (Json.str(c, "code").equalsIgnoreCase(code.trim()) && Json.str(c, "scope").equals(scope)) return c;
        }
        return null;
    }

    /**
     * With order_uuid: the code (scope "order") applies to the unpaid order's items (Ser_Status_Change,
     * status false for a code that is not one). With product_uuid: the price of the training with the
     * code (scope "product"), as Ser_applyDiscountCode.
     */
    Reply discount(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        if (!r.text("order_uuid").isEmpty()) {
            Order o = state.area(Orders.class).find(auth.user.uuid, r.text("order_uuid"));
            if (o == null) return Reply.error(404, "سفارش یافت نشد");
            if (o.status != -2) return Reply.error(422, "این سفارش پرداخت شده است");
            JsonObject c = code(r.text("code"), "order");
            if (c == null) return Reply.ok(Json.obj("status", false, "message", "کد تخفیف معتبر نیست"));
            o.discountCode = Json.str(c, "code");
            o.discountPercent = Json.num(c, "percent");
            return Reply.ok(Json.obj("status", true, "message", "کد تخفیف اعمال شد"));
        }
        long price = productPrice(auth.user, r.text("product_uuid"));
        if (price < 0) return Reply.error(404, "محصول یافت نشد");
        JsonObject c = code(r.text("code"), "product");
        if (c == null) return Reply.ok(Json.obj("status", false, "message", "کد تخفیف معتبر نیست"));
        int percent = Json.num(c, "percent");
        return Reply.ok(Json.obj("status", true, "message", "کد تخفیف اعمال شد", "percent", String.valueOf(percent),
                "price_old", String.valueOf(price), "price_new", String.valueOf(StartRoutes.discounted(price, percent))));
    }

    /** The user's price of a training, course or file (TrainingRoutes' rule), or -1 when there is no such product. */
    long productPrice(State.User user, String uuid) {
        String price = prices.price(user.uuid, uuid);
        if (price == null) return -1;
        try {
            return Math.max(0, Long.parseLong(price));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- the bank

    /**
     * Ser_Submit_Payment: the bank page's url for paying a product (type 1, product_uuid, with a
     * discount code), charging the wallet (type 2, price between the settings' limits) or an unpaid
     * order (type 3, order_uuid, its total).
     */
    Reply prepare(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        Payment p = new Payment();
        p.userUuid = auth.user.uuid;
        p.type = r.intParam("type", 0);
        if (p.type == 3) {
            Order o = state.area(Orders.class).find(auth.user.uuid, r.text("order_uuid"));
            if (o == null) return Reply.error(404, "سفارش یافت نشد");
            if (o.status != -2) return Reply.ok(Json.obj("status", false, "message", "این سفارش پرداخت شده است"));
            p.orderUuid = o.uuid;
            p.amount = total(o);
        } else if (p.type == 2) {
            JsonObject general = state.object("settings").getAsJsonObject("general");
            long min = Long.parseLong(Json.str(general, "walletChargeMinimum"));
            long max = Long.parseLong(Json.str(general, "walletChargeMaximum"));
            long amount;
            try {
                amount = Long.parseLong(r.text("price").trim());
            } catch (NumberFormatException e) {
                amount = -1;
            }
            if (amount < min || amount > max) return Reply.ok(Json.obj("status", false, "message", "مبلغ شارژ مجاز نیست"));
            p.amount = amount;
        } else if (p.type == 1) {
            long price = productPrice(auth.user, r.text("product_uuid"));
            if (price < 0) return Reply.error(404, "محصول یافت نشد");
            p.productUuid = r.text("product_uuid");
            JsonObject c = r.text("code").trim().isEmpty() ? null : code(r.text("code"), "product");
            if (!r.text("code").trim().isEmpty() && c == null) return Reply.ok(Json.obj("status", false, "message", "کد تخفیف معتبر نیست"));
            p.amount = c == null ? price : StartRoutes.discounted(price, Json.num(c, "percent"));
        } else {
            return Reply.error(422, "نوع پرداخت نامعتبر است");
        }
        Bank bank = state.area(Bank.class);
        synchronized (bank) {
            bank.payments.add(p);
        }
        return Reply.ok(Json.obj("status", true, "url", state.baseUrl() + "bank/" + p.id, "wallet", String.valueOf(auth.user.wallet), "message", ""));
    }

    /** The bank's page of a payment: it never takes the money. */
    Reply bankPage(String id) {
        Payment p = state.area(Bank.class).find(id);
        String body = p == null ? "پرداخت یافت نشد"
                : "مبلغ " + p.amount + " تومان — " + (p.paid ? "پرداخت شده" : "پرداخت انجام نشد (درگاه آزمایشی)");
        return Reply.bytes(200, ("<!DOCTYPE html><html lang=\"fa\" dir=\"rtl\"><meta charset=\"utf-8\"><body><p>" + body + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
