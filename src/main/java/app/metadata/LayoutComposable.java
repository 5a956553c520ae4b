/*
 * Restart block that replays a LazyListLayout.compose call with the arguments captured at
 * construction. invoke2 takes the Composer and an Integer, fails fast if that Integer is null or
 * of another type, recomputes both changed-flag words from the stored ints, and delegates with the
 * same values the first call received.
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

public final class LayoutComposable implements Function2 {
    public final Modifier2 density;
    public final ImportFailure owner;
    public final g1_2 modifier;
    public final ProgressSyncRepository style;
    public final boolean flag;
    public final SubtitleFormat inset;
    public final AlignmentSpec.Horizontal arrangement;
    public final androidx.compose.foundation.layout.i_2 alignment;
    public final Function1 content;
    /**
     * widthBits and heightBits keep the two flag words of the original call, so the rerun can feed
     * them back through updateChangedFlags.
     */
    public final int widthBits;
    public final int heightBits;

    public LayoutComposable(Modifier2 density, ImportFailure owner,
                            g1_2 modifier, ProgressSyncRepository style, boolean flag, SubtitleFormat inset,
                            AlignmentSpec.Horizontal arrangement, androidx.compose.foundation.layout.i_2 alignment,
                            Function1 content, int i, int i2) {
        this.density = density;
        this.owner = owner;
        this.modifier = modifier;
        this.style = style;
        this.flag = flag;
        this.inset = inset;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.content = content;
        this.widthBits = i;
        this.heightBits = i2;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the first word before it is normalized; the second word is normalized as
        // stored.
        int changed = ComposeState.updateChangedFlags(widthBits | 1);
        int changed1 = ComposeState.updateChangedFlags(heightBits);
        // The fields are passed in compose's parameter order, so each value returns to the slot it
        // was captured from.
        LazyListLayout.compose(density, owner, modifier, style, flag, inset, arrangement, alignment, content, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
