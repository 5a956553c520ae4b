/*
 * Composable content that draws the label of an IntroSkipMode followed by the suffix " · 确定切换"
 * (confirm to switch). Both switch branches build the same text, so the construction index does
 * not change the output.
 */
package app.settings5;

import app.segment.IntroSkipMode;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class IntroSkipModeLabel implements Function2 {
    public final int $switch$index;
    public final IntroSkipMode mode;
    public IntroSkipModeLabel(IntroSkipMode mode, int $tmp) {
        super();
        this.$switch$index = $tmp;
        this.mode = mode;
    }
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch ($switch$index) {
            case 0: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                // The body runs when the low two bits of the changed flags are not exactly 2; it=2
                // lets the composer skip to the group end, while 0 or 1 asks for drawing.
                if (composer.shouldExecute((it & 3) != 2, it & 1)) {
                    String text;
                    // Maps ordinals 0, 1 and 2 to ask (show skip button), auto skip and do
                    // nothing; any other ordinal throws e0_2 instead of drawing an empty label.
                    switch (mode.ordinal()) {
                        case 0: text = "询问（显示跳过按钮）"; break;
                        case 1: text = "自动跳过"; break;
                        case 2: text = "不处理"; break;
                        default: throw new androidx.fragment.app.e0_2();
                    }
                    app.ui.text.TextStyles.StyledText(text + " \u00b7 确定切换", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                } else composer.skipToGroupEnd();
            } break;
            default: {
                app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
                int it = ((Number) $changed).intValue();
                if (composer.shouldExecute((it & 3) != 2, it & 1)) {
                    String modeName;
                    switch (mode.ordinal()) {
                        case 0: modeName = "询问（显示跳过按钮）"; break;
                        case 1: modeName = "自动跳过"; break;
                        case 2: modeName = "不处理"; break;
                        default: throw new androidx.fragment.app.e0_2();
                    }
                    app.ui.text.TextStyles.StyledText(modeName + " \u00b7 确定切换", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
                } else composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
