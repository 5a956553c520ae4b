package app.player2;

import android.content.Context;
import android.os.Handler;

import app.media.db.MediaQueryLambda;
import app.player.dolby.DiagnosticsHolder;
import app.player.dolby.DolbyVisionVideoRenderer;

import java.util.ArrayList;
import timber.log.Timber;

/**
 * Renderer factory that logs the audio renderers it builds and supplies a Dolby Vision video
 * renderer wired to the diagnostics detector.
 */
public final class AudioDiagRendererFactory extends androidx.media3.exoplayer.t_2 {
    public final DiagnosticsHolder controller;

    public AudioDiagRendererFactory(Context context, DiagnosticsHolder diagnosticsHolder) {
        super(context);
        this.controller = diagnosticsHolder;
    }

    @Override
    public final void c(Context context, int i, boolean z, androidx.media3.exoplayer.audio.s0_2 audioSink, Handler handler, androidx.media3.exoplayer.j0_2 listener, ArrayList arrayList) {
        // Audio renderers are always built in mode 1, as the log line below reports.
        super.c(context, 1, z, audioSink, handler, listener, arrayList);
        Timber.Forest logger = Timber.Forest;
        // Only renderers of track type 1 are listed.
        ArrayList audioRenderers = new ArrayList<>();
        for (Object renderer : arrayList) {
            // In Media3, track type 1 is audio, so the log lists audio renderers only.
            if (((androidx.media3.exoplayer.f2_2) renderer).k() == 1) {
                audioRenderers.add(renderer);
            }
        }
        logger.i("[AudioDiag] hardwarePreferred=true audioExtensionFallback=true renderers=%s",
                kotlin.collections.r_2.a0(audioRenderers, null, null, null, new MediaQueryLambda(28), 31));
    }

    @Override
    public final void d(Context context, int i, boolean z, Handler handler, androidx.media3.exoplayer.j0_2 listener, ArrayList arrayList) {
        // Only this renderer is added; the superclass video renderers are never built here.
        arrayList.add(new DolbyVisionVideoRenderer(context, z, handler, listener, this.controller.detector));
    }
}
