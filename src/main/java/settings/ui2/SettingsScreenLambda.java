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

import androidx.compose.foundation.layout.u1_2;
import androidx.compose.foundation.layout.w_2;

import auth.AuthenticationScreen;

import androidx.compose.runtime.Composer;

import app.module.Screens;

import licenses.LicenseDetailScreen;
import licenses.LicenseListScreen;

import app.navigation.NavHostKt;
import app.navigation.RouteContext;

import app.settings.AboutScreenKt;
import app.settings.DanmakuSettingsKt;
import app.settings.SegmentSettingsScreen;
import app.settings.SegmentSettingsScreen2;
import app.settings.SettingsScreenKt;
import app.settings.SubtitleSettingsScreen;

import u.z_2;

import y1.c0_2;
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
                SegmentSettingsScreen.Content(0, composer);
                return a1_2.a;
            }
            case 1: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                LicenseListScreen.LicenseListContent(0, composer);
                return a1_2.a;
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
                return a1_2.a;
            }
            case 3: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                DanmakuSettingsKt.DanmakuSettingsContent(0, composer);
                return a1_2.a;
            }
            case 4: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                SubtitleSettingsScreen.ComposeSubtitleSettings(0, composer);
                return a1_2.a;
            }
            case 5: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                AboutScreenKt.AboutScreen(0, composer);
                return a1_2.a;
            }
            // Index 6 backs skipSegmentScreen in SettingsScreenSingletons.
            case 6: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                SegmentSettingsScreen2.renderSegmentSettings(0, composer);
                return a1_2.a;
            }
            // Index 7 backs rootScreen, the "/" route.
            case 7: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                SettingsScreenKt.SettingsScreen(0, composer);
                return a1_2.a;
            }
            case 8: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                SettingsScreenKt.AppInfoSection(0, composer);
                return a1_2.a;
            }
            case 9: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                AuthenticationScreen.AuthenticationContent(0, composer);
                return a1_2.a;
            }
            case 10: {
                z_2 visibilityScope = (z_2) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                // Shows the clock inside the animated visibility block; the scope itself is not
                // passed on.
                Screens.showClock(null, composer, 0, 1);
                return a1_2.a;
            }
            case 11: {
                w_2 dialogScope = (w_2) receiver;
                Composer composer = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(dialogScope, "$this$SettingsDialog");
                // The second argument is true unless the flags masked with 17 equal 16; for
                // example 16 or 18 give false and 17 gives true, and on false composer.z() runs
                // instead of the nav host.
                if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                    // Hosts the nav content with false as its third argument, unlike the true
                    // passed from PelroBexPilotLayout.
                    NavHostKt.NavHostContent(null, null, false, null, composer, 0, 15);
                } else {
                    composer.skipToGroupEnd();
                }
                return a1_2.a;
            }
            default: {
                z.c_2 scope = (z.c_2) receiver;
                Composer composer = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                // Record whether the scope argument changed since the last composition.
                if ((changedFlags & 6) == 0) {
                    // Example: incoming flags of 16 become 18 when composer.O(scope) is false and
                    // 20 when it is true.
                    changedFlags |= composer.changed(scope) ? 4 : 2;
                }
                // With 18 the masked value equals 18, so the second argument is false; with 20 the
                // masked value is 16, so it is true.
                if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
                    // Builds the modifier chain outward from r1.s_2.a and passes scope.c and
                    // c0_2.b to x.o_2.f before emitting the layout.
                    androidx.compose.foundation.layout.s_2.a(x.o_2.f(u1_2.d(u1_2.c(androidx.compose.foundation.layout.l_2.l(r1.s_2.a,
                            0.0f, z.e_2.l, 1), 1.0f), z.e_2.k), scope.c, c0_2.b), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return a1_2.a;
            }
        }
    }
}
