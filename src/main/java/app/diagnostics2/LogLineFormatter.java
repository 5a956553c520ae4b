package app.diagnostics2;

import kotlin.jvm.functions.Function4;

/**
 * The formatter of FileLogTree: (priority, message, error, tag) to the text written after the
 * timestamp, level and tag, by MediaUtilsKt.formatLogMessage (redacted, truncated, with the
 * throwable chain).
 */
public final class LogLineFormatter implements Function4 {
    @Override
    public final Object invoke(Object priority, Object message, Object error, Object tag) {
        return app.media.MediaUtilsKt.formatLogMessage(((Integer) priority).intValue(), (String) message, (String) tag, (Throwable) error);
    }
}
