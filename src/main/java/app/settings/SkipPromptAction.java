/*
 * Composable content lambda that shows a caption naming a SegmentAction mode followed by a fixed
 * confirm suffix. Both kinds run identical code: each maps the mode's ordinal to one of three
 * fixed labels and passes the joined string to TextComponents.caption with default styling.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.segment.store.SegmentAction;
import app.theme2.TextComponents;

public final class SkipPromptAction implements Function2 {
    public final SegmentAction mode;
    public final int kind;

    @Override // app.functions.Function2
    public final Object invoke(Object composer, Object i) {
        switch(this.kind){
            case 0: {
                Composer composerArg = (Composer) composer;
                int changed = (Integer) i;
                // When the low two bits of changed equal 2 and the composer allows skipping, the
                // lambda keeps its previous output instead of drawing the caption again.
                if (!composerArg.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composerArg.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Only the first three ordinals have labels; any later SegmentAction constant
                // throws IllegalStateException here, so a new constant needs a label in both
                // branches.
                int ordinal = mode.ordinal();
                String label;
                if (ordinal == 0) {
                    label = "询问（显示跳过按钮）";
                } else if (ordinal == 1) {
                    label = "自动跳过";
                } else if (ordinal == 2) {
                    label = "不处理";
                } else {
                    throw new IllegalStateException();
                }
                TextComponents.caption(label.concat(" · 确定切换"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerArg, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                int changed = (Integer) i;
                if (!composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // This is the same mapping as kind 0, so a label change must be made in both
                // places to keep the two kinds alike.
                int ordinal = mode.ordinal();
                String label;
                if (ordinal == 0) {
                    label = "询问（显示跳过按钮）";
                } else if (ordinal == 1) {
                    label = "自动跳过";
                } else if (ordinal == 2) {
                    label = "不处理";
                } else {
                    throw new IllegalStateException();
                }
                TextComponents.caption(label.concat(" · 确定切换"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                return Unit.INSTANCE;
            }
        }
    }


    /**
     * The mode is fixed at construction, so showing another mode takes a new instance.
     */
    public SkipPromptAction(SegmentAction bgStyle, int i) {
        this.kind = i;
        this.mode = bgStyle;
    }
}
