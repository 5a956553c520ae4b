/*
 * onGloballyPositioned callback that writes one Timber info line per layout pass. The line records
 * the route, the measured size, the computed panel width and the container's maximum width. It
 * logs only while debugEnabled is false.
 */
package settings.ui2;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

import app.compose.ComposeJava;
import timber.log.Timber;

import app.navigation.RouteContext;

import kotlin.jvm.internal.Intrinsics;



public final class SettingsLayoutLogger implements Function1 {
    public final float widthDp;
    public final RouteContext route;
    public final boolean debugEnabled;
    public final BoxWithConstraintsScope container;

    public SettingsLayoutLogger(boolean debugEnabled, RouteContext route, float widthDp, BoxWithConstraintsScope container) {
        this.debugEnabled = debugEnabled;
        this.route = route;
        this.widthDp = widthDp;
        this.container = container;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutCoordinates coordinates = (LayoutCoordinates) obj;
        Intrinsics.checkNotNullParameter(coordinates, "it");
        // SettingsPanelContent passes its isRoot in this slot, and SettingsRouteContent builds
        // that panel only for routes other than "/". Along that path the flag is false, so the
        // line is logged.
        if (!debugEnabled) {
            Timber.Forest logger = Timber.Forest;
            String routeName = this.route.route;
            String size = ComposeJava.sizeToString(coordinates);
            float containerWidth = ComposeJava.maxWidth(this.container);
            // Example: route "/x", width 340 and container 1000 give "[SettingsPanel] layout
            // route=/x size=… widthDp=340.0 container=1000.0dp fraction=0.3 flatRows=true".
            StringBuilder message = new StringBuilder("[SettingsPanel] layout route=").append(routeName).append(" size=").append(size).append(" widthDp=");
            message.append(this.widthDp);
            message.append(" container=");
            message.append(containerWidth);
            // The fraction 0.3 matches the factor SettingsPanelContent applies to the container
            // width, but here it is fixed text, as is flatRows.
            message.append("dp fraction=0.3 flatRows=true");
            logger.i(message.toString(), new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
