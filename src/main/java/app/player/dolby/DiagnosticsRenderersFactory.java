package app.player.dolby;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.j0_2;
import androidx.media3.exoplayer.t_2;

import java.util.ArrayList;

import support.NullChecks;

public final class DiagnosticsRenderersFactory extends t_2 {
    public final DolbyVisionDiagnostics diagnostics;

    public DiagnosticsRenderersFactory(Context context, DolbyVisionDiagnostics diagnostics) {
        super(context);
        // A null diagnostics throws before the factory can be used.
        NullChecks.checkParameter("diagnostics", diagnostics);
        this.diagnostics = diagnostics;
    }

    @Override
    public final void d(Context context, int extensionRendererMode, boolean enableDecoderFallback, Handler eventHandler, j0_2 eventListener, ArrayList renderersList) {
        // Adds only this renderer, sharing one diagnostics instance; extensionRendererMode is
        // ignored.
        renderersList.add(new DolbyVisionVideoRenderer(context, enableDecoderFallback, eventHandler, eventListener, this.diagnostics));
    }
}
