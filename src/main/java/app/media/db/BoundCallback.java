/*
 * Runs one of several callback bodies as a Kotlin Function1, choosing the body by caseIndex and
 * applying it to the invoke argument together with the stored target and payload. Depending on the
 * case, it confirms an MPV engine switch, opens a proxy stream session for a URL, records renderer
 * capability messages once each, or hands a new PlayerState or SessionServiceImpl to a listener.
 * Any other index forwards the argument to an observer at most once per pending change. All state
 * lives in the target and payload objects.
 */
package app.media.db;

import android.content.Context;
import android.net.Uri;


import app.auth.callback.ResultHandler;
import app.di.CompositeDataSourceFactory;
import app.module2.MpvBackend;
import app.module2.PlayerEngineSwitcher;
import app.module2.StreamProxy;
import app.module2.StreamProxySession;
import app.module2.UriMediaSource;
import app.player.dolby.DolbyVisionDiagnostics;
import app.player.dolby.DolbyVisionVideoRenderer;
import app.player.dolby.ExoPlayerOptions;
import app.player.dolby.PlayerState;
import app.player2.SwitchLambda;
import app.session.SessionOptions;
import app.session.SessionServiceImpl;
import app.media5.SingleLiveEvent;



import java.util.Locale;
import java.util.regex.Pattern;


import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/** Lambda bodies of several call sites, selected by {@link #caseIndex}. */
public final class BoundCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Indexes 13, 14, 22, 23 and 26 have their own branches; every other value runs the default
     * branch.
     */
    public final int caseIndex;
    public final Object payload;
    /**
     * Its type, like the payload's, depends on caseIndex, and a mismatch fails with
     * ClassCastException at the cast.
     */
    public final Object target;

    public BoundCallback(int caseIndex, Object target, Object payload) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.caseIndex) {
            case 13:
                PlayerEngineSwitcher switcher = (PlayerEngineSwitcher) this.target;
                MpvBackend confirmedBackend = (MpvBackend) this.payload;
                Integer dvProfile = (Integer) input;
                // A confirmation for a backend that is no longer the current player does nothing,
                // so a late callback cannot remount subtitles on the wrong engine.
                if (switcher.currentPlayer == confirmedBackend) {
                    timber.log.Timber.Forest engineLog = timber.log.Timber.Forest;
                    engineLog.tag("EngineSwitch");
                    engineLog.i("[EngineRoute] event=MPV_CONFIRM dvProfile=%s", dvProfile == null ? "unknown" : dvProfile);
                    switcher.mountedSubtitleIds.clear();
                    switcher.mountExternalSubtitles();
                    // Only profiles 7 and 8 start a handoff; for example, 8 gives the reason
                    // "CONFIRM_P8", while null or any other profile only logs and remounts.
                    if ((dvProfile != null && dvProfile.intValue() == 7) || (dvProfile != null && dvProfile.intValue() == 8)) {
                        switcher.beginHandoff("CONFIRM_P" + dvProfile, null);
                    }
                }
                return Unit.INSTANCE;
            case 14:
                final StreamProxy streamProxy = (StreamProxy) this.target;
                CompositeDataSourceFactory httpDataSourceConfig = (CompositeDataSourceFactory) this.payload;
                String url = (String) input;
                Intrinsics.checkNotNullParameter(url, "url");
                Uri parse = Uri.parse(url);
                Intrinsics.checkNotNull(parse);
                UriMediaSource mediaSource = new UriMediaSource(httpDataSourceConfig, parse, httpDataSourceConfig.requestSnapshot);
                String lastPathSegment = parse.getLastPathSegment();
                // The text after the last dot is taken, with "" when there is no dot; for
                // "/v/movie.MKV" this yields "MKV".
                String extension = lastPathSegment != null ? kotlin.text.StringsKt.substringAfterLast(lastPathSegment, '.', "") : null;
                // Starting the server, making the id and storing the session happen under the
                // proxy's lock, so concurrent calls on one proxy do not interleave.
                synchronized (streamProxy) {
                    streamProxy.startServer();
                    byte[] bytes = new byte[16];
                    streamProxy.random.nextBytes(bytes);
                    // The 16 random bytes are joined with no separator through SwitchLambda(25),
                    // and a limit of -1 means no truncation.
                    String sessionId = kotlin.collections.ArraysKt.joinToString(bytes, "", "", "", -1, "...", new SwitchLambda(25));
                    if (extension != null) {
                        String lowerCase = extension.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        // The extension must be one to five lowercase letters or digits: "mkv" and
                        // "m3u8" pass, while "mpeg-ts" or "" become "bin".
                        Pattern compile = Pattern.compile("[a-z0-9]{1,5}");
                        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                        if (!compile.matcher(lowerCase).matches()) {
                            lowerCase = "bin";
                        }
                        extension = lowerCase;
                    } else {
                        extension = "bin";
                    }
                    StreamProxySession streamProxySession = new StreamProxySession(streamProxy, sessionId, mediaSource, extension);
                    // The session is registered under its id; an equal id would replace the
                    // earlier entry.
                    streamProxy.streams.put(sessionId, streamProxySession);
                    timber.log.Timber.Forest proxyLog = timber.log.Timber.Forest;
                    proxyLog.tag("StreamProxy");
                    proxyLog.i("[StreamProxy] event=SESSION_START upstream=%s ext=%s port=%d", mediaSource.sourceType, extension, streamProxy.port);
                    return streamProxySession;
                }
            case 22:
                DolbyVisionVideoRenderer dolbyVisionVideoRenderer = (DolbyVisionVideoRenderer) this.target;
                androidx.media3.common.Format format = (androidx.media3.common.Format) this.payload;
                String detail = (String) input;
                Intrinsics.checkNotNullParameter(detail, "detail");
                DolbyVisionDiagnostics diagnostics = dolbyVisionVideoRenderer.diagnostics;
                synchronized (diagnostics) {
                    Intrinsics.checkNotNullParameter(format, "format");
                    // The key pairs the format's hash code with the detail, so formats with equal
                    // hash codes share keys.
                    String str2 = format.hashCode() + ":" + detail;
                    // Set.add returns false for a known key, so each message is logged once; past
                    // 256 entries the whole set is cleared, after which old messages can be logged
                    // again.
                    if (diagnostics.displayLog.add(str2)) {
                        if (diagnostics.displayLog.size() > 256) {
                            diagnostics.displayLog.clear();
                        }
                        diagnostics.logEvent("CAPABILITY", "formatKey=" + format.hashCode() + " " + detail, false);
                    }
                }
                return Unit.INSTANCE;
            case 23:
                ResultHandler.Listener playbackPlugin = (ResultHandler.Listener) input;
                Intrinsics.checkNotNullParameter(playbackPlugin, "$this$playbackPlugin");
                // A PlayerState built from the Context target and the options payload goes to the
                // listener's onError.
                playbackPlugin.onError(new PlayerState((Context) this.target, (ExoPlayerOptions) this.payload));
                return Unit.INSTANCE;
            default:
                SingleLiveEvent liveEvent = (SingleLiveEvent) this.target;
                Object observer = this.payload;
                // compareAndSet consumes the flag, so only the first call after it becomes true
                // reaches the observer; later calls drop their input until it is set again.
                if (liveEvent.changed.compareAndSet(true, false)) {
                    ((androidx.lifecycle.Observer) observer).onChanged(input);
                }
                return Unit.INSTANCE;
            case 26:
                ResultHandler.Listener runner = (ResultHandler.Listener) input;
                Intrinsics.checkNotNullParameter(runner, "$this$playbackPlugin");
                // The listener's onCancel receives a SessionServiceImpl built from the Context
                // target and the session options payload.
                runner.onCancel(new SessionServiceImpl((Context) this.target, (SessionOptions) this.payload));
                return Unit.INSTANCE;
        }
    }

}
