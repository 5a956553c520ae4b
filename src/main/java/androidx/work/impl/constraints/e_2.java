/*
 * Packs many unrelated deferred actions into one Supplier: the constructor stores three untyped
 * objects plus a kind, and get casts them and runs the branch chosen by that kind. Branches cover
 * unregistering a network callback, draining scroll requests whose bounds are visible, building an
 * item page around a key, restarting setup outside user mode, masking a secret in a log line, and
 * moving a counter. Others bind detail-screen views, start a cancellable version resolve, persist
 * an appearance choice and resolve a queue id. Every branch but 6, 10 and the default returns
 * Unit. No state is shared between branches; each reads only its three captured objects.
 */
package androidx.work.impl.constraints;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.text.android.v_2;

import appearance.BackgroundStyle;

import app.channelsync.ConstraintState;
import app.channelsync.RequestSnapshot;
import channelsync.Scheduler;
import channelsync.SkipResult;
import app.channelsync.TaskEnvironment;

import checks.DebugLog;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.startup.StartupActivity;

import app.media.support.MediaUtils;
import common.ModuleRegistry;

import config.ConfigHolder;

import content.ContentBinding;
import content.EntryCache;
import content.ProgressThresholds;
import content.Snapshot;

import core.InitializedLazy;
import core.ScrapeStatusConverter;
import kotlin.Unit;

import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;

import app.decoding.AbstractDecoder;

import emby.DetailResult;

import elements.ElementList;

import app.episodes.DetailVersionState;
import app.episodes.MediaInfoFormatter;
import app.episodes.MediaVersionController;

import errors.PipelineException;

import functions.Supplier;
import functions.UnaryFunction;

import geometry.Candidate;

import holders.StateHolder;

import items.ItemPage;
import items.ItemRef;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.e0_2;
import kotlin.collections.s_2;
import kotlin.collections.x_2;
import kotlin.text.a0_2;
import kotlin.text.t_2;

import cloud.norriren.Labels;

import layout.LayoutCoordinates;

import app.auth.LibraryRepository;

import logging.AppLog;
import logging.Logger2;

import paging.PageSource;

import provider.Provider;
import provider.Request;
import provider.Resolver;

import ordering.IntRange2;

import reflection.ReflectionUtils;

import refs.BusyFlag;
import refs.IntHolder;

import app.remote.MediaLoadTask;

import org.jellyfin.sdk.api.client.ApiClient;

import session.SessionTag;

import settings.SettingsMode;

import snapshot.ItemTree;
import app.media.internal.LocationHolder;
import androidx.compose.runtime.MutableState;
import snapshot.ReadableState;

import sources.SourceList;

import sync.AtomicCounter;
import sync.Releasable;

import units.Size;

import util.CollectionUtils;

import app.playback4.MediaVersion;

import versionstate.RememberState;

import viewport.ViewportRequester;

import work.WorkLogger;

public final class e_2 implements Supplier {
    /**
     * Chooses the branch in get; kinds 0 to 15 have their own case and any other value runs the
     * default queue-id resolve.
     */
    public final int i;
    /**
     * A, B and C hold the branch's three arguments in that order; their types depend on i, and a
     * mismatch fails with ClassCastException when get runs.
     */
    public final Object A;
    public final Object B;
    public final Object C;

    public e_2(Object first, Object second, Object third, int kind) {
        this.i = kind;
        this.A = first;
        this.B = second;
        this.C = third;
    }

    @Override
    public final Object get() {
        int kind = this.i;
        Object obj = this.A;
        Object obj2 = this.B;
        Object obj3 = this.C;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                BusyFlag busyFlag = (BusyFlag) obj;
                ConnectivityManager connectivityManager = (ConnectivityManager) obj2;
                f_2 networkCallback = (f_2) obj3;
                // The callback is unregistered only while the flag is set, so when the flag is
                // clear this does nothing and the ConnectivityManager is not touched.
                if (busyFlag.value) {
                    WorkLogger.get().debug(n_2.a, "NetworkRequestConstraintController unregister callback");
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                return unit;
            case 1:
                TaskEnvironment taskEnvironment = (TaskEnvironment) obj;
                Scheduler scheduler = (Scheduler) obj2;
                ConstraintState constraintState = (ConstraintState) obj3;
                SkipResult skipResult = taskEnvironment.pendingRequests;
                // Resumes queued requests from the end of the list and stops at the first whose
                // bounds are known but not visible; the requests in front of it stay queued.
                while (true) {
                    ElementList elementList = skipResult.requests;
                    int size = elementList.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    RequestSnapshot requestSnapshot = (RequestSnapshot) elementList.content[size - 1];
                    Candidate candidate = (Candidate) requestSnapshot.currentBounds.get();
                    // A request whose current bounds are null counts as visible, so it is resumed
                    // instead of blocking the queue.
                    if (!(candidate == null ? true : TaskEnvironment.isRectVisible(taskEnvironment, candidate, 0L, 0L, 3))) {
                        break;
                    }
                    // The entry is removed before its continuation resumes, so the loop's next
                    // pass sees the following request.
                    ElementList elementList2 = skipResult.requests;
                    ((RequestSnapshot) elementList2.removeAt(elementList2.size - 1)).continuation.resumeWith(unit);
                }
                // A pending focus is cleared only once its bounds exist and are visible; otherwise
                // it stays pending for a later run.
                if (taskEnvironment.focusPending) {
                    Candidate candidate2 = (Candidate) taskEnvironment.focusedBounds.get();
                    if (candidate2 != null && TaskEnvironment.isRectVisible(taskEnvironment, candidate2, 0L, 0L, 3)) {
                        taskEnvironment.focusPending = false;
                    }
                }
                // The scheduler target is recomputed after the drain, so it reflects the requests
                // that are still waiting.
                scheduler.target = TaskEnvironment.computeTarget(taskEnvironment, constraintState, 0L);
                return unit;
            case 2:
                LocationHolder locationHolder = (LocationHolder) obj;
                ItemTree itemTree = (ItemTree) obj2;
                PageSource pageSource = (PageSource) obj3;
                // Moving by index minus offset brings the given location to the tree's offset; for
                // example, with index 7 and offset 3 the tree moves by 4.
                if (locationHolder != null) {
                    itemTree.moveBy(itemTree.indexOf(locationHolder) - itemTree.offset);
                }
                List newElements = AbstractDecoder.collectItems(itemTree, null, itemTree.offset, null);
                // The key comes from the ItemRef that s_2.d0 picks from the collected items, and
                // is null when that call yields null.
                ItemRef itemRef = (ItemRef) s_2.d0(newElements);
                Integer key = itemRef != null ? itemRef.key : null;
                List elementsAfter = pageSource.elementsAfter(key);
                // The first later element (from s_2.U) is rebuilt as an ItemRef with its own index
                // and the key, then joined with s_2.P(1, elementsAfter). This happens only when a
                // key exists and there are later elements.
                if (key != null && !elementsAfter.isEmpty()) {
                    ItemRef firstAfter = (ItemRef) s_2.U(elementsAfter);
                    List rest = s_2.P(1, elementsAfter);
                    elementsAfter = s_2.l0(e0_2.m(new ItemRef(firstAfter.index, null, key)), rest);
                }
                // The page joins the collected items and the adjusted later elements through
                // s_2.l0.
                return new ItemPage(s_2.l0(newElements, elementsAfter));
            case 3:
                SettingsMode settingsMode = (SettingsMode) obj;
                LibraryRepository libraryRepository = (LibraryRepository) obj2;
                Activity activity = (Activity) obj3;
                // In any mode but User, the repository is reset even without an activity; the
                // restart and finish need a non-null activity.
                if (settingsMode != SettingsMode.User) {
                    libraryRepository.reset();
                    if (activity != null) {
                        Intent intent = new Intent(activity, StartupActivity.class);
                        // The StartupActivity launch carries HideSplash set to true.
                        intent.putExtra("HideSplash", true);
                        intent.addFlags(1073741824);
                        activity.startActivity(intent);
                    }
                    if (activity != null) {
                        // The current activity finishes after the new one has been started.
                        activity.finishAfterTransition();
                    }
                }
                return unit;
            case 4:
                ApiClient serviceScope = (ApiClient) obj;
                String message = (String) obj2;
                SessionTag sessionTag = (SessionTag) obj3;
                String secret = serviceScope.secret;
                // With a secret, the message goes through a0_2.E0 with that secret and a
                // six-asterisk mask. Without one it is used as is, and either way it is prefixed
                // by the tag and one space, e.g. tag T and message x give "T x".
                String masked = secret != null ? a0_2.E0(message, secret, "******", false) : message;
                return sessionTag + " " + masked;
            case 5:
                ReadableState readableState = (ReadableState) obj;
                ProgressThresholds progressThresholds = (ProgressThresholds) obj2;
                EntryCache entryCache = (EntryCache) obj3;
                // The snapshot is read once, and the same value goes to both the holder and the
                // binding.
                Snapshot contentSnapshot = (Snapshot) readableState.getValue();
                // The holder pairs the range stored in the thresholds' settings with the snapshot
                // just read.
                androidx.appcompat.widget.e0_2 holder = new androidx.appcompat.widget.e0_2(
                        (IntRange2) ((StateHolder) progressThresholds.settings.rangeHolder).getValue(), contentSnapshot);
                return new ContentBinding(progressThresholds, contentSnapshot, entryCache, holder);
            case 6:
                ViewportRequester viewportRequester = (ViewportRequester) obj;
                Candidate bounds = ViewportRequester.resolveBounds(viewportRequester, (LayoutCoordinates) obj2,
                        (androidx.compose.ui.platform.s_2) obj3);
                Candidate result = null;
                // Null resolved bounds yield a null result with no offset computed.
                if (bounds != null) {
                    TaskEnvironment scrollNode = viewportRequester.scrollNode;
                    // A zero viewport size means parents are not placed yet; this is reported
                    // through DebugLog.fail before the offset is computed anyway.
                    if (Size.isEqual(scrollNode.viewportSize, 0L)) {
                        DebugLog.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flips the sign bit of both packed 32-bit halves of the offset.
                    result = bounds.translate(scrollNode.computeOffset(bounds, scrollNode.viewportSize, 0L) ^ 0x8000000080000000L);
                }
                return result;
            case 7:
                Releasable releasable = (Releasable) obj;
                v_2 owner = (v_2) obj2;
                IntHolder generation = (IntHolder) obj3;
                // The resource is released before the counter changes.
                releasable.release();
                AtomicInteger counter = (AtomicCounter) owner.C;
                // The compare-and-set loop retries when another thread changes the counter between
                // read and write. For example, with expected generation 2 and counter 0x10000005,
                // the bits give 2, so the counter becomes 0x10000004; with any other generation
                // the same value is written back unchanged.
                int expectedGeneration = generation.value;
                int current;
                // Bits 27-30 hold the generation; decrement only while it still matches.
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == expectedGeneration ? current - 1 : current));
                return unit;
            case 8:
                ModuleRegistry moduleRegistry = (ModuleRegistry) obj;
                ClassLoader classLoader = (ClassLoader) obj2;
                ConfigHolder configHolder = (ConfigHolder) obj3;
                // Every registered class name is loaded with the shared class loader and config
                // holder.
                Iterator iterator = moduleRegistry.classNames.iterator();
                while (iterator.hasNext()) {
                    ModuleRegistry.loadModule(configHolder, classLoader, (String) iterator.next());
                }
                // Each initializer gets an entry-point name. A reflective function whose Java
                // method is known gives its declaring class plus the method name; any other gives
                // its class name plus ".invoke", e.g. a plain class Foo gives "Foo.invoke".
                for (UnaryFunction initializer : (List<UnaryFunction>) moduleRegistry.settings.initializers) {
                    kotlin.reflect.g_2 function;
                    if (initializer instanceof kotlin.reflect.g_2) {
                        function = (kotlin.reflect.g_2) initializer;
                    } else {
                        function = null;
                    }
                    Method method;
                    String entryPoint;
                    if (function != null && (method = ReflectionUtils.javaMethod(function)) != null) {
                        entryPoint = method.getDeclaringClass().getName() + "." + method.getName();
                    } else {
                        entryPoint = initializer.getClass().getName().concat(".invoke");
                    }
                    // When loading the entry point throws PipelineException, the initializer is
                    // run directly with the config holder instead.
                    try {
                        ModuleRegistry.loadModule(configHolder, classLoader, entryPoint);
                    } catch (PipelineException e) {
                        initializer.invoke(configHolder);
                    }
                }
                return unit;
            case 9:
                List expected = (ArrayList) obj;
                SourceList sourceList = (SourceList) obj2;
                Supplier callback = (Supplier) obj3;
                // The callback runs once per missing item, e.g. 5 expected and 3 present gives 2
                // calls; if nothing is missing or the count is negative, it is not called.
                int missing = expected.size() - sourceList.items().size();
                for (int n = 0; n < missing; n++) {
                    callback.get();
                }
                return unit;
            case 10:
                LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) obj;
                View view = (View) obj2;
                String tagPrefix = (String) obj3;
                // Both attempts use the prefix plus "_fallback", e.g. poster gives
                // poster_fallback. The uncached attempt runs only when the cached one returns
                // false, and the result is returned boxed.
                return localDetailsActivity.tryApplyCachedFallback(view, localDetailsActivity.fallbackCache, tagPrefix + "_fallback")
                        || localDetailsActivity.tryApplyFallback(view, tagPrefix + "_fallback");
            case 11:
                LocalDetailsActivity localDetailsActivity2 = (LocalDetailsActivity) obj;
                FrameLayout frameLayout = (FrameLayout) obj2;
                DetailResult detailResult = (DetailResult) obj3;
                MediaEntity mediaEntity = detailResult.entity;
                ArrayList castList = detailResult.cast;
                String logoUrl = detailResult.logoUrl;
                // The log line records the overview's length rather than its text, and only
                // whether a logo and a backdrop URL exist.
                Logger2 logger2 = AppLog.tree;
                logger2.tag("EmbyDetail");
                String overviewText = mediaEntity.getOverview();
                logger2.info("applyBasics title=%s year=%s overview=%d genres=%s video=%s hdr=%s audio=%s logo=%s backdrop=%s cast=%d",
                        mediaEntity.getTitle(), mediaEntity.getYear(), overviewText != null ? overviewText.length() : 0,
                        mediaEntity.getGenres(), mediaEntity.getVideoIdentity(), mediaEntity.getHdrIdentity(),
                        mediaEntity.getAudioIdentity(), logoUrl != null, detailResult.backdropUrl != null, castList.size());
                String overview = mediaEntity.getOverview();
                // An overview for which t_2.X0 is true is treated as absent, and the overview view
                // is left as it was.
                if (overview != null) {
                    if (t_2.X0(overview)) {
                        overview = null;
                    }
                    if (overview != null) {
                        // Views are looked up by tag inside the given layout; a missing view just
                        // skips its update.
                        TextView overviewView = (TextView) frameLayout.findViewWithTag("overview");
                        if (overviewView != null) {
                            overviewView.setText(overview);
                            overviewView.setVisibility(0);
                        }
                    }
                }
                String genres = mediaEntity.getGenres();
                if (genres != null) {
                    // Genres for which t_2.X0 is true are skipped; otherwise the commas are passed
                    // to a0_2.E0 with " / " before the text is shown.
                    String visibleGenres = t_2.X0(genres) ? null : genres;
                    if (visibleGenres != null) {
                        TextView textView = localDetailsActivity2.genresView;
                        if (textView != null) {
                            textView.setText(a0_2.E0(visibleGenres, ",", " / ", false));
                        }
                        TextView textView2 = localDetailsActivity2.genresView;
                        if (textView2 != null) {
                            textView2.setVisibility(0);
                        }
                    }
                }
                TextView textView3 = localDetailsActivity2.mediaInfoView;
                if (textView3 != null) {
                    // The formatter comes from the activity's lazy holder and is given the entity
                    // and the embedded-mode flag.
                    MediaInfoFormatter formatter = (MediaInfoFormatter) ((InitializedLazy) localDetailsActivity2.mediaInfoFormatter).getValue();
                    boolean embeddedMode = localDetailsActivity2.embeddedMode;
                    formatter.getClass();
                    textView3.setText(MediaInfoFormatter.format(mediaEntity, null, embeddedMode));
                }
                localDetailsActivity2.bindDetails(frameLayout, null, mediaEntity);
                String posterPath = mediaEntity.getPosterPath();
                // The poster loads only when the entity has a poster path, and through
                // MediaUtils.imageUrl.
                if (posterPath != null) {
                    AsyncImageView posterView = (AsyncImageView) frameLayout.findViewWithTag("poster");
                    if (posterView != null) {
                        AsyncImageView.load(posterView, MediaUtils.imageUrl(posterPath), null, null, 0.0d, 0, null, 62);
                    }
                }
                AsyncImageView asyncImageView = (AsyncImageView) frameLayout.findViewWithTag("logo");
                // The logo is shown only when the view exists and the URL is non-null with t_2.X0
                // false; the URL is also kept on the activity.
                if (asyncImageView != null && logoUrl != null && !t_2.X0(logoUrl)) {
                    localDetailsActivity2.logoUrl = logoUrl;
                    ViewGroup.LayoutParams layoutParams = asyncImageView.getLayoutParams();
                    // Request the logo at twice the laid-out height when one is set.
                    Integer targetHeight = null;
                    if (layoutParams != null) {
                        int height = layoutParams.height;
                        // A set height of 120 asks for 240; zero or negative heights, such as the
                        // layout constants, leave the target null.
                        if (height > 0) {
                            targetHeight = height * 2;
                        }
                    }
                    asyncImageView.setVisibility(0);
                    AsyncImageView.load(asyncImageView, detailResult.logoUrl, null, null, 0.0d, 0, targetHeight, 30);
                }
                LinearLayout linearLayout = localDetailsActivity2.infoRow;
                if (linearLayout != null) {
                    localDetailsActivity2.bindMediaInfo(mediaEntity, linearLayout, null);
                }
                LinearLayout linearLayout2 = localDetailsActivity2.badgeRow;
                if (linearLayout2 != null) {
                    localDetailsActivity2.getBadgeBinder().bind(localDetailsActivity2, linearLayout2, mediaEntity);
                }
                localDetailsActivity2.showCast(frameLayout, castList);
                // Source and file footers are filled only outside embedded mode.
                if (!localDetailsActivity2.embeddedMode) {
                    TextView textView4 = (TextView) frameLayout.findViewWithTag("footer_path");
                    if (textView4 != null) {
                        // The source footer shows the server's name followed by "(EMBY)".
                        textView4.setText("来源: " + detailResult.source.server.getName() + " (EMBY)");
                    }
                    TextView textView5 = (TextView) frameLayout.findViewWithTag("footer_filename");
                    if (textView5 != null) {
                        String fileName = detailResult.fileName;
                        // When the result has no file name, the footer is built by c_2.h from the
                        // same label and the entity's title.
                        String footerText = fileName != null ? "文件: ".concat(fileName) : null;
                        if (footerText == null) {
                            footerText = androidx.work.impl.background.systemjob.c_2.h("文件: ", mediaEntity.getTitle());
                        }
                        textView5.setText(footerText);
                    }
                }
                return unit;
            case 12:
                LocalDetailsActivity localDetailsActivity3 = (LocalDetailsActivity) obj;
                MediaEntity mediaEntity3 = (MediaEntity) obj2;
                IntHolder tmdbId = (IntHolder) obj3;
                // Path and source id are stored on the activity before logging, so later playback
                // code on the activity sees them.
                localDetailsActivity3.localPath = mediaEntity3.getLocalPath();
                localDetailsActivity3.sourceId = mediaEntity3.getSourceId();
                AppLog.tree.info("[DiscoverPlayback] matched tmdbId=%s sourceId=%s sourceType=%s playable=%s", tmdbId.value,
                        mediaEntity3.getSourceId(), mediaEntity3.getSourceType(),
                        LocalDetailsActivity.isPlayable(mediaEntity3.getLocalPath()));
                return unit;
            case 13:
                LocalDetailsActivity localDetailsActivity4 = (LocalDetailsActivity) obj;
                ScrapeStatusConverter versionRequest = (ScrapeStatusConverter) obj2;
                Integer num = (Integer) obj3;
                MediaVersionController versionController = localDetailsActivity4.getVersionController();
                MediaVersion mediaVersion = (MediaVersion) versionRequest.first;
                String mediaType = (String) versionRequest.third;
                List initialVersions = (List) versionRequest.second;
                boolean sourceBrowse = versionController.sourceBrowse;
                CoroutineJob previousJob = versionController.resolveJob;
                // Any earlier resolve job is cancelled first, so only the newest request keeps
                // running.
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
                // The new generation number is logged and passed to the launched task along with
                // the request.
                int incrementAndGet = versionController.generation.incrementAndGet();
                AppLog.tree.info("[DetailVersions] resolve START seed=%s entry=%s tmdbId=%s gen=%d",
                        Labels.describe(mediaVersion != null ? mediaVersion.id : null), sourceBrowse ? "sourceBrowse" : "aggregated",
                        num, incrementAndGet);
                // Initial versions are kept only for a positive id and the type "movie"; in every
                // other case they are replaced by x_2.i.
                if (num == null || num.intValue() <= 0 || !mediaType.equals("movie")) {
                    initialVersions = null;
                }
                if (initialVersions == null) {
                    initialVersions = x_2.i;
                }
                // The state is set before the job launches, so observers see it right away.
                versionController.setState(new DetailVersionState(6, num, initialVersions));
                versionController.lastRequest = new RememberState(mediaVersion != null ? mediaVersion.id : null, sourceBrowse);
                // The launched job is stored so that the next request can cancel it.
                versionController.resolveJob = CoroutineLauncher.launch(versionController.scope, null, null,
                        new MediaLoadTask(versionController, mediaVersion, num, mediaType, initialVersions, incrementAndGet, null), 3);
                return unit;
            case 14:
                LocalDetailsActivity localDetailsActivity5 = (LocalDetailsActivity) obj;
                MediaEntity mediaEntity4 = (MediaEntity) obj2;
                FrameLayout frameLayout2 = (FrameLayout) obj3;
                AppLog.tree.debug("[DetailsCache] DB updated for path=%s, applying UI updates", mediaEntity4.getLocalPath());
                AsyncImageView asyncImageView2 = (AsyncImageView) frameLayout2.findViewWithTag("backdrop");
                String backdropPath = mediaEntity4.getBackdropPath();
                // When the entity has no backdrop path, the backdrop falls back to the intent's
                // extra_backdrop string.
                localDetailsActivity5.loadBackdrop(asyncImageView2,
                        backdropPath == null ? localDetailsActivity5.getIntent().getStringExtra("extra_backdrop") : backdropPath,
                        "db_update");
                localDetailsActivity5.loadLogo(mediaEntity4, (AsyncImageView) frameLayout2.findViewWithTag("logo"), "db_update");
                String localPath = mediaEntity4.getLocalPath();
                // The display name is the local path passed through t_2.r1, first with '/' and
                // then with '\\'.
                String afterSlash = t_2.r1('/', localPath, localPath);
                String displayName = t_2.r1('\\', afterSlash, afterSlash);
                LinearLayout linearLayout3 = localDetailsActivity5.infoRow;
                // Unlike the other branches, a null info row here throws NullPointerException
                // before any info is bound.
                Objects.requireNonNull(linearLayout3);
                localDetailsActivity5.bindMediaInfo(mediaEntity4, linearLayout3, displayName);
                LinearLayout linearLayout4 = localDetailsActivity5.badgeRow;
                if (linearLayout4 != null) {
                    localDetailsActivity5.getBadgeBinder().bind(localDetailsActivity5, linearLayout4, mediaEntity4);
                }
                return unit;
            case 15:
                BackgroundStyle backgroundStyle = (BackgroundStyle) obj;
                SharedPreferences sharedPreferences = (SharedPreferences) obj2;
                ((MutableState) obj3).setValue(backgroundStyle);
                // The in-memory state is updated first; then the enum name is saved under
                // "background_style", and apply writes it asynchronously.
                sharedPreferences.edit().putString("background_style", backgroundStyle.name()).apply();
                AppLog.tree.info("[Appearance] saved style=%s", backgroundStyle);
                return unit;
            default:
                Resolver resolver = (Resolver) obj;
                Provider provider = (Provider) obj2;
                Request request = (Request) obj3;
                CollectionUtils collectionUtils = resolver.utils;
                // A null utils object throws NullPointerException before the provider is queried.
                Objects.requireNonNull(collectionUtils);
                List currentItems = provider.items();
                // The queue id is resolved against the provider's current items.
                return collectionUtils.resolve(request.queueId.value, currentItems);
        }
    }
}
