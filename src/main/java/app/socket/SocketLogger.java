/*
 * Creates one shared Logger2 at class load. It adjusts LazyLogMessage's class name, asks SLF4J's
 * LoggerFactory for that logger, and wraps it in the location-aware adapter when it implements
 * LocationAwareLogger, or in the plain adapter otherwise.
 */
package app.socket;

import adapters.LocationAwareLoggerAdapter;
import adapters.Slf4jLoggerAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import logging.Logger2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.spi.LocationAwareLogger;

public abstract class SocketLogger {
    public static final Logger2 LOG;

    static {
        Logger2 logger;
        String name = LazyLogMessage.class.getName();
        // Kt$ is tested before plain $ because any name with Kt$ also contains $.
        if (StringsKt.J0(name, "Kt$", false)) {
            name = StringsKt.u1(name, "Kt$", name);
        } else if (StringsKt.J0(name, "$", false)) {
            name = StringsKt.u1(name, "$", name);
        }
        Logger logger2 = LoggerFactory.getLogger(name);
        Intrinsics.checkNotNullExpressionValue(logger2, "LoggerFactory.getLogger(name)");
        if (logger2 instanceof LocationAwareLogger) {
            logger = new LocationAwareLoggerAdapter((LocationAwareLogger) logger2);
        } else {
            logger = new Slf4jLoggerAdapter(logger2);
        }
        LOG = logger;
    }
}
