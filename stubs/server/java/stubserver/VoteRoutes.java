package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's own server: likes and dislikes (v1/action/vote/store). Every area's
 * votes go through here, keyed by the voted item's uuid (a channel post, a comment, a question):
 * value_type 2 with value 1 (like) or -1 (dislike); the same value again takes the vote back.
 * A channel post takes only what its vote_status allows (2 like and dislike, 1 like only, 0
 * none). Answers Ser_Vote: the user's vote now and the item's counts. Other areas read the counts
 * through {@code state.area(VoteRoutes.Votes.class)}.
 */
public final class VoteRoutes implements RouteGroup {
    private State state;

    /** The votes of every item: item uuid -> user uuid -> 1 or -1. */
    public static final class Votes {
        private final Map<String, Map<String, Integer>> byItem = new HashMap<>();

        /** The user's vote on the item: 1, -1, or 0 for none (or a guest). */
        public synchronized int of(String itemUuid, String userUuid) {
            Map<String, Integer> m = byItem.get(itemUuid);
            Integer v = m == null || userUuid == null ? null : m.get(userUuid);
            return v == null ? 0 : v;
        }

        public synchronized int likes(String itemUuid) {
            return count(itemUuid, 1);
        }

        public synchronized int dislikes(String itemUuid) {
            return count(itemUuid, -1);
        }

        /** Records value (1 or -1) for the user; the same value again removes it. Returns the vote now. */
        public synchronized int cast(String itemUuid, String userUuid, int value) {
            Map<String, Integer> m = byItem.computeIfAbsent(itemUuid, k -> new HashMap<>());
            Integer old = m.get(userUuid);
            if (old != null && old == value) {
                m.remove(userUuid);
                return 0;
            }
            m.put(userUuid, value);
            return value;
        }

        private int count(String itemUuid, int value) {
            Map<String, Integer> m = byItem.get(itemUuid);
            int n = 0;
            if (m != null) {
                for (int v : m.values()) if (v == value) n++;
            }
            return n;
        }
    }

    @Override
    public void register(Router router, State state) {
        this.state = state;
        router.post("v1/action/vote/store", this::store);
    }

    Reply store(Request r) {
        Auth auth = Auth.required(state, r);
        if (auth.failed()) return auth.reply();
        String uuid = r.text("value_uuid");
        int value = r.intParam("value", 0);
        if (uuid.isEmpty() || (value != 1 && value != -1)) return Reply.error(422, "رای نامعتبر است");
        JsonObject post = SocialRoutes.findPost(state, uuid);
        if (post != null) {
            int allowed = SocialRoutes.voteStatus(post);
            if (allowed == 0 || (allowed == 1 && value == -1)) return Reply.error(403, "رای دادن به این پست ممکن نیست");
        }
        Votes votes = state.area(Votes.class);
        int now = votes.cast(uuid, auth.user.uuid, value);
        return Reply.ok(Json.obj("status", true, "vote", now, "likes_count", votes.likes(uuid) + base(post, "likes"),
                "disLikes_count", votes.dislikes(uuid) + base(post, "dislikes")));
    }

    private static int base(JsonObject post, String key) {
        return post == null ? 0 : Json.num(post, key);
    }
}
