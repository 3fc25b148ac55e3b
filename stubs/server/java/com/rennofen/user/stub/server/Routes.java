package com.rennofen.user.stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the one table of endpoints. Each area of the app has its own
 * handler file, listed in AREAS; an area adds its endpoints in register() with the paths that
 * MrbApiService declares (relative, without the leading "/").
 */
public final class Routes {

    /** The areas, one handler file each. */
    static final Area[] AREAS = {
            new LoginApi(),
            new HomeApi(),
            new StoreApi(),
            new CouponApi(),
            new CartApi(),
            new OrderApi(),
            new AppointmentApi(),
            new MineApi(),
            new MessageApi(),
            new VideoApi(),
            new SettleApi(),
            new ReviewApi(),
    };

    /** One area's endpoints. */
    public interface Area {
        void register(Routes routes);
    }

    /** Answers one request; the returned value becomes the envelope's data. */
    public interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final boolean file;

        Route(String method, String pattern, Handler handler, boolean file) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
            this.file = file;
        }
    }

    /** A found route with the values of its {name} segments. */
    static final class Match {
        final Handler handler;
        final Map<String, String> params;
        /** The handler answers a file's bytes, not envelope data. */
        final boolean file;

        Match(Handler handler, Map<String, String> params, boolean file) {
            this.handler = handler;
            this.params = params;
            this.file = file;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    static Routes all() {
        Routes routes = new Routes();
        for (Area area : AREAS) {
            area.register(routes);
        }
        return routes;
    }

    public void get(String pattern, Handler handler) {
        add("GET", pattern, handler, false);
    }

    public void post(String pattern, Handler handler) {
        add("POST", pattern, handler, false);
    }

    /** A GET whose handler answers a file (a byte[]) that the app downloads. */
    public void file(String pattern, Handler handler) {
        add("GET", pattern, handler, true);
    }

    private void add(String method, String pattern, Handler handler, boolean file) {
        for (Route route : routes) {
            if (route.method.equals(method) && String.join("/", route.segments).equals(pattern)) {
                throw new IllegalStateException("registered twice: " + method + " " + pattern);
            }
        }
        routes.add(new Route(method, pattern, handler, file));
    }

    /**
     * The route for a path such as member/reservation/cancel/12 (given as its segments); where several match, the one
     * with the most literal segments wins.
     */
    Match find(String method, String[] parts) {
        Route best = null;
        int bestLiterals = -1;
        for (Route route : routes) {
            if (!route.method.equals(method) || route.segments.length != parts.length) {
                continue;
            }
            int literals = 0;
            boolean matches = true;
            for (int i = 0; i < parts.length && matches; i++) {
                String segment = route.segments[i];
                if (!isVariable(segment)) {
                    matches = segment.equals(parts[i]);
                    literals++;
                }
            }
            if (matches && literals > bestLiterals) {
                best = route;
                bestLiterals = literals;
            }
        }
        if (best == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            if (isVariable(best.segments[i])) {
                params.put(best.segments[i].substring(1, best.segments[i].length() - 1), parts[i]);
            }
        }
        return new Match(best.handler, params, best.file);
    }

    private static boolean isVariable(String segment) {
        return segment.startsWith("{") && segment.endsWith("}");
    }
}
