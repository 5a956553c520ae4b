/*
 * Renderer factory for ExoPlayer. It builds the default audio renderers, logs the names of those
 * with audio track type, and adds a single DolbyVisionVideoRenderer wired to the holder's
 * diagnostics in place of the default video renderers.
 */
package app.player2;

import android.content.Context;
import android.os.Handler;


import app.player.dolby.DiagnosticsHolder;
import app.player.dolby.DolbyVisionVideoRenderer;

import java.util.ArrayList;
import timber.log.Timber;

public final class AudioDiagRendererFactory extends androidx.media3.exoplayer.DefaultRenderersFactory {
    public final DiagnosticsHolder controller;

    public AudioDiagRendererFactory(Context context, DiagnosticsHolder diagnosticsHolder) {
        super(context);
        this.controller = diagnosticsHolder;
    }

    /**
     * The incoming extension mode i is replaced by 1 only for the audio call. arrayList is the
     * shared output list that collects the renderers.
     */
    @Override
    public final void buildAudioRenderers(Context context, int i, androidx.media3.exoplayer.mediacodec.MediaCodecSelector codecSelector, boolean z, androidx.media3.exoplayer.audio.AudioSink audioSink, Handler handler, androidx.media3.exoplayer.audio.AudioRendererEventListener listener, ArrayList arrayList) {
        // Audio renderers are always built in mode 1, as the log line below reports.
        super.buildAudioRenderers(context, 1, codecSelector, z, audioSink, handler, listener, arrayList);
        Timber.Forest logger = Timber.Forest;
        // Only renderers of track type 1 are listed.
        ArrayList audioRenderers = new ArrayList<>();
        // arrayList may already hold renderers added earlier, so only those whose track type is 1
        // (audio in media3) are named in the log.
        for (Object renderer : arrayList) {
            if (((androidx.media3.exoplayer.Renderer) renderer).getTrackType() == 1) {
                audioRenderers.add(renderer);
            }
        }
        // A limit of -1 means joinToString never truncates, so every audio renderer name appears.
        logger.i("[AudioDiag] hardwarePreferred=true audioExtensionFallback=true renderers=%s",
                kotlin.collections.CollectionsKt.joinToString(audioRenderers, ", ", "", "", -1, "...", renderer -> ((androidx.media3.exoplayer.Renderer) renderer).getName()));
    }

    @Override
    public final void buildVideoRenderers(Context context, int i, androidx.media3.exoplayer.mediacodec.MediaCodecSelector codecSelector, boolean z, Handler handler, androidx.media3.exoplayer.video.VideoRendererEventListener listener, long allowedVideoJoiningTimeMs, ArrayList arrayList) {
        // super is not called here, so the video list gains only this one renderer from this
        // factory, built with the holder's diagnostics.
        arrayList.add(new DolbyVisionVideoRenderer(context, z, handler, listener, this.controller.diagnostics));
    }
}
