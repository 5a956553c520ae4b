/*
 * Holds five shared composable lambdas, created once when the class loads. Each is a non-tracking
 * ComposableLambda wrapping a SettingsActionLambda or ComposableSlotRenderer of a fixed kind.
 * Callers reuse these static instances instead of remembering new ones in each composition. The
 * first integer passed to composableLambdaInstance is the key each instance is created under.
 */
package licenses;

import androidx.compose.runtime.internal.ComposableLambda;

import app.auth.ui.ComposableSlotRenderer;
import app.auth.ui.SettingsActionLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda listLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-492429936, false, new SettingsActionLambda(13));
    public static final ComposableLambda itemLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1135486136, false, new SettingsActionLambda(14));
    public static final ComposableLambda screenLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1783713593, false, new SettingsActionLambda(15));
    public static final ComposableLambda labelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1863026246, false, new SettingsActionLambda(16));
    public static final ComposableLambda lookupLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(650109683, false, new ComposableSlotRenderer(5));

}
