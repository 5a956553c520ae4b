package app.settings;

import danmaku.DanmakuSettings;
import kotlin.text.StringsKt;
import options.ColorConverter;
import options.SegmentHeader;
import app.nav.SubtitleAppearanceSettings;

import java.util.Arrays;
import kotlin.Unit;

// Composable caption that shows the current value of one danmaku or subtitle setting, picked by kind.
public final class StatsToastFunction implements uj.p_2 {
    public final int kind;
    /**
     * Holds DanmakuSettings for kinds 0 to 7 and SubtitleAppearanceSettings for every other kind.
     * A mismatched pair throws ClassCastException on the first read.
     */
    public final b1.z4_2 state;

    public StatsToastFunction(b1.k2_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Each branch reads the setting again on every call, so the caption follows the latest state
     * value. The unit value is always returned.
     */
    @Override
    public final Object C(Object composerArg, Object changedArg) {
        // Kinds 0 to 11 each show one field. Any other kind, negatives included, falls to the
        // subtitle background label.
        switch (this.kind) {
            case 0: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // Only the low two bits of changed reach G, and the second argument is false just
                // when they equal 2. Whenever G returns false, z runs and no text is emitted.
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    // This formats with one decimal in the default locale, so 1.25 shows as 1.3x,
                    // and some locales print a comma instead of a dot.
                    je.i_2.b(String.format("%.1fx", Arrays.copyOf(new Object[]{Float.valueOf(((DanmakuSettings) this.state.getValue()).fontScale)}, 1)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(((DanmakuSettings) this.state.getValue()).isEnabled ? "已开启" : "已关闭", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    b1.z4_2 settings = this.state;
                    // When V0 holds for the configured URL, a fixed placeholder text is shown in
                    // its place. Otherwise the URL itself is the caption.
                    je.i_2.b(StringsKt.V0(((DanmakuSettings) settings.getValue()).danmakuApiUrl) ? "未配置，仍可加载本地弹幕" : ((DanmakuSettings) settings.getValue()).danmakuApiUrl, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    // The int cast truncates toward zero, so 0.755 gives about 75.5 and shows 75%,
                    // never 76%.
                    je.i_2.b(((int) (((DanmakuSettings) this.state.getValue()).opacity * 100)) + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(String.format("%.1fx", Arrays.copyOf(new Object[]{Float.valueOf(((DanmakuSettings) this.state.getValue()).speed)}, 1)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    // Kinds 5 to 7 show a check or cross mark for the scroll, top and bottom
                    // visibility flags.
                    je.i_2.b(((DanmakuSettings) this.state.getValue()).showScrollDanmaku ? "✓" : "✗", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(((DanmakuSettings) this.state.getValue()).showTopDanmaku ? "✓" : "✗", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(((DanmakuSettings) this.state.getValue()).showBottomDanmaku ? "✓" : "✗", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    // Font scale is multiplied by 100 before t0, so a scale of 1.2 is passed as
                    // about 120. The vertical offset in kind 9 is passed as stored.
                    je.i_2.b(xj.b_2.t0(((SubtitleAppearanceSettings) this.state.getValue()).fontScale * 100) + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(xj.b_2.t0(((SubtitleAppearanceSettings) this.state.getValue()).verticalOffsetPercent) + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    // Text and outline colours go through fromColor, while the background in the
                    // default branch uses fromBackground. Each label is resolved with the
                    // composer.
                    je.i_2.b(SegmentHeader.label(ColorConverter.fromColor(((SubtitleAppearanceSettings) this.state.getValue()).textColor), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(SegmentHeader.label(ColorConverter.fromColor(((SubtitleAppearanceSettings) this.state.getValue()).outlineColor), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
            default: {
                b1.v_2 composer = (b1.v_2) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.G(changed & 1, (changed & 3) != 2)) {
                    je.i_2.b(SegmentHeader.label(ColorConverter.fromBackground(((SubtitleAppearanceSettings) this.state.getValue()).background), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
