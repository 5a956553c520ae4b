/*
 * Creates one shared logger when the class loads. Its name is the AbstractLogMessage class name
 * cut before the first "Kt$", or otherwise before the first "$". The SLF4J logger is wrapped as
 * location-aware when it supports caller locations, and as location-ignorant otherwise.
 */
package app.connection;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import mu.KLogger;

import mu.internal.LocationAwareKLogger;
import mu.internal.LocationIgnorantKLogger;

import websocket.AbstractLogMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.spi.LocationAwareLogger;

public abstract class AppLog {
    public static final KLogger logger;

    static {
        String name = AbstractLogMessage.class.getName();
        // For a.FooKt$Bar the name becomes a.Foo; for a.Foo$Inner it becomes a.Foo.
        if (StringsKt.contains(name, "Kt$", false)) {
            name = StringsKt.substringBefore(name, "Kt$", name);
        } else if (StringsKt.contains(name, "$", false)) {
            name = StringsKt.substringBefore(name, "$", name);
        }
        Logger log = LoggerFactory.getLogger(name);
        Intrinsics.checkNotNullExpressionValue(log, "LoggerFactory.getLogger(name)");
        logger = log instanceof LocationAwareLogger
                ? new LocationAwareKLogger((LocationAwareLogger) log)
                : new LocationIgnorantKLogger(log);
    }
}
