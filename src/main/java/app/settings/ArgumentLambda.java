/*
 * Dispatches on kind to one fixed action per instance. The composable kinds cast the first
 * argument to the Composer, check that the second is an Integer, and call their screen with
 * updateChangedFlags(1). Kind 10 adds one to the first argument, and kinds 12 and 13 only decide
 * whether to skip their group. Every kind without a branch returns Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 0 to 7 render a settings screen (0 and 6 the same one), and kind 8 returns one character.
 * Kinds 9, 11 and 14 up (Kotlin's Regex, Compose's alignment and text savers) are library code, kept
 * in ArgumentLambdaLibraryCopies.
 */
public final class ArgumentLambda implements Function2 {
    /**
     * Fixed at construction by either constructor and read on every invoke.
     */
    public final int kind;

    public ArgumentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                // Kinds 0 to 7 re-enter their screen the same way, with the flags from
                // updateChangedFlags(1) and this composer.
                SettingsScreenKt.AppInfoSection(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                SettingsScreenKt.DataSourcesSection(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                SettingsScreenKt.SettingsScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                AccountScreen.showAccountScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                CrashReportSettingsScreenKt.SettingsScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 0:
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                SegmentSettingsScreen.renderSegmentSettings(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                ((Integer) second).getClass();
                SubtitleSettingsScreen.SubtitleSettingsScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            case 8: {
                CharSequence s = (CharSequence) first;
                int index = (Integer) second;
                Intrinsics.checkNotNullParameter(s, "s");
                // There is no bounds check beyond charAt's own: for "abc" and index 1 it returns
                // 'b', and an index outside 0 to length minus one throws
                // IndexOutOfBoundsException.
                return Character.valueOf(s.charAt(index));
            }
            case 10:
                // Ignores the second argument; 4 returns 5, and Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                return (Integer) first + 1;
            case 12: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) first;
                int changedInt = (Integer) second;
                // The low two bits of the flags set the first argument. With 2 it is false and the
                // second is 0; with 3 it is true and the second is 1. When the composer declines,
                // skipToGroupEnd skips the group, and nothing else runs either way.
                if (!composer3.shouldExecute((changedInt & 3) != 2, changedInt & 1)) {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) first;
                int changedInt4 = (Integer) second;
                // Same flag test as kind 12.
                if (!composer4.shouldExecute((changedInt4 & 3) != 2, changedInt4 & 1)) {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Ignores its first argument and sets only kind.
     */
    public ArgumentLambda(int unused, int kind) {
        this.kind = kind;
    }
}
