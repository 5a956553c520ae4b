/*
 * Base class holding an untyped state that subclasses replace through setState.
 */
package app.ui.dispatch;

public abstract class TypefaceCompatBase {

    public Object state;

    public TypefaceCompatBase(Object value) {
        this.state = value;
    }

    public abstract void setState(Object obj);

    public boolean isLifecycleStarted() {
        androidx.lifecycle.Lifecycle.State state;
        androidx.lifecycle.Lifecycle lifecycle = (androidx.lifecycle.Lifecycle) this.state;
        // True when state or its current state is null, otherwise only at STARTED or later; a
        // non-Lifecycle state throws ClassCastException.
        return lifecycle == null || (state = lifecycle.getCurrentState()) == null || state.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }

}
