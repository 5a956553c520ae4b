package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.focus.FocusRequester;

import app.navigation.NavHostKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart of a composable, by kind; written from its callers (the class was missing). Kind 2 reruns
 * NavHostKt.NavHost (the settings navigation host) with the routes, dispatcher and content of the first call, its
 * changed flags with the force bit set and the same defaults mask. Kind 0 reruns
 * DiagnosticLogDialogs.showActionButton with its label, focus requester and click action. No other kind is built
 * in the tree.
 */
public final class LoadProgressContinuation implements Function2 {
    public final Map routes;
    public final Function2 dispatcher;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;
    public final int kind;
    public final String label;
    public final FocusRequester focusRequester;
    public final Function0 onClick;

    public LoadProgressContinuation(Map routes, Function2 dispatcher, ComposableLambda content, int changed, int defaults, int kind) {
        this.label = null;
        this.focusRequester = null;
        this.onClick = null;
        this.routes = routes;
        this.dispatcher = dispatcher;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    /** Kind 0, in the order of its caller: the changed flags, the kind, then the composable's arguments. */
    public LoadProgressContinuation(int changed, int kind, String label, FocusRequester focusRequester, Function0 onClick) {
        this.routes = null;
        this.dispatcher = null;
        this.content = null;
        this.defaults = 0;
        this.changed = changed;
        this.kind = kind;
        this.label = label;
        this.focusRequester = focusRequester;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        if (this.kind == 0) {
            ((Integer) changedArg).intValue();
            DiagnosticLogDialogs.showActionButton(this.label, this.focusRequester, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }
        if (this.kind != 2) {
            throw new IllegalStateException("LoadProgressContinuation kind " + this.kind + " is not written");
        }
        ((Integer) changedArg).intValue();
        NavHostKt.NavHost(this.routes, this.dispatcher, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
