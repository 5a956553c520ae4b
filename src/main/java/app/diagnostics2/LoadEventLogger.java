package app.diagnostics2;

import androidx.media3.common.h1_2;
import androidx.media3.datasource.r_2;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.c_2;
import androidx.media3.exoplayer.source.a0_2;
import androidx.media3.exoplayer.source.g0_2;
import kotlin.jvm.internal.Intrinsics;
import app.log.Logger2;
import app.log.Loggers;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tags each load event with the attempt id that was current when that load started, so a load that
 * outlives its attempt still logs its own id.
 */
public final class LoadEventLogger implements AnalyticsListener {

    // Load task id to the attempt id that was current when the load started.
    public final ConcurrentHashMap attemptIds;

    public LoadEventLogger() {
        this.attemptIds = new ConcurrentHashMap<Long, String>();
    }

    @Override
    public final void C(final c_2 eventTime, final a0_2 loadEventInfo, final g0_2 mediaLoadData) {
        this.logEvent("completed", loadEventInfo, mediaLoadData, null, false);
    }

    @Override
    public final void K(final c_2 eventTime, final g0_2 mediaLoadData) {
        final h1_2 format = mediaLoadData.c;
        final Logger2 logger = Loggers.NOP;
        final Object[] array = new Object[8];
        array[0] = CallContext.currentRequestId;
        array[1] = mediaLoadData.b;
        array[2] = format != null ? format.n : null;
        array[3] = format != null ? format.k : null;
        array[4] = format != null ? format.u : -1;
        array[5] = format != null ? format.v : -1;
        array[6] = format != null ? format.F : -1;
        array[7] = format != null ? format.G : -1;
        logger.d2("event=MEDIA_FORMAT attempt=%s trackType=%d mime=%s codecs=%s size=%dx%d channels=%d sampleRate=%d", array);
    }

    @Override
    public final void R(final c_2 eventTime, final a0_2 loadEventInfo, final g0_2 mediaLoadData) {
        this.logEvent("canceled", loadEventInfo, mediaLoadData, null, false);
    }

    @Override
    public final void onLoadError(final c_2 eventTime, final a0_2 loadEventInfo, final g0_2 mediaLoadData, final IOException ex, final boolean b) {
        Intrinsics.checkNotNullParameter(ex, "error");
        this.logEvent("error", loadEventInfo, mediaLoadData, ex, b);
    }

    public final void logEvent(final String s, final a0_2 loadEventInfo, final g0_2 mediaLoadData, final IOException ex, final boolean b) {
        String currentRequestId;
        // Falls back to the current id when the start event was not seen or the mapping was
        // already removed.
        if ((currentRequestId = (String) this.attemptIds.get(loadEventInfo.a)) == null) {
            currentRequestId = CallContext.currentRequestId;
        }
        final Logger2 logger = Loggers.NOP;
        // An event with an exception logs at 5 and any other event at 4.
        final int priority = ex != null ? 5 : 4;
        final String uri = loadEventInfo.c.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        final String endpoint = LogRedactor.normalizeTarget(uri);
        final r_2 dataSpec = loadEventInfo.b;
        final h1_2 format = mediaLoadData.c;
        final String mime = format != null ? format.n : null;
        String errorName;
        if (ex != null) {
            errorName = ex.getClass().getSimpleName();
        }
        else {
            errorName = "none";
        }
        String message = null;
        if (ex != null) {
            message = ex.getMessage();
        }
        // A null message is redacted as an empty string. Redaction runs on the full text before
        // the 256 limit is applied.
        final String detail = kotlin.text.t_2.x1(256, LogRedactor.redact(message == null ? "" : message));
        final StringBuilder sb = new StringBuilder();
        sb.append("event=MEDIA_LOAD attempt=");
        sb.append(currentRequestId);
        sb.append(" task=");
        sb.append(loadEventInfo.a);
        sb.append(" stage=");
        sb.append(s);
        sb.append(" endpoint=");
        sb.append(endpoint);
        sb.append(" position=");
        sb.append(dataSpec.e);
        sb.append(" length=");
        sb.append(dataSpec.f);
        sb.append(" bytes=");
        sb.append(loadEventInfo.f);
        sb.append(" durationMs=");
        sb.append(loadEventInfo.e);
        sb.append(" dataType=");
        sb.append(mediaLoadData.a);
        sb.append(" trackType=");
        sb.append(mediaLoadData.b);
        sb.append(" mime=");
        sb.append(mime);
        sb.append(" canceled=");
        sb.append(b);
        sb.append(" error=");
        sb.append(errorName);
        sb.append(" detail=");
        sb.append(detail);
        logger.log(priority, sb.toString());
        // The attempt mapping is kept while a failed load may still be retried.
        if (!s.equals("completed") && !s.equals("canceled") && !b) {
            return;
        }
        // Boxed to Long so the key matches the one stored when the load started.
        this.attemptIds.remove(Long.valueOf(loadEventInfo.a));
    }

    @Override
    public final void s(final c_2 eventTime, final a0_2 loadEventInfo, final g0_2 mediaLoadData) {
        // Recorded before logging, so the started event already carries this attempt id.
        this.attemptIds.put(loadEventInfo.a, CallContext.currentRequestId);
        this.logEvent("started", loadEventInfo, mediaLoadData, null, false);
    }
}
