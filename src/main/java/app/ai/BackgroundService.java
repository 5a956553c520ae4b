package app.ai;

import android.content.Context;
import android.util.DisplayMetrics;

import api.ApiClientFactory;

import timber.log.Timber;
import app.media.image.ImageLoader;
import app.media.util.MediaUtilsKt;
import app.progress.sync.SyncSuspendLambda;
import app.settings2.ConfigService;
import org.jellyfin.sdk.api.client.ApiClient;

import dispatchers.IoDispatcher;

import coroutine.context.ContextElementOps;
import coroutine.context.j_2;

import images.ImageInfo;
import images.ImageSourceType;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.d0_2;
import kotlin.collections.r_2;
import kotlin.collections.s_2;
import kotlin.collections.w_2;
import kotlin.text.a0_2;
import kotlin.text.t_2;
import kotlin.time.DurationUnit;
import kotlin.time.c_2;
import kotlin.time.g_2;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.ImageType;

import scopes.CoroutineScopeWrapper;
import scopes.DispatcherProvider;

import sizing.CornerSize;
import sizing.CornerTreatments;

import vj.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import wm.ActiveJob;
import wm.CoroutineLauncher;
import wm.LoadJob;
import wm.k2_2;

import zm.MutableFlowFactory;
import zm.i1_2;

/**
 * Holds the list of background URLs and publishes one at a time through currentUrl, switching no
 * more often than idleInterval allows. Its coroutines run in its own scope on the default
 * dispatcher; loads move to IoDispatcher.
 */
public final class BackgroundService {
    /**
     * rotationInterval paces switching when there are several backgrounds; idleInterval is both
     * the minimum gap between switches and the starting intervalState.
     */
    public static final long rotationInterval;
    public static final long idleInterval;
    public static final long shortInterval;
    public final Context context;
    public final ApiClientFactory settings;
    public final ApiClient scope;
    public final ConfigService preferences;
    public final ImageLoader apiClient;
    public final CoroutineScopeWrapper coroutineScope;
    public List backgrounds;
    public final i1_2 currentUrl;
    public final i1_2 blurEnabled;
    public final i1_2 loadingState;
    public final i1_2 intervalState;
    public ActiveJob rotateJob;
    public ActiveJob loadJob;
    public long lastRotation;
    public int currentIndex;

    static {
        int i = c_2.B;
        rotationInterval = g_2.q(60, DurationUnit.SECONDS);
        DurationUnit milliseconds = DurationUnit.MILLISECONDS;
        idleInterval = g_2.q(30 * 60, milliseconds);
        shortInterval = g_2.q(15 * 60, milliseconds);
    }

    public BackgroundService(Context context, ApiClientFactory apiClientFactory, ApiClient apiSession, ConfigService configService, ImageLoader imageLoader) {
        this.context = context;
        this.settings = apiClientFactory;
        this.scope = apiSession;
        this.preferences = configService;
        this.apiClient = imageLoader;
        k2_2 supervisorJob = CoroutineLauncher.newSupervisorJob();
        j_2 scopeContext = ContextElementOps.plus(supervisorJob, DispatcherProvider.defaultDispatcher);
        this.coroutineScope = new CoroutineScopeWrapper(scopeContext);
        this.backgrounds = w_2.i;
        this.currentUrl = MutableFlowFactory.create(null);
        this.blurEnabled = MutableFlowFactory.create(Boolean.FALSE);
        // Starts as loading; setLoadingDone is the only method here that sets it false.
        this.loadingState = MutableFlowFactory.create(Boolean.TRUE);
        this.intervalState = MutableFlowFactory.create(new c_2(idleInterval));
    }

    /**
     * The pending load is cancelled first so a late result cannot refill the list. Loading is set
     * true even when nothing is cleared.
     */
    public final void clearBackgrounds() {
        LoadJob loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        this.loadingState.q(null, Boolean.TRUE);
        // Rotation runs only when there was something to remove, and it may be deferred by the
        // minimum gap like any other switch.
        if (this.backgrounds.isEmpty()) {
            return;
        }
        this.backgrounds = w_2.i;
        rotateBackground();
    }

    public final void setLoadingDone() {
        this.loadingState.q(null, Boolean.FALSE);
    }

    /**
     * An empty set clears instead of loading. Images are targeted at the full display size in
     * pixels.
     */
    public final void loadBackgrounds(Set set) {
        if (set.isEmpty()) {
            Timber.Forest logger2 = Timber.Forest;
            logger2.tag("BackgroundService");
            logger2.i("loadBackgrounds empty -> clear");
            clearBackgrounds();
            return;
        }
        this.loadingState.q(null, Boolean.TRUE);
        Timber.Forest logger22 = Timber.Forest;
        logger22.tag("BackgroundService");
        logger22.i("loadBackgrounds start urls=%d", Integer.valueOf(set.size()));
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        int i = displayMetrics.widthPixels;
        CornerSize.validate(i);
        CornerSize cornerSize = new CornerSize(i);
        int i2 = displayMetrics.heightPixels;
        CornerSize.validate(i2);
        CornerTreatments targetSize = new CornerTreatments(cornerSize, new CornerSize(i2));
        // Only the newest set is loaded; a load still running for an older set is cancelled.
        LoadJob loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        this.loadJob = CoroutineLauncher.launch(this.coroutineScope, IoDispatcher.INSTANCE, null, new BackgroundLoader(this, set, targetSize, null), 2);
    }

    public final void updateFromItem(BaseItemDto baseItemDto) {
        // A null item or disabled backgrounds clears everything, including the current list.
        if (baseItemDto == null || !((Boolean) this.preferences.get(ConfigService.BACKGROUND_ENABLED)).booleanValue()) {
            clearBackgrounds();
            return;
        }
        List backdropImages = MediaUtilsKt.getBackdropImages(baseItemDto);
        UUID parentBackdropItemId = baseItemDto.getParentBackdropItemId();
        List list = null;
        // Parent backdrops are added only when both the parent id and its tag list are present.
        // Each entry keeps its position in the parent's tag list and the blur hash stored for that
        // tag under BACKDROP, or null when there is none.
        if (parentBackdropItemId != null) {
            Iterable<String> parentBackdropImageTags = baseItemDto.getParentBackdropImageTags();
            if (parentBackdropImageTags != null) {
                list = new ArrayList(s_2.A(parentBackdropImageTags, 10));
                int i = 0;
                for (String str : parentBackdropImageTags) {
                    int i2 = i + 1;
                    if (i < 0) {
                        d0_2.y();
                        throw null;
                    }
                    Map<ImageType, Map<String, String>> imageBlurHashes = baseItemDto.getImageBlurHashes();
                    Map<String, String> blurHashes;
                    String str3;
                    if (imageBlurHashes != null && (blurHashes = imageBlurHashes.get(ImageType.BACKDROP)) != null) {
                        str3 = blurHashes.get(str);
                    } else {
                        str3 = null;
                    }
                    list.add(new ImageInfo(parentBackdropItemId, ImageSourceType.PARENT, ImageType.BACKDROP, str, str3, null, Integer.valueOf(i)));
                    i = i2;
                }
            }
        }
        if (list == null) {
            list = w_2.i;
        }
        Iterable<ImageInfo> allImages = r_2.l0(backdropImages, list);
        ArrayList arrayList = new ArrayList(s_2.A(allImages, 10));
        for (ImageInfo imageInfo : allImages) {
            arrayList.add(MediaUtilsKt.buildImageUrlWithDefaults(imageInfo, this.scope, null, null, null, null, 30));
        }
        setBackgroundUrls(arrayList);
    }

    public final void setBackgroundUrls(Collection collection) {
        String str;
        // Checked again here because this public method can be called without going through
        // updateFromItem.
        boolean booleanValue = ((Boolean) this.preferences.get(ConfigService.BACKGROUND_ENABLED)).booleanValue();
        Timber.Forest logger2 = Timber.Forest;
        logger2.tag("BackgroundService");
        logger2.i("setBackgroundUrls enabled=%s blur=%s input=%d", Boolean.valueOf(booleanValue), Boolean.TRUE, Integer.valueOf(collection.size()));
        if (!booleanValue) {
            clearBackgrounds();
            return;
        }
        // Blur is switched on for every accepted set; nothing here turns it off.
        this.blurEnabled.q(null, Boolean.TRUE);
        Iterable iterable = (Iterable) collection;
        ArrayList arrayList = new ArrayList();
        for (String str2 : (Iterable<String>) iterable) {
            // Null entries, and those t_2.V0 rejects, are dropped before any rewriting.
            if (str2 == null || t_2.V0(str2)) {
                str = null;
            } else {
                String obj = t_2.z1(str2).toString();
                // Route TMDB images through the image host and request the w1280 size
                str = a0_2.C0(a0_2.C0(obj, "https://image.tmdb.org/t/p/", "https://img.backdrop-proxy.example/t/p/", false), "http://image.tmdb.org/t/p/", "https://img.backdrop-proxy.example/t/p/", false);
                // pathIndex + 5 skips the five characters of "/t/p/"; the text from there to the
                // next '/' is the size segment, kept as is when it is already w1280 or original.
                int pathIndex = t_2.T0(str, "/t/p/", 0, false, 6);
                if (pathIndex != -1) {
                    int i = pathIndex + 5;
                    if (t_2.S0('/', i, 4, str) != -1) {
                        String substring = str.substring(i, t_2.S0('/', i, 4, str));
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        if (!substring.equals("w1280") && !substring.equals("original")) {
                            String substring2 = str.substring(0, i);
                            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                            String substring3 = str.substring(t_2.S0('/', i, 4, str));
                            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                            str = HashCombiner.combine(substring2, "w1280", substring3);
                        }
                    }
                }
                if (!obj.equals(str)) {
                    Timber.Forest logger22 = Timber.Forest;
                    logger22.tag("BackgroundService");
                    logger22.d("normalizeBackdropUrl rewrite %s -> %s", obj, str);
                }
                // Anything without a known scheme is treated as a local file
                if (!a0_2.F0(str, "https://", false) && !a0_2.F0(str, "http://", false) && !a0_2.F0(str, "content://", false) && !a0_2.F0(str, "file://", false)) {
                    if (!t_2.J0(str, ":/", false) && !t_2.J0(str, ":\\", false)) {
                        str = a0_2.F0(str, "/", false) ? "file://".concat(str) : "file://".concat(str);
                    } else {
                        str = "file://".concat(str);
                    }
                }
            }
            if (str != null) {
                arrayList.add(str);
            }
        }
        // Collected into a Set, so duplicate URLs after rewriting are loaded once and the logged
        // count can be below the input count.
        Set<String> urls = r_2.F0(arrayList);
        Timber.Forest logger23 = Timber.Forest;
        logger23.tag("BackgroundService");
        logger23.i("setBackgroundUrls normalized=%d", Integer.valueOf(urls.size()));
        loadBackgrounds(urls);
    }

    /**
     * true selects shortInterval, false idleInterval.
     */
    public final void updateInterval(boolean z) {
        this.intervalState.q(null, new c_2(z ? shortInterval : idleInterval));
    }

    /**
     * lastRotation starts at 0, so the first call is never deferred.
     */
    public final void rotateBackground() {
        long epochMilli = Instant.now().toEpochMilli();
        long j = this.lastRotation;
        long j2 = idleInterval;
        // Too soon since the last switch: retry once the remaining time has passed
        if (j > epochMilli - c_2.i(j2)) {
            // Wait is idleInterval minus the time already elapsed; a switch 400 ms ago leaves
            // idleInterval less 400 ms.
            long l = c_2.l(g_2.r(this.lastRotation - epochMilli, DurationUnit.MILLISECONDS), j2);
            LoadJob loadJob = this.rotateJob;
            // Cancelling before launching keeps at most one pending rotation job.
            if (loadJob != null) {
                loadJob.cancel(null);
            }
            this.rotateJob = kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncSuspendLambda(l, false, this, null));
            return;
        }
        this.lastRotation = epochMilli;
        // Wraps to 0 when the list has shrunk below the current index, including an empty list.
        if (this.currentIndex >= this.backgrounds.size()) {
            this.currentIndex = 0;
        }
        this.currentUrl.setValue(r_2.X(this.currentIndex, this.backgrounds));
        // With zero or one background no timer is kept, so rotation stops until the next update.
        if (this.backgrounds.size() > 1) {
            LoadJob loadJob2 = this.rotateJob;
            if (loadJob2 != null) {
                loadJob2.cancel(null);
            }
            this.rotateJob = kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncSuspendLambda(rotationInterval, true, this, null));
            return;
        }
        LoadJob loadJob3 = this.rotateJob;
        if (loadJob3 != null) {
            loadJob3.cancel(null);
        }
    }
}
