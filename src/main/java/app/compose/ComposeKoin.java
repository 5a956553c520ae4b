package app.compose;

import androidx.compose.runtime.Composer;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

/**
 * The compiler's inlined opening of Koin's koinInject() in the decompiled Java screens: a replace
 * group, the current Koin scope, and the inner replace group of its remember(qualifier, scope).
 * The caller looks the definition up in that scope and closes both groups. The decompiled call
 * passes the composer twice; both are the screen's composer. Only forwards to the library.
 */
public final class ComposeKoin {
    private ComposeKoin() {
    }

    public static Scope scope(Composer composer, int key, Composer innerComposer, int innerKey) {
        composer.startReplaceGroup(key);
        Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
        innerComposer.startReplaceGroup(innerKey);
        return scope;
    }
}
