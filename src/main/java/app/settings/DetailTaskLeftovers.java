/*
 * Bodies that stood in DetailTask.invoke under kinds that no project file constructs (the project builds it with
 * kinds 0, the appearance screen's background style save, and 6, the toolbar's tab button, now the default): kind 17
 * (the details screen's DB update; only the leftover app/player2/BackgroundTaskLambdaLeftovers builds it), 7 (a request
 * log line with the secret masked), 9 (a guarded packed counter), 10 (a module loader's initializers), 11-16 (the
 * local details screen's focus, trailer and cache steps), with the imports only they use, moved here verbatim
 * (NOTES 22). Kinds 9 and 10 may be library code that R8 merged in. They stand on classes the tree lacks. Kept
 * out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFacade;
import logging.LogTree;
import android.view.ViewGroup;
import android.widget.TextView;
import async.Launcher;
import async.TaskJob;
import async.TaskScope;
import concurrency.Guard;
import concurrency.PackedCounter;
import core.LazyValue;
import kotlin.Triple;
import app.home.MediaTaskLambda;
import dispatch.DispatcherProvider;
import app.emby.EmbyDetail;
import app.episodes.MediaInfoFormatter;
import app.episodes.MediaVersionController;
import app.episodes.DetailVersionState;
import errors.EntryNotFoundException;
import format.KeyFormatter;
import foundation.StringHelper;
import kotlin.jvm.functions.Function1;
import host.HostContext;
import http.RequestDescriptor;
import internal.Counter;
import internal.DetailsState;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.jellyfin.sdk.api.client.ApiClient;
import pager.PageSource;
import plugins.ModuleLoader;
import runtime.WritableState;
import app.combined.VersionSelection;
import app.media.sync.MediaSuspendTask;
import app.media6.MediaVersion;

            /**
             * Builds a log line from the request and the string with every occurrence of the
             * session secret replaced by six asterisks; the false argument makes the match
             * case-sensitive. Example: secret "abc" and str "token=abc&x=abc" give "<request>
             * token=******&x=******".
             */
            case 7: {
                ApiClient apiSession = (ApiClient) obj3;
                String str = (String) obj2;
                RequestDescriptor request = (RequestDescriptor) obj;
                String secret = apiSession.secret;
                String masked;
                // A null secret leaves the string as it is, so replace is never called with a null
                // search value.
                if (secret != null) {
                    masked = kotlin.text.StringsKt.replace(str, secret, "******", false);
                } else {
                    masked = str;
                }
                return request + " " + masked;
            }
            /**
             * The guard is released before the counter is touched, and the captured value is read
             * once, so every retry of the loop compares against the same expected field.
             */
            case 9: {
                Guard guard = (Guard) obj3;
                androidx.compose.ui.text.android.v_2 holder = (androidx.compose.ui.text.android.v_2) obj2;
                Counter counter = (Counter) obj;
                guard.release();
                AtomicInteger state = (PackedCounter) holder.B;
                int expected = counter.value;
                int current;
                // Decrement only while bits 27..30 of the packed value still equal the captured value.
                do {
                    current = state.get();
                } while (!state.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
                return unit;
            }
            /**
             * Order matters: the entry for every class name in the loader's list runs first, then
             * each registered initializer in list order, all with the same class loader and
             * context.
             */
            case 10: {
                ModuleLoader moduleLoader = (ModuleLoader) obj3;
                ClassLoader classLoader = (ClassLoader) obj2;
                HostContext context = (HostContext) obj;
                Iterator it = moduleLoader.classNames.iterator();
                while (it.hasNext()) {
                    ModuleLoader.invokeEntry(classLoader, (String) it.next(), context);
                }
                for (Function1 function1 : (List<Function1>) moduleLoader.registry.initializers) {
                    kotlin.reflect.g_2 function;
                    if (function1 instanceof kotlin.reflect.g_2) {
                        function = (kotlin.reflect.g_2) function1;
                    } else {
                        function = null;
                    }
                    Method method;
                    String entryName;
                    // The entry name is the declaring class name, a dot and the method name when
                    // the initializer is a g_2 and JvmMethods.javaMethod finds its Java method.
                    // Otherwise it is the initializer's runtime class name plus ".invoke"; for
                    // example, class a.B gives "a.B.invoke".
                    if (function != null && (method = JvmMethods.javaMethod(function)) != null) {
                        Class declaringClass = method.getDeclaringClass();
                        String name = method.getName();
                        entryName = declaringClass.getName() + "." + name;
                    } else {
                        entryName = function1.getClass().getName().concat(".invoke");
                    }
                    // Without a matching entry point the initializer is called directly.
                    try {
                        ModuleLoader.invokeEntry(classLoader, entryName, context);
                    } catch (EntryNotFoundException e) {
                        function1.invoke(context);
                    }
                }
                return unit;
            }
            /**
             * The callback runs once for each list entry beyond the current page count. Example: 5
             * entries and 3 pages call it twice. When the list is not longer than the pages,
             * missing is zero or negative and nothing runs.
             */
            case 11: {
                List list = (ArrayList) obj3;
                PageSource pageSource = (PageSource) obj2;
                Function0 function0 = (Function0) obj;
                int missing = list.size() - pageSource.pages().size();
                for (int i = 0; i < missing; i++) {
                    function0.invoke();
                }
                return unit;
            }
            case 12: {
                LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) obj3;
                View layout2 = (View) obj2;
                String key2 = (String) obj;
                boolean focused = true;
                // The trailer row is tried only when focusing the cast row fails, because &&
                // short-circuits. Both calls get the key with "_fallback" appended. The result is
                // false only when neither row takes focus.
                if (!localDetailsActivity.focusCastRow(layout2, localDetailsActivity.castIndex, key2 + "_fallback")
                        && !localDetailsActivity.focusTrailerRow(layout2, key2 + "_fallback")) {
                    focused = false;
                }
                return Boolean.valueOf(focused);
            }
            /**
             * Binds a fetched detail to the screen in a fixed order. It logs a summary, fills the
             * text views, backdrop, poster and logo, renders the actions and ratings, and starts a
             * background task. The footer labels are set last, and only for a non-Emby source.
             */
            case 13: {
                LocalDetailsActivity localDetailsActivity2 = (LocalDetailsActivity) obj3;
                FrameLayout layout3 = (FrameLayout) obj2;
                EmbyDetail detail = (EmbyDetail) obj;
                MediaEntity other = detail.entity;
                String logoUrl = detail.logoUrl;
                LogTree logger = LogFacade.tree;
                logger.tag("EmbyDetail");
                String title = other.getTitle();
                Integer year = other.getYear();
                String overview = other.getOverview();
                // The log keeps the overview only as its length, 0 when it is null. The logo and
                // backdrop appear only as presence flags, so no URL is written to the log.
                logger.info("applyBasics title=%s year=%s overview=%d genres=%s video=%s hdr=%s audio=%s logo=%s backdrop=%s cast=%d",
                        title, year, overview != null ? overview.length() : 0, other.getGenres(),
                        other.getVideoIdentity(), other.getHdrIdentity(), other.getAudioIdentity(), logoUrl != null,
                        detail.backdropUrl != null, detail.cast.size());
                String overview2 = other.getOverview();
                // A null or blank overview leaves the view's text and visibility untouched, and so
                // does a missing view tagged "overview".
                if (overview2 != null && !kotlin.text.StringsKt.isBlank(overview2)) {
                    TextView textView = (TextView) layout3.findViewWithTag("overview");
                    if (textView != null) {
                        textView.setText(overview2);
                        textView.setVisibility(0);
                    }
                }
                String genres = other.getGenres();
                if (genres != null && !kotlin.text.StringsKt.isBlank(genres)) {
                    TextView textView2 = localDetailsActivity2.genresView;
                    if (textView2 != null) {
                        // Comma-separated genres are shown with " / " between them, e.g.
                        // "Action,Drama" becomes "Action / Drama". Each use of genresView is
                        // null-checked separately.
                        textView2.setText(kotlin.text.StringsKt.replace(genres, ",", " / ", false));
                    }
                    TextView textView3 = localDetailsActivity2.genresView;
                    if (textView3 != null) {
                        textView3.setVisibility(0);
                    }
                }
                TextView textView4 = localDetailsActivity2.metadataView;
                if (textView4 != null) {
                    ((LazyValue) localDetailsActivity2.dataSource).getValue();
                    boolean embySource = localDetailsActivity2.isEmbySource;
                    textView4.setText(MediaInfoFormatter.format(other, null, embySource));
                }
                localDetailsActivity2.bindBackdrop(layout3, null, other);
                String posterPath = other.getPosterPath();
                if (posterPath != null) {
                    AsyncImageView asyncImageView = (AsyncImageView) layout3.findViewWithTag("poster");
                    if (asyncImageView != null) {
                        AsyncImageView.bindImage$default(asyncImageView, android.support.v4.media.session.h_2.W(posterPath),
                                null, null, 0.0d, 0, null, 62);
                    }
                }
                AsyncImageView asyncImageView2 = (AsyncImageView) layout3.findViewWithTag("logo");
                // The logo is bound only when the tagged view exists and the URL is non-blank.
                // currentLogoKey records the URL that was bound.
                if (asyncImageView2 != null && logoUrl != null && !kotlin.text.StringsKt.isBlank(logoUrl)) {
                    localDetailsActivity2.currentLogoKey = logoUrl;
                    ViewGroup.LayoutParams layoutParams = asyncImageView2.getLayoutParams();
                    Integer maxHeight = null;
                    if (layoutParams != null) {
                        int height = layoutParams.height;
                        // The maximum height is twice a positive layout height, e.g. 120 becomes
                        // 240. A height of 0, or the negative MATCH_PARENT and WRAP_CONTENT
                        // values, leaves it null.
                        if (height > 0) {
                            maxHeight = height * 2;
                        }
                    }
                    asyncImageView2.setVisibility(0);
                    AsyncImageView.bindImage$default(asyncImageView2, detail.logoUrl, null, null, 0.0d, 0, maxHeight, 30);
                }
                LinearLayout linearLayout = localDetailsActivity2.rightActionsLayout;
                if (linearLayout != null) {
                    localDetailsActivity2.renderSection(other, linearLayout, null);
                }
                LinearLayout linearLayout2 = localDetailsActivity2.ratingsContainer;
                if (linearLayout2 != null) {
                    localDetailsActivity2.getEpisodeListState().bind(localDetailsActivity2, linearLayout2, other);
                }
                TaskScope coroutineScope = localDetailsActivity2.activityScope;
                // Uses the activity's own scope when it is set, otherwise one obtained from x0_2.h
                // for the activity.
                if (coroutineScope == null) {
                    coroutineScope = androidx.lifecycle.x0_2.h(localDetailsActivity2);
                }
                Launcher.launch(coroutineScope, DispatcherProvider.INSTANCE.background, null,
                        new MediaTaskLambda(localDetailsActivity2, layout3, detail, null, 14), 2);
                // The footer shows the session server's name followed by " (EMBY)" and only
                // appears when isEmbySource is false.
                if (!localDetailsActivity2.isEmbySource) {
                    TextView textView5 = (TextView) layout3.findViewWithTag("footer_path");
                    if (textView5 != null) {
                        textView5.setText("来源: " + detail.session.server.getName() + " (EMBY)");
                    }
                    TextView textView6 = (TextView) layout3.findViewWithTag("footer_filename");
                    if (textView6 != null) {
                        String str3 = detail.primaryFilePath;
                        String fileLabel;
                        // The file label uses the detail's primary file path when known, otherwise
                        // the entity title, so the label is never left unset once the view exists.
                        if (str3 != null) {
                            fileLabel = "文件: ".concat(str3);
                        } else {
                            fileLabel = StringHelper.concat("文件: ", other.getTitle());
                        }
                        textView6.setText(fileLabel);
                    }
                }
                return unit;
            }
            case 14: {
                LocalDetailsActivity localDetailsActivity3 = (LocalDetailsActivity) obj3;
                Object[] objArr2 = new Object[4];
                MediaEntity mediaEntity = (MediaEntity) obj2;
                Counter tmdbIdMatch = (Counter) obj;
                // The path and source id are stored on the activity before logging, so the
                // activity holds them even if logging throws. The playable flag in the log comes
                // from isPlayable on that same local path.
                localDetailsActivity3.mediaPath = mediaEntity.getLocalPath();
                localDetailsActivity3.sourceId = mediaEntity.getSourceId();
                LogTree logger = LogFacade.tree;
                objArr2[0] = tmdbIdMatch.value;
                objArr2[1] = mediaEntity.getSourceId();
                objArr2[2] = mediaEntity.getSourceType();
                objArr2[3] = LocalDetailsActivity.isPlayable(mediaEntity.getLocalPath());
                logger.info("[DiscoverPlayback] matched tmdbId=%s sourceId=%s sourceType=%s playable=%s", objArr2);
                return unit;
            }
            case 15: {
                LocalDetailsActivity localDetailsActivity4 = (LocalDetailsActivity) obj3;
                Triple triple = (Triple) obj2;
                Integer num = (Integer) obj;
                // Each call replaces the controller's previous resolve. The old job is cancelled,
                // the generation is incremented, and the new value is passed to the task and
                // logged.
                MediaVersionController controller = localDetailsActivity4.getVersionController();
                MediaVersion version = (MediaVersion) triple.first;
                String mediaType = (String) triple.third;
                List list = (List) triple.second;
                // The log labels the entry "sourceBrowse" when the controller is enabled,
                // otherwise "aggregated". The seed key goes through KeyFormatter.describe, with
                // null when there is no version.
                boolean embySourceBrowse = controller.enabled;
                TaskJob job = controller.job;
                if (job != null) {
                    job.cancel(null);
                }
                int generation = controller.generation.incrementAndGet();
                LogFacade.tree.info("[DetailVersions] resolve START seed=%s entry=%s tmdbId=%s gen=%d",
                        KeyFormatter.describe(version != null ? version.versionKey : null),
                        embySourceBrowse ? "sourceBrowse" : "aggregated", num, generation);
                // The candidate list is kept only for a movie with a positive tmdbId; e.g. num 0,
                // null, or mediaType "tv" drop it. mediaType is read only when num is positive, so
                // it must be non-null in that case.
                if (num == null || num.intValue() <= 0 || !mediaType.equals("movie")) {
                    list = null;
                }
                if (list == null) {
                    list = kotlin.collections.w_2.i;
                }
                // The new state and selection are set before the job is launched. The job is
                // stored so the next call can cancel it.
                controller.setState(new DetailVersionState(6, num, list));
                controller.selection = new VersionSelection(version != null ? version.versionKey : null, embySourceBrowse);
                controller.job = Launcher.launch(controller.scope, null, null,
                        new MediaSuspendTask(controller, version, num, mediaType, list, generation, null), 3);
                return unit;
            }
            case 16: {
                LocalDetailsActivity localDetailsActivity5 = (LocalDetailsActivity) obj3;
                FrameLayout frameLayout = (FrameLayout) obj2;
                DetailsState entityRef = (DetailsState) obj;
                // The entity is read from the reference twice. With no entity, renderTrailers gets
                // a null JSON string and a null entity.
                MediaEntity mediaEntity2 = (MediaEntity) entityRef.value;
                String trailersJson = null;
                if (mediaEntity2 != null) {
                    trailersJson = mediaEntity2.getTrailersJson();
                }
                MediaEntity currentEntity = (MediaEntity) entityRef.value;
                localDetailsActivity5.renderTrailers(frameLayout, trailersJson, currentEntity);
                return unit;
            }
            /**
             * Applies an entity written to the database to the screen. The backdrop and logo are
             * reloaded with the "db_update" tag, the actions section is re-rendered with the file
             * name, and the ratings are rebound.
             */
            default: {
                LocalDetailsActivity localDetailsActivity6 = (LocalDetailsActivity) obj3;
                Object[] objArr3 = new Object[1];
                MediaEntity entity = (MediaEntity) obj2;
                View view = (FrameLayout) obj;
                LogTree logger = LogFacade.tree;
                objArr3[0] = entity.getLocalPath();
                logger.debug("[DetailsCache] DB updated for path=%s, applying UI updates", objArr3);
                AsyncImageView backdropView = (AsyncImageView) view.findViewWithTag("backdrop");
                String backdropPath = entity.getBackdropPath();
                localDetailsActivity6.loadBackdrop(backdropView,
                        backdropPath == null ? localDetailsActivity6.getIntent().getStringExtra("extra_backdrop") : backdropPath,
                        "db_update");
                localDetailsActivity6.loadLogo(entity, (AsyncImageView) view.findViewWithTag("logo"), "db_update");
                // File name after the last '/' or '\' separator.
                String localPath = entity.getLocalPath();
                String afterSlash = kotlin.text.t_2.p1('/', localPath, localPath);
                // Example: "C:\films/x\y.mkv" gives "x\y.mkv" after the '/' step and "y.mkv" after
                // the '\' step.
                String fileName = kotlin.text.t_2.p1('\\', afterSlash, afterSlash);
                LinearLayout actionsLayout = localDetailsActivity6.rightActionsLayout;
                // The actions layout is required here and checkNotNull throws NullPointerException
                // when it is missing. The ratings container below is optional.
                Intrinsics.checkNotNull(actionsLayout);
                localDetailsActivity6.renderSection(entity, actionsLayout, fileName);
                LinearLayout ratingsLayout = localDetailsActivity6.ratingsContainer;
                if (ratingsLayout != null) {
                    localDetailsActivity6.getEpisodeListState().bind(localDetailsActivity6, ratingsLayout, entity);
                }
                return unit;
            }
