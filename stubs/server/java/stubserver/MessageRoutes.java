// Stand-in for the app's own server, which cannot be had (see the class comment below).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's own server: messages, discussions and the forum. A "message title" is a
 * conversation with its messages; its type says what it is: 0 a private conversation with the
 * staff (the inbox), 1 a comment (on a course by product_uuid, a shop product by shopProduct_uuid,
 * or a channel post by messageTitle_uuid), 2 a question about a course (product_uuid), 3 a forum
 * topic (category_uuid). Forum topics live in catalogue.json under "forum_topics", the others under
 * "message_titles"; both lists are changed in place. Endpoints: v1/messageTitle/list (by type; forum
 * tabs by orderBy 0 newest, 1 most viewed, 2 the user's own), v1/messageTitle/search (questions),
 * v1/message/discuss/user (the user's questions), v1/messageTitle/single (a title and its messages;
 * with story_uuid it records a story's rate), v1/messageTitle/set (a new title, or a message added
 * to the title messageTitle_uuid names), v1/message/set-answer, v1/upload (multipart, up to
 * maxUploadSize bytes) and v1/category/list (type 1: the forum categories with their
 * sub-categories). Shapes follow Ser_Message/Obj_Message, Ser_Message_Detail,
 * Ser_Message_Deatil_Disscuss, Ser_Message_Store, Ser_Upload_File, Ser_Category. Votes are kept by
 * VoteRoutes.
 */
public final class MessageRoutes implements RouteGroup {
    public static final int TYPE_PRIVATE = 0, TYPE_COMMENT = 1, TYPE_QUESTION = 2, TYPE_FORUM = 3;

    /** What this area keeps besides the catalogue: the uploads and the allowed upload size. */
    public static final class Store {
        /** Largest upload accepted, in bytes (also sent as max_upload_size with the lists). */
        public int maxUploadSize = 5 * 1024 * 1024;
        /** Uploaded files by uuid: uuid, path, type, size, name, user_uuid. */
        public final Map<String, JsonObject> uploads = new LinkedHashMap<>();
        /** Story rates: story uuid -> user uuid -> rate. */
        public final Map<String, Map<String, Integer>> storyRates = new LinkedHashMap<>();
    }

    private State state;

    @Override
    public void register(Router router, State state) {
        this.state = state;
        router.post("v1/messageTitle/list", this::list);
        router.post("v1/messageTitle/search", this::search);
        router.post("v1/message/discuss/user", this::myQuestions);
        router.post("v1/messageTitle/single", this::single);
        router.post("v1/messageTitle/set", this::set);
        router.post("v1/message/set-answer", this::setAnswer);
        router.post("v1/upload", this::upload);
        router.post("v1/category/list", this::categories);
    }

    Store store() {
        return state.area(Store.class);
    }

    // ---- the titles

    /** The live array of a catalogue list, made when missing. */
    JsonArray array(String key) {
        if (!state.catalogue().has(key)) state.catalogue().add(key, new JsonArray());
        return state.catalogue().getAsJsonArray(key);
    }

    static int type(JsonObject title) {
        return title.has("type") ? Json.num(title, "type") : TYPE_FORUM;
    }

    /** Every title: the forum topics (type 3) and the others. */
    List<JsonObject> titles() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : state.list("message_titles")) out.add(t);
        for (JsonObject t : state.list("forum_topics")) out.add(t);
        return out;
    }

    JsonObject title(String uuid) {
        for (JsonObject t : titles()) {
            if (Json.str(t, "uuid").equals(uuid)) return t;
        }
        return null;
    }

    /** Whether the user (null = guest) may see the title. */
    static boolean visible(JsonObject t, State.User user) {
        boolean mine = user != null && Json.str(t, "user_uuid").equals(user.uuid);
        if (type(t) == TYPE_PRIVATE) return mine;
        return mine || !t.has("is_public") || Json.num(t, "is_public") == 1;
    }

    static long lastActivity(JsonObject t) {
        long last = Json.lng(t, "created_at_ms");
        for (JsonObject m : Json.objects(t, "messages")) last = Math.max(last, Json.lng(m, "created_at_ms"));
        return last;
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        Collections.sort(out, (a, b) -> Long.compare(lastActivity(b), lastActivity(a)));
        return out;
    }

    JsonObject userJson(String userUuid) {
        State.User u = state.user(userUuid);
        return u == null ? Json.obj("uuid", userUuid, "name", "", "family", "", "image", "") : state.userJson(u);
    }

    /** The file of a title or message as Obj_Message_File, or null. */
    static JsonObject fileJson(JsonObject o) {
        JsonElement f = o.get("file");
        if (f == null || !f.isJsonObject() || Json.str(f.getAsJsonObject(), "path").isEmpty()) return null;
        return Json.pick(f.getAsJsonObject(), "uuid", "path", "type", "size", "name", "time");
    }

    /** A title as Obj_Message, as the user (null = guest) sees it. */
    public JsonObject titleJson(JsonObject t, State.User user) {
        String uuid = Json.str(t, "uuid");
        List<JsonObject> messages = Json.objects(t, "messages");
        JsonObject o = Json.pick(t, "uuid", "title", "description", "created_at");
        String summary = messages.isEmpty() ? Json.str(t, "description") : Json.str(messages.get(messages.size() - 1), "description");
        o.addProperty("summary", summary.length() > 80 ? summary.substring(0, 80) + "…" : summary);
        String last = State.date(lastActivity(t));
        o.addProperty("date", last);
        o.addProperty("time", last);
        o.addProperty("seen_count", Json.num(t, "seen_count"));
        boolean read = type(t) != TYPE_PRIVATE || (user != null && Json.strings(t, "read_by").contains(user.uuid));
        o.addProperty("status", read ? 1 : 0);
        int admin = 0;
        for (JsonObject m : messages) admin += Json.num(m, "is_admin");
        o.addProperty("answers_count", type(t) == TYPE_QUESTION ? admin : messages.size());
        o.addProperty("is_admin", 0);
        JsonObject category = state.find("forum_categories", Json.str(t, "category_uuid"));
        o.addProperty("category_title", Json.str(category, "title"));
        JsonArray tags = new JsonArray();
        for (String name : Json.strings(t, "tags")) tags.add(Json.obj("name", name));
        o.add("tags", tags);
        o.add("detail", Json.obj("comment_status", 1, "vote_status", 2));
        o.add("user", userJson(Json.str(t, "user_uuid")));
        JsonObject file = fileJson(t);
        if (file != null) o.add("file", file);
        VoteRoutes.Votes votes = state.area(VoteRoutes.Votes.class);
        o.addProperty("vote_status", votes.of(uuid, user == null ? null : user.uuid));
        o.addProperty("likes_count", votes.likes(uuid));
        o.addProperty("disLikes_count", votes.dislikes(uuid));
        return o;
    }

    /** One message of a title as Obj_Message; the staff's are is_admin 1. */
    JsonObject messageJson(JsonObject m) {
        JsonObject o = Json.pick(m, "uuid", "description", "created_at");
        o.addProperty("title", "");
        o.addProperty("date", Json.str(m, "created_at"));
        o.addProperty("status", 1);
        o.addProperty("is_admin", Json.num(m, "is_admin"));
        o.add("user", Json.num(m, "is_admin") == 1 ? Json.obj("uuid", "", "name", "پشتیبان", "family", "", "image", "")
                : userJson(Json.str(m, "user_uuid")));
        JsonObject file = fileJson(m);
        if (file != null) o.add("file", file);
        o.add("tags", new JsonArray());
        o.add("detail", Json.obj("comment_status", 0, "vote_status", 0));
        return o;
    }

    /** Ser_Message: a page of titles, with the allowed upload size. */
    Reply page(List<JsonObject> titles, Request r, State.User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : titles) out.add(titleJson(t, user));
        JsonObject reply = Json.page(out, r);
        reply.addProperty("max_upload_size", store().maxUploadSize);
        return Reply.ok(reply);
    }

    // ---- lists

    /** Ser_Message: the titles of one type (see the class comment), newest first, paged. */
    Reply list(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        int type = r.intParam("type", TYPE_PRIVATE);
        if (type == TYPE_PRIVATE && auth.guest()) return Reply.error(401, "دسترسی غیر مجاز");
        String product = r.text("product_uuid"), shop = r.text("shopProduct_uuid"), target = r.text("messageTitle_uuid");
        String category = r.text("category_uuid");
        int orderBy = r.intParam("orderBy", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : titles()) {
            if (type(t) != type || !visible(t, auth.user)) continue;
            if (!product.isEmpty() && !Json.str(t, "product_uuid").equals(product)) continue;
            if (!shop.isEmpty() && !Json.str(t, "shopProduct_uuid").equals(shop)) continue;
            if (!target.isEmpty() && !Json.str(t, "target_uuid").equals(target)) continue;
            if (type == TYPE_FORUM && !category.isEmpty() && !inCategory(t, category)) continue;
            if (type == TYPE_FORUM && orderBy == 2 && (auth.guest() || !Json.str(t, "user_uuid").equals(auth.user.uuid))) continue;
            found.add(t);
        }
        found = newestFirst(found);
        if (type == TYPE_FORUM && orderBy == 1) {
            Collections.sort(found, (a, b) -> Json.num(b, "seen_count") - Json.num(a, "seen_count"));
        }
        return page(found, r, auth.user);
    }

    /** Whether the topic is of the category or of one of its sub-categories. */
    boolean inCategory(JsonObject topic, String category) {
        String c = Json.str(topic, "category_uuid");
        if (c.equals(category)) return true;
        JsonObject cat = state.find("forum_categories", c);
        return cat != null && Json.str(cat, "parent_uuid").equals(category);
    }

    /** Ser_Message: the questions of a course whose title or text holds body. */
    Reply search(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        String body = r.text("body").trim().toLowerCase(Locale.ROOT);
        String product = r.text("product_uuid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : titles()) {
            if (type(t) != TYPE_QUESTION || !visible(t, auth.user)) continue;
            if (!product.isEmpty() && !Json.str(t, "product_uuid").equals(product)) continue;
            String text = (Json.str(t, "title") + " " + Json.str(t, "description")).toLowerCase(Locale.ROOT);
            if (text.contains(body)) found.add(t);
        }
        return page(newestFirst(found), r, auth.user);
    }

    /** Ser_Message: the user's own questions (of one course when product_uuid is sent). */
    Reply myQuestions(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        String product = r.text("product_uuid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : titles()) {
            if (type(t) != TYPE_QUESTION || !Json.str(t, "user_uuid").equals(auth.user.uuid)) continue;
            if (!product.isEmpty() && !Json.str(t, "product_uuid").equals(product)) continue;
            found.add(t);
        }
        return page(newestFirst(found), r, auth.user);
    }

    // ---- one title

    /**
     * Ser_Message_Detail: the title in data and its messages, oldest first: all of them, or a page
     * when page is sent. Reading counts a view and marks a private conversation read. With
     * story_uuid (and no messageTitle_uuid) it is the story rating call: Ser_Status_Change.
     */
    Reply single(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        if (r.text("messageTitle_uuid").isEmpty() && !r.text("story_uuid").isEmpty()) return storyRate(r, auth);
        JsonObject t = title(r.text("messageTitle_uuid"));
        if (t == null || !visible(t, auth.user)) return Reply.error(404, "پیام یافت نشد");
        t.addProperty("seen_count", Json.num(t, "seen_count") + 1);
        if (!auth.guest() && !Json.strings(t, "read_by").contains(auth.user.uuid)) {
            if (!t.has("read_by")) t.add("read_by", new JsonArray());
            t.getAsJsonArray("read_by").add(auth.user.uuid);
        }
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject m : Json.objects(t, "messages")) messages.add(messageJson(m));
        JsonObject reply;
        if (r.param("page") == null) {
            reply = Json.obj("messages", messages, "meta", Json.meta(Math.max(1, messages.size())));
        } else {
            JsonObject page = Json.page(messages, r);
            reply = Json.obj("messages", page.get("data"), "meta", page.get("meta"));
        }
        reply.add("data", titleJson(t, auth.user));
        return Reply.ok(reply);
    }

    Reply storyRate(Request r, Auth auth) {
        if (auth.guest()) return Reply.error(401, "دسترسی غیر مجاز");
        int rate = r.intParam("rate", 0);
        store().storyRates.computeIfAbsent(r.text("story_uuid"), k -> new LinkedHashMap<>()).put(auth.user.uuid, rate);
        return Reply.ok(Json.obj("status", true, "rate", rate));
    }

    // ---- writing

    /** The upload file_uuid names, as a message's file; null for none; an error for a wrong one. */
    Object file(Request r, State.User user) {
        String uuid = r.text("file_uuid");
        if (uuid.isEmpty()) return null;
        JsonObject f = store().uploads.get(uuid);
        if (f == null || !Json.str(f, "user_uuid").equals(user.uuid)) return Reply.error(422, "فایل یافت نشد");
        return Json.pick(f, "uuid", "path", "type", "size", "name", "time");
    }

    JsonObject addMessage(JsonObject t, State.User user, String description, JsonObject file) {
        long now = state.now();
        JsonObject m = Json.obj("uuid", State.newUuid(), "user_uuid", user.uuid, "is_admin", 0, "description", description,
                "created_at", State.date(now), "created_at_ms", now);
        if (file != null) m.add("file", file);
        if (!t.has("messages")) t.add("messages", new JsonArray());
        t.getAsJsonArray("messages").add(m);
        return m;
    }

    /**
     * Ser_Message_Store with 201. With messageTitle_uuid naming a title the text is added to it (only
     * its writer may add to a private conversation); else a new title of the type is made (a
     * comment on the channel post messageTitle_uuid names, if any). Refused: an empty text, a forum
     * topic without a title or a known category, an unknown file.
     */
    Reply set(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        String description = r.text("description").trim();
        if (description.isEmpty()) return Reply.error(422, "متن پیام خالی است");
        Object file = file(r, auth.user);
        if (file instanceof Reply) return (Reply) file;
        String target = r.text("messageTitle_uuid");
        JsonObject existing = target.isEmpty() ? null : title(target);
        if (existing != null) {
            if (!visible(existing, auth.user)) return Reply.error(404, "پیام یافت نشد");
            JsonObject m = addMessage(existing, auth.user, description, (JsonObject) file);
            return Reply.json(201, Json.obj("status", true, "uuid", Json.str(m, "uuid")));
        }
        int type = r.intParam("type", TYPE_PRIVATE);
        String title = r.text("title").trim();
        if (type == TYPE_FORUM) {
            if (title.isEmpty()) return Reply.error(422, "عنوان گفتگو خالی است");
            if (state.find("forum_categories", r.text("category_uuid")) == null) return Reply.error(422, "دسته بندی یافت نشد");
        }
        if (title.isEmpty()) title = description.length() > 40 ? description.substring(0, 40) + "…" : description;
        long now = state.now();
        JsonObject t = Json.obj("uuid", State.newUuid(), "type", type, "user_uuid", auth.user.uuid, "title", title,
                "description", description, "is_public", r.intParam("is_public", 1), "seen_count", 0,
                "created_at", State.date(now), "created_at_ms", now, "messages", new JsonArray(),
                "read_by", Collections.singletonList(auth.user.uuid));
        if (file != null) t.add("file", (JsonObject) file);
        for (String k : new String[]{"product_uuid", "shopProduct_uuid", "category_uuid"}) {
            if (!r.text(k).isEmpty()) t.addProperty(k, r.text(k));
        }
        if (!target.isEmpty()) t.addProperty("target_uuid", target);
        JsonArray tags = new JsonArray();
        for (String tag : r.text("tags").split(",")) {
            if (!tag.trim().isEmpty()) tags.add(tag.trim());
        }
        t.add("tags", tags);
        if (type == TYPE_FORUM) {
            t.remove("type");
            array("forum_topics").add(t);
        } else {
            array("message_titles").add(t);
        }
        return Reply.json(201, Json.obj("status", true, "uuid", Json.str(t, "uuid")));
    }

    /** Ser_Message_Store with 201: an answer added to the title messageTitle_uuid names. */
    Reply setAnswer(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        JsonObject t = title(r.text("messageTitle_uuid"));
        if (t == null || !visible(t, auth.user)) return Reply.error(404, "پیام یافت نشد");
        String description = r.text("description").trim();
        if (description.isEmpty()) return Reply.error(422, "متن پیام خالی است");
        Object file = file(r, auth.user);
        if (file instanceof Reply) return (Reply) file;
        JsonObject m = addMessage(t, auth.user, description, (JsonObject) file);
        return Reply.json(201, Json.obj("status", true, "uuid", Json.str(m, "uuid")));
    }

    // ---- uploads

    /** One part of a multipart body: its headers' name and filename, and its bytes. */
    static final class Part {
        String name, filename, contentType;
        byte[] data;

        String text() {
            String s = new String(data, StandardCharsets.UTF_8).trim();
            // Retrofit's Gson converter sends a String part as a JSON string.
            if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) s = s.substring(1, s.length() - 1);
            return s;
        }
    }

    static List<Part> parts(Request r) {
        List<Part> out = new ArrayList<>();
        String type = r.header("Content-Type");
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/")) return out;
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return out;
        byte[] body = r.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            Part part = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the delimiter
            part.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, dataEnd));
            out.add(part);
            pos = next;
        }
        return out;
    }

    static String attribute(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /**
     * Ser_Upload_File: the stored file's uuid and path. A session is needed; a file larger than
     * maxUploadSize is refused with 413.
     */
    Reply upload(Request r) {
        Map<String, Part> byName = new LinkedHashMap<>();
        for (Part p : parts(r)) byName.put(p.name, p);
        Part uuid = byName.get("uuid"), token = byName.get("api_token"), file = byName.get("file");
        State.Session s = state.session(uuid == null ? "" : uuid.text(), token == null ? "" : token.text());
        State.User user = s == null ? null : state.user(s.userUuid);
        if (user == null || user.blocked) return Reply.error(401, "دسترسی غیر مجاز");
        if (s.removed) return Reply.error(409, "این دستگاه از حساب کاربری حذف شده است");
        if (file == null || file.filename == null) return Reply.error(422, "فایلی فرستاده نشد");
        if (file.data.length > store().maxUploadSize) return Reply.error(413, "حجم فایل بیشتر از حد مجاز است");
        String id = State.newUuid();
        String name = file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        Part type = byName.get("type");
        int fileType;
        try {
            fileType = type == null ? 0 : Integer.parseInt(type.text());
        } catch (NumberFormatException e) {
            fileType = 0;
        }
        JsonObject f = Json.obj("uuid", id, "path", "uploads/" + id + "/" + name, "type", fileType,
                "size", String.valueOf(file.data.length), "name", name, "time", "", "user_uuid", user.uuid);
        store().uploads.put(id, f);
        return Reply.ok(Json.obj("status", true, "uuid", id, "path", Json.str(f, "path")));
    }

    // ---- categories

    /**
     * Ser_Category. Type 1: the forum categories (status 0 ones too: the app hides them), each with
     * its sub-categories under children. Otherwise the training categories.
     */
    Reply categories(Request r) {
        List<JsonObject> out = new ArrayList<>();
        if (r.intParam("type", 0) == 1) {
            List<JsonObject> all = StartRoutes.sorted(state.list("forum_categories"), "sort", false);
            for (JsonObject c : all) {
                if (!Json.str(c, "parent_uuid").isEmpty()) continue;
                JsonObject o = Json.pick(c, "uuid", "title", "image", "status");
                List<JsonObject> children = new ArrayList<>();
                for (JsonObject child : all) {
                    if (Json.str(child, "parent_uuid").equals(Json.str(c, "uuid"))) {
                        children.add(Json.pick(child, "uuid", "title", "image", "status"));
                    }
                }
                o.add("children", Json.of(children));
                out.add(o);
            }
        } else {
            for (JsonObject c : StartRoutes.sorted(state.list("categories"), "sort", false)) {
                out.add(Json.pick(c, "uuid", "title", "image", "status"));
            }
        }
        return Reply.ok(Json.obj("data", out, "meta", Json.meta(Math.max(1, out.size()))));
    }
}
