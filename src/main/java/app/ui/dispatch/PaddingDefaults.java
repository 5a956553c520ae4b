/*
 * Shared defaults: an a5_2 built from the DefaultProvider singleton, and two RecognitionStopped
 * sets where each small value is half the large one.
 */
package app.ui.dispatch;

import app.compose.runtime.a5_2;

public abstract class PaddingDefaults {

    public static final a5_2 shapeDefault = new a5_2(DefaultProvider.instance);
    public static final RecognitionStopped paddingLarge = new RecognitionStopped(0.16f, 0.24f, 0.08f, 0.24f);
    public static final RecognitionStopped paddingSmall = new RecognitionStopped(0.08f, 0.12f, 0.04f, 0.12f);
}
