/*
 * Keeps a table from route strings to destination functions, plus a snapshot list of RouteContext
 * entries that serves as the back stack. navigate rejects a route that is missing from the table,
 * reports the move to onChange with the old top and the new entry, and only then pushes.
 * popBackStack reports the top and the entry below it before it removes the top. Because onChange
 * runs before the list changes, it sees the stack as it was.
 */
package app.navigation;

import java.util.Map;


import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.settings.SettingsContentLambda;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class NavController {
    public final Map routes;
    public final SnapshotStateList backStack;
    public final SettingsContentLambda onChange;

    public NavController(Map routes, SnapshotStateList backStack, SettingsContentLambda onChange) {
        Intrinsics.checkNotNullParameter(routes, "routes");
        Intrinsics.checkNotNullParameter(backStack, "backStack");
        this.routes = routes;
        this.backStack = backStack;
        this.onChange = onChange;
    }

    /**
     * Returns null when the route has no entry in the table; navigate relies on that null to
     * reject the route.
     */
    public final Function3 findRoute(String route) {
        Intrinsics.checkNotNullParameter(route, "route");
        return (Function3) this.routes.get(route);
    }

    public final void navigate(String route, Map parameters) {
        if (findRoute(route) == null) {
            String message = "Invalid route ".concat(route);
            throw new IllegalArgumentException(message.toString());
        }

        RouteContext newEntry = new RouteContext(route, parameters);
        SettingsContentLambda onChange = this.onChange;
        SnapshotStateList stack = this.backStack;
        // On an empty stack lastOrNull gives null, so the first push is reported as (null,
        // newEntry).
        onChange.invoke(kotlin.collections.CollectionsKt.lastOrNull(stack), newEntry);
        stack.add(newEntry);
    }

    public final void popBackStack() {
        SnapshotStateList stack = this.backStack;

        // onChange is only called when the stack has entries. The removal below runs either way.
        if (!stack.isEmpty()) {
            Object current = kotlin.collections.CollectionsKt.last(stack);
            // Example: stack [A, B] reports (B, A); stack [A] asks for index -1 and reports (A,
            // null).
            Object previous = kotlin.collections.CollectionsKt.getOrNull(stack, kotlin.collections.CollectionsKt.getLastIndex(stack) - 1);
            onChange.invoke(current, previous);
        }

        // On an empty stack this returns null and leaves the list as it is instead of throwing.
        kotlin.collections.CollectionsKt.removeLastOrNull(stack);
    }
}
