/*
 * Provider chosen by kind. Kind 0 resolves a Pan123SourceManager through i8.a_2.v on the activity,
 * kind 1 returns activity.i(), and every other kind returns activity.g().
 */
package app.evlerix;

import com.garretec.tv.ui.auth.Pan123AuthActivity;

import app.remote.Pan123SourceManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AuthDependencyProvider implements Function0 {

    public final int kind;
    public final Pan123AuthActivity activity;

    public AuthDependencyProvider(Pan123AuthActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return i8.a_2.v(activity).a(Reflection.a.b(Pan123SourceManager.class), null, null);
            case 1:
                return activity.i();
            // Negative kinds and kinds above 1 all land here.
            default:
                return activity.g();
        }
    }
}
