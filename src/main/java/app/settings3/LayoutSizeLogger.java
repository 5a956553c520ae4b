/*
 * Callback that receives a layout result and writes one diagnostic line about the settings panel.
 * The line holds the entry's route, the result's formatted size, the width the caller computed and
 * the width of the enclosing box scope. It has no effect beyond logging and always returns the
 * unit value.
 */
package app.settings3;

import androidx.compose.foundation.layout.x_2;
import androidx.compose.ui.layout.e0_2;

import app.navigation.NavEntry;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

/** Logs the laid-out size of the settings panel. */
public final class LayoutSizeLogger implements tj.l_2 {
    public final boolean debug;
    public final NavEntry entry;
    public final float widthDp;
    public final x_2 boxScope;

    public LayoutSizeLogger(boolean debug, NavEntry entry, float widthDp, x_2 boxScope) {
        this.debug = debug;
        this.entry = entry;
        this.widthDp = widthDp;
        this.boxScope = boxScope;
    }

    @Override
    public final Object invoke(Object value) {
        e0_2 it = (e0_2) value;
        // Throws at once if the layout result is null, before anything is read or logged.
        Intrinsics.checkNotNullParameter(it, "it");
        // The flag holds the isRoot value passed by SettingsPanelLayout, so only non-root entries
        // produce a log line.
        if (!this.debug) {
            pw.a_2 logger = pw.c_2.a;
            String route = this.entry.route;
            String sizeStr = s3.o_2.c(it.a());
            float width = this.widthDp;
            float containerWidth = this.boxScope.a();
            StringBuilder message = a4.c_2.p("[SettingsPanel] layout route=", route, " size=", sizeStr, " widthDp=");
            message.append(width);
            message.append(" container=");
            message.append(containerWidth);
            // This suffix is fixed text and is not read from the layout, though 0.3 matches the
            // width fraction SettingsPanelLayout uses.
            message.append("dp fraction=0.3 flatRows=true");
            logger.b(message.toString());
        }
        return y0_2.a;
    }
}
