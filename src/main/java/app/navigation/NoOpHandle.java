package app.navigation;

import app.compose.runtime.CompositionHandle;

/**
 * Nothing is released when this handle is forgotten.
 */
public final class NoOpHandle implements CompositionHandle {
    @Override
    public final void onForgotten() {
    }
}
