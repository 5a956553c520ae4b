package lambdas;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A graphics-layer block over an animated value, by kind; written from its one caller (the class was missing).
 * Kind 2, ListButton's focus scale: scales the layer by the state's current Float on both axes. No other kind is
 * built in the tree.
 */
public final class StateBlock implements Function1 {
    public final State state;
    public final int kind;

    public StateBlock(State state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object layerScope) {
        if (this.kind != 2) {
            throw new IllegalStateException("StateBlock kind " + this.kind + " is not written");
        }
        GraphicsLayerScope scope = (GraphicsLayerScope) layerScope;
        float scale = ((Number) this.state.getValue()).floatValue();
        scope.setScaleX(scale);
        scope.setScaleY(scale);
        return Unit.INSTANCE;
    }
}
