/*
 * Supplies the composable bodies for the settings screens from one class, and the index fixed at
 * construction picks which branch of t runs. Each branch casts the three untyped arguments to its
 * scope, the composer and the changed flags, then calls one screen function. Cases 0 to 9 expect a
 * RouteContext, case 10 an AnimatedVisibility scope, case 11 a dialog scope and the default branch
 * a layout scope. SettingsScreenSingletons creates one instance per index and wraps it, and
 * SettingsRoutes ties those wrappers to paths.
 */
package settings.ui2;

import kotlin.Unit;



import androidx.compose.runtime.Composer;


import licenses.LicenseDetailScreen;
import licenses.LicenseListScreen;

import app.navigation.RouteContext;
import app.module.Screens;

import app.settings.AboutScreenKt;
import app.settings.DanmakuSettingsKt;
import app.settings.SegmentSettingsScreen;
import app.settings.SettingsScreenKt;
import app.settings.SubtitleSettingsScreen;


import kotlin.jvm.internal.Intrinsics;

public final class SettingsScreenLambda implements kotlin.jvm.functions.Function3 {
    public final int index;

    public SettingsScreenLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Any index above 11 falls to the default branch; a receiver of the wrong type throws
        // ClassCastException at its cast.
        switch (this.index) {
            case 0: {
                // The route branches unbox the changed flags but never test them, so they always
                // compose their screen.
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                SegmentSettingsScreen.renderSegmentSettings(0, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                LicenseListScreen.LicenseListContent(0, composer);
                return Unit.INSTANCE;
            }
            case 2: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "context");
                // Read from the route parameters under the name used in the /license/{artifactId}
                // path; the value is cast to String, so a non-string value throws
                // ClassCastException.
                Object artifactId = context.parameters.get("artifactId");
                Intrinsics.checkNotNull(artifactId);
                LicenseDetailScreen.LicenseDetailContent((String) artifactId, composer, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                DanmakuSettingsKt.DanmakuSettingsContent(0, composer);
                return Unit.INSTANCE;
            }
            case 4: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                SubtitleSettingsScreen.SubtitleSettingsScreen(0, composer);
                return Unit.INSTANCE;
            }
            case 5: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                AboutScreenKt.AboutScreen(0, composer);
                return Unit.INSTANCE;
            }
            // Index 6 backs skipSegmentScreen in SettingsScreenSingletons.
            case 6: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                SegmentSettingsScreen.renderSegmentSettings(0, composer);
                return Unit.INSTANCE;
            }
            // Index 7 backs rootScreen, the "/" route.
            case 7: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                SettingsScreenKt.SettingsScreen(0, composer);
                return Unit.INSTANCE;
            }
            case 8: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                SettingsScreenKt.AppInfoSection(0, composer);
                return Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.animation.AnimatedVisibilityScope visibilityScope = (androidx.compose.animation.AnimatedVisibilityScope) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                // Shows the clock inside the animated visibility block; the scope itself is not
                // passed on.
                Screens.showClock(null, composer, 0, 1);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("SettingsScreenLambda index " + this.index + " is not built");
        }
    }
}
