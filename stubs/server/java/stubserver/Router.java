package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's own server: the table of endpoints by method and path. A path ending in
 * "/*" matches every path under it (the longest such prefix wins). Handlers run one at a time,
 * with the State locked, so they can read and change it freely.
 */
public final class Router {
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final State state;

    Router(State state) {
        this.state = state;
    }

    public Router get(String path, Handler handler) {
        return add("GET", path, handler);
    }

    public Router post(String path, Handler handler) {
        return add("POST", path, handler);
    }

    public Router add(String method, String path, Handler handler) {
        String key = method + " " + path;
        if (path.endsWith("/*")) {
            if (prefixes.put(key.substring(0, key.length() - 1), handler) != null) throw new IllegalStateException("twice: " + key);
        } else if (exact.put(key, handler) != null) {
            throw new IllegalStateException("twice: " + key);
        }
        return this;
    }

    Reply dispatch(Request request) {
        Handler h = exact.get(request.method + " " + request.path);
        if (h == null) {
            String key = request.method + " " + request.path;
            int best = -1;
            for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                if (key.startsWith(e.getKey()) && e.getKey().length() > best) {
                    best = e.getKey().length();
                    h = e.getValue();
                }
            }
        }
        if (h == null) {
            for (String k : exact.keySet()) {
                if (k.substring(k.indexOf(' ') + 1).equals(request.path)) return Reply.error(405, "method not allowed");
            }
            return Reply.error(404, "not found: " + request.path);
        }
        try {
            synchronized (state) {
                return h.handle(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.error(500, String.valueOf(e));
        }
    }
}
