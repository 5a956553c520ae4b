/*
 * Turns an item's backdrops or a collection of image URLs into a set of normalized URLs, loads
 * them in the background and rotates which one is shown. setItemBackdrops builds URLs from the
 * item's own and parent backdrops and hands them to setBackgroundUrls. That method trims, rewrites
 * and deduplicates them before loadBackgrounds starts a LoadBackgroundsTask. updateBackground
 * publishes the entry at currentIndex to currentBackground and schedules a BackgroundRotationTask,
 * keeping switches at least FADE_DURATION apart. Before loadJob or rotationJob is replaced, the
 * previous job receives q(null).
 */
package app.background2;

import app.settings.PlaybackSettings;

import android.content.Context;
import android.util.DisplayMetrics;

import bn.q_2;

import dn.d_2;

import websocket.f_2;

import kotlin.coroutines.CoroutineContext;

import image.ImageEntry;
import image.ImageSource;

import imageurl.ImageUrls;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.e0_2;
import kotlin.collections.s_2;
import kotlin.collections.t_2;
import kotlin.collections.x_2;
import kotlin.text.a0_2;
import kotlin.time.c_2;
import kotlin.time.e_2;
import kotlin.time.g_2;

import o7.m_2;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.ImageType;

import tasks.BackgroundRotationTask;

import vm.b2_2;
import vm.i0_2;
import vm.j2_2;
import vm.l2_2;
import vm.w0_2;

import ym.j1_2;
import ym.n_2;
import timber.log.Timber;

public final class BackgroundService {
    /**
     * Wait between rotations, 60 seconds; used only when more than one background is loaded.
     */
    public static final long ROTATION_INTERVAL;
    /**
     * Default fade of 1800 ms; updateBackground also uses it as the minimum gap between switches.
     */
    public static final long FADE_DURATION;
    public static final long SHORT_FADE_DURATION;
    public j2_2 loadJob;
    public j2_2 rotationJob;
    /**
     * Epoch milliseconds of the last switch in updateBackground; starting at 0 means the first
     * call is never deferred.
     */
    public long lastRotationTime;
    /**
     * Position in backgrounds; updateBackground resets it to 0 once it is at or past the list
     * size.
     */
    public int currentIndex;
    public final Context context;
    public final zu.a_2 repository;
    public final f_2 api;
    public final PlaybackSettings userPreferences;
    public final m_2 imageLoader;
    public final bn.e_2 scope;
    /**
     * Current list of backgrounds; x_2.i is the value it starts with and returns to when cleared.
     */
    public List backgrounds;
    /**
     * Each holder starts from its n_2.c value: no background, blur off, backgrounds enabled and
     * the full fade duration.
     */
    public final j1_2 currentBackground;
    public final j1_2 blurEnabled;
    public final j1_2 backgroundEnabled;
    public final j1_2 fadeDuration;

    static {
        int durationInit = c_2.C;
        ROTATION_INTERVAL = g_2.q(60, e_2.SECONDS);
        e_2 milliseconds = e_2.MILLISECONDS;
        FADE_DURATION = g_2.q(1800, milliseconds);
        SHORT_FADE_DURATION = g_2.q(900, milliseconds);
    }

    public BackgroundService(Context context, zu.a_2 repository, f_2 api, PlaybackSettings userPreferences, m_2 imageLoader) {
        this.context = context;
        this.repository = repository;
        this.api = api;
        this.userPreferences = userPreferences;
        this.imageLoader = imageLoader;
        l2_2 job = i0_2.d();
        dn.e_2 dispatcher = w0_2.a;
        CoroutineContext coroutineContext = fj.i_2.c(job, q_2.a);
        // Every load and rotation job is launched in this one scope.
        scope = new bn.e_2(coroutineContext);
        backgrounds = x_2.i;
        currentBackground = n_2.c(null);
        blurEnabled = n_2.c(Boolean.FALSE);
        backgroundEnabled = n_2.c(Boolean.TRUE);
        fadeDuration = n_2.c(new c_2(FADE_DURATION));
    }

    /**
     * Passes q(null) to the pending load and sets backgroundEnabled to true. Only when the list is
     * non-empty does it empty the list and call updateBackground, which may defer the switch if
     * the last one was under FADE_DURATION ago.
     */
    public final void clearBackgrounds() {
        b2_2 loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.q(null);
        }
        Boolean enabled = Boolean.TRUE;
        j1_2 backgroundEnabled = this.backgroundEnabled;
        backgroundEnabled.q(null, enabled);
        if (backgrounds.isEmpty()) {
            return;
        }
        backgrounds = x_2.i;
        updateBackground();
    }

    /**
     * Only flips backgroundEnabled to false; the list, current background and jobs stay as they
     * are.
     */
    public final void disableBackground() {
        Boolean enabled = Boolean.FALSE;
        j1_2 backgroundEnabled = this.backgroundEnabled;
        backgroundEnabled.q(null, enabled);
    }

    /**
     * An empty set clears instead of loading; otherwise backgrounds are enabled and a
     * LoadBackgroundsTask is launched on dispatcher d_2.B, sized to the whole display.
     */
    public final void loadBackgrounds(Set urls) {
        if (urls.isEmpty()) {
            Timber.Forest log = Timber.Forest;
            log.tag("BackgroundService");
            log.i("loadBackgrounds empty -> clear");
            clearBackgrounds();
            return;
        }
        Boolean enabled = Boolean.TRUE;
        j1_2 backgroundEnabled = this.backgroundEnabled;
        backgroundEnabled.q(null, enabled);
        Timber.Forest log = Timber.Forest;
        log.tag("BackgroundService");
        log.i("loadBackgrounds start urls=%d", urls.size());
        // The size is the display in pixels, so a 1920 by 1080 screen gives a g8.i_2 of 1920 and
        // 1080.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        g8.a_2.a(widthPixels);
        g8.a_2 width = new g8.a_2(widthPixels);
        int heightPixels = displayMetrics.heightPixels;
        g8.a_2.a(heightPixels);
        g8.a_2 height = new g8.a_2(heightPixels);
        g8.i_2 size = new g8.i_2(width, height);
        // The previous load job, if any, receives q(null) before loadJob points at the new one.
        b2_2 loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.q(null);
        }
        dn.e_2 dispatcher = w0_2.a;
        d_2 io = d_2.B;
        LoadBackgroundsTask task = new LoadBackgroundsTask(this, urls, size, null);
        this.loadJob = i0_2.p(scope, io, null, task, 2);
    }

    /**
     * A null item or BACKDROP_ENABLED set to false clears backgrounds; otherwise the item's own
     * backdrops come first, followed by one entry per parent backdrop tag.
     */
    public final void setItemBackdrops(BaseItemDto item) {
        if (item != null && (Boolean) userPreferences.get(PlaybackSettings.BACKDROP_ENABLED)) {
            List images = ImageUrls.backdropImages(item);
            UUID parentBackdropItemId = item.getParentBackdropItemId();
            Iterable parentImages = null;
            if (parentBackdropItemId != null) {
                Iterable parentBackdropImageTags = item.getParentBackdropImageTags();
                if (parentBackdropImageTags != null) {
                    int capacity = t_2.A(parentBackdropImageTags, 10);
                    ArrayList entries = new ArrayList<>(capacity);
                    int index = 0;
                    for (Object o : parentBackdropImageTags) {
                        int nextIndex = index + 1;
                        // The index is negative only after int overflow, and that path ends in a
                        // throw.
                        if (index < 0) {
                            e0_2.y();
                            throw null;
                        }
                        String tag = (String) o;
                        ImageSource source = ImageSource.PARENT;
                        ImageType type = ImageType.BACKDROP;
                        Map<ImageType, Map<String, String>> imageBlurHashes = item.getImageBlurHashes();
                        Map<String, String> blurHashesOfType;
                        String blurHash;
                        // The blur hash is looked up in the item's own map under BACKDROP by tag,
                        // and is null when the map, that type or that tag is missing.
                        if (imageBlurHashes != null && (blurHashesOfType = imageBlurHashes.get(type)) != null) {
                            blurHash = blurHashesOfType.get(tag);
                        } else {
                            blurHash = null;
                        }
                        // Positions count from 0 in tag order, so tags a and b become positions 0
                        // and 1.
                        Integer position = index;
                        entries.add(new ImageEntry(parentBackdropItemId, source, type, tag, blurHash, null, position));
                        index = nextIndex;
                    }
                    parentImages = entries;
                }
            }
            ArrayList allImages = s_2.l0(images, parentImages == null ? x_2.i : parentImages);
            int capacity = t_2.A(allImages, 10);
            ArrayList urls = new ArrayList<>(capacity);
            for (ImageEntry image : (ArrayList<ImageEntry>) allImages) {
                urls.add(ImageUrls.getUrl(image, api, null, null, null, null, 30));
            }
            setBackgroundUrls(urls);
            return;
        }
        clearBackgrounds();
    }

    /**
     * Logs the input and clears when BACKDROP_ENABLED is false. Otherwise it always sets
     * blurEnabled to true, then normalizes each URL and loads the resulting set.
     */
    public final void setBackgroundUrls(Collection urls) {
        Object[] args = new Object[3];
        Boolean enabled = (Boolean) userPreferences.get(PlaybackSettings.BACKDROP_ENABLED);
        args[0] = enabled;
        boolean booleanValue = enabled;
        Timber.Forest log = Timber.Forest;
        log.tag("BackgroundService");
        Boolean blur = (Boolean) (args[1] = Boolean.TRUE);
        args[2] = urls.size();
        log.i("setBackgroundUrls enabled=%s blur=%s input=%d", args);
        if (!booleanValue) {
            clearBackgrounds();
            return;
        }
        j1_2 blurEnabled = this.blurEnabled;
        blurEnabled.q(null, blur);
        Iterable iterable = (Iterable) urls;
        ArrayList normalizedUrls = new ArrayList<>();
        for (String url : (Iterable<String>) iterable) {
            String normalized;
            // Null URLs and those rejected by X0 add nothing; the rest are trimmed before
            // rewriting.
            if (url != null && !kotlin.text.t_2.X0(url)) {
                String trimmed = kotlin.text.t_2.B1(url).toString();
                // TMDB images are loaded through the image proxy.
                normalized = a0_2.E0(a0_2.E0(trimmed, "https://image.tmdb.org/t/p/", "https://images.example/t/p/", false),
                        "http://image.tmdb.org/t/p/", "https://images.example/t/p/", false);
                // Use the w1280 size unless the URL already asks for w1280 or the original.
                int sizeStart = kotlin.text.t_2.V0(normalized, "/t/p/", 0, false, 6);
                // For .../t/p/w500/abc.jpg, the size segment runs from just after /t/p/ to the
                // next slash, and w500 is replaced to give .../t/p/w1280/abc.jpg. Any other size,
                // larger ones included, is rewritten the same way. A URL with no slash after the
                // size is left as it is.
                if (sizeStart != -1) {
                    sizeStart += 5;
                    int sizeEnd = kotlin.text.t_2.U0('/', sizeStart, 4, normalized);
                    if (sizeEnd != -1) {
                        String size = normalized.substring(sizeStart, sizeEnd);
                        if (!size.equals("w1280") && !size.equals("original")) {
                            String prefix = normalized.substring(0, sizeStart);
                            String suffix = normalized.substring(sizeEnd);
                            normalized = uj.j_2.j(prefix, "w1280", suffix);
                        }
                    }
                }
                // The rewrite is logged only when it changed the trimmed URL.
                if (!trimmed.equals(normalized)) {
                    Timber.Forest rewriteLog = Timber.Forest;
                    rewriteLog.tag("BackgroundService");
                    rewriteLog.d("normalizeBackdropUrl rewrite %s -> %s", trimmed, normalized);
                }
                // Anything without a known scheme is treated as a local file.
                if (!a0_2.H0(normalized, "https://", false) && !a0_2.H0(normalized, "http://", false)
                        && !a0_2.H0(normalized, "content://", false) && !a0_2.H0(normalized, "file://", false)) {
                    if (!kotlin.text.t_2.L0(normalized, ":/", false) && !kotlin.text.t_2.L0(normalized, ":\\", false)) {
                        if (a0_2.H0(normalized, "/", false)) {
                            normalized = "file://".concat(normalized);
                        } else {
                            normalized = "file://".concat(normalized);
                        }
                    } else {
                        normalized = "file://".concat(normalized);
                    }
                }
            } else {
                normalized = null;
            }
            if (normalized != null) {
                normalizedUrls.add(normalized);
            }
        }
        Object[] countArgs = new Object[1];
        // Collecting into a Set collapses duplicate URLs; if none survive, loadBackgrounds
        // receives an empty set and clears.
        Set set = s_2.F0(normalizedUrls);
        Timber.Forest countLog = Timber.Forest;
        countLog.tag("BackgroundService");
        countArgs[0] = set.size();
        countLog.i("setBackgroundUrls normalized=%d", countArgs);
        loadBackgrounds(set);
    }

    /**
     * Changes only the published fadeDuration; updateBackground keeps spacing switches by
     * FADE_DURATION.
     */
    public final void setFastFade(boolean fast) {
        long duration = fast ? SHORT_FADE_DURATION : BackgroundService.FADE_DURATION;
        c_2 fade = new c_2(duration);
        j1_2 fadeDuration = this.fadeDuration;
        fadeDuration.q(null, fade);
    }

    public final void updateBackground() {
        long now = Instant.now().toEpochMilli();
        long lastRotation = lastRotationTime;
        long fade = BackgroundService.FADE_DURATION;
        long threshold = now - c_2.h(fade);
        bn.e_2 scope = this.scope;
        // While the previous fade is still running, retry once it has finished.
        if (lastRotation > threshold) {
            // The delay is the fade time still left: with an 1800 ms fade and a switch 500 ms ago,
            // -500 ms plus 1800 ms gives 1300 ms. Any pending rotation job receives q(null) first.
            long delay = c_2.l(g_2.r(lastRotationTime - now, e_2.MILLISECONDS), fade);
            b2_2 rotationJob = this.rotationJob;
            if (rotationJob != null) {
                rotationJob.q(null);
            }
            this.rotationJob = i0_2.p(scope, null, null, new BackgroundRotationTask(delay, false, this, null), 3);
            return;
        }
        // Recorded before publishing, so a call within the next FADE_DURATION is deferred.
        lastRotationTime = now;
        // With three backgrounds, an index of 3 wraps back to 0.
        if (currentIndex >= this.backgrounds.size()) {
            currentIndex = 0;
        }
        List backgrounds = this.backgrounds;
        Object background = s_2.X(currentIndex, backgrounds);
        this.currentBackground.setValue(background);
        // Only a list of more than one schedules the next rotation after ROTATION_INTERVAL; with
        // one or none, any pending rotation job receives q(null) and nothing new is scheduled.
        if (this.backgrounds.size() > 1) {
            b2_2 rotationJob = this.rotationJob;
            if (rotationJob != null) {
                rotationJob.q(null);
            }
            this.rotationJob = i0_2.p(scope, null, null, new BackgroundRotationTask(ROTATION_INTERVAL, true, this, null), 3);
            return;
        }
        b2_2 rotationJob = this.rotationJob;
        if (rotationJob != null) {
            rotationJob.q(null);
        }
    }
}
