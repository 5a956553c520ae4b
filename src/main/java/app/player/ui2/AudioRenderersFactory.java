/*
 * Renderer factory that logs the audio renderers it builds and supplies its own video renderer. In
 * c, the caller's extension mode is replaced by 1 before the parent fills out, then a filtered
 * copy of out is logged with a fixed diagnostic tag. In d, the only renderer added is a
 * DolbyVisionVideoRenderer wired to sinkConfig.sink, with the parent's version not called.
 */
package app.player.ui2;

import android.content.Context;
import android.os.Handler;

import app.playback3.DolbyVisionVideoRenderer;
import app.playback.PlaybackComponents;
import app.scraper.ScrapeLambda;

import java.util.ArrayList;

public final class AudioRenderersFactory extends androidx.media3.exoplayer.t_2 {
    public final PlaybackComponents sinkConfig;

    public AudioRenderersFactory(Context context, PlaybackComponents sinkConfig) {
        super(context);
        this.sinkConfig = sinkConfig;
    }

    @Override
    public final void c(Context context, int extensionRendererMode, boolean enableDecoderFallback,
                     androidx.media3.exoplayer.audio.s0_2 audioSink, Handler eventHandler,
                     androidx.media3.exoplayer.j0_2 audioRendererEventListener, ArrayList out) {
        // extensionRendererMode is ignored and 1 is passed up, so the parent builds with that mode
        // regardless of the caller's choice.
        super.c(context, 1, enableDecoderFallback, audioSink, eventHandler, audioRendererEventListener, out);
        pw.a_2 l = pw.c_2.a;
        // The filtered renderers go into a separate list, so out itself is left as the parent
        // filled it.
        ArrayList audioRenderers = new ArrayList<>();
        for (Object o : out) {
            Object it = o;
            if (((androidx.media3.exoplayer.f2_2) it).k() == 1) {
                audioRenderers.add(it);
            }
        }
        l.f("[AudioDiag] hardwarePreferred=true audioExtensionFallback=true renderers=%s",
                kotlin.collections.s_2.a0(audioRenderers, null, null, null, new ScrapeLambda(15), 31));
    }

    @Override
    public final void d(Context context, int extensionRendererMode, boolean enableDecoderFallback,
                     Handler eventHandler, androidx.media3.exoplayer.j0_2 audioRendererEventListener, ArrayList out) {
        // super.d is not called, so out gains only this renderer from this method.
        out.add(new DolbyVisionVideoRenderer(
                context, enableDecoderFallback, eventHandler,
                audioRendererEventListener, this.sinkConfig.sink));
    }
}
