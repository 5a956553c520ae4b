/*
 * Logs media loads and downstream format changes reported by the player as MEDIA_LOAD and
 * MEDIA_FORMAT lines tagged with a playback attempt id. onLoadStarted stores the current playback
 * id under the load's task id, and logLoad looks it up. This way later stages of that load keep
 * the attempt they began under, even after RequestContext.currentPlaybackId changes. Loads whose
 * start was not seen fall back to the current id. The entry is removed once the load completes or
 * is canceled, so the map holds only loads still running or retrying after an error.
 */
package app.httplog;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.t_2;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import logging.AppLog;
import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class MediaLoadLogger implements AnalyticsListener {
    /**
     * Maps task id, boxed as Long, to playback id; put, get and remove must all use Long keys, or
     * lookups miss.
     */
    public final ConcurrentHashMap attemptIds = new ConcurrentHashMap();


    @Override
    public final void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
        Format format = mediaLoadData.trackFormat;
        String str = format != null ? format.sampleMimeType : null;
        String str2 = format != null ? format.codecs : null;
        // Each numeric field is -1 when the load carries no track format.
        int i = format != null ? format.width : -1;
        int i2 = format != null ? format.height : -1;
        int i3 = format != null ? format.channelCount : -1;
        int i4 = format != null ? format.sampleRate : -1;

        Logger2 logger = AppLog.logger;
        String str3 = RequestContext.currentPlaybackId;
        // Format lines always use the current playback id, not the attempt recorded for a load.
        logger.logFormatted("event=MEDIA_FORMAT attempt=%s trackType=%d mime=%s codecs=%s size=%dx%d channels=%d sampleRate=%d", RequestContext.currentPlaybackId, mediaLoadData.trackType, str, str2, i, i2, i3, i4);
    }

    @Override
    public final void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // The id is recorded before logging, so the started line itself shows the stored attempt.
        this.attemptIds.put(loadEventInfo.loadTaskId, RequestContext.currentPlaybackId);
        logLoad("started", loadEventInfo, mediaLoadData, null, false);
    }

    @Override
    public final void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        logLoad("completed", loadEventInfo, mediaLoadData, null, false);
    }

    @Override
    public final void onLoadCanceled(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        logLoad("canceled", loadEventInfo, mediaLoadData, null, false);
    }

    @Override
    public final void onLoadError(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        Intrinsics.checkNotNullParameter(iOException, "error");
        logLoad("error", loadEventInfo, mediaLoadData, iOException, z);
    }

    public final void logLoad(String str, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {

        String str2 = (String) this.attemptIds.get(loadEventInfo.loadTaskId);
        // A task whose start was not recorded, or whose entry was already removed, gets the
        // current playback id.
        if (str2 == null) {
            str2 = RequestContext.currentPlaybackId;
        }
        Logger2 logger2 = AppLog.logger;
        // Only the error stage passes an exception, so only error lines log at level 5.
        int i = iOException != null ? 5 : 4;
        long j = loadEventInfo.loadTaskId;
        String sanitizeUrl = LogRedactor.sanitizeUrl(loadEventInfo.uri.toString());

        DataSpec dataSpec = loadEventInfo.dataSpec;
        long j2 = dataSpec.position;
        long j3 = dataSpec.length;
        long j4 = loadEventInfo.bytesLoaded;
        long j5 = loadEventInfo.loadDurationMs;
        int i2 = mediaLoadData.dataType;
        int i3 = mediaLoadData.trackType;
        Format format = mediaLoadData.trackFormat;
        String str3 = format != null ? format.sampleMimeType : null;
        String simpleName = iOException != null ? iOException.getClass().getSimpleName() : "none";
        // A null message becomes an empty string before redaction.
        String message = iOException != null ? iOException.getMessage() : null;
        String take = t_2.z1(256, LogRedactor.redact(message != null ? message : ""));

        StringBuilder builder = new StringBuilder("event=MEDIA_LOAD attempt=");
        builder.append(str2);
        builder.append(" task=");
        builder.append(j);
        builder.append(" stage=");
        builder.append(str);
        builder.append(" endpoint=");
        builder.append(sanitizeUrl);
        builder.append(" position=");
        builder.append(j2);
        builder.append(" length=");
        builder.append(j3);
        builder.append(" bytes=");
        builder.append(j4);
        builder.append(" durationMs=");
        builder.append(j5);
        builder.append(" dataType=");
        builder.append(i2);
        builder.append(" trackType=");
        builder.append(i3);
        builder.append(" mime=");
        // mime is appended as null when the track format is absent.
        builder.append(str3);
        builder.append(" canceled=");
        builder.append(z);
        builder.append(" error=");
        builder.append(simpleName);
        builder.append(" detail=");
        builder.append(take);
        logger2.log(i, builder.toString());
        // An error with the canceled flag false keeps the entry, so a retry under the same task id
        // still reports the original attempt.
        if (str.equals("completed") || str.equals("canceled") || z) {
            this.attemptIds.remove(Long.valueOf(loadEventInfo.loadTaskId));
        }
    }
}
