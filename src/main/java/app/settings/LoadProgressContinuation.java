package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.navigation.NavHostKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of a composable, by kind; written from its one caller (the class was missing). Kind 2 reruns
 * NavHostKt.NavHost (the settings navigation host) with the routes, dispatcher and content of the first call, its
 * changed flags with the force bit set and the same defaults mask. No other kind is built in the tree.
 */
public final class LoadProgressContinuation implements Function2 {
    public final Map routes;
    public final Function2 dispatcher;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;
    public final int kind;

    public LoadProgressContinuation(Map routes, Function2 dispatcher, ComposableLambda content, int changed, int defaults, int kind) {
        this.routes = routes;
        this.dispatcher = dispatcher;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        if (this.kind != 2) {
            throw new IllegalStateException("LoadProgressContinuation kind " + this.kind + " is not written");
        }
        ((Integer) changedArg).intValue();
        NavHostKt.NavHost(this.routes, this.dispatcher, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
