/*
 * Supplies the inner content of the toggle button built in ItemActions.ToggleIconButton. It runs
 * AnimatedContent keyed on the captured selected flag and draws each state with
 * ItemDetailsContent.toggleIconContent, so flipping the flag animates the icon.
 */
package app.carousel;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

public final class IconButtonContent implements Function3 {
    public final boolean selected;

    public IconButtonContent(boolean z) {
        this.selected = z;
    }

    @Override // app.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope buttonScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$IconButton");
        // Worked values: flags 16 mask to 16, so the composer may skip and the else branch keeps
        // the earlier output. Flags 0 or 17 mask to 0 or 17, and the animation is emitted.
        if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            AnimatedContentKt.AnimatedContent(this.selected, null, null, null, null, null, (Function4) ItemDetailsContent.toggleIconContent, composer, 1572864, 62);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
