/*
 * Draws a clickable TvButton whose content combines one main lambda and three slot lambdas, inside
 * a restart group so Compose can recompose it on its own. Only the shape's change state is folded
 * into the caller's dirty flags. On exit, a case 0 AlphaPickerLambda holding the same arguments is
 * handed to the scope so recomposition calls this function again.
 */
package app.detail;

import app.settings.ComposableSlotsLambda;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Clickable composable with four content slots. */
public abstract class AlphaPickerKt {
    public static final void alphaPicker(ComposableLambda content, ComposableLambda slotA, ComposableLambda slotB, ComposableLambda slotC, Function0 onClick, Modifier modifier, MutableInteractionSource interactionSource, Shape shape, Composer composer, int changed) {
        int shapeDirty;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-1798557136);
        if (restartComposer.changed(shape)) {
            shapeDirty = 8388608;
        } else {
            shapeDirty = 4194304;
        }
        int dirty = changed | shapeDirty;
        // When the mask shows nothing relevant changed and the composer allows skipping, the whole
        // button body is skipped.
        if (restartComposer.shouldExecute((dirty & 4793491) != 4793490, dirty & 1)) {
            // The four content lambdas are wrapped into one remembered ComposableSlotsLambda that
            // becomes the button content. The final flag arguments combine shifted dirty bits with
            // fixed flags for TvButton's own parameters.
            app.compose.widget.TvButtonKt.TvButton(onClick, modifier, false, shape, null, interactionSource, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1519711554, true, new ComposableSlotsLambda(content, slotA, slotB, slotC, 3), restartComposer, 54), restartComposer, ((dirty >> 9) & 57344) | 0xd80036, 4);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AlphaPickerLambda(content, slotA, slotB, slotC, onClick, modifier, interactionSource, shape, changed));
        }
    }
}
