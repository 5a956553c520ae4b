/*
 * Supplies a DisposableEffectResult whose dispose does nothing, so an effect that returns it runs
 * no cleanup when it ends.
 */
package app.navigation;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpHandle implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
