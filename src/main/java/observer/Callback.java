package observer;

import kotlin.jvm.functions.Function1;

/**
 * One registered callback: the action run with a value. Written from its caller
 * (app/fragment/view/ActionRunner notifies a list of them, last first, when a value leaves its set).
 */
public final class Callback {
    public final Function1 action;

    public Callback(Function1 action) {
        this.action = action;
    }
}
