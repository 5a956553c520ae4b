/*
 * Restart block for a dialog composition. When called with a composer it calls Kind.show again
 * with the captured visibility, dismiss callback, modifier and content.
 */
package app.settings4;

import androidx.compose.ui.Modifier;

import app.dialogs.Kind;
import androidx.compose.runtime.Composer;
import app.media.internal.StateFactory;
import app.media.lambda.ComposableBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final ComposableBlock content;
    public final int changed;

    public DialogContentLambda(boolean visible, Function0 onDismiss, Modifier modifier, ComposableBlock content, int changed) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).intValue();
        // Bit 0 is set on the captured flags before StateFactory.changedFlags converts them into
        // the flags passed to show.
        int updatedFlags = StateFactory.changedFlags(this.changed | 1);
        Kind.show(this.visible, this.onDismiss, this.modifier, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
