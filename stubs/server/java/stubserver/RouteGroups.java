package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's own server: the areas it answers. A new area is a new RouteGroup class
 * plus one line here.
 */
final class RouteGroups {
    private RouteGroups() {
    }

    static List<RouteGroup> all() {
        List<RouteGroup> groups = new ArrayList<>();
        groups.add(new StartRoutes());
        groups.add(new MessageRoutes());
        groups.add(new FavouriteRoutes());
        groups.add(new SocialRoutes());
        groups.add(new VoteRoutes());
        groups.add(new SearchRoutes());
        groups.add(new ShopRoutes());
        groups.add(new BasketRoutes());
        groups.add(new AccountRoutes());
        groups.add(new TrainingRoutes());
        groups.add(new ContentRoutes());
        return groups;
    }
}
