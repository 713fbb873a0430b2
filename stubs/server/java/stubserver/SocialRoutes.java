// Stand-in for the app's own server, which cannot be had (see the class comment below).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own server: tags and channels. v1/tag/list (all tags, paged), v1/tag/search
 * (what carries a tag: type 0 channel posts, 1 forum topics, 2 course files), v1/channel/list (the
 * channels, each with how many posts are newer than the time the app sent for it in
 * channel_collection), v1/channel/single (a channel with a page of its posts, newest first) and
 * v1/channel/post-single. Shapes follow Ser_Carets, Ser_Message/Obj_Message, Ser_Products/Obj_Data,
 * Ser_Channel/Obj_Channel, Ser_Single_Channel and Ser_Single_Post_Channel. Channel posts live in
 * catalogue.json under "channels"; a post's file type is 0 picture, 1 video, 2 voice (no file: a
 * text post); comment_status (default 1) and vote_status (default 2) are its settings. Votes are
 * kept by VoteRoutes.
 */
public final class SocialRoutes implements RouteGroup {
    private State state;

    /** Who saw which post (post uuid -> user uuids), for seen_count. */
    public static final class Seen {
        final Map<String, Set<String>> byPost = new HashMap<>();
    }

    @Override
    public void register(Router router, State state) {
        this.state = state;
        router.post("v1/tag/list", this::tagList);
        router.post("v1/tag/search", this::tagSearch);
        router.post("v1/channel/list", this::channelList);
        router.post("v1/channel/single", this::channelSingle);
        router.post("v1/channel/post-single", this::postSingle);
    }

    // ---- tags

    /** Ser_Carets: every tag, by name, paged. */
    Reply tagList(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : state.list("tags")) out.add(Json.obj("name", Json.str(t, "name")));
        return Reply.ok(Json.page(out, r));
    }

    /** Ser_Message (types 0 and 1) or Ser_Products (type 2): what carries the tag in body, paged. */
    Reply tagSearch(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        String tag = r.text("body").trim();
        int type = r.intParam("type", 0);
        List<JsonObject> out = new ArrayList<>();
        if (type == 0) {
            List<JsonObject[]> found = new ArrayList<>();
            for (JsonObject channel : state.list("channels")) {
                for (JsonObject p : Json.objects(channel, "posts")) {
                    if (Json.strings(p, "tags").contains(tag)) found.add(new JsonObject[]{channel, p});
                }
            }
            Collections.sort(found, (a, b) -> Long.compare(Json.lng(b[1], "created_at_ms"), Json.lng(a[1], "created_at_ms")));
            for (JsonObject[] cp : found) out.add(post(state, cp[1], auth));
        } else if (type == 1) {
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject t : state.list("forum_topics")) {
                if (Json.strings(t, "tags").contains(tag)) topics.add(t);
            }
            Collections.sort(topics, (a, b) -> Long.compare(Json.lng(b, "created_at_ms"), Json.lng(a, "created_at_ms")));
            for (JsonObject t : topics) out.add(topic(t, auth));
        } else if (type == 2) {
            for (JsonObject course : state.list("courses")) {
                for (JsonObject f : Json.objects(course, "files")) {
                    if (Json.strings(f, "tags").contains(tag)) out.add(courseFile(course, f));
                }
            }
        } else {
            return Reply.error(422, "نوع جستجو نامعتبر است");
        }
        return Reply.ok(Json.page(out, r));
    }

    /** A forum topic as Obj_Message. */
    JsonObject topic(JsonObject t, Auth auth) {
        JsonObject o = Json.pick(t, "uuid", "title", "description", "created_at");
        State.User u = state.user(Json.str(t, "user_uuid"));
        o.add("user", Json.obj("name", u == null ? "" : u.name, "family", u == null ? "" : u.family));
        JsonObject category = state.find("forum_categories", Json.str(t, "category_uuid"));
        o.addProperty("category_title", Json.str(category, "title"));
        o.addProperty("summary", Json.str(t, "description"));
        o.addProperty("date", Json.str(t, "created_at"));
        o.addProperty("time", Json.str(t, "created_at"));
        o.addProperty("status", 1);
        o.add("tags", tags(t));
        o.add("file", new JsonObject());
        o.add("detail", Json.obj("comment_status", 1, "vote_status", 2));
        VoteRoutes.Votes votes = state.area(VoteRoutes.Votes.class);
        String uuid = Json.str(t, "uuid");
        o.addProperty("vote_status", votes.of(uuid, auth.guest() ? null : auth.user.uuid));
        o.addProperty("likes_count", votes.likes(uuid));
        o.addProperty("disLikes_count", votes.dislikes(uuid));
        return o;
    }

    /** A course file as Obj_Data: its course is the parent (parent_uuid opens the course page). */
    static JsonObject courseFile(JsonObject course, JsonObject f) {
        JsonObject o = Json.pick(f, "uuid", "title", "price", "sort");
        o.add("file", Json.obj("path", Json.str(f, "link"), "type", Json.num(f, "type"), "size", Json.str(f, "size"), "time", Json.str(f, "time")));
        o.addProperty("image_path", Json.str(course, "image_path"));
        o.addProperty("parent_uuid", Json.str(course, "uuid"));
        o.addProperty("parent_title", Json.str(course, "title"));
        o.addProperty("bookmark", 0);
        o.add("tags", tags(f));
        return o;
    }

    static JsonArray tags(JsonObject o) {
        JsonArray a = new JsonArray();
        for (String n : Json.strings(o, "tags")) a.add(Json.obj("name", n));
        return a;
    }

    // ---- channels

    /**
     * Ser_Channel: the channels in their order, paged. count is the number of posts newer than the
     * updated_at the app sent for the channel in channel_collection ([{"channel_uuid","updated_at"}]);
     * all of them for a channel it did not list; time is the date of the newest post.
     */
    Reply channelList(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        Map<String, Long> seen = new HashMap<>();
        try {
            JsonElement e = Json.parse(r.text("channel_collection"));
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    JsonObject o = x.getAsJsonObject();
                    seen.put(Json.str(o, "channel_uuid"), State.parseDate(Json.str(o, "updated_at")));
                }
            }
        } catch (RuntimeException ignored) {
            // absent or not JSON: no channel seen yet
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : StartRoutes.sorted(state.list("channels"), "sort", false)) {
            JsonObject o = Json.pick(c, "uuid", "title", "description", "image");
            Long since = seen.get(Json.str(c, "uuid"));
            int count = 0;
            for (JsonObject p : Json.objects(c, "posts")) {
                // compared at the precision of the text the app keeps (seconds)
                if (since == null || State.parseDate(Json.str(p, "created_at")) > since) count++;
            }
            o.addProperty("count", count);
            JsonObject newest = newest(c);
            o.addProperty("time", newest == null ? "" : Json.str(newest, "created_at"));
            out.add(o);
        }
        return Reply.ok(Json.page(out, r));
    }

    /** Ser_Single_Channel: the channel and one page of its posts, newest first. */
    Reply channelSingle(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        JsonObject c = state.find("channels", r.text("channel_uuid"));
        if (c == null) return Reply.error(404, "کانال یافت نشد");
        List<JsonObject> posts = StartRoutes.sorted(Json.objects(c, "posts"), "created_at_ms", true);
        JsonObject page = Json.page(posts, r);
        JsonArray shown = new JsonArray();
        for (JsonElement p : page.getAsJsonArray("data")) shown.add(post(state, p.getAsJsonObject(), auth));
        JsonObject o = Json.pick(c, "uuid", "title", "description");
        o.addProperty("user_count", c.has("members") ? Json.num(c, "members") : state.users().size());
        JsonObject newest = newest(c);
        o.addProperty("last_update_message", newest == null ? "" : Json.str(newest, "created_at"));
        o.add("file", Json.obj("path", Json.str(c, "image"), "type", 0, "size", "0", "time", ""));
        o.add("posts", shown);
        o.add("meta", page.get("meta"));
        return Reply.ok(o);
    }

    /** Ser_Single_Post_Channel: one channel post by messageTitle_uuid. */
    Reply postSingle(Request r) {
        Auth auth = Auth.of(state, r);
        if (auth.failed()) return auth.reply();
        JsonObject p = findPost(state, r.text("messageTitle_uuid"));
        if (p == null) return Reply.error(404, "پست یافت نشد");
        return Reply.ok(Json.obj("status", true, "data", post(state, p, auth)));
    }

    static JsonObject newest(JsonObject channel) {
        JsonObject best = null;
        for (JsonObject p : Json.objects(channel, "posts")) {
            if (best == null || Json.lng(p, "created_at_ms") > Json.lng(best, "created_at_ms")) best = p;
        }
        return best;
    }

    /** The channel post with that uuid, or null. */
    public static JsonObject findPost(State state, String uuid) {
        for (JsonObject c : state.list("channels")) {
            for (JsonObject p : Json.objects(c, "posts")) {
                if (Json.str(p, "uuid").equals(uuid)) return p;
            }
        }
        return null;
    }

    /** What a post takes: 2 like and dislike, 1 like only, 0 none (default 2). */
    public static int voteStatus(JsonObject post) {
        return post.has("vote_status") ? Json.num(post, "vote_status") : 2;
    }

    /** The comment setting of a post: 1 open (default), 0 closed. */
    public static int commentStatus(JsonObject post) {
        return post.has("comment_status") ? Json.num(post, "comment_status") : 1;
    }

    /**
     * A channel post as Obj_Message, with the asking user's vote and the counts. Seeing it counts
     * the user (or the guest's device) once in seen_count.
     */
    public static JsonObject post(State state, JsonObject p, Auth auth) {
        String uuid = Json.str(p, "uuid");
        Set<String> viewers = state.area(Seen.class).byPost.computeIfAbsent(uuid, k -> new HashSet<>());
        viewers.add(auth.guest() ? "guest" : auth.user.uuid);
        VoteRoutes.Votes votes = state.area(VoteRoutes.Votes.class);
        JsonObject o = new JsonObject();
        o.addProperty("uuid", uuid);
        o.addProperty("title", Json.str(p, "title"));
        o.addProperty("description", Json.str(p, "body"));
        o.addProperty("summary", Json.str(p, "body"));
        o.addProperty("created_at", Json.str(p, "created_at"));
        o.addProperty("date", Json.str(p, "created_at"));
        String created = Json.str(p, "created_at");
        o.addProperty("time", created.length() >= 16 ? created.substring(11, 16) : created);
        o.addProperty("seen_count", Json.num(p, "views") + viewers.size());
        o.addProperty("vote_status", votes.of(uuid, auth.guest() ? null : auth.user.uuid));
        o.addProperty("likes_count", Json.num(p, "likes") + votes.likes(uuid));
        o.addProperty("disLikes_count", Json.num(p, "dislikes") + votes.dislikes(uuid));
        o.add("tags", tags(p));
        o.add("detail", Json.obj("comment_status", commentStatus(p), "vote_status", voteStatus(p)));
        JsonObject f = p.has("file") ? p.getAsJsonObject("file") : null;
        if (f == null) {
            o.add("file", new JsonObject());
        } else {
            String path = Json.str(f, "path");
            o.add("file", Json.obj("uuid", uuid + "-file", "path", path, "type", Json.num(f, "type"), "size", Json.str(f, "size"),
                    "name", path.substring(path.lastIndexOf('/') + 1), "time", Json.str(f, "time")));
        }
        return o;
    }
}
