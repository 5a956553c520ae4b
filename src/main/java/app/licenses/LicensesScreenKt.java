/*
 * Composes the list screen of all open-source libraries. The libraries are loaded through
 * LazyProvider, sorted by name with LicenseNameComparator and remembered per context. The sorted
 * list and the navigation router are then captured in a remembered ScreenLambda, which the
 * Scaffold renders as its content. The restart block is a LambdaSwitch built from the incoming
 * flags.
 */
package app.licenses;

import android.content.Context;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.l_2;
import androidx.compose.ui.platform.a1_2;
import androidx.media3.container.a_2;

import androidx.compose.runtime.Composer;
import app.media.internal.ComposerEmpty;
import app.media.internal.RatingsJobCallback;
import app.media.internal.ViewState;

import app.navigation.NavHosts;
import app.navigation.NavRouter;

import app.screen.ScreenLambda;

import app.text.saver.LambdaSwitch;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.collections.s_2;

import androidx.compose.ui.Modifier;
import modifiers.ModifierCompanion;

import providers.LazyProvider;

import scaffold.ScaffoldKt;

public abstract class LicensesScreenKt {
    /**
     * The flags come first and the composer second, the reverse of the LicenseDetails order.
     */
    public static final void LicensesScreen(int i, Composer composer) {
        ViewState group = composer.startRestartGroup(463242344);
        // The first argument is false only when i is 0, so any nonzero flags make the body run.
        if (group.shouldExecute(i != 0, i & 1)) {
            Context context = (Context) group.consume(a1_2.b);
            NavRouter navRouter = (NavRouter) group.consume(NavHosts.routeCache);
            // Loading and sorting happen only on the first composition, while EMPTY is still
            // remembered, or when the context object changes.
            boolean changed = group.changed(context);
            Object remembered = group.rememberedValue();
            if (changed || remembered == ComposerEmpty.EMPTY) {
                a_2 builder = new a_2(10);
                LazyProvider.fillLibraries(builder, context);
                // Libraries sorted by name, ignoring case
                remembered = s_2.w0(builder.b().a, new LicenseNameComparator());
                group.updateRememberedValue(remembered);
            }
            List sortedLibraries = (List) remembered;
            Modifier modifier = l_2.j(ModifierCompanion.INSTANCE, 6);
            h_2 arrangement = j_2.g(4);
            // The content lambda is rebuilt when either the sorted list or the router differs.
            boolean contentChanged = group.changedObject(sortedLibraries) | group.changedObject(navRouter);
            Object content = group.rememberedValue();
            if (contentChanged || content == ComposerEmpty.EMPTY) {
                content = new ScreenLambda(17, sortedLibraries, navRouter);
                group.updateRememberedValue(content);
            }
            ScaffoldKt.Scaffold(modifier, null, null, arrangement, null, null, false, null, (Function1) content, group, 24582);
        } else {
            group.skipToGroupEnd();
        }
        // The restart block is built from i and 6, so a restart passes the original flags back in.
        RatingsJobCallback scope = group.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaSwitch(i, 6);
        }
    }
}
