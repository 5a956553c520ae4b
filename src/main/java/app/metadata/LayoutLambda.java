/*
 * Restart block for LayoutUtils.composeLayout. It holds the values resolved on the previous run,
 * including any defaults filled in there, and when invoked with a Composer and a non-null Integer
 * it calls composeLayout again with those values.
 */
package app.metadata;

import androidx.compose.foundation.layout.g1_2;

import app.compose.pipeline.ProgressSyncRepository;
import app.compose.runtime.ComposeState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.AlignmentSpec;
import app.ui.Modifier2;

import coroutines2.SubtitleFormat;

public final class LayoutLambda implements Function2 {
    public final Modifier2 density;
    public final ImportFailure owner;
    public final g1_2 modifier;
    public final androidx.compose.foundation.layout.i_2 alignment;
    public final AlignmentSpec.Horizontal arrangement;
    public final ProgressSyncRepository style;
    public final boolean flag;
    public final SubtitleFormat inset;
    public final Function1 content;

    public LayoutLambda(Modifier2 density, ImportFailure owner, g1_2 modifier, androidx.compose.foundation.layout.i_2 alignment,
                        AlignmentSpec.Horizontal arrangement, ProgressSyncRepository style, boolean flag, SubtitleFormat inset, Function1 function1, int i) {
        this.density = density;
        this.owner = owner;
        this.modifier = modifier;
        this.alignment = alignment;
        this.arrangement = arrangement;
        this.style = style;
        this.flag = flag;
        this.inset = inset;
        this.content = function1;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A fixed constant is normalized here, so every rerun passes composeLayout the same flag
        // word whatever flags the first call used.
        int changed = ComposeState.updateChangedFlags(24583);
        // Field order matches composeLayout's parameter order: horizontal alignment fourth,
        // spacing fifth, then fling, enabled, overscroll and content.
        LayoutUtils.composeLayout(density, owner, modifier, alignment, arrangement, style, flag, inset, content, composer, changed);
        return Unit.INSTANCE;
    }
}
