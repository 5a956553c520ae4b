/*
 * Turns a list of subtitle tracks into ExternalSubtitleFile entries in a coroutine body that
 * finishes in a single invokeSuspend call, with no suspension point. invoke goes through create,
 * which builds a fresh instance holding the same fragment, track list and context, then runs
 * invokeSuspend on it. Each track from the fragment's normalizeSubtitleEncoding result is resolved
 * to a local file. File-scheme URIs are used in place; others are cached in the app cache
 * directory and rewritten as UTF-8. Tracks that fail are logged and left out, so the returned list
 * may be shorter than the input, or empty.
 */
package app.player.ui2;

import android.content.Context;

import app.coroutine2.SuspendLambdaBase;
import app.engine.ExternalSubtitleFile;
import app.engine.MediaFileCache;
import app.smb.EncodingDetector;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import core.Failure;
import core.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

import kotlin.ResultKt;

public final class ExternalSubtitleLoader extends SuspendLambdaBase implements Function2 {
    /**
     * Set by create from the scope it is given; invokeSuspend never reads it.
     */
    public Object scope;
    public final LocalVideoPlayerFragment fragment;
    public final List tracks;
    public final Context context;

    public ExternalSubtitleLoader(LocalVideoPlayerFragment localVideoPlayerFragment, List list, Context context, Continuation continuation) {
        super(2, continuation);
        this.fragment = localVideoPlayerFragment;
        this.tracks = list;
        this.context = context;
    }

    @Override // functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance through create rather than running this one, so state
        // such as scope is not shared between invocations.
        return ((ExternalSubtitleLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutine2.SuspendLambdaBase
    public final Continuation create(Object scope, Continuation continuation) {
        ExternalSubtitleLoader externalSubtitleLoader = new ExternalSubtitleLoader(this.fragment, this.tracks, this.context, continuation);
        externalSubtitleLoader.scope = scope;
        return externalSubtitleLoader;
    }

    @Override // app.coroutine2.SuspendLambdaBase
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LocalVideoPlayerFragment fragment = this.fragment;
        Iterable subtitles = fragment.normalizeSubtitleEncoding(this.tracks);
        Context context = this.context;
        ArrayList loaded = new ArrayList<>();
        // Each track gets its own try block, so an exception on one track drops only that track.
        // Because Throwable is caught, this includes an Error.
        for (SubtitleInfo subtitle : (Iterable<SubtitleInfo>) subtitles) {
            Object outcome;
            try {
                File file;
                if ("file".equals(subtitle.uri.getScheme())) {
                    String path = subtitle.uri.getPath();
                    // A file URI with no path counts as a failure for this track and is caught
                    // below, rather than building a File from null.
                    if (path == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    file = new File(path);
                } else {
                    // Remote subtitles are cached locally and converted to UTF-8
                    androidx.media3.datasource.i_2.a_2 dataSourceFactory = fragment.getDataSourceFactory();
                    File cacheDir = context.getCacheDir();
                    File cachedFile = MediaFileCache.cacheToFile(dataSourceFactory, subtitle.uri, subtitle.name, cacheDir);
                    File parentFile = cachedFile.getParentFile();
                    // The converted copy sits beside the cached file under a prefixed name. For
                    // example, cached file sub.ass gives utf8_sub.ass in the same folder.
                    String utf8Name = "utf8_" + cachedFile.getName();
                    file = EncodingDetector.convertToUtf8(cachedFile, new File(parentFile, utf8Name));
                }
                String language = subtitle.language;
                // The und fallback is used only in the track id; ExternalSubtitleFile still
                // receives the original language, which may be null.
                if (language == null) {
                    language = "und";
                }
                // For example, name ep1.srt with no language gives EXT:und:ep1.srt. Two tracks
                // with the same language and name get the same id.
                String trackId = "EXT:" + language + ":" + subtitle.name;
                String absolutePath = file.getAbsolutePath();
                outcome = new ExternalSubtitleFile(trackId, absolutePath, subtitle.name, subtitle.language);
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            Throwable error = Result.exceptionOrNull(outcome);
            if (error != null) {
                AppLog.tree.warn("[MpvTrack] external subtitle unavailable scheme=%s error=%s", subtitle.uri.getScheme(),
                        error.getClass().getSimpleName());
            }
            // Failures are mapped to null so the cast below succeeds and only successful entries
            // are added.
            if (outcome instanceof Failure) {
                outcome = null;
            }
            ExternalSubtitleFile subtitleFile = (ExternalSubtitleFile) outcome;
            if (subtitleFile != null) {
                loaded.add(subtitleFile);
            }
        }
        return loaded;
    }
}
