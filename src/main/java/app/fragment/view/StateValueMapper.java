/*
 * Maps a StateHolder back to the MutableState inside it, the reverse of StateHolderFactory. The
 * first argument is cast to SaveScope, and the result depends only on the second argument.
 */
package app.fragment.view;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import saveable.SaveScope;

public final class StateValueMapper extends Lambda implements Function2 {
    public static final StateValueMapper instance = new StateValueMapper(2);

    public StateValueMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return C(p0, p1);
    }

    /**
     * Either cast throws ClassCastException if given an argument of another type.
     */
    public final Object C(Object p0, Object p1) {
        SaveScope state = (SaveScope) p0;
        StateHolder holder = (StateHolder) p1;
        return holder.state;
    }
}
