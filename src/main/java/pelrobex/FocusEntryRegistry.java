/*
 * Routes focus-entry registrations to one shared setter: register passes an entry id with its
 * handler to entrySetter.C, and unregister passes the same id with null. renderFocusZone builds
 * each instance over its shared entry id and handler states.
 */
package pelrobex;

import app.navigation.DispatchLambda;
import app.screen.ComposeLambdaDispatch;

import java.util.LinkedHashMap;

import tj.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class FocusEntryRegistry {

    public final ComposeLambdaDispatch entrySetter;
    public final DispatchLambda dispatchLambda;
    public final LinkedHashMap entries;

    public FocusEntryRegistry(ComposeLambdaDispatch composeLambdaDispatch, DispatchLambda dispatchLambda) {
        this.entrySetter = composeLambdaDispatch;
        this.dispatchLambda = dispatchLambda;
        this.entries = new LinkedHashMap();
    }

    public final void register(String str, l_2 function1) {
        // A null entry id fails here, before anything reaches the setter.
        Intrinsics.checkNotNullParameter(str, "entryId");
        entrySetter.C(str, function1);
    }

    public final void unregister(String str) {
        Intrinsics.checkNotNullParameter(str, "entryId");
        entrySetter.C(str, null);
    }
}
