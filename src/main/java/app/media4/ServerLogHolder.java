/*
 * Builds one shared Logger2 in a static initializer. It starts from LazyLogMessage's class name,
 * rewrites it through StringsKt calls keyed on "Kt$" or, failing that, "$", then asks SLF4J for a
 * logger with that name.
 */
package app.media4;

import app.socket.LazyLogMessage;
import kotlin.text.StringsKt;
import logging.Logger2;
import loggingimpl.LocationAwareAdapter;
import loggingimpl.LoggerAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.spi.LocationAwareLogger;
import runtime.Checks;

public abstract class ServerLogHolder {
	public static final Logger2 log;

	static {
		var name = LazyLogMessage.class.getName();

		if (StringsKt.J0(name, "Kt$", false)) {
			name = StringsKt.u1(name, "Kt$", name);
		} else if (StringsKt.J0(name, "$", false)) {
			name = StringsKt.u1(name, "$", name);
		}

		Object obj = LoggerFactory.getLogger(name);
		String msg = "LoggerFactory.getLogger(name)";
		Checks.checkExpressionNotNull(msg, obj);
		// A LocationAwareLogger gets the location-aware adapter; any other result is cast to
		// Logger and wrapped in the plain adapter.
		log = obj instanceof LocationAwareLogger ? new LocationAwareAdapter((LocationAwareLogger)obj) : new LoggerAdapter((Logger)obj);
	}
}
