package app.ui;

import app.compose.runtime.ProducerFactory;
import app.settings.DefaultProviders;

public abstract class TransitionSpecs {
    /**
     * A single shared instance, created once when the class loads.
     */
    public static final ProducerFactory transitionSpec = new ProducerFactory(new DefaultProviders(22));
}
