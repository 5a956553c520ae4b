/*
 * Renders one caption text for one danmaku or subtitle appearance setting, chosen by kind, as the
 * body of a composable lambda that takes a Composer and an int of changed bits. Every branch
 * follows the same pattern. It asks the composer whether it must run, reads the current settings
 * object from state, formats one field into a string and passes it to TextComponents.caption with
 * default arguments. If nothing needs to run, it skips the group instead. Kinds 0 to 7 expect
 * state to hold DanmakuSettings, and kinds 8 and above expect SubtitleAppearanceSettings; any
 * other type fails the cast.
 */
package app.settings;

import danmaku.DanmakuSettings;
import kotlin.text.StringsKt;
import labels.SubtitleLabels;
import app.nav.SubtitleAppearanceSettings;

import java.util.Arrays;
import kotlin.Unit;

// Composable caption that shows the current value of one danmaku or subtitle setting, picked by kind.
public final class StatsToastFunction implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the field to show: 0 font size, 1 enabled, 2 API URL, 3 opacity, 4 speed, 5 to 7 the
     * scroll, top and bottom toggles, 8 subtitle font scale, 9 vertical offset, 10 text color, 11
     * outline color, and any other value the background.
     */
    public final int kind;
    /**
     * Read during composition in every branch, so a new value makes this caption recompose with
     * the new text.
     */
    public final androidx.compose.runtime.State state;

    public StatsToastFunction(androidx.compose.runtime.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // When the low two bits of changed equal 2, the arguments are unchanged, and
                // shouldExecute may return false, in which case skipToGroupEnd keeps the previous
                // output; changed & 1 is passed along as the flags argument.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Formats with one decimal in the default locale: fontSize 1.5 gives "1.5x",
                    // and a locale with comma decimals gives "1,5x".
                    app.theme2.TextComponents.caption(String.format("%.1fx", Arrays.copyOf(new Object[]{Float.valueOf(((DanmakuSettings) this.state.getValue()).fontSize)}, 1)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Shows one of two fixed labels, depending on isEnabled.
                    app.theme2.TextComponents.caption(((DanmakuSettings) this.state.getValue()).isEnabled ? "已开启" : "已关闭", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.runtime.State settings = this.state;
                    // A URL that is empty or only whitespace shows a fixed notice instead;
                    // otherwise the URL itself is shown as is, with state read a second time for
                    // it.
                    app.theme2.TextComponents.caption(StringsKt.isBlank(((DanmakuSettings) settings.getValue()).danmakuApiUrl) ? "未配置，仍可加载本地弹幕" : ((DanmakuSettings) settings.getValue()).danmakuApiUrl, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The cast to int truncates: opacity 0.755 gives 75.5 and shows "75%", not
                    // "76%".
                    app.theme2.TextComponents.caption(((int) (((DanmakuSettings) this.state.getValue()).opacity * 100)) + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Uses the same one-decimal, locale-dependent format as kind 0, applied to
                    // speed: 2.0 shows "2.0x".
                    app.theme2.TextComponents.caption(String.format("%.1fx", Arrays.copyOf(new Object[]{Float.valueOf(((DanmakuSettings) this.state.getValue()).speed)}, 1)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Shows a check mark when scrolling danmaku are shown and a cross otherwise;
                    // kinds 6 and 7 do the same for top and bottom danmaku.
                    app.theme2.TextComponents.caption(((DanmakuSettings) this.state.getValue()).showScrollDanmaku ? "✓" : "✗", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reads showTopDanmaku, the same way kind 5 reads its toggle.
                    app.theme2.TextComponents.caption(((DanmakuSettings) this.state.getValue()).showTopDanmaku ? "✓" : "✗", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reads showBottomDanmaku, the same way kind 5 reads its toggle.
                    app.theme2.TextComponents.caption(((DanmakuSettings) this.state.getValue()).showBottomDanmaku ? "✓" : "✗", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Rounds instead of truncating, unlike kind 3: fontScale 0.996 gives 99.6 and
                    // shows "100%".
                    app.theme2.TextComponents.caption(kotlin.math.MathKt.roundToInt(((SubtitleAppearanceSettings) this.state.getValue()).fontScale * 100) + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The value is already a percentage, so it is rounded without scaling: 7.6
                    // shows "8%".
                    app.theme2.TextComponents.caption(kotlin.math.MathKt.roundToInt(((SubtitleAppearanceSettings) this.state.getValue()).verticalOffsetPercent) + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // labelRes maps the color value to a string resource id, which stringResource
                    // resolves through the current composer, so the caption text comes from the
                    // app's resources.
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(SubtitleLabels.labelRes(((SubtitleAppearanceSettings) this.state.getValue()).textColor), composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Uses the same resource lookup as kind 10, applied to the outline color.
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(SubtitleLabels.labelRes(((SubtitleAppearanceSettings) this.state.getValue()).outlineColor), composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reached by kind 12 and by any kind not matched above, and shows the label of
                    // the background choice.
                    app.theme2.TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(SubtitleLabels.labelRes(((SubtitleAppearanceSettings) this.state.getValue()).background), composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
