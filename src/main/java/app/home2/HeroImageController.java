/*
 * Loads the hero backdrop image for the selection's pending key and shows it in a background view
 * with two image layers. requestImage resolves the item's image address and focal-point layout and
 * enqueues a Coil request whose target calls back into applyPreparedImage; an item with no address
 * is reported as failed at once. applyPreparedImage drops results whose view generation, selection
 * generation or key no longer match, swaps the layers with an optional crossfade, and publishes
 * the new active key and status through the view model. After a success it starts a cover load for
 * the key and preloads the next key's image. cancel bumps viewGeneration so results in flight are
 * dropped, then disposes the hero and preload requests and jobs.
 */
package app.home2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import callbacks.IndexedCallback;
import app.cards.CoverLoader;
import app.listeners.FocalPointImageView;
import app.items.RemoteItem;
import app.items.UnifiedItem;
import java.util.LinkedHashSet;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import coil3.request.Disposable;
import timber.log.Timber;
import app.media.db.MediaUpdateAction;
import app.images.ImageInfo;
import app.images.ImageInfoKt;
import kotlin.ranges.RangesKt;
import app.player2.SwitchRunnable;
import kotlin.jvm.internal.Intrinsics;
import org.jellyfin.sdk.api.client.ApiClient;
import coil3.ImageLoader;
import coil3.request.ImageRequest;

public final class HeroImageController {
    public final HomeHeroBackgroundView background;
    public final HomeViewModel model;
    public final ImageLoader imageLoader;
    /**
     * Jellyfin API client, used here only to build backdrop addresses for RemoteItem candidates.
     */
    public final ApiClient scheduler;
    public final CoverLoader loader;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;
    /**
     * The running hero image request; disposed before a new one is enqueued and by cancel.
     */
    public Disposable heroRequest;
    /**
     * Request warming the image of the key after the one shown; replaced after each successful
     * install.
     */
    public Disposable preloadRequest;
    /**
     * Cover load started after a successful install of the key shown.
     */
    public Job heroJob;
    public Job preloadJob;
    public Job pendingJob;
    public boolean released;
    /**
     * Bumped by cancel; each request captures the value when it starts, and applyPreparedImage
     * drops results whose captured value differs.
     */
    public long viewGeneration;
    /**
     * Tag of the last request made, so an identical request is skipped; cancel clears it so the
     * same key can be asked for again.
     */
    public RequestTag requestTag;
    /**
     * The bind collector's job, which the view lifecycle scope runs and the fragment cancels.
     */
    public kotlinx.coroutines.Job job;
    /**
     * The hero image requests that bind started.
     */
    public final ImageLoads imageLoads = new ImageLoads();

    /**
     * The hero image requests that bind started; cancelAll cancels those still running.
     */
    public static final class ImageLoads {
        /**
         * Requests in the order they were added; entries that report isDisposed are pruned on each
         * add.
         */
        private final java.util.ArrayList<Disposable> requests = new java.util.ArrayList<>();

        /**
         * Pruning before adding keeps the list from growing with requests that already report
         * isDisposed.
         */
        public final void add(Disposable imageJob) {
            java.util.Iterator<Disposable> it = this.requests.iterator();
            while (it.hasNext()) {
                if (it.next().isDisposed()) {
                    it.remove();
                }
            }
            this.requests.add(imageJob);
        }

        public final void cancelAll() {
            for (Disposable imageJob : this.requests) {
                imageJob.dispose();
            }
            this.requests.clear();
        }
    }

    /**
     * Only background and model are null-checked; the image loader, client, cover loader and scope
     * are stored as given.
     */
    public HeroImageController(HomeHeroBackgroundView homeHeroBackground, HomeViewModel homeViewModel, ImageLoader imageLoader, ApiClient scheduler, CoverLoader coverLoader, androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner) {
        Intrinsics.checkNotNullParameter(homeHeroBackground, "background");
        Intrinsics.checkNotNullParameter(homeViewModel, "model");
        this.background = homeHeroBackground;
        this.model = homeViewModel;
        this.imageLoader = imageLoader;
        this.scheduler = scheduler;
        this.loader = coverLoader;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Handles the outcome of one hero image request. The arguments are the key, the selection and
     * view generation captured at request time, the start time, the controller, the captured
     * layout, the image address, the drawable (null on failure) and the success flag. It installs
     * the scene if the result still applies, updates the selection in the model, and after a
     * success starts the cover load and the next-key preload.
     */
    public static final void applyPreparedImage(String str, HomeHeroSelection homeHeroSelection, long j, long j2, HeroImageController heroImageController, HomeHeroBackdropSpec loadProgressContinuation, String str2, Drawable drawable, boolean z) {
        long j3;
        HomeHeroBackdropSpec loadProgressContinuation3 = loadProgressContinuation;
        long j4 = homeHeroSelection.generation;
        androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner = heroImageController.lifecycleOwner;
        CoverLoader coverLoader = heroImageController.loader;
        HomeHeroBackgroundView homeHeroBackground = heroImageController.background;
        HomeViewModel homeViewModel = heroImageController.model;
        HomeHeroSelection homeHeroSelection2 = ((HomeHeroState) homeViewModel.heroState.getValue()).selection;
        // z2 holds while the controller is not released and no cancel ran since the request; z3
        // holds while the page is visible, the generation is unchanged, and str is the pending
        // key, or the active key with nothing pending.
        boolean z2 = !heroImageController.released && j == heroImageController.viewGeneration;
        boolean z3 = homeHeroSelection2.pageVisible && homeHeroSelection2.generation == j4 && (Intrinsics.areEqual(homeHeroSelection2.pendingKey, str) || (homeHeroSelection2.pendingKey == null && Intrinsics.areEqual(homeHeroSelection2.activeKey, str)));
        UnifiedItem findCandidate = z2 && z3 ? ((HomeHeroState) homeViewModel.heroState.getValue()).findCandidate(str) : null;
        // Results of superseded requests or of a changed selection are dropped.
        boolean z4 = z2 && z3 && findCandidate != null && heroImageController.buildLayout(findCandidate).isSameLocation(loadProgressContinuation);
        timber.log.Timber.Forest logger2 = timber.log.Timber.Forest;
        if (!z4) {
            Object[] objArr = new Object[3];
            objArr[0] = str;
            objArr[1] = Long.valueOf(j4);
            objArr[2] = Long.valueOf(j);
            logger2.i("[HomeHeroImage] stale callback discarded key=%s generation=%d viewGeneration=%d", objArr);
            return;
        }
        logger2.i("[HomeHeroImage] result key=%s generation=%d success=%s durationMs=%d", str, Long.valueOf(j4), Boolean.valueOf(z), Long.valueOf(SystemClock.elapsedRealtime() - j2));
        // A success installs the scene; a failure installs only when there is no scene yet or no
        // active key, so an old image stays on screen instead of going blank.
        if (z || homeHeroBackground.getSceneKey() == null || ((HomeHeroState) homeViewModel.heroState.getValue()).selection.activeKey == null) {
            UnifiedItem findCandidate2 = ((HomeHeroState) homeViewModel.heroState.getValue()).findCandidate(str);
            // The layout is rebuilt from the current candidate so the focal point and address
            // reflect its latest data; the captured layout is the fallback.
            if (findCandidate2 != null) {
                loadProgressContinuation3 = heroImageController.buildLayout(findCandidate2);
            }
            j3 = j4;
            String str3 = loadProgressContinuation3.key;
            homeHeroBackground.resetHeroImages();
            // Swap the two image layers; the new scene goes into the front one.
            FocalPointImageView focalPointImageView = homeHeroBackground.heroImageFront;
            homeHeroBackground.heroImageFront = homeHeroBackground.heroImageBack;
            homeHeroBackground.heroImageBack = focalPointImageView;
            homeHeroBackground.heroImageFront.setImageDrawable(drawable);
            homeHeroBackground.heroImageFront.setFocalPointX(loadProgressContinuation3.focalX);
            homeHeroBackground.heroImageFront.setFocalPointY(loadProgressContinuation3.focalY);
            homeHeroBackground.fadeLayer.bringChildToFront(homeHeroBackground.heroImageFront);
            // z5: a previous scene exists and the layer now at the back, the old front, still
            // holds its image, so there is something to fade from.
            boolean z5 = homeHeroBackground.sceneKey != null && homeHeroBackground.heroImageBack.getDrawable() != null;
            homeHeroBackground.sceneKey = str3;
            homeHeroBackground.sceneSpec = loadProgressContinuation3;
            // Crossfade only for a success on a view attached to a window; a failure or a first
            // scene is shown at once.
            boolean z6 = z && z5 && homeHeroBackground.isAttachedToWindow();
            homeHeroBackground.lastChangeMillis = z6 ? SystemClock.uptimeMillis() : 0L;
            // When animating, the new layer starts invisible at 104% scale and settles to full
            // opacity and 100% scale over 900 ms on a decelerating curve.
            homeHeroBackground.heroImageFront.setAlpha(z6 ? 0.0f : 1.0f);
            float f = 1.04f;
            homeHeroBackground.heroImageFront.setScaleX(z6 ? 1.04f : 1.0f);
            FocalPointImageView focalPointImageView2 = homeHeroBackground.heroImageFront;
            if (!z6) {
                f = 1.0f;
            }
            focalPointImageView2.setScaleY(f);
            if (z6) {
                homeHeroBackground.heroImageFront.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(900L).setInterpolator(new DecelerateInterpolator(1.5f)).withEndAction(new SwitchRunnable(17, homeHeroBackground)).start();
            } else {
                // Without animation the back layer's image is dropped right away, since the front
                // layer covers it.
                homeHeroBackground.heroImageBack.setImageDrawable(null);
            }
            logger2.i("[HomeHeroImage] scene installed key=%s image=%s animate=%s focal=%d,%d", str3, Boolean.valueOf(drawable != null), Boolean.valueOf(z && z5), Integer.valueOf(loadProgressContinuation3.focalX), Integer.valueOf(loadProgressContinuation3.focalY));
        } else {
            j3 = j4;
        }
        HomeHeroState homeHeroState = (HomeHeroState) homeViewModel.heroState.getValue();
        HomeHeroSelection homeHeroSelection3 = homeHeroState.selection;
        long j5 = homeHeroSelection3.generation;
        HomeHeroSelection homeHeroSelection4;
        // The selection changes only if the page is visible, str is still pending under the same
        // generation and str is still one of the keys.
        if (homeHeroSelection3.pageVisible && Intrinsics.areEqual(homeHeroSelection3.pendingKey, str) && j5 == j3 && homeHeroSelection3.keys.contains(str)) {
            String str4;
            // On success str becomes active; on failure the old active key stays, and str is used
            // only when there was none. Failing on b with active a keeps a; failing with no active
            // key makes b active.
            if (z || (str4 = homeHeroSelection3.activeKey) == null) {
                str4 = str;
            }
            // Mask 57 keeps keys, generation, mode and pageVisible; it clears pendingKey, sets
            // activeKey, sets READY or FAILED, and removes the LOADING pause reason.
            homeHeroSelection4 = HomeHeroSelection.copy(homeHeroSelection3, null, str4, null, 0L, null, false, z ? HeroStatus.READY : HeroStatus.FAILED, (LinkedHashSet) SetsKt.minus(homeHeroSelection3.pauseReasons, HomeLayer.LOADING), 57);
        } else {
            homeHeroSelection4 = homeHeroSelection3;
        }
        // An unchanged selection means the result matched no pending request, so nothing is
        // published.
        if (homeHeroSelection4.equals(homeHeroSelection3)) {
            Timber.d("[HomeHeroImage] ignored prepared key=%s generation=%d current=%d", str, Long.valueOf(j3), Long.valueOf(j5));
        } else {
            if (z) {
                homeViewModel.pendingHeroId = null;
            }
            homeViewModel.publishHeroState(HomeHeroState.copy(homeHeroState, homeHeroSelection4), "imagePrepared:" + z);
        }
        // The LOADING pause is lifted through the model on every path past the stale check, even
        // when nothing was published.
        homeViewModel.setPaused(HomeLayer.LOADING, false);
        // Follow-up work runs only after a success that left this key on screen.
        if (z && Intrinsics.areEqual(homeHeroBackground.getSceneKey(), str)) {
            // The tag passed to loadCover is the key, a colon and the address's hashCode, or the
            // word null in its place when there is no address.
            String sb = str + ":" + String.valueOf(str2 != null ? Integer.valueOf(str2.hashCode()) : null);
            Context context = homeHeroBackground.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            heroImageController.heroJob = CoverLoader.loadCover(coverLoader, lifecycleOwner, str2, sb, context, new MediaUpdateAction(heroImageController, j, loadProgressContinuation));
            HomeHeroState homeHeroState2 = (HomeHeroState) homeViewModel.heroState.getValue();
            // nextKey wraps, so after the last key the first one is preloaded; with a single key
            // the key shown is requested again.
            UnifiedItem findCandidate3 = homeHeroState2.findCandidate(homeHeroState2.selection.nextKey(str));
            if (findCandidate3 != null) {
                String resolveImageUrl = heroImageController.resolveImageUrl(findCandidate3);
                if (resolveImageUrl != null) {
                    // One preload is kept at a time: the previous request is disposed before the
                    // new one is enqueued.
                    Disposable imageJob = heroImageController.preloadRequest;
                    if (imageJob != null) {
                        imageJob.dispose();
                    }
                    ImageLoader imageLoader = heroImageController.imageLoader;
                    Context context2 = homeHeroBackground.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
                    imageRequestBuilder.data(resolveImageUrl);
                    // Size is the view's size clamped to 1..1920 by 1..1080, so an unmeasured view
                    // of width 0 asks for a width of 1 and a view 3840 wide asks for 1920.
                    imageRequestBuilder.size(RangesKt.coerceIn(homeHeroBackground.getWidth(), 1, 1920), RangesKt.coerceIn(homeHeroBackground.getHeight(), 1, 1080));
                    heroImageController.preloadRequest = imageLoader.enqueue(imageRequestBuilder.build());
                    // The previous preload cover job is cancelled before a new one starts.
                    Job activeJob = heroImageController.preloadJob;
                    if (activeJob != null) {
                        activeJob.cancel((CancellationException) null);
                    }
                    String m = "preload:" + MediaKeys.identityKey(findCandidate3);
                    Context context3 = homeHeroBackground.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                    heroImageController.preloadJob = CoverLoader.loadCover(coverLoader, lifecycleOwner, resolveImageUrl, m, context3, new IndexedCallback(5));
                    logger2.d("[HomeHeroImage] preload key=%s", MediaKeys.identityKey(findCandidate3));
                }
            }
        }
    }

    /**
     * Asks for the image of the selection's pending key, once for each key, address and generation.
     * The result comes back through applyPreparedImage. A released controller, a hidden page or a
     * key without a candidate asks for nothing.
     */
    public final void requestImage(HomeHeroState homeHeroState) {
        HomeHeroSelection homeHeroSelection = homeHeroState.selection;
        String str = homeHeroSelection.pendingKey;
        if (this.released || str == null || !homeHeroSelection.pageVisible) {
            return;
        }
        UnifiedItem findCandidate = homeHeroState.findCandidate(str);
        if (findCandidate == null) {
            return;
        }
        String resolveImageUrl = resolveImageUrl(findCandidate);
        RequestTag tag = new RequestTag(str, resolveImageUrl, homeHeroSelection.generation);
        // The same key, address and generation as the last request means its result is already on
        // the way, so nothing is redone.
        if (tag.equals(this.requestTag)) {
            return;
        }
        this.requestTag = tag;
        Disposable imageJob = this.heroRequest;
        if (imageJob != null) {
            imageJob.dispose();
        }
        HomeHeroBackdropSpec layout = buildLayout(findCandidate);
        // Capturing viewGeneration here means a cancel before the result arrives makes
        // applyPreparedImage drop it.
        long j = this.viewGeneration;
        long startedAtMs = SystemClock.elapsedRealtime();
        Timber.d("[HomeHeroImage] request key=%s generation=%d", str, Long.valueOf(homeHeroSelection.generation));
        // Both value groups of the target receive the same data.
        HeroImageTarget target = new HeroImageTarget(str, homeHeroSelection, j, startedAtMs, this, layout, resolveImageUrl, str, homeHeroSelection, j, startedAtMs, layout, resolveImageUrl);
        if (resolveImageUrl == null) {
            // No image exists: the key is reported as a failed load at once.
            applyPreparedImage(str, homeHeroSelection, j, startedAtMs, this, layout, null, null, false);
            return;
        }
        Context context = this.background.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
        imageRequestBuilder.data(resolveImageUrl);
        imageRequestBuilder.size(RangesKt.coerceIn(this.background.getWidth(), 1, 1920), RangesKt.coerceIn(this.background.getHeight(), 1, 1080));
        imageRequestBuilder.target(target);
        this.heroRequest = this.imageLoader.enqueue(imageRequestBuilder.build());
        // Tracked so cancelAll can dispose it along with earlier requests.
        this.imageLoads.add(this.heroRequest);
    }

    /**
     * Focal points default to 50 and are clamped to 0..100, so a focal X of 130 becomes 100 and a
     * missing Y becomes 50. The spec's key is the item's identity key, and its address comes from
     * resolveImageUrl.
     */
    public final HomeHeroBackdropSpec buildLayout(UnifiedItem trailerItem) {
        String fallbackKey = MediaKeys.identityKey(trailerItem);
        String resolveImageUrl = resolveImageUrl(trailerItem);
        Integer position = trailerItem.getBackdropFocalX();
        int clamp = RangesKt.coerceIn(position != null ? position.intValue() : 50, 0, 100);
        Integer height = trailerItem.getBackdropFocalY();
        return new HomeHeroBackdropSpec(fallbackKey, clamp, RangesKt.coerceIn(height != null ? height.intValue() : 50, 0, 100), resolveImageUrl);
    }

    public final void cancel(String str) {
        // Bumping viewGeneration first makes any result still in flight stale, whatever the
        // disposals below do.
        this.viewGeneration++;
        Disposable imageJob = this.heroRequest;
        if (imageJob != null) {
            imageJob.dispose();
        }
        this.heroRequest = null;
        Disposable imageJob2 = this.preloadRequest;
        if (imageJob2 != null) {
            imageJob2.dispose();
        }
        this.preloadRequest = null;
        Job activeJob = this.heroJob;
        if (activeJob != null) {
            activeJob.cancel((CancellationException) null);
        }
        this.heroJob = null;
        Job activeJob2 = this.preloadJob;
        if (activeJob2 != null) {
            activeJob2.cancel((CancellationException) null);
        }
        this.preloadJob = null;
        // Clearing the tag lets requestImage ask again for the same key, address and generation.
        this.requestTag = null;
        this.background.resetHeroImages();
        Timber.d("[HomeHeroImage] cancel reason=%s viewGeneration=%d", str, Long.valueOf(this.viewGeneration));
    }

    /**
     * For a RemoteItem a non-blank backdropPath wins, then the address ImageInfoKt.buildImageUrl
     * gives for the first backdrop image with 1920 passed. Other items use getBackdropPath as it
     * is, then the thumbnail URI as a string. Null when none applies, which requestImage reports
     * as a failed load.
     */
    public final String resolveImageUrl(UnifiedItem trailerItem) {
        if (trailerItem instanceof RemoteItem) {
            RemoteItem remoteItem = (RemoteItem) trailerItem;
            String str2 = remoteItem.backdropPath;
            if (str2 != null) {
                // A blank path counts as missing, so the fallbacks apply.
                if (StringsKt.isBlank(str2)) {
                    str2 = null;
                }
                if (str2 != null) {
                    return str2;
                }
            }
            ImageInfo imageInfo = (ImageInfo) CollectionsKt.firstOrNull(ImageInfoKt.getBackdropImages(remoteItem.jellyfinItem));
            if (imageInfo != null) {
                return ImageInfoKt.buildImageUrl(imageInfo, this.scheduler, 1920, null, null, null);
            }
        } else {
            String name = trailerItem.getBackdropPath();
            if (name != null) {
                return name;
            }
            Uri thumbnailUri = trailerItem.getThumbnailUri();
            if (thumbnailUri != null) {
                return thumbnailUri.toString();
            }
        }
        return null;
    }
}
