/*
 * Function1 with two uses, chosen by constructor. Kind 0 applies an enabled flag to a
 * BackHandlerController's callback and dispatcher. It then returns a DisposableHandler that
 * disables both again. Kind 1 configures a TranscodingProfileBuilder for HLS video streaming in a
 * ts container, with video codecs chosen by a flag and audio codecs taken from a string array.
 */
package app.ui;

import androidx.activity.c0_2;
import androidx.activity.w_2;

import kotlin.Unit;
import app.disposables.LifecycleEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.jellyfin.sdk.model.api.DlnaProfileType;
import org.jellyfin.sdk.model.api.EncodingContext;
import org.jellyfin.sdk.model.api.MediaStreamProtocol;
import org.jellyfin.sdk.model.deviceprofile.TranscodingProfileBuilder;

public final class TranscodingProfileAction implements Function1 {

    public final int kind;

    public final Object target;

    public final boolean enabled;

    /**
     * Kind 0 constructor: target is the controller and enabled is the state applied to it.
     */
    public TranscodingProfileAction(BackHandlerController backHandlerController, boolean enabled) {
        this.kind = 0;
        this.target = backHandlerController;
        this.enabled = enabled;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                BackHandlerController backHandlerController = (BackHandlerController) this.target;
                LifecycleEntry lifecycleEntry = (LifecycleEntry) argument;
                c0_2 backCallback = backHandlerController.backCallback;
                boolean isEnabled = this.enabled;
                // The callback and the dispatcher get the same flag, so they stay in step; the
                // returned handler sets both back to false on dispose.
                backCallback.e(isEnabled);
                w_2 dispatcher = backHandlerController.dispatcher;
                dispatcher.g(isEnabled);
                return new DisposableHandler(lifecycleEntry, backHandlerController);
            default:
                TranscodingProfileBuilder builder = (TranscodingProfileBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$transcodingProfile");
                builder.setType(DlnaProfileType.VIDEO);
                builder.setContext(EncodingContext.STREAMING);
                builder.setContainer("ts");
                builder.setProtocol(MediaStreamProtocol.HLS);
                boolean hevcSupported = this.enabled;
                Object codecs = this.target;
                // When allowed, hevc is requested before h264; otherwise only h264 is offered.
                if (hevcSupported) {
                    builder.videoCodec("hevc");
                }
                builder.videoCodec("h264");
                String[] audioCodecs = (String[]) codecs;
                // Passes a copy of the array as the varargs, so the builder never holds the
                // caller's array.
                builder.audioCodec(Arrays.copyOf(audioCodecs, audioCodecs.length));
                builder.setCopyTimestamps(false);
                builder.setEnableSubtitlesInManifest(true);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 1 constructor: target holds the audio codec array, and enabled says whether hevc is
     * offered.
     */
    public TranscodingProfileAction(boolean enabled, String[] audioCodecs) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = audioCodecs;
    }
}
