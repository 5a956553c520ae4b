package app.common;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The focus-change callback of the cloud sign-in dialog's buttons (app/auth2/CloudAuthComposablesKt),
 * written from that caller (the tree lacks the class): kind 3 is the refresh button, kind 4 the
 * cancel button. It logs each change under the dialog's tag, as the dialog's click actions do.
 */
public final class TaggedFocusCallback implements Function1<FocusState, Unit> {
    public final String tag;
    public final int kind;

    public TaggedFocusCallback(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(FocusState state) {
        String button = this.kind == 3 ? "refresh" : "cancel";
        timber.log.Timber.Forest.d("[%s][EvleRixUI] focus button=%s focused=%s", this.tag, button, Boolean.valueOf(state.isFocused()));
        return Unit.INSTANCE;
    }
}
