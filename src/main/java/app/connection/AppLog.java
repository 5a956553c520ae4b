package app.connection;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import logger.KLogger;

import loggeradapters.LocationAwareLoggerAdapter;
import loggeradapters.PlainLoggerAdapter;

import websocket.AbstractLogMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.spi.LocationAwareLogger;

public abstract class AppLog {
    public static final KLogger logger;

    static {
        String name = AbstractLogMessage.class.getName();
        // "Kt$" is tested before "$" because every name containing "Kt$" also contains "$".
        if (StringsKt.contains(name, "Kt$", false)) {
            name = StringsKt.w1(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.w1(name, "$", name);
        }
        Logger log = LoggerFactory.getLogger(name);
        Intrinsics.checkNotNullExpressionValue(log, "LoggerFactory.getLogger(name)");
        // Location-aware SLF4J loggers get their own adapter; any other Logger is wrapped in the
        // plain one.
        logger = log instanceof LocationAwareLogger
                ? new LocationAwareLoggerAdapter((LocationAwareLogger) log)
                : new PlainLoggerAdapter(log);
    }
}
