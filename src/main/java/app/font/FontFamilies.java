/*
 * Defines two static Compose composition locals, for a primary and a secondary font family, each
 * seeded with a default factory built from StaticLogMessage with a different argument.
 */
package app.font;

import websocket.StaticLogMessage;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class FontFamilies {
    public static final StaticProvidableCompositionLocal primaryFontFamily;
    public static final StaticProvidableCompositionLocal secondaryFontFamily;

    static {
        StaticLogMessage primaryFactory = new StaticLogMessage(7);
        primaryFontFamily = new StaticProvidableCompositionLocal(primaryFactory);
        StaticLogMessage secondaryFactory = new StaticLogMessage(8);
        secondaryFontFamily = new StaticProvidableCompositionLocal(secondaryFactory);
    }
}
