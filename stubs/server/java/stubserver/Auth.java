package stubserver;

/**
 * Stand-in for the app's own server: who a request comes from, by its uuid and api_token fields.
 * Both empty is a guest. A pair that matches no session, or a blocked user, is 401; a session
 * whose device the user removed is 409.
 */
public final class Auth {
    public final State.Session session;
    public final State.User user;
    public final int code;

    private Auth(State.Session session, State.User user, int code) {
        this.session = session;
        this.user = user;
        this.code = code;
    }

    public static Auth of(State state, Request request) {
        String uuid = request.text("uuid");
        String token = request.text("api_token");
        if (uuid.isEmpty() && token.isEmpty()) return new Auth(null, null, 0);
        State.Session s = state.session(uuid, token);
        State.User u = s == null ? null : state.user(s.userUuid);
        if (u == null || u.blocked) return new Auth(null, null, 401);
        if (s.removed) return new Auth(s, u, 409);
        return new Auth(s, u, 0);
    }

    /** Like of(), but a guest is 401 too. */
    public static Auth required(State state, Request request) {
        Auth a = of(state, request);
        return a.code == 0 && a.session == null ? new Auth(null, null, 401) : a;
    }

    public boolean failed() {
        return code != 0;
    }

    public boolean guest() {
        return session == null;
    }

    public Reply reply() {
        return code == 409 ? Reply.error(409, "این دستگاه از حساب کاربری حذف شده است") : Reply.error(401, "دسترسی غیر مجاز");
    }
}
