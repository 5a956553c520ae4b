/*
 * Media3 analytics listener that writes one key=value line through Timber for each load lifecycle
 * event and each downstream format change. onLoadStarted records the request id current at that
 * moment under the load task id, and logEvent reads it back, so later events of the same task keep
 * that attempt id even after CallContext.currentRequestId changes. The entry is removed once the
 * load completes, is canceled, or fails with the canceled flag set.
 */
package app.diagnostics2;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public final class LoadEventLogger implements AnalyticsListener {

    // Load task id to the attempt id that was current when the load started.
    public final ConcurrentHashMap attemptIds;

    public LoadEventLogger() {
        this.attemptIds = new ConcurrentHashMap<Long, String>();
    }

    @Override
    public final void onLoadCompleted(final AnalyticsListener.EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        this.logEvent("completed", loadEventInfo, mediaLoadData, null, false);
    }

    @Override
    public final void onDownstreamFormatChanged(final AnalyticsListener.EventTime eventTime, final MediaLoadData mediaLoadData) {
        // Uses the global request id rather than the per-task map, because this event carries no
        // load task id; missing format fields are logged as null or -1.
        final Format format = mediaLoadData.trackFormat;
        final Timber.Forest logger = Timber.Forest;
        final Object[] array = new Object[8];
        array[0] = CallContext.currentRequestId;
        array[1] = mediaLoadData.trackType;
        array[2] = format != null ? format.sampleMimeType : null;
        array[3] = format != null ? format.codecs : null;
        array[4] = format != null ? format.width : -1;
        array[5] = format != null ? format.height : -1;
        array[6] = format != null ? format.channelCount : -1;
        array[7] = format != null ? format.sampleRate : -1;
        // Logged at debug priority 3, which is below the threshold of 4 that DiagnosticLogger
        // reports as loggable.
        logger.d("event=MEDIA_FORMAT attempt=%s trackType=%d mime=%s codecs=%s size=%dx%d channels=%d sampleRate=%d", array);
    }

    @Override
    public final void onLoadCanceled(final AnalyticsListener.EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        this.logEvent("canceled", loadEventInfo, mediaLoadData, null, false);
    }

    @Override
    public final void onLoadError(final AnalyticsListener.EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException ex, final boolean b) {
        Intrinsics.checkNotNullParameter(ex, "error");
        // The last argument is the listener's canceled flag, and logEvent uses it to decide
        // whether the task's attempt entry is dropped.
        this.logEvent("error", loadEventInfo, mediaLoadData, ex, b);
    }

    public final void logEvent(final String s, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException ex, final boolean b) {
        String currentRequestId;
        // Falls back to the current global id when no start was recorded for this task.
        if ((currentRequestId = (String) this.attemptIds.get(loadEventInfo.loadTaskId)) == null) {
            currentRequestId = CallContext.currentRequestId;
        }
        final Timber.Forest logger = Timber.Forest;
        // Errors log at priority 5 and every other stage at 4, so in DiagnosticLogger errors skip
        // the queue while the other stages are queued.
        final int priority = ex != null ? 5 : 4;
        final String uri = loadEventInfo.uri.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        // The raw URI passes through LogRedactor.normalizeTarget before it appears in the line.
        final String endpoint = LogRedactor.normalizeTarget(uri);
        final DataSpec dataSpec = loadEventInfo.dataSpec;
        final Format format = mediaLoadData.trackFormat;
        final String mime = format != null ? format.sampleMimeType : null;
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
        // A null message becomes empty, and the redacted text is cut to 256 characters, so a
        // 300-character result keeps only its first 256.
        final String detail = kotlin.text.StringsKt.take(LogRedactor.redact(message == null ? "" : message), 256);
        final StringBuilder sb = new StringBuilder();
        sb.append("event=MEDIA_LOAD attempt=");
        sb.append(currentRequestId);
        sb.append(" task=");
        sb.append(loadEventInfo.loadTaskId);
        sb.append(" stage=");
        sb.append(s);
        sb.append(" endpoint=");
        sb.append(endpoint);
        sb.append(" position=");
        sb.append(dataSpec.position);
        sb.append(" length=");
        sb.append(dataSpec.length);
        sb.append(" bytes=");
        sb.append(loadEventInfo.bytesLoaded);
        sb.append(" durationMs=");
        sb.append(loadEventInfo.loadDurationMs);
        sb.append(" dataType=");
        sb.append(mediaLoadData.dataType);
        sb.append(" trackType=");
        sb.append(mediaLoadData.trackType);
        sb.append(" mime=");
        sb.append(mime);
        sb.append(" canceled=");
        sb.append(b);
        sb.append(" error=");
        sb.append(errorName);
        sb.append(" detail=");
        sb.append(detail);
        logger.log(priority, sb.toString(), new Object[0]);
        // The attempt mapping is kept while a failed load may still be retried.
        if (!s.equals("completed") && !s.equals("canceled") && !b) {
            // A non-canceled error returns here and keeps its entry; "started" also returns here,
            // while "completed", "canceled" or a canceled error fall through to removal.
            return;
        }
        this.attemptIds.remove(Long.valueOf(loadEventInfo.loadTaskId));
    }

    @Override
    public final void onLoadStarted(final AnalyticsListener.EventTime eventTime, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {
        // Stored before logging so the "started" line already finds its own entry; a repeated task
        // id overwrites the earlier attempt.
        this.attemptIds.put(loadEventInfo.loadTaskId, CallContext.currentRequestId);
        this.logEvent("started", loadEventInfo, mediaLoadData, null, false);
    }
}
