package app.ui;

import app.compose.runtime.ProducerFactory;
import app.mapping.DispatchFunction;

public abstract class AnimationSpecs {
    /**
     * A single shared instance, created once when the class loads.
     */
    public static final ProducerFactory defaultSpec = new ProducerFactory(new DispatchFunction(19));
}
