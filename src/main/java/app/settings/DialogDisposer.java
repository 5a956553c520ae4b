package app.settings;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Written from its callers (the tree lacks it): the DisposableEffect of the subtitle and danmaku
 * settings screens. When the screen leaves the composition, the dialog held in the shared one-slot
 * array is dismissed (DismissAction of the same kind).
 */
public final class DialogDisposer implements Function1 {
    public final androidx.appcompat.app.AlertDialog[] dialogs;
    public final int kind;

    public DialogDisposer(androidx.appcompat.app.AlertDialog[] dialogs, int kind) {
        this.dialogs = dialogs;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        Intrinsics.checkNotNullParameter((DisposableEffectScope) scope, "$this$DisposableEffect");
        return new DismissAction(this.dialogs, this.kind);
    }
}
