package app.ui;

import app.compose.runtime.ProducerFactory;
import app.settings.DefaultProviders;

public abstract class FadeSpecs {
    /**
     * A single shared instance, created once when the class loads.
     */
    public static final ProducerFactory fadeSpec = new ProducerFactory(new DefaultProviders(23));
}
