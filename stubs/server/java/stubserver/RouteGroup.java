package stubserver;

/**
 * Stand-in for the app's own server: one area's endpoints (start, shop, account...). Each area
 * is its own class registering its handlers on the Router; list it in RouteGroups.
 */
public interface RouteGroup {
    void register(Router router, State state);
}
