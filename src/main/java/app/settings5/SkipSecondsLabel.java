/*
 * Composable content that draws the current skip length as a label, so seconds=5 gives "5 秒 ·
 * 确定切换（1–10 秒）"; it skips drawing when the low two bits of the changed flags equal 2.
 */
package app.settings5;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SkipSecondsLabel implements Function2 {
    public final int seconds;
    public SkipSecondsLabel(int seconds) {
        super();
        this.seconds = seconds;
    }
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        app.media.internal.Composer composer = (app.media.internal.Composer) $composer;
        int it = ((Number) $changed).intValue();
        if (composer.shouldExecute((it & 3) != 2, it & 1)) {
            String text = seconds + " 秒 \u00b7 确定切换（1\u201310 秒）";
            app.ui.text.TextStyles.StyledText(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
        } else composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
