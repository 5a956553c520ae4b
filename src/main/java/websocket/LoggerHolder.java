/*
 * Builds one shared logger in a static initializer that runs once, when the class is first used,
 * and names it after AbstractLogMessage.
 */
package websocket;

import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.spi.LocationAwareLogger;

import tn.b_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoggerHolder {
    public static final b_2 logger;

    static {
        // Cut the facade or nested-class suffix off the class name.
        String name = AbstractLogMessage.class.getName();
        if (StringsKt.L0(name, "Kt$", false)) {
            name = StringsKt.w1(name, "Kt$", name);
        } else if (StringsKt.L0(name, "$", false)) {
            name = StringsKt.w1(name, "$", name);
        }
        Logger logger2 = LoggerFactory.getLogger(name);
        Intrinsics.checkNotNullExpressionValue(logger2, "LoggerFactory.getLogger(name)");
        // SLF4J location-aware loggers get the un.a_2 wrapper, which takes the LocationAwareLogger
        // type; all other loggers are wrapped by un.b_2.
        logger = logger2 instanceof LocationAwareLogger ? new un.a_2((LocationAwareLogger) logger2) : new un.b_2(logger2);
    }
}
