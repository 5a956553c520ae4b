/*
 * Adapts a function object to a LiveData Observer so each emitted value goes straight to it. It
 * also implements uj.g_2, whose a() here returns the wrapped function, and bases equals and
 * hashCode on that function alone. Two wrappers around the same function therefore compare equal
 * whatever their kind. Kinds 0, 1 and 2 take identical paths; any other kind casts the function to
 * ProgressSyncApi first.
 */
package app.tasks;

import androidx.lifecycle.Observer;

import app.media.db.ProgressSyncApi;

public final class FunctionObserver implements Observer, uj.g_2 {
    public final int kind;
    /**
     * The only state besides kind; it drives invocation, a(), equality and hashing.
     */
    public final tj.l_2 function;

    public FunctionObserver(int i, tj.l_2 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Every kind passes the emitted value to the function. The default kind adds a cast to
        // ProgressSyncApi that throws if the function is another type.
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            default:
                ((ProgressSyncApi) this.function).invoke(obj);
                return;
        }
    }

    @Override
    public final zi.p_2 a() {
        // Returns the wrapped function so equals on another wrapper can compare against it.
        switch (this.kind) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            case 2:
                return this.function;
            default:
                return (ProgressSyncApi) this.function;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // The other object must be both an Observer and a uj.g_2; then this function is
                // compared with what its a() returns, so FunctionObserver(0, f) equals
                // FunctionObserver(2, f).
                if ((obj instanceof Observer) && (obj instanceof uj.g_2)) {
                    return this.function.equals(((uj.g_2) obj).a());
                }
                return false;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof uj.g_2)) {
                    return this.function.equals(((uj.g_2) obj).a());
                }
                return false;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof uj.g_2)) {
                    return this.function.equals(((uj.g_2) obj).a());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof uj.g_2)) {
                    return ((ProgressSyncApi) this.function).equals(((uj.g_2) obj).a());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashing the function alone keeps hashCode consistent with equals, which ignores kind.
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            case 2:
                return this.function.hashCode();
            default:
                return ((ProgressSyncApi) this.function).hashCode();
        }
    }
}
