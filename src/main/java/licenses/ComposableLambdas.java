package licenses;

import annotations3.ComposableContent;

import app.auth.ui.ComposableSlotRenderer;
import app.auth.ui.SettingsActionLambda;

/**
 * Each constant is built once when the class loads and then shared, so every caller gets the same
 * instance.
 */
public abstract class ComposableLambdas {
    public static final ComposableContent listLambda = new ComposableContent(new SettingsActionLambda(13), false, -492429936);
    public static final ComposableContent itemLambda = new ComposableContent(new SettingsActionLambda(14), false, 1135486136);
    public static final ComposableContent screenLambda = new ComposableContent(new SettingsActionLambda(15), false, 1783713593);
    public static final ComposableContent labelLambda = new ComposableContent(new SettingsActionLambda(16), false, -1863026246);
    public static final ComposableContent lookupLambda = new ComposableContent(new ComposableSlotRenderer(5), false, 650109683);

}
