/*
 * Creates one shared logger when the class loads, choosing between two wrappers depending on
 * whether the SLF4J logger supports location-aware logging.
 */
package app.socket2;

import kotlin.text.StringsKt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.spi.LocationAwareLogger;
import app.socket.LazyLogMessage;
import kotlin.jvm.internal.Intrinsics;

public abstract class SocketLogHolder {
    public static final un.b_2 LOG;

    static {
        // Logger name is derived from the enclosing class of the marker class
        String name = LazyLogMessage.class.getName();
        if (StringsKt.J0(name, "Kt$", false)) {
            name = StringsKt.u1(name, "Kt$", name);
        } else if (StringsKt.J0(name, "$", false)) {
            name = StringsKt.u1(name, "$", name);
        }
        Logger logger = LoggerFactory.getLogger(name);
        Intrinsics.checkNotNullExpressionValue(logger, "LoggerFactory.getLogger(name)");
        // Loggers implementing LocationAwareLogger go to vn.a_2 and any other logger to vn.b_2;
        // each branch assigns LOG once, as a final static field requires.
        if (logger instanceof LocationAwareLogger) {
            LOG = new vn.a_2((LocationAwareLogger) logger);
        } else {
            LOG = new vn.b_2(logger);
        }
    }
}
