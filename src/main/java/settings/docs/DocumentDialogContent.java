/*
 * Function2 used as a restart lambda. It calls ErrorReporter.render again with the captured
 * visible flag, dismiss callback, modifier and body. The Composer comes in as the first argument,
 * and the second is unused.
 */
package settings.docs;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import reporting.ErrorReporter;

import app.compose.runtime.ComposeState;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class DocumentDialogContent implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final ComposableLambda body;
    public final int flags;

    public DocumentDialogContent(final boolean b, final Function0 function0, final Modifier modifier, final ComposableLambda composableContent, final int n) {
        this.visible = b;
        this.onDismiss = function0;
        this.modifier = modifier;
        this.body = composableContent;
        this.flags = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return invoke2(o, o2);
    }

    public final Object invoke2(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // Setting bit 0x1 forces the restarted call to execute rather than skip.
        final int i = ComposeState.updateChangedFlags(this.flags | 0x1);
        ErrorReporter.render(this.visible, this.onDismiss, this.modifier, this.body, composer, i);
        return Unit.INSTANCE;
    }
}
