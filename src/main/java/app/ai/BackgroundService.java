/*
 * Keeps the rotating screen background for the media item being shown. updateFromItem turns an
 * item's own and parent backdrops into server image URLs. setBackgroundUrls normalizes them into a
 * de-duplicated set, and loadBackgrounds hands that set to a BackgroundLoader on the IO
 * dispatcher, cancelling any earlier load. rotateBackground publishes the entry of backgrounds at
 * currentIndex to currentUrl and, with two or more entries, launches a BackgroundRotationTask; a
 * switch that comes sooner than idleInterval after the last one is deferred instead. Observers
 * read currentUrl, blurEnabled, loadingState and intervalState, and turning the background setting
 * off clears them through clearBackgrounds.
 */
package app.ai;

import android.content.Context;
import android.util.DisplayMetrics;

import org.jellyfin.sdk.api.client.ApiClientFactory;

import timber.log.Timber;
import coil3.ImageLoader;
import app.images.ImageInfoKt;
import app.settings2.ConfigService;
import org.jellyfin.sdk.api.client.ApiClient;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

import app.images.ImageInfo;
import app.images.ImageSourceType;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.time.DurationUnit;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.ImageType;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import coil3.size.Size;
import coil3.size.SizeKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BackgroundService {
    /**
     * Delay handed to BackgroundRotationTask after a switch when several backgrounds exist: 60
     * seconds, so 60000 milliseconds.
     */
    public static final long rotationInterval;
    /**
     * Minimum gap between switches that rotateBackground checks against epoch milliseconds; it is
     * also the value intervalState starts with.
     */
    public static final long idleInterval;
    /**
     * Value that updateInterval(true) publishes to intervalState.
     */
    public static final long shortInterval;
    public final Context context;
    public final ApiClientFactory settings;
    public final ApiClient scope;
    public final ConfigService preferences;
    public final ImageLoader apiClient;
    /**
     * The scope uses a SupervisorJob on the default dispatcher, so a failing load or rotation job
     * does not cancel the other; loads still switch to the IO dispatcher.
     */
    public final CoroutineScope coroutineScope;
    /**
     * Within this class the list is only ever swapped for the empty list; rotateBackground reads
     * it by index.
     */
    public List backgrounds;
    /**
     * URL that observers should show, or null when backgrounds has no entry at currentIndex.
     */
    public final MutableStateFlow currentUrl;
    public final MutableStateFlow blurEnabled;
    /**
     * True while a load is pending; only setLoadingDone sets it back to false.
     */
    public final MutableStateFlow loadingState;
    public final MutableStateFlow intervalState;
    /**
     * Each launch cancels the job held here first, so at most one rotation job and one load job
     * started by this class are kept.
     */
    public Job rotateJob;
    public Job loadJob;
    /**
     * Epoch milliseconds of the last published switch; starting at 0 means the first
     * rotateBackground call is never deferred.
     */
    public long lastRotation;
    /**
     * Reset to 0 whenever it points past the end of backgrounds.
     */
    public int currentIndex;

    static {
        rotationInterval = java.util.concurrent.TimeUnit.SECONDS.toMillis(60);
        DurationUnit milliseconds = DurationUnit.MILLISECONDS;
        idleInterval = 30 * 60;
        shortInterval = 15 * 60;
    }

    public BackgroundService(Context context, ApiClientFactory apiClientFactory, ApiClient apiSession, ConfigService configService, ImageLoader imageLoader) {
        this.context = context;
        this.settings = apiClientFactory;
        this.scope = apiSession;
        this.preferences = configService;
        this.apiClient = imageLoader;
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        CoroutineContext scopeContext = supervisorJob.plus(Dispatchers.getDefault());
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(scopeContext);
        this.backgrounds = CollectionsKt.emptyList();
        this.currentUrl = StateFlowKt.MutableStateFlow(null);
        this.blurEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.intervalState = StateFlowKt.MutableStateFlow(Long.valueOf(idleInterval));
    }

    /**
     * Cancels any pending load and marks loading again. If backgrounds is already empty it returns
     * early, so repeated clears trigger no rotation. Otherwise it empties the list and calls
     * rotateBackground, which publishes null (getOrNull on an empty list) and cancels the rotation
     * job, or launches a deferred task if the last switch was too recent.
     */
    public final void clearBackgrounds() {
        Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        this.loadingState.setValue(Boolean.TRUE);
        if (this.backgrounds.isEmpty()) {
            return;
        }
        this.backgrounds = CollectionsKt.emptyList();
        rotateBackground();
    }

    public final void setLoadingDone() {
        this.loadingState.setValue(Boolean.FALSE);
    }

    /**
     * Expects an already normalized set; an empty set clears instead of loading. The display's
     * pixel size is read on the calling thread and passed with the set to the loader. For example,
     * a 1920x1080 screen gives Size(1920, 1080).
     */
    public final void loadBackgrounds(Set set) {
        if (set.isEmpty()) {
            Timber.Forest logger2 = Timber.Forest;
            logger2.tag("BackgroundService");
            logger2.i("loadBackgrounds empty -> clear");
            clearBackgrounds();
            return;
        }
        this.loadingState.setValue(Boolean.TRUE);
        Timber.Forest logger22 = Timber.Forest;
        logger22.tag("BackgroundService");
        logger22.i("loadBackgrounds start urls=%d", Integer.valueOf(set.size()));
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        int i = displayMetrics.widthPixels;
        int width = i;
        int i2 = displayMetrics.heightPixels;
        Size targetSize = SizeKt.Size(width, i2);
        // The earlier load job is cancelled before the new one replaces it in loadJob, so a newer
        // set supersedes an older one.
        Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        this.loadJob = kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundLoader(this, set, targetSize));
    }

    /**
     * A null item or the background setting being off clears the background. Otherwise the item's
     * own backdrops come from getBackdropImages. When the item names a parent backdrop item that
     * has tags, one PARENT ImageInfo per tag is added after them, using the parent's id and the
     * tag's position as index.
     */
    public final void updateFromItem(BaseItemDto baseItemDto) {
        if (baseItemDto == null || !((Boolean) this.preferences.get(ConfigService.BACKGROUND_ENABLED)).booleanValue()) {
            clearBackgrounds();
            return;
        }
        List backdropImages = ImageInfoKt.getBackdropImages(baseItemDto);
        UUID parentBackdropItemId = baseItemDto.getParentBackdropItemId();
        List list = null;
        if (parentBackdropItemId != null) {
            Iterable<String> parentBackdropImageTags = baseItemDto.getParentBackdropImageTags();
            if (parentBackdropImageTags != null) {
                list = new ArrayList(CollectionsKt.collectionSizeOrDefault(parentBackdropImageTags, 10));
                int i = 0;
                for (String str : parentBackdropImageTags) {
                    int i2 = i + 1;
                    // Guards the running index against int overflow, as Kotlin's indexed iteration
                    // does.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // The blur hash is looked up by tag in the item's BACKDROP hashes; a missing
                    // map gives null instead of failing.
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
            list = CollectionsKt.emptyList();
        }
        // Own backdrops come first and parent backdrops after. Each is built into a URL through
        // the ApiClient held in scope, and the order carries through to setBackgroundUrls.
        Iterable<ImageInfo> allImages = CollectionsKt.plus((Iterable) backdropImages, (Iterable) list);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(allImages, 10));
        for (ImageInfo imageInfo : allImages) {
            arrayList.add(ImageInfoKt.buildImageUrl(imageInfo, this.scope, null, null, null, null));
        }
        setBackgroundUrls(arrayList);
    }

    /**
     * Rechecks the setting because callers can pass URLs directly. With the setting on, blur is
     * switched on unconditionally and each entry is trimmed and normalized. The results go into a
     * set, so URLs that become identical after normalization collapse to one before
     * loadBackgrounds.
     */
    public final void setBackgroundUrls(Collection collection) {
        String str;
        boolean booleanValue = ((Boolean) this.preferences.get(ConfigService.BACKGROUND_ENABLED)).booleanValue();
        Timber.Forest logger2 = Timber.Forest;
        logger2.tag("BackgroundService");
        logger2.i("setBackgroundUrls enabled=%s blur=%s input=%d", Boolean.valueOf(booleanValue), Boolean.TRUE, Integer.valueOf(collection.size()));
        if (!booleanValue) {
            clearBackgrounds();
            return;
        }
        this.blurEnabled.setValue(Boolean.TRUE);
        Iterable iterable = (Iterable) collection;
        ArrayList arrayList = new ArrayList();
        for (String str2 : (Iterable<String>) iterable) {
            // Null entries, and those StringsKt.isBlank accepts, are dropped before any rewriting.
            if (str2 == null || StringsKt.isBlank(str2)) {
                str = null;
            } else {
                String obj = StringsKt.trim((CharSequence) str2).toString();
                // Route TMDB images through the image host and request the w1280 size
                str = StringsKt.replace(StringsKt.replace(obj, "https://image.tmdb.org/t/p/", "https://img.backdrop-proxy.example/t/p/", false), "http://image.tmdb.org/t/p/", "https://img.backdrop-proxy.example/t/p/", false);
                int pathIndex = StringsKt.indexOf(str, "/t/p/", 0, false);
                if (pathIndex != -1) {
                    // 5 is the length of /t/p/, so i is where the size segment starts.
                    int i = pathIndex + 5;
                    if (StringsKt.indexOf(str, '/', i, false) != -1) {
                        String substring = str.substring(i, StringsKt.indexOf(str, '/', i, false));
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        if (!substring.equals("w1280") && !substring.equals("original")) {
                            String substring2 = str.substring(0, i);
                            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                            String substring3 = str.substring(StringsKt.indexOf(str, '/', i, false));
                            Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                            str = substring2 + "w1280" + substring3;
                        }
                    }
                }
                if (!obj.equals(str)) {
                    Timber.Forest logger22 = Timber.Forest;
                    logger22.tag("BackgroundService");
                    logger22.d("normalizeBackdropUrl rewrite %s -> %s", obj, str);
                }
                // Anything without a known scheme is treated as a local file
                if (!StringsKt.startsWith(str, "https://", false) && !StringsKt.startsWith(str, "http://", false) && !StringsKt.startsWith(str, "content://", false) && !StringsKt.startsWith(str, "file://", false)) {
                    if (!StringsKt.contains(str, ":/", false) && !StringsKt.contains(str, ":\\", false)) {
                        str = StringsKt.startsWith(str, "/", false) ? "file://".concat(str) : "file://".concat(str);
                    } else {
                        str = "file://".concat(str);
                    }
                }
            }
            if (str != null) {
                arrayList.add(str);
            }
        }
        // Kotlin's toSet keeps first-seen order, so the item's own backdrops still lead.
        Set<String> urls = CollectionsKt.toSet(arrayList);
        Timber.Forest logger23 = Timber.Forest;
        logger23.tag("BackgroundService");
        logger23.i("setBackgroundUrls normalized=%d", Integer.valueOf(urls.size()));
        loadBackgrounds(urls);
    }

    /**
     * true publishes shortInterval (900) and false publishes idleInterval (1800). rotateBackground
     * does not read this flow; it uses idleInterval directly.
     */
    public final void updateInterval(boolean z) {
        this.intervalState.setValue(Long.valueOf(z ? shortInterval : idleInterval));
    }

    /**
     * Either defers or switches. A deferred call launches a BackgroundRotationTask with the
     * remaining wait and false. A real switch records the time, wraps currentIndex and publishes
     * the entry. Then, with two or more entries, it launches a task with rotationInterval and
     * true; otherwise it cancels any pending one.
     */
    public final void rotateBackground() {
        long epochMilli = Instant.now().toEpochMilli();
        long j = this.lastRotation;
        long j2 = idleInterval;
        // Too soon since the last switch: retry once the remaining time has passed
        if (j > epochMilli - j2) {
            // Remaining wait: with lastRotation 10000, now 10500 and idleInterval 1800, this gives
            // 10000 - 10500 + 1800 = 1300.
            long l = (this.lastRotation - epochMilli) + j2;
            Job loadJob = this.rotateJob;
            if (loadJob != null) {
                loadJob.cancel(null);
            }
            this.rotateJob = kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundRotationTask(l, false, this));
            return;
        }
        this.lastRotation = epochMilli;
        // Also covers backgrounds shrinking below the old index; with an empty list currentIndex
        // becomes 0 and getOrNull yields null.
        if (this.currentIndex >= this.backgrounds.size()) {
            this.currentIndex = 0;
        }
        this.currentUrl.setValue(CollectionsKt.getOrNull(this.backgrounds, this.currentIndex));
        if (this.backgrounds.size() > 1) {
            Job loadJob2 = this.rotateJob;
            if (loadJob2 != null) {
                loadJob2.cancel(null);
            }
            this.rotateJob = kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundRotationTask(rotationInterval, true, this));
            return;
        }
        // With zero or one entry there is nothing to cycle to, so any pending rotation is stopped.
        Job loadJob3 = this.rotateJob;
        if (loadJob3 != null) {
            loadJob3.cancel(null);
        }
    }
}
