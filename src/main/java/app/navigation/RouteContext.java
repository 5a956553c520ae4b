/*
 * RouteContext pairs a route string with a map of string parameters, compared by both.
 */
package app.navigation;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RouteContext {
    public final Map<String, String> parameters;
    public final String route;

    public RouteContext(String route, Map<String, String> parameters) {
        this.route = route;
        this.parameters = parameters;
    }

    /**
     * Builds a copy with only the route changed; the new instance holds the same Map reference, so
     * changes to that map show through both.
     */
    public static RouteContext withRoute(RouteContext routeContext, String route) {
        Map<String, String> parameters = routeContext.parameters;
        // The check runs after reading parameters, so a null route fails only after that read.
        Intrinsics.checkNotNullParameter(route, "route");
        return new RouteContext(route, parameters);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteContext)) {
            return false;
        }
        RouteContext routeContext = (RouteContext) obj;
        return Intrinsics.areEqual(this.route, routeContext.route) && Intrinsics.areEqual(this.parameters, routeContext.parameters);
    }

    @Override
    public final int hashCode() {
        // 31 * route hash + parameters hash; both fields are dereferenced here.
        return this.parameters.hashCode() + (this.route.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RouteContext(route=" + this.route + ", parameters=" + this.parameters + ")";
    }
}
