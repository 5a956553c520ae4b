package settings.ui2;

import kotlin.Unit;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.ui.layout.e0_2;

import kotlin.jvm.functions.Function1;

import app.log.Logger2;
import app.log.Loggers;

import app.navigation.RouteContext;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilders;

import util.SizeFormat;

/**
 * Layout callback that records a route's measured size, the computed panel width and the container
 * width.
 */
public final class SettingsLayoutLogger implements Function1 {
    public final float widthDp;
    public final RouteContext route;
    public final boolean debugEnabled;
    public final z_2 container;

    public SettingsLayoutLogger(boolean debugEnabled, RouteContext route, float widthDp, z_2 container) {
        this.debugEnabled = debugEnabled;
        this.route = route;
        this.widthDp = widthDp;
        this.container = container;
    }

    @Override
    public final Object invoke(Object obj) {
        e0_2 coordinates = (e0_2) obj;
        Intrinsics.checkNotNullParameter(coordinates, "it");
        if (!debugEnabled) {
            Logger2 logger = Loggers.NOP;
            String routeName = this.route.route;
            String size = SizeFormat.format(coordinates.a());
            float containerWidth = this.container.a();
            StringBuilder message = StringBuilders.concat("[SettingsPanel] layout route=", routeName, " size=", size, " widthDp=");
            message.append(this.widthDp);
            message.append(" container=");
            message.append(containerWidth);
            // The fraction text is fixed. It has to be kept in step by hand with the 0.3 factor
            // that SettingsPanelContent uses to size the panel.
            message.append("dp fraction=0.3 flatRows=true");
            logger.log(message.toString());
        }
        return Unit.INSTANCE;
    }
}
