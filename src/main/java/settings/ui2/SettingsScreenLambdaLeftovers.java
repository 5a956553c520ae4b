/*
 * Bodies that stood in settings.ui2.SettingsScreenLambda under indices that nothing in the tree constructs
 * (SettingsScreenSingletons builds indices 0-8, the screens of the settings routes): 11 (the settings dialog's
 * navigation host) and the former default (a background box of the settings layout), moved here verbatim with the
 * imports only they use (NOTES 22); and, at the end, index 9, the /authentication route's screen on
 * auth.AuthenticationScreen, which the tree lacks (nothing navigates to that route; see SettingsRoutesLeftovers). Kept out of the build (build/excluded.txt) as a leftover. Index 10 (the clock
 * inside an animated visibility) went back to SettingsScreenLambda: dream/DreamScreen builds it for the screensaver.
 */
package settings.ui2;

import androidx.compose.foundation.layout.u1_2;
import androidx.compose.foundation.layout.w_2;
import app.module.Screens;
import app.navigation.NavHostKt;
import u.z_2;
import y1.c0_2;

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
                return Unit.INSTANCE;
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
                return Unit.INSTANCE;
            }

// Index 9 (the /authentication route's screen, on auth.AuthenticationScreen, which the tree lacks), with its import:
import auth.AuthenticationScreen;
            case 9: {
                RouteContext context = (RouteContext) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(context, "it");
                AuthenticationScreen.AuthenticationContent(0, composer);
                return Unit.INSTANCE;
            }
