package app.carousel;

import kotlin.Unit;

import androidx.compose.foundation.layout.w_2;

import app.animation.AnimatedSwitcher;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class IconButtonContent implements Function3 {
    public final boolean selected;

    public IconButtonContent(boolean z) {
        this.selected = z;
    }

    @Override // app.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        w_2 buttonScope = (w_2) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        Intrinsics.checkReceiver("$this$IconButton", buttonScope);
        // Example: 16 means unchanged and allows a skip. 17, or any value without 16 in those
        // bits, runs the body.
        if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            // The switch targets the selected flag, so toggling animates between the shared toggle
            // icons.
            AnimatedSwitcher.show(this.selected, null, null, null, null, null, ItemDetailsContent.toggleIconContent, composer, 1572864, 62);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
