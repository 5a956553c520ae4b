/*
 * Click action for a license row. Invoking it launches a coroutine on the captured lifecycle scope
 * that runs a FourCaptureSuspendLambda of kind 8 over the clipboard, the two strings and the
 * context. The fields are plain Objects and are cast only at launch.
 */
package licenses;

import android.content.Context;

import androidx.compose.ui.platform.Clipboard;
import androidx.lifecycle.LifecycleCoroutineScope;



import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;


import app.settings.FourCaptureSuspendLambda;



public final class LicenseLoader implements Function0 {
    public final Object owner;
    public final Object state;
    public final Object input;
    public final Object source;
    public final Object extra;
    public final int kind;

    public LicenseLoader(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.owner = obj;
        this.state = obj2;
        this.input = obj3;
        this.source = obj4;
        this.extra = obj5;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // default sits above case 0 with no break, so every kind, not only 0, launches the
            // same coroutine.
            default:
            case 0:
                BuildersKt.launch((LifecycleCoroutineScope) this.owner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new FourCaptureSuspendLambda((Clipboard) this.state, (String) this.input, (String) this.source, (Context) this.extra, null, 8));
                return Unit.INSTANCE;
        }
    }
}
