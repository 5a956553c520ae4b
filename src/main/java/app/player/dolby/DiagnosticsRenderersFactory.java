/*
 * Media3 renderer factory that keeps the default renderers for other track types but replaces the
 * video renderer list with a single DolbyVisionVideoRenderer. Every renderer it builds shares the
 * one DolbyVisionDiagnostics passed to the constructor. The decoder fallback flag, event handler
 * and event listener from the player are handed straight to that renderer.
 */
package app.player.dolby;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticsRenderersFactory extends DefaultRenderersFactory {
    public final DolbyVisionDiagnostics diagnostics;

    public DiagnosticsRenderersFactory(Context context, DolbyVisionDiagnostics diagnostics) {
        super(context);
        // A null diagnostics throws here, after the parent constructor has already run.
        Intrinsics.checkNotNullParameter(diagnostics, "diagnostics");
        this.diagnostics = diagnostics;
    }

    @Override
    public final void buildVideoRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, Handler eventHandler, VideoRendererEventListener eventListener, long allowedVideoJoiningTimeMs, ArrayList renderersList) {
        // Adds only this renderer, sharing one diagnostics instance; extensionRendererMode, the
        // codec selector and the joining time are ignored.
        renderersList.add(new DolbyVisionVideoRenderer(context, enableDecoderFallback, eventHandler, eventListener, this.diagnostics));
    }
}
