/*
 * Runs as a coroutine body that turns the fragment's external subtitle entries into local subtitle
 * files the player can load. It first passes the entries through the fragment's
 * normalizeSubtitleFiles. A file URI is used in place by its path. Any other URI is downloaded
 * into the app cache and copied to a UTF-8 sibling file. Each file that is built becomes an
 * ExternalSubtitleFile keyed by a synthetic track id. An error on one entry is caught, logged and
 * skipped, so the other entries are still processed. The list is returned without suspending.
 */
package app.player2;

import android.content.Context;
import android.net.Uri;

import app.log.Loggers;
import app.module2.ExternalSubtitleFile;
import app.module2.SubtitleDownloader;
import app.subtitle.CharsetUtils;
import app.util2.AppUtils;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class ExternalSubtitleLoader extends ij.j_2 implements uj.p_2 {
    public final Context $appContext;
    public final List<SubtitleInfo> $externalSubtitles;
    /**
     * Holds the object passed to create; invokeSuspend reads it back as the coroutine scope.
     */
    public Object L$0;
    public final LocalVideoPlayerFragment this$0;

    public ExternalSubtitleLoader(LocalVideoPlayerFragment localVideoPlayerFragment, List<SubtitleInfo> list, Context context, gj.d_2 continuation) {
        super(2, continuation);
        this.this$0 = localVideoPlayerFragment;
        this.$externalSubtitles = list;
        this.$appContext = context;
    }

    @Override
    public final gj.d_2 create(Object obj, gj.d_2 continuation) {
        // Every create call builds a fresh instance that carries the same fragment, list and
        // context, so one run cannot leak loop state into another.
        ExternalSubtitleLoader externalSubtitleLoader = new ExternalSubtitleLoader(this.this$0, this.$externalSubtitles, this.$appContext, continuation);
        externalSubtitleLoader.L$0 = obj;
        return externalSubtitleLoader;
    }

    @Override
    public final Object C(Object obj, Object continuation) {
        // The two-argument entry point casts its first argument to the scope, builds a new
        // instance and runs the body at once with Unit.
        return ((ExternalSubtitleLoader) create((wm.f0_2) obj, (gj.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wm.f0_2 coroutineScope = (wm.f0_2) this.L$0;
        hj.a_2 coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailed(obj);
        LocalVideoPlayerFragment.Companion scope = LocalVideoPlayerFragment.Companion;
        // The loop walks the normalized result, not the raw $externalSubtitles, so any filtering
        // or reordering done by the fragment applies here.
        Iterable subtitles = this.this$0.normalizeSubtitleFiles(this.$externalSubtitles);
        final Context context = this.$appContext;
        ArrayList arrayList = new ArrayList();
        Iterator it = subtitles.iterator();
        while (it.hasNext()) {
            SubtitleInfo subtitleInfo = (SubtitleInfo) it.next();
            Object result;
            try {
                File file;
                // Intrinsics.areEqual tolerates a null scheme, so a URI with no scheme takes the
                // download branch rather than the local-file branch.
                if (Intrinsics.areEqual(subtitleInfo.uri.getScheme(), "file")) {
                    String path = subtitleInfo.uri.getPath();
                    // A file URI without a path throws here; the catch below turns that into a
                    // skipped entry.
                    if (path == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    file = new File(path);
                } else {
                    // Remote subtitles are downloaded into the cache and re-encoded as UTF-8.
                    androidx.media3.datasource.i_2.a_2 factory = this.this$0.getCacheDataSourceFactory();
                    Uri uri = subtitleInfo.uri;
                    String name = subtitleInfo.name;
                    File cacheDir = context.getCacheDir();
                    Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
                    File download = SubtitleDownloader.download(factory, uri, name, cacheDir);
                    Set set = CharsetUtils.commonChars;
                    File parentFile = download.getParentFile();
                    StringBuilder sb = new StringBuilder("utf8_");
                    sb.append(download.getName());
                    // The registered file is the UTF-8 copy, for example cache/x/foo.srt copied to
                    // cache/x/utf8_foo.srt in the same directory, and not the raw download.
                    file = CharsetUtils.copyAsUtf8(download, new File(parentFile, sb.toString()));
                }
                String lang = subtitleInfo.lang;
                // The "und" fallback is used only inside the track id; the ExternalSubtitleFile
                // still receives the original, possibly null, lang.
                if (lang == null) {
                    lang = "und";
                }
                StringBuilder sb2 = new StringBuilder("EXT:");
                sb2.append(lang);
                sb2.append(':');
                sb2.append(subtitleInfo.name);
                // For example, lang "en" and name "movie.srt" give "EXT:en:movie.srt", and a null
                // lang gives "EXT:und:movie.srt"; two entries with the same lang and name produce
                // the same id.
                String trackId = sb2.toString();
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                result = new ExternalSubtitleFile(trackId, absolutePath, subtitleInfo.name, subtitleInfo.lang);
            } catch (Throwable th) {
                result = AppUtils.createFailure(th);
            }
            Throwable failure = aj.j0_2.a(result);
            if (failure != null) {
                // The log records only the URI scheme and the exception class name, not the URI,
                // the path or the message.
                Loggers.instance.warn("[MpvTrack] external subtitle unavailable scheme=%s error=%s", subtitleInfo.uri.getScheme(), failure.getClass().getSimpleName());
            }
            if (result instanceof aj.i0_2) {
                result = null;
            }
            ExternalSubtitleFile externalSubtitleFile = (ExternalSubtitleFile) result;
            // Only ExternalSubtitleFile results are added, so the returned list can be shorter
            // than the input or empty.
            if (externalSubtitleFile != null) {
                arrayList.add(externalSubtitleFile);
            }
        }
        return arrayList;
    }
}
