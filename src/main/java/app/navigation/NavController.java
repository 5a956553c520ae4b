package app.navigation;

import java.util.Map;

import kotlin.collections.d0_2;

import app.player.events.BackStack;
import app.settings.SettingsContentLambda;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the route table and the back stack it shares with NavHost. Pushes and non-empty pops are
 * reported to onChange.
 */
public final class NavController {
    public final Map routes;
    public final BackStack backStack;
    public final SettingsContentLambda onChange;

    public NavController(Map routes, BackStack backStack, SettingsContentLambda onChange) {
        Intrinsics.checkNotNullParameter(routes, "routes");
        Intrinsics.checkNotNullParameter(backStack, "backStack");
        this.routes = routes;
        this.backStack = backStack;
        this.onChange = onChange;
    }

    /**
     * Returns null for a route that is not a key in routes. Callers use this as the registration
     * test.
     */
    public final Function3 findRoute(String route) {
        Intrinsics.checkNotNullParameter(route, "route");
        return (Function3) this.routes.get(route);
    }

    /**
     * An unregistered route throws before onChange runs or the stack changes. onChange runs before
     * the add, so it sees the stack without newEntry.
     */
    public final void navigate(String route, Map parameters) {
        if (findRoute(route) == null) {
            String message = "Invalid route ".concat(route);
            throw new IllegalArgumentException(message.toString());
        }

        RouteContext newEntry = new RouteContext(route, parameters);
        SettingsContentLambda onChange = this.onChange;
        BackStack stack = this.backStack;
        onChange.invoke2(kotlin.collections.r_2.d0(stack), newEntry);
        stack.add(newEntry);
    }

    public final void popBackStack() {
        BackStack stack = this.backStack;

        // onChange is only called when the stack has entries. The o0 call below runs either way.
        if (!stack.isEmpty()) {
            Object current = kotlin.collections.r_2.c0(stack);
            Object previous = kotlin.collections.r_2.X(d0_2.l(stack) - 1, stack);
            onChange.invoke2(current, previous);
        }

        kotlin.collections.r_2.o0(stack);
    }
}
