/*
 * Builds one DolbyVisionDiagnostics tied to the application context rather than the context passed
 * in, and exposes it as a final field.
 */
package app.player.dolby;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class DiagnosticsHolder {
    public final DolbyVisionDiagnostics diagnostics;

    public DiagnosticsHolder(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Throws when the context returns a null application context, before any diagnostics
        // object is created.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.diagnostics = new DolbyVisionDiagnostics(applicationContext);
        context.getApplicationContext();
    }
}
